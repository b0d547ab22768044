/*
 * Tests DateUtils using one fixed LocalDateTime, 2024-02-05 08:09:10.123, for formatting and
 * conversion checks. Results that depend on the clock are bracketed by clock readings taken before
 * and after the calls. Period-boundary checks use Thursday 2024-02-15 in a leap year, so month
 * ends reach 29 February, and weeks are expected to run Monday to Sunday. Offset checks pin how
 * the pattern chooses date or date-time parsing, how the unit string chooses the unit, and that
 * partial units are truncated.
 */
package io.gitee.seen.core.util;

import org.junit.jupiter.api.Test;

import java.text.ParseException;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Date;
import java.util.List;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

class DateUtilsTest {

    /**
     * A 123 ms fraction survives the round trip through java.util.Date, which keeps millisecond
     * precision, so equality checks after conversion still hold.
     */
    private static final LocalDateTime TIME = LocalDateTime.of(2024, 2, 5, 8, 9, 10, 123_000_000);

    /**
     * 断言当前时间字符串落在调用前后两次读取的时钟之间（时间跨零点时允许回绕）
     */
    private static void assertNow(LocalDateTime before, String actual, LocalDateTime after, String pattern) {
        // Each pattern used here is fixed-width and zero-padded, so String.compareTo orders the
        // strings the same way as the times they show.
        String lo = DateUtils.format(before, pattern);
        String hi = DateUtils.format(after, pattern);
        boolean inLo = lo.compareTo(actual) <= 0;
        boolean inHi = actual.compareTo(hi) <= 0;
        // When lo sorts after hi, the clock wrapped during the calls, e.g. HHmmss read 235959
        // before and 000001 after. In that case a value at or after lo, or at or before hi, is
        // accepted.
        assertTrue(lo.compareTo(hi) <= 0 ? inLo && inHi : inLo || inHi, actual);
    }

    @Test
    void currentDateAndTimeStrings() {
        // Both readings bracket every call below, so each result must fall between them at its
        // pattern's precision.
        LocalDateTime before = LocalDateTime.now();
        String now = DateUtils.now("yyyy-MM-dd HH:mm");
        String currentDate = DateUtils.currentDate();
        String currentTime = DateUtils.currentTime();
        String formatTime = DateUtils.formatTime();
        String fourteen = DateUtils.formatTimeFourteen();
        String basic = DateUtils.formatBasicIsoDate();
        String iso = DateUtils.formatIsoLocalDate();
        String getBasic = DateUtils.getBasicIsoDate();
        String getIso = DateUtils.getIsoLocalDate();
        LocalDateTime after = LocalDateTime.now();

        assertNow(before, now, after, "yyyy-MM-dd HH:mm");
        assertNow(before, currentDate, after, "yyyyMMdd");
        assertNow(before, currentTime, after, "HHmmss");
        assertNow(before, formatTime, after, "yyyyMMddHHmmssSSS");
        assertNow(before, fourteen, after, "yyyyMMddHHmmss");
        assertNow(before, basic, after, "yyyyMMdd");
        assertNow(before, iso, after, "yyyy-MM-dd");
        assertNow(before, getBasic, after, "yyyyMMdd");
        assertNow(before, getIso, after, "yyyy-MM-dd");
    }

    @Test
    void parseStrings() throws ParseException {
        // The trailing 000 milliseconds make the converted value equal a LocalDateTime with no
        // fraction.
        Date date = DateUtils.parse("20240206231153000", "yyyyMMddHHmmssSSS");
        assertEquals(LocalDateTime.of(2024, 2, 6, 23, 11, 53), DateUtils.convert(date));
        assertEquals(LocalDate.of(2024, 2, 15), DateUtils.parseBasicIsoDate("20240215"));
        // The String overload of formatBasicIsoDate is expected to parse, giving the same
        // LocalDate as parseBasicIsoDate.
        assertEquals(LocalDate.of(2024, 2, 15), DateUtils.formatBasicIsoDate("20240215"));
        assertEquals(LocalDate.of(2024, 2, 15), DateUtils.parseIsoLocalDate("2024-02-15"));
        // Input with only a date resolves to midnight.
        assertEquals(LocalDateTime.of(2024, 2, 15, 0, 0), DateUtils.parseBasicIsoDateTime("20240215"));
    }

