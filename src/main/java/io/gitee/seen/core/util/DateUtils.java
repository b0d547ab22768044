/*
 * Converts, formats, parses and shifts dates and times, mostly as compact yyyyMMdd strings. Each
 * calendar helper parses its input with the ISO basic date formatter, applies java.time arithmetic
 * and formats the result back the same way. Conversions between java.util.Date, epoch milliseconds
 * and LocalDateTime use the system default time zone unless a zone is passed. The current,
 * previous and next period shortcuts each call one offset-taking method per period with 0, -1 or
 * 1. No state is kept, and each call builds its own formatter or parser.
 */
package io.gitee.seen.core.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.DayOfWeek;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Month;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.Temporal;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.TemporalQuery;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * java.time日期时间转换类
 *
 */
public class DateUtils {
    /**
     * Compact date pattern, e.g. 20240206; offset also compares against it to choose its date-only
     * parsing branch.
     */
    public static final String YYYYMMDD = "yyyyMMdd";
    /**
     * Compact time pattern, e.g. 231153.
     */
    public static final String HHMMSS = "HHmmss";

    /**
     * Holds only static helpers, so instances are never needed.
     */
    private DateUtils() {
    }

    /**
     * Formats the wall-clock time in the system default zone; an invalid pattern makes
     * DateTimeFormatter.ofPattern throw IllegalArgumentException.
     */
    public static String now(String pattern){
        LocalDateTime dateTime = LocalDateTime.now();
        return format(dateTime, pattern);
    }

    public static String currentDate(){
        return now(YYYYMMDD);
    }

    public static String currentTime(){
        return now(HHMMSS);
    }

    /**
     * 字符串转转成日期时间
     * @param dateTimeStr 字符串,如：20240206231153000
     * @param pattern  时间格式,如：yyyyMMddHHmmssSSS
     * @return Date
     */
    public static Date parse(String dateTimeStr, String pattern) throws ParseException {
        //创建SimpleDateFormat来解析字符串为Date对象
        SimpleDateFormat dateFormat = new SimpleDateFormat(pattern);
        //解析字符串
        return dateFormat.parse(dateTimeStr);
    }

    /**
     * Reads the Date's instant in the system default zone and drops the zone, so the same Date
     * gives different local times on machines in different zones.
     */
    public static LocalDateTime convert(Date date){
        ZoneId zoneId = ZoneId.systemDefault();
        Instant instant = date.toInstant();
        return instant.atZone(zoneId).toLocalDateTime();
    }

    /**
     * In a daylight-saving gap or overlap the local time is resolved by ZonedDateTime's rules
     * before the instant is taken, so not every LocalDateTime round-trips exactly.
     */
    public static Date convert(LocalDateTime localDateTime){
        ZoneId zoneId = ZoneId.systemDefault();
        ZonedDateTime zdt = localDateTime.atZone(zoneId);
        return Date.from(zdt.toInstant());
    }

    /**
     * long 转时间，默认系统时区
     * @param timestamp 时间戳
     */
    public static LocalDateTime convert(long timestamp){
        // A null zone makes the two-argument overload fall back to the system default zone.
        return convert(timestamp,null);
    }

    /**
     * The timestamp is read as milliseconds since the epoch, not seconds.
     */
    public static LocalDateTime convert(long timestamp, ZoneId zone){
        if (null == zone){
            zone = ZoneId.systemDefault();
        }
        Instant instant = Instant.ofEpochMilli(timestamp);
        return LocalDateTime.ofInstant(instant, zone);
    }

    /**
     * 是否在时间之间, 例如 开始09:00:00 结束11:00:00
     * @param localtime 判断的时间
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @return 是否在开始时间与结束时间之间
     */
    public static boolean between(LocalTime localtime, LocalTime startTime, LocalTime endTime){
        // Both bounds are inclusive, so 09:00:00 and 11:00:00 both count as inside 09:00–11:00.
        // Each bound is checked on its own, so startTime must not be after endTime for any time to
        // match.
        boolean notAfterEnd = localtime.compareTo(endTime) <= 0;
        boolean notBeforeStart = localtime.compareTo(startTime) >= 0;
        return notAfterEnd && notBeforeStart;
    }

