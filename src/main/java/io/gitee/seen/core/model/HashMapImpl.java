package io.gitee.seen.core.model;

import java.util.HashMap;

/**
 * 默认hashMap
 *
 */
public class HashMapImpl extends HashMap<String, Object> {
}