    @Test
    void parseErrors() {
        // parse reports bad input with the checked ParseException, while the LocalDate parser
        // below throws DateTimeParseException.
        assertThrows(ParseException.class, () -> DateUtils.parse("abc", "yyyyMMdd"));
        // 30 February does not exist, so the parser must throw rather than roll the date over into
        // March.
        assertThrows(DateTimeParseException.class, () -> DateUtils.parseBasicIsoDate("20240230"));
    }

    @Test
    void convertBetweenDateLocalDateTimeAndMillis() {
        Date date = DateUtils.convert(TIME);
        assertEquals(TIME, DateUtils.convert(date));
        assertEquals(date, DateUtils.getDate(TIME));
        assertEquals(TIME, DateUtils.getLocalDateTime(date));
        assertEquals(TIME.toLocalDate(), DateUtils.getLocalDate(date));
        // The long overload without a zone must match the Date conversion above, so both use the
        // same zone.
        assertEquals(TIME, DateUtils.convert(date.getTime()));
        // 86,400,000 ms is exactly one day after the epoch, so in UTC the result is 1970-01-02 at
        // midnight.
        assertEquals(LocalDateTime.of(1970, 1, 2, 0, 0), DateUtils.convert(86_400_000L, ZoneOffset.UTC));
    }

    @Test
    void convertTimestampWithNullZoneUsesSystemZone() {
        // A null zone falls back to the zone the Date conversion used, so the round trip returns
        // TIME unchanged.
        assertEquals(TIME, DateUtils.convert(DateUtils.convert(TIME).getTime(), null));
    }

    @Test
    void formatGivenDate() {
        LocalDate day = TIME.toLocalDate();
        assertEquals("2024/02/05 08:09", DateUtils.format(TIME, "yyyy/MM/dd HH:mm"));
        // ISO_LOCAL_DATE_TIME prints the .123 fraction because it is nonzero.
        assertEquals("2024-02-05T08:09:10.123", DateUtils.format(TIME, DateTimeFormatter.ISO_LOCAL_DATE_TIME));
        assertEquals("20240205", DateUtils.formatBasicIsoDate(day));
        assertEquals("20240205", DateUtils.formatBasicIsoDate(TIME));
        assertEquals("2024-02-05", DateUtils.formatIsoLocalDate(day));
        // The milliseconds are dropped and a literal Z is appended. The clock time 08:09:10 is not
        // shifted.
        assertEquals("2024-02-05T08:09:10Z", DateUtils.formatTzDateTime(TIME));
        assertEquals("20240205080910", DateUtils.formatTimeFourteen(TIME));
        assertEquals("20240205", DateUtils.getBasicIsoDate(day));
        assertEquals("2024-02-05", DateUtils.getIsoLocalDate(day));
        assertEquals("2024-02-05", DateUtils.basicIsoDateToIsoLocalDate("20240205"));
        assertEquals("2024-02-05", DateUtils.formatBasicIsoDateToLocalIsoDate("20240205"));
    }

    @Test
    void betweenTimeOfDayWindow() {
        LocalTime start = LocalTime.of(9, 0);
        LocalTime end = LocalTime.of(11, 0);
        assertTrue(DateUtils.between(LocalTime.of(10, 0), start, end));
        // One second outside either end of the window is excluded.
        assertFalse(DateUtils.between(LocalTime.of(8, 59, 59), start, end));
        assertFalse(DateUtils.between(LocalTime.of(11, 0, 1), start, end));
    }

    @Test
    void betweenIncludesBothEnds() {
        LocalTime start = LocalTime.of(9, 0);
        LocalTime end = LocalTime.of(11, 0);
        // Both window ends count as inside.
        assertTrue(DateUtils.between(start, start, end));
        assertTrue(DateUtils.between(end, start, end));
    }

    @Test
    void offsetInDays() {
        // January has 31 days and February 2024 has 29, and 14 more reach 15 March: 31 + 29 + 14 =
        // 74.
        assertEquals(74, DateUtils.offset("20240101", "20240315", "yyyyMMdd", "日"));
    }

