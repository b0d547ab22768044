/*
 * Tests LogUtils truncation of long messages and its routing of elapsed times to a warn or an info
 * consumer. The routing test uses lists as the consumers to record which one received each value.
 */
package io.gitee.seen.core.util;

import org.junit.jupiter.api.Test;

import java.util.ArrayList;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

class LogUtilsTest {

    @Test
    void maxLengthCutsLongMessage() {
        // The result fits in 8 characters: 5 kept plus the 3-character ···.
        assertEquals("abcde···", LogUtils.maxLength("abcdefghijkl", 8));
    }

    @Test
    void maxLengthKeepsNullAndShortMessage() {
        assertNull(LogUtils.maxLength(null, 8));
        // A message that already fits is returned with no marker.
        assertEquals("abcde", LogUtils.maxLength("abcde", 8));
    }

    @Test
    void timeConsumingSendsToInfoBelowThresholdAndWarnAtIt() {
        List<Long> warn = new ArrayList<>();
        List<Long> info = new ArrayList<>();
        // 999 is below the 1000 threshold, so only the info list receives it.
        LogUtils.timeConsuming(999, 1000, warn::add, info::add);
        assertEquals(List.of(999L), info);
        assertEquals(List.of(), warn);

        // 恰好等于阈值时走 warn
        LogUtils.timeConsuming(1000, 1000, warn::add, info::add);
        assertEquals(List.of(1000L), warn);
        assertEquals(List.of(999L), info);
    }
}