    public static String getBasicIsoDate(LocalDate localDate){
        return localDate.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    public static String getBasicIsoDate(){
        return DateUtils.getBasicIsoDate(LocalDate.now());
    }

    public static String getIsoLocalDate(LocalDate localDate){
        return localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static String getIsoLocalDate(){
        return DateUtils.getIsoLocalDate(LocalDate.now());
    }

    /**
     * Parses rather than formats, giving the same result as parseBasicIsoDate; malformed input
     * throws DateTimeParseException.
     */
    public static LocalDate formatBasicIsoDate(String yyyyMMdd){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE;
        return LocalDate.parse(yyyyMMdd, dateTimeFormatter);
    }

    /**
     * Rewrites 20240206 as 2024-02-06.
     */
    public static String formatBasicIsoDateToLocalIsoDate(String yyyyMMdd){
        LocalDate localDate = formatBasicIsoDate(yyyyMMdd);
        return DateUtils.formatIsoLocalDate(localDate);
    }

    /**
     * 计算日期的偏移量，单位支持：年、月、日、时、分、秒
     * 该方法暂不支持季、周的单位
     * @param startTime 开始时间
     * @param endTime 结束时间
     * @param pattern 时间格式
     * @param type 单位：年、月、日、时、分、秒
     * @return long 偏移量
     */
    public static long offset(String startTime, String endTime, String pattern, String type) {
        // Both ends are turned into LocalDateTime values at midnight or at the parsed time, so the
        // same until call works for date-only and date-time patterns.
        Temporal start;
        Temporal end;
        // The yyyyMMdd pattern is parsed as a plain date and moved to midnight.
        if (DateUtils.YYYYMMDD.equals(pattern)) {
            start = LocalDate.parse(startTime, DateTimeFormatter.ofPattern(pattern)).atStartOfDay();
            end = LocalDate.parse(endTime, DateTimeFormatter.ofPattern(pattern)).atStartOfDay();
        } else {
            // 格式不含时间时按当天零点计算
            TemporalQuery<LocalDateTime> query = parsed -> parsed.isSupported(ChronoField.HOUR_OF_DAY)
                    ? LocalDateTime.from(parsed) : LocalDate.from(parsed).atStartOfDay();
            // For other patterns the query picks LocalDateTime when an hour was parsed, otherwise
            // the date at midnight, so a pattern such as yyyy-MM-dd also works with hour, minute
            // and second units.
            start = DateTimeFormatter.ofPattern(pattern).parse(startTime, query);
            end = DateTimeFormatter.ofPattern(pattern).parse(endTime, query);
        }
        // An unrecognised unit name falls back to days instead of failing.
        ChronoUnit unit = switch (type) {
            case "年" -> ChronoUnit.YEARS;
            case "月" -> ChronoUnit.MONTHS;
            case "日" -> ChronoUnit.DAYS;
            case "时" -> ChronoUnit.HOURS;
            case "分" -> ChronoUnit.MINUTES;
            case "秒" -> ChronoUnit.SECONDS;
            default -> ChronoUnit.DAYS;
        };
        // Counts only complete units and is negative when end is before start. For example,
        // 20240131 to 20240229 in 月 gives 0, while in 日 it gives 29.
        return start.until(end, unit);
    }

    public static String formatBasicIsoDate(LocalDate localDate){
        return localDate.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * Only the date part is written, so the time of day is dropped.
     */
    public static String formatBasicIsoDate(LocalDateTime localDateTime){
        return localDateTime.format(DateTimeFormatter.BASIC_ISO_DATE);
    }

    /**
     * 格式化当前时间，并精确到毫秒
     * @return String yyyyMMddHHmmssSSS
     */
    public static String formatTime(){
        // Produces 17 digits down to the millisecond, e.g. 20240206231153000.
        LocalDateTime today = LocalDateTime.now();
        return format(today, "yyyyMMddHHmmssSSS");
    }

    /**
     * Fourteen digits down to the second, e.g. 20240206231153.
     */
    public static String formatTimeFourteen(LocalDateTime localDateTime){
        return format(localDateTime, "yyyyMMddHHmmss");
    }

    public static String formatTimeFourteen(){
        return formatTimeFourteen(LocalDateTime.now());
    }

    public static String formatBasicIsoDate(){
        return formatBasicIsoDate(LocalDate.now());
    }

    public static String formatIsoLocalDate(LocalDate localDate){
        return localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static String basicIsoDateToIsoLocalDate(String yyyyMMdd){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        return localDate.format(DateTimeFormatter.ISO_LOCAL_DATE);
    }

    public static String format(LocalDateTime localDateTime, String pattern){
        return localDateTime.format(DateTimeFormatter.ofPattern(pattern));
    }

    public static String formatTzDateTime(LocalDateTime localDateTime){

        // Joins a dash-separated date and a colon-separated time with the literal characters T and
        // Z, using the given local time as it stands.
        return format(localDateTime, "yyyy-MM-dd") + 'T' + format(localDateTime, "HH:mm:ss") + 'Z' ;
    }

    public static String format(LocalDateTime localDateTime, DateTimeFormatter dateTimeFormatter){
        return localDateTime.format(dateTimeFormatter);
    }

    public static String formatIsoLocalDate(){
        return formatIsoLocalDate(LocalDate.now());
    }

    /**
     * Same conversion as convert(Date), through the system default zone.
     */
    public static LocalDateTime getLocalDateTime(Date date){
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime();
    }

    public static LocalDate getLocalDate(Date date){
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDate();
    }

    /**
     * Same conversion as convert(LocalDateTime), through the system default zone.
     */
    public static Date getDate(LocalDateTime localDateTime){
        return Date.from(localDateTime.atZone(ZoneId.systemDefault()).toInstant());
    }

    /**
     * Central parser used by all the yyyyMMdd helpers below; invalid or impossible dates such as
     * 20240230 throw DateTimeParseException.
     */
    public static LocalDate parseBasicIsoDate(String yyyyMMdd){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.BASIC_ISO_DATE;
        return LocalDate.parse(yyyyMMdd, dateTimeFormatter);
    }

    public static LocalDate parseIsoLocalDate(String date){
        DateTimeFormatter dateTimeFormatter = DateTimeFormatter.ISO_LOCAL_DATE;
        return LocalDate.parse(date, dateTimeFormatter);
    }

    /**
     * Gives midnight at the start of the parsed day.
     */
    public static LocalDateTime parseBasicIsoDateTime(String yyyyMMdd){
        return parseBasicIsoDate(yyyyMMdd).atStartOfDay();
    }

    /**
     * 获取所在年的偏移日期
     * @param yyyyMMdd | yearOffset
     * @return |
     */
    public static String yearOffset(String yyyyMMdd, int offset){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Feb 29 is clamped in a non-leap year: 20240229 plus 1 gives 20250228.
        localDate = localDate.plusYears(offset);
        return formatBasicIsoDate(localDate);
    }

    /**
     * 获取当前季度偏移日期，偏移季度数
     * @param yyyyMMdd | quartersOffset
     * @return |
     */
    public static String quartersOffset(String yyyyMMdd, int offset){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // The offset is widened to long before multiplying by 3. The month-end is clamped, so
        // 20240531 plus one quarter gives 20240831 and 20241130 plus one quarter gives 20250228.
        localDate = localDate.plusMonths((long) offset * 3);
        return formatBasicIsoDate(localDate);
    }

    /**
     * 获取月份偏移日期，偏移月份数
     * @param yyyyMMdd |
     * @return |
     */
    public static String monthsOffset(String yyyyMMdd, int offset){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Clamps to the target month's last day: 20240131 plus 1 gives 20240229.
        localDate = localDate.plusMonths(offset);
        return formatBasicIsoDate(localDate);
    }

    /**
     * 获取周的日期偏移
     * @param yyyyMMdd |
     * @param offset weekOffset
     * @return 返回周的日期偏移
     */
    public static String weeksOffset(String yyyyMMdd, int offset){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Adds exactly 7 days per week, so the weekday is kept.
        localDate = localDate.plusWeeks(offset);
        return formatBasicIsoDate(localDate);
    }

    /**
     * 获取日期偏移
     * @param yyyyMMdd |
     * @param offset dayOffset
     * @return 返回日期偏移
     */
    public static String daysOffset(String yyyyMMdd, int offset){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        localDate = localDate.plusDays(offset);
        return formatBasicIsoDate(localDate);
    }

    /**
     * 查询时间内的日期
     * @param firstDate  开始日期
     * @param secondDate 结束日期
     * @return 返回时间内的日期
     */
    public static List<String> betweenDayDates(String firstDate, String secondDate){
        // Every day from firstDate through secondDate inclusive; the list is empty when firstDate
        // is after secondDate.
        List<String> dates = new ArrayList<>();
        LocalDate localDate1 = parseBasicIsoDate(firstDate);
        LocalDate localDate2 = parseBasicIsoDate(secondDate);
        while (!localDate2.isBefore(localDate1)) {
            dates.add(formatBasicIsoDate(localDate1));
            localDate1 = localDate1.plusDays(1);
        }
        return dates;
    }

    /**
     * 查询时间内的周
     * @param firstDate 开始日期
     * @param secondDate 结束日期
     * @return 返回时间内的周
     */
    public static List<String> betweenDayWeeks(String firstDate, String secondDate){
        List<String> dates = new ArrayList<>();
        LocalDate localDate1 = parseBasicIsoDate(firstDate);
        LocalDate localDate2 = parseBasicIsoDate(secondDate);
        while (!localDate2.isBefore(localDate1)) {
            dates.add(formatBasicIsoDate(localDate1));
            // Each step adds 7 days to the previous entry, so every entry has the first date's
            // weekday and the last entry is not after secondDate.
            localDate1 = localDate1.plusWeeks(1);
        }
        return dates;
    }

    /**
     * 查询时间内的月份
     * @param firstDate 开始时间
     * @param secondDate 结束时间
     * @return 返回时间内的月份
     */
    public static List<String> betweenDayMonths(String firstDate, String secondDate){
        List<String> dates = new ArrayList<>();
        LocalDate localDate1 = parseBasicIsoDate(firstDate);
        LocalDate localDate2 = parseBasicIsoDate(secondDate);
        while (!localDate2.isBefore(localDate1)) {
            dates.add(formatBasicIsoDate(localDate1));
            // Each step adds a month to the previous entry, not to firstDate, so a clamped day
            // carries forward. For example, 20240131 to 20240331 gives 20240131, 20240229 and
            // 20240329.
            localDate1 = localDate1.plusMonths(1);
        }
        return dates;
    }

    /**
     * 查询时间内的季度
     * @param firstDate 开始日期
     * @param secondDate 结束日期
     * @return 返回时间内的季度
     */
    public static List<String> betweenDayQuarters(String firstDate, String secondDate){
        List<String> dates = new ArrayList<>();
        LocalDate localDate1 = parseBasicIsoDate(firstDate);
        LocalDate localDate2 = parseBasicIsoDate(secondDate);
        while (!localDate2.isBefore(localDate1)) {
            dates.add(formatBasicIsoDate(localDate1));
            // Same stepping as the monthly list but three months at a time, so clamping also
            // carries forward here.
            localDate1 = localDate1.plusMonths(3);
        }
        return dates;
    }

    /**
     * 查询时间内的年
     * @param firstDate 开始日期
     * @param secondDate 结束日期
     * @return 返回时间内的年
     */
    public static List<String> betweenDayYears(String firstDate, String secondDate){
        List<String> dates = new ArrayList<>();
        LocalDate localDate1 = parseBasicIsoDate(firstDate);
        LocalDate localDate2 = parseBasicIsoDate(secondDate);
        while (!localDate2.isBefore(localDate1)) {
            dates.add(formatBasicIsoDate(localDate1));
            // Yearly steps from the previous entry; starting at 20240229, the next entries are
            // 20250228 and then 20260228.
            localDate1 = localDate1.plusYears(1);
        }
        return dates;
    }

    /**
     * 按周偏移量，获取指定周开始日期<br>
     * 偏移量 = 0 表示本周;<br>
     * 偏移量 = 负数  表示前几周;<br>
     * 偏移量 = 正数  表示后几周;<br>
     * @return String
     */
    public static String weekStartDate(String yyyyMMdd, long weeksToAdd){
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Weeks run Monday to Sunday. 20240207, a Wednesday, moves back to Monday 20240205, and an
        // offset of -1 gives 20240129.
        return formatBasicIsoDate(
                localDate.with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY)).plusWeeks(weeksToAdd)
        );
    }

    public static String weekStartDate(String yyyyMMdd) {
        return weekStartDate(yyyyMMdd, 0);
    }

    public static String previousWeekStartDate(String yyyyMMdd) {
        return weekStartDate(yyyyMMdd, -1);
    }

    public static String nextWeekStartDate(String yyyyMMdd) {
        return weekStartDate(yyyyMMdd, 1);
    }

    /**
     * 按周偏移量，获取指定周结束日期<br>
     * 偏移量 = 0 表示本周;<br>
     * 偏移量 = 负数  表示前几周;<br>
     * 偏移量 = 正数  表示后几周;<br>
     * @return String yyyyMMdd
     */
    public static String weekEndDate(String yyyyMMdd, long weeksToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Moves forward to the Sunday closing the same Monday-based week: 20240207 gives 20240211,
        // and a date that is already a Sunday is kept.
        return formatBasicIsoDate(
                localDate.with(TemporalAdjusters.nextOrSame(DayOfWeek.SUNDAY)).plusWeeks(weeksToAdd)
        );
    }

    public static String weekEndDate(String yyyyMMdd) {
        return weekEndDate(yyyyMMdd, 0);
    }

    public static String nextWeekEndDate(String yyyyMMdd) {
        return weekEndDate(yyyyMMdd, 1);
    }
    public static String previousWeekEndDate(String yyyyMMdd) {
        return weekEndDate(yyyyMMdd, -1);
    }

    /**
     * 按月偏移量，获取指定月开始日期<br>
     * 偏移量 = 0 表示本月;<br>
     * 偏移量 = 负数  表示前几月;<br>
     * 偏移量 = 正数  表示后几月;<br>
     * @return String yyyyMMdd
     */
    public static String monthStartDate(String yyyyMMdd, long monthsToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Moving to day 1 before shifting avoids month-end clamping. For example, 20240131 with
        // offset 1 gives 20240201.
        return formatBasicIsoDate(
                localDate.withDayOfMonth(1).plusMonths(monthsToAdd)
        );
    }

    public static String monthStartDate(String yyyyMMdd) {
        return monthStartDate(yyyyMMdd, 0);
    }

    public static String previousMonthStartDate(String yyyyMMdd) {
        return monthStartDate(yyyyMMdd, -1);
    }

    public static String nextMonthStartDate(String yyyyMMdd) {
        return monthStartDate(yyyyMMdd, 1);
    }

    /**
     * 按月偏移量，获取指定月结束日期<br>
     * 偏移量 = 0 表示本月;<br>
     * 偏移量 = 负数  表示前几月;<br>
     * 偏移量 = 正数  表示后几月;<br>
     * @return String yyyyMMdd
     */
    public static String monthEndDate(String yyyyMMdd, long monthsToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Goes to the first of the shifted month, adds one month and steps back a day, so the real
        // last day is found. For example, 20240215 with offset 0 gives 20240301 minus one day,
        // which is 20240229.
        return formatBasicIsoDate(
                localDate.withDayOfMonth(1).plusMonths(monthsToAdd).plusMonths(1).plusDays(-1)
        );
    }

    public static String monthEndDate(String yyyyMMdd) {
        return monthEndDate(yyyyMMdd, 0);
    }

    public static String previousMonthEndDate(String yyyyMMdd) {
        return monthEndDate(yyyyMMdd, -1);
    }

    public static String nextMonthEndDate(String yyyyMMdd) {
        return monthEndDate(yyyyMMdd, 1);
    }

    /**
     * 按季度偏移量，获取指定季度的开始日期<br>
     * 偏移量 = 0 表示本季;<br>
     * 偏移量 = 负数  表示前几季;<br>
     * 偏移量 = 正数  表示后几季;<br>
     * @return String yyyyMMdd
     */
    public static String quarterStartDate(String yyyyMMdd, long quartersToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Maps the month to the quarter's first month (January, April, July or October). For
        // example, 20240515 gives 20240401, and an offset of -1 gives 20240101.
        Month month = localDate.getMonth().firstMonthOfQuarter();
        return formatBasicIsoDate(
                LocalDate.of(localDate.getYear(), month, 1).plusMonths(quartersToAdd * 3)
        );
    }

    public static String quarterStartDate(String yyyyMMdd) {
        return quarterStartDate(yyyyMMdd, 0);
    }

    public static String previousQuarterStartDate(String yyyyMMdd) {
        return quarterStartDate(yyyyMMdd, -1);
    }

    public static String nextQuarterStartDate(String yyyyMMdd) {
        return quarterStartDate(yyyyMMdd, 1);
    }

    /**
     * 按季度偏移量，获取指定季度的结束日期<br>
     * 偏移量 = 0 表示本季;<br>
     * 偏移量 = 负数  表示前几季;<br>
     * 偏移量 = 正数  表示后几季;<br>
     * @return String yyyyMMdd
     */
    public static String quarterEndDate(String yyyyMMdd, long quartersToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // The first month of a quarter is at most 10, so adding 2 always gives a valid month (3,
        // 6, 9 or 12) and Month.of cannot fail.
        int monthValue = localDate.getMonth().firstMonthOfQuarter().getValue();
        Month month = Month.of(monthValue + 2);
        // The last day is taken after the quarter shift, so each quarter ends on its real last
        // day. For example, 20240515 gives 20240630, and an offset of -1 gives 20240331.
        return formatBasicIsoDate(
                LocalDate.of(localDate.getYear(), month, 1)
                        .plusMonths(quartersToAdd * 3)
                        .with(TemporalAdjusters.lastDayOfMonth())
        );
    }

    public static String quarterEndDate(String yyyyMMdd) {
        return quarterEndDate(yyyyMMdd, 0);
    }

    public static String previousQuarterEndDate(String yyyyMMdd) {
        return quarterEndDate(yyyyMMdd, -1);
    }

    public static String nextQuarterEndDate(String yyyyMMdd) {
        return quarterEndDate(yyyyMMdd, 1);
    }

    /**
     * 按年度偏移量，获取指定年度开始日期<br>
     * 偏移量 = 0 表示本年;<br>
     * 偏移量 = 负数  表示前几年;<br>
     * 偏移量 = 正数  表示后几年;<br>
     * @return String yyyyMMdd
     */
    public static String yearStartDate(String yyyyMMdd, long yearsToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // Day 1 of the year followed by a year shift: 20240815 with offset 1 gives 20250101.
        return formatBasicIsoDate(
                localDate.withDayOfYear(1).plusYears(yearsToAdd)
        );
    }

    public static String yearStartDate(String yyyyMMdd) {
        return yearStartDate(yyyyMMdd, 0);
    }

    public static String previousYearStartDate(String yyyyMMdd) {
        return yearStartDate(yyyyMMdd, -1);
    }

    public static String nextYearStartDate(String yyyyMMdd) {
        return yearStartDate(yyyyMMdd, 1);
    }

    /**
     * 按年度偏移量，获取指定年度结束日期<br>
     * 偏移量 = 0 表示本年;<br>
     * 偏移量 = 负数  表示前几年;<br>
     * 偏移量 = 正数  表示后几年;<br>
     * @return String yyyyMMdd
     */
    public static String yearEndDate(String yyyyMMdd, long yearsToAdd) {
        LocalDate localDate = parseBasicIsoDate(yyyyMMdd);
        // January 1 plus a year minus a day is always December 31, which exists in every year, so
        // the later year shift never clamps. For example, 20240815 with offset -1 gives 20231231.
        return formatBasicIsoDate(
                localDate.withDayOfYear(1).plusYears(1).plusDays(-1).plusYears(yearsToAdd)
        );
    }

    public static String yearEndDate(String yyyyMMdd) {
        return yearEndDate(yyyyMMdd, 0);
    }

    public static String previousYearEndDate(String yyyyMMdd) {
        return yearEndDate(yyyyMMdd, -1);
    }

    public static String nextYearEndDate(String yyyyMMdd) {
        return yearEndDate(yyyyMMdd, 1);
    }

    /**
     * True only when firstDate is strictly later, so equal dates give false.
     */
    public static boolean isAfter(String firstDate, String secondDate) {
        LocalDate first = parseBasicIsoDate(firstDate);
        LocalDate second = parseBasicIsoDate(secondDate);
        return first.isAfter(second);
    }
}