    @Test
    void offsetParseBranchesAndUnits() {
        // yyyyMMdd 按日期解析
        assertEquals(1, DateUtils.offset("20230315", "20240316", "yyyyMMdd", "年"));
        // Only whole units count: 2023-03-15 to 2024-03-16 is 12 months and one day, giving 12
        // months and 1 year.
        assertEquals(12, DateUtils.offset("20230315", "20240316", "yyyyMMdd", "月"));
        // The result is negative when the end precedes the start; across leap day 29 Feb the gap
        // is one day.
        assertEquals(-1, DateUtils.offset("20240301", "20240229", "yyyyMMdd", "日"));
        // Dates are taken at midnight, so one day is 24 hours.
        assertEquals(24, DateUtils.offset("20240101", "20240102", "yyyyMMdd", "时"));
        // 其他只含日期的格式按零点解析
        assertEquals(74, DateUtils.offset("2024-01-01", "2024-03-15", "yyyy-MM-dd", "日"));
        // One day at midnight gives 24 × 60 = 1440 minutes.
        assertEquals(1440, DateUtils.offset("2024-01-01", "2024-01-02", "yyyy-MM-dd", "分"));
        // 未知单位按日计算
        assertEquals(14, DateUtils.offset("20240101", "20240115", "yyyyMMdd", "周"));
        // 带时间的格式按日期时间解析
        String pattern = "yyyyMMddHHmmss";
        // From 2024-01-01 00:00:00 to 2024-01-02 01:30:05 the gap is 1 whole day and 25 whole
        // hours. That is 25 × 60 + 30 = 1530 minutes and 1530 × 60 + 5 = 91805 seconds.
        assertEquals(1, DateUtils.offset("20240101000000", "20240102013005", pattern, "日"));
        assertEquals(25, DateUtils.offset("20240101000000", "20240102013005", pattern, "时"));
        assertEquals(1530, DateUtils.offset("20240101000000", "20240102013005", pattern, "分"));
        assertEquals(91805, DateUtils.offset("20240101000000", "20240102013005", pattern, "秒"));
    }

    @Test
    void shiftDate() {
        // Shifting 29 Feb 2024 by one year clamps to 28 Feb 2025. Likewise, 31 Jan plus a month
        // clamps to 29 Feb. A quarter is three months, so 15 Nov moves to 15 Feb of the next year.
        assertEquals("20250228", DateUtils.yearOffset("20240229", 1));
        assertEquals("20250215", DateUtils.quartersOffset("20241115", 1));
        assertEquals("20240229", DateUtils.monthsOffset("20240131", 1));
        // One week back from 1 Jan 2024 crosses into the previous year.
        assertEquals("20231225", DateUtils.weeksOffset("20240101", -1));
        assertEquals("20240229", DateUtils.daysOffset("20240228", 1));
    }

    @Test
    void listDatesOfRange() {
        // Both ends are included, and leap day 29 Feb appears.
        assertEquals(List.of("20240227", "20240228", "20240229", "20240301"),
                DateUtils.betweenDayDates("20240227", "20240301"));
        // Steps of one week start at the first date while not past the end: 25 Dec, 1 Jan, 8 Jan.
        // The next step, 15 Jan, is past 10 Jan.
        assertEquals(List.of("20231225", "20240101", "20240108"), DateUtils.betweenDayWeeks("20231225", "20240110"));
        assertEquals(List.of("20240115", "20240215", "20240315"), DateUtils.betweenDayMonths("20240115", "20240315"));
        // Quarters step by three months. The next step, 2025-01-01, is past 2024-12-31.
        assertEquals(List.of("20240101", "20240401", "20240701", "20241001"),
                DateUtils.betweenDayQuarters("20240101", "20241231"));
        assertEquals(List.of("20220601", "20230601", "20240601"), DateUtils.betweenDayYears("20220601", "20240601"));
    }

    @Test
    void reversedRangeListsNothing() {
        // A reversed range gives an empty list, not an exception.
        assertEquals(List.of(), DateUtils.betweenDayDates("20240302", "20240301"));
    }

