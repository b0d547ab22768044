/*
 * Takes the date from the first argument or from DateUtils.currentDate and asks DateUtils for each
 * period boundary. It stores each boundary in a HashMapImpl under a named key and prints that
 * map's string form in one call.
 */
import io.gitee.seen.core.model.HashMapImpl;
import io.gitee.seen.core.util.DateUtils;

/**
 * 示例：打印给定日期（yyyyMMdd，缺省为当天）所在周、月、季度、年的开始与结束日期
 */
public class DateUtilsExample {
    public static void main(String[] args) {
        // Arguments after the first are ignored. The tests show currentDate returns yyyyMMdd, the
        // form the boundary methods take.
        String date = args.length > 0 ? args[0] : DateUtils.currentDate();
        HashMapImpl bounds = new HashMapImpl();
        bounds.put("weekStart", DateUtils.weekStartDate(date));
        bounds.put("weekEnd", DateUtils.weekEndDate(date));
        bounds.put("monthStart", DateUtils.monthStartDate(date));
        bounds.put("monthEnd", DateUtils.monthEndDate(date));
        bounds.put("quarterStart", DateUtils.quarterStartDate(date));
        bounds.put("quarterEnd", DateUtils.quarterEndDate(date));
        bounds.put("yearStart", DateUtils.yearStartDate(date));
        bounds.put("yearEnd", DateUtils.yearEndDate(date));
        System.out.println(bounds);
    }
}
