/*
 * Shortens log messages to a length limit and sends an elapsed time to a warn or info callback by
 * threshold.
 */
package io.gitee.seen.core.util;

import java.util.function.Consumer;

/**
 * 日志工具类
 *
 */
public class LogUtils {
    private LogUtils() {
    }

    public static String maxLength(String msg, int maxLength){
        if (msg == null){
            return null;
        }
        // Three characters are kept for the ellipsis: a 20-character message with maxLength 10
        // becomes 7 characters plus "···".
        int min = Math.min(msg.length(), maxLength - 3);
        return min == msg.length() ? msg : msg.substring(0, min) + "···";
    }

    public static void timeConsuming(long expense, long overExpense, Consumer<Long> warnConsumer, Consumer<Long> infoConsumer){
        if(expense >= overExpense){
            warnConsumer.accept(expense);
        }else{
            infoConsumer.accept(expense);
        }
    }
}
