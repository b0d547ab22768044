package io.gitee.seen.core.model;

import java.util.ArrayList;

/**
 * 默认list实现
 *
 */
public class ListImpl extends ArrayList<Object> {
}
