/*
 * Turns elapsed milliseconds into localized relative-time text, formats absolute timestamps, and
 * reads the current time from AutoTime. formatRelativeTime tests ascending limits and returns the
 * string resource for the first bucket the value falls under, fetched through the shared
 * AppContext.
 */
package com.solvimex.im.nim.utils;

import com.solvimex.im.framework.imbase.app.AppContext;
import com.solvimex.im.framework.imbase.autotime.AutoTime;
import com.solvimex.im.nimlib.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtils {


    /**
     * Shared by every caller; SimpleDateFormat is not thread-safe, so formatTimestamp locks on it
     * while formatting.
     */
    public static final SimpleDateFormat DATE_TIME_FORMAT =
        new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());

    /**
     * 格式化时间间隔为相对时间文本
     *
     * @param time 时间间隔（milis）
     */
    public static String formatRelativeTime(long time) {
        // Each branch only covers values from the previous limit up to its own. For example, 20
        // minutes (1,200,000 ms) passes the 6-minute limit and stops at the 30-minute one,
        // printing 20 minutes, with minutes truncated. Anything under 6 minutes, negative values
        // included, reads as just now.
        if (time < (1000 * 60 * 6)) {
            return AppContext.getContext().getString(R.string.util_justnow);
        } else if (time < (1000 * 60 * 30)) {//30分钟内
            return String.format(Locale.getDefault(), AppContext.getContext().getString(R.string.util_minute_ago), time / (1000 * 60));
        } else if (time < (1000 * 60 * 45)) {//45分钟内
            return AppContext.getContext().getString(R.string.util_30minutes_ago);
        } else if (time < (1000 * 60 * 60)) {//1小时内
            return AppContext.getContext().getString(R.string.util_45minutes_ago);
        } else if (time < (1000 * 60 * 60 * 2)) {//2小时内
            return AppContext.getContext().getString(R.string.util_1hour_ago);
        } else if (time < (1000 * 60 * 60 * 3)) {//3小时内
            return AppContext.getContext().getString(R.string.util_2hours_ago);
        } else if (time < (1000 * 60 * 60 * 6)) {//6小时内
            return AppContext.getContext().getString(R.string.util_3hours_ago);
        } else if (time < (1000 * 60 * 60 * 12)) {//12小时内
            return AppContext.getContext().getString(R.string.util_6hours_ago);
        } else if (time < (1000 * 60 * 60 * 24)) {//24小时内
            return AppContext.getContext().getString(R.string.util_12hours_ago);
        } else if (time < (1000 * 60 * 60 * 24 * 2)) {//2天内
            return AppContext.getContext().getString(R.string.util_1day_ago);
        } else if (time < (1000 * 60 * 60 * 24 * 3)) {//3天内
            return AppContext.getContext().getString(R.string.util_2days_ago);
        } else if (time < (1000 * 60 * 60 * 24 * 7)) {//1周内
            return AppContext.getContext().getString(R.string.util_3days_ago);
        } else if (time < (1000 * 60 * 60 * 24 * 14)) {//2周内
            return AppContext.getContext().getString(R.string.util_1week_ago);
        } else if (time < (1000L * 60 * 60 * 24 * 28)) {//4周内
            return AppContext.getContext().getString(R.string.util_2weeks_ago);
        } else if (time < (1000L * 60 * 60 * 24 * 7 * 8)) {//8周内
            return AppContext.getContext().getString(R.string.util_1month_ago);
        } else if (time < (1000L * 60 * 60 * 24 * 7 * 12)) {//12周内
            return AppContext.getContext().getString(R.string.util_2months_ago);
        } else {
            return AppContext.getContext().getString(R.string.util_3months_ago);
        }
    }

    public static String formatTimestamp(Long millis) {
        // A null input returns the literal text null instead of throwing.
        if (millis == null) return "null";
        synchronized (DATE_TIME_FORMAT) {
            return DATE_TIME_FORMAT.format(new Date(millis));
        }
    }

    /**
     * 获取当前时间
     *
     * @return 时间戳（milis）
     */
    public static long currentMillis() {
        return AutoTime.INSTANCE.currentTimeMillis();
    }

}