    @Test
    void startAndEndOfPeriods() {
        String date = "20240215";
        assertEquals("20240212", DateUtils.weekStartDate(date));
        assertEquals("20240218", DateUtils.weekEndDate(date));
        // The second argument moves that many weeks: the start 12 Feb becomes 26 Feb and the end
        // becomes 3 Mar.
        assertEquals("20240226", DateUtils.weekStartDate(date, 2));
        assertEquals("20240303", DateUtils.weekEndDate(date, 2));
        assertEquals("20240205", DateUtils.previousWeekStartDate(date));
        assertEquals("20240211", DateUtils.previousWeekEndDate(date));
        assertEquals("20240219", DateUtils.nextWeekStartDate(date));
        assertEquals("20240225", DateUtils.nextWeekEndDate(date));

        assertEquals("20240201", DateUtils.monthStartDate(date));
        assertEquals("20240229", DateUtils.monthEndDate(date));
        // February moved two months ahead is April, which ends on the 30th.
        assertEquals("20240401", DateUtils.monthStartDate(date, 2));
        assertEquals("20240430", DateUtils.monthEndDate(date, 2));
        assertEquals("20240101", DateUtils.previousMonthStartDate(date));
        assertEquals("20240131", DateUtils.previousMonthEndDate(date));
        assertEquals("20240301", DateUtils.nextMonthStartDate(date));
        assertEquals("20240331", DateUtils.nextMonthEndDate(date));

        assertEquals("20240101", DateUtils.quarterStartDate(date));
        assertEquals("20240331", DateUtils.quarterEndDate(date));
        // Q1 moved two quarters ahead is Q3, which runs from 1 July to 30 September.
        assertEquals("20240701", DateUtils.quarterStartDate(date, 2));
        assertEquals("20240930", DateUtils.quarterEndDate(date, 2));
        // The quarter before Q1 2024 is Q4 2023.
        assertEquals("20231001", DateUtils.previousQuarterStartDate(date));
        assertEquals("20231231", DateUtils.previousQuarterEndDate(date));
        assertEquals("20240401", DateUtils.nextQuarterStartDate(date));
        assertEquals("20240630", DateUtils.nextQuarterEndDate(date));

        assertEquals("20240101", DateUtils.yearStartDate(date));
        assertEquals("20241231", DateUtils.yearEndDate(date));
        assertEquals("20260101", DateUtils.yearStartDate(date, 2));
        assertEquals("20261231", DateUtils.yearEndDate(date, 2));
        assertEquals("20230101", DateUtils.previousYearStartDate(date));
        assertEquals("20231231", DateUtils.previousYearEndDate(date));
        assertEquals("20250101", DateUtils.nextYearStartDate(date));
        assertEquals("20251231", DateUtils.nextYearEndDate(date));
    }

    @Test
    void boundsAcrossYearEndAndInLeapFebruary() {
        // 11月的下一季度落在次年
        assertEquals("20250101", DateUtils.nextQuarterStartDate("20241115"));
        // The end of the next quarter is 31 March 2025.
        assertEquals("20250331", DateUtils.nextQuarterEndDate("20241115"));
        // 1月（周日）的上一周落在上一年
        assertEquals("20231225", DateUtils.previousWeekStartDate("20240107"));
        assertEquals("20231231", DateUtils.previousWeekEndDate("20240107"));
        // 闰年与平年的二月
        assertEquals("20240229", DateUtils.previousMonthEndDate("20240315"));
        assertEquals("20230228", DateUtils.monthEndDate("20230210"));
        // The month is shifted before its end is found, so 31 Jan plus one month ends on 29 Feb,
        // not 31 Feb.
        assertEquals("20240229", DateUtils.monthEndDate("20240131", 1));
    }

    @Test
    void isAfterComparesDates() {
        assertTrue(DateUtils.isAfter("20240216", "20240215"));
        // The comparison is strict, so equal dates are not after each other.
        assertFalse(DateUtils.isAfter("20240215", "20240215"));
        assertFalse(DateUtils.isAfter("20240214", "20240215"));
    }
}
