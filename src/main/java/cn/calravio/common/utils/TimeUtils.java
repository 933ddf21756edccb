/*
 * Converts between date strings, epoch timestamps and display text: relative labels such as 刚刚 and
 * 昨天, today and yesterday prefixes, zodiac signs and age in years. Several methods treat a
 * timestamp below 1e12 as seconds and multiply it by 1000. Most methods create a new
 * SimpleDateFormat per call. The shared formatHM and formatMD instances are used only inside
 * synchronized blocks. The static beijingTime is captured at class load, and getAgeByBirthday
 * measures age from it unless it is reassigned. Parse helpers print the exception and return 0 on
 * malformed input.
 */
package cn.calravio.common.utils;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 时间工具类
 *
 */
public class TimeUtils {
    public static final long minute = 60 * 1000;
    public static final long hour = 60 * minute;
    public static final long day = 24 * hour;
    /**
     * month is taken as 31 days, so year is 372 days. getTimeFormatText and its V2 variant use
     * these values as thresholds.
     */
    public static final long month = 31 * day;
    public static final long year = 12 * month;
    /**
     * Holds the current time when the class is initialised. It is public and mutable, so other
     * code may overwrite it. getAgeByBirthday reads it as "now".
     */
    public static long beijingTime = System.currentTimeMillis();
    
    private static final int SECOND_MILLIS = 1000;
    private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
    private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
    private static final int DAY_MILLIS = 24 * HOUR_MILLIS;
    private static final String TAG = "TimeUtils";
    
    
    /**
     * SimpleDateFormat keeps internal state while formatting, so these shared instances are only
     * used inside synchronized blocks on themselves. They use the default locale and time zone.
     */
    private static SimpleDateFormat formatMD = new SimpleDateFormat("MM-dd");
    private static SimpleDateFormat formatHM = new SimpleDateFormat("HH:mm");
    
    /**
     * 指定时间转星座
     *
     * @param timeStamp
     * @return
     */
    public static String constellation(long timeStamp) {
        // The pattern "Mdd" gives the month without padding and a two-digit day, so dates compare
        // as integers. For example, the 5th of March gives 305, which falls in 白羊座, and the 25th
        // of December gives 1225. Values outside every listed range, 101 to 120 and 1222 to 1231,
        // fall through to 摩羯座.
        SimpleDateFormat sdf = new SimpleDateFormat("Mdd", Locale.CHINA);
        String date = sdf.format(new Date(timeStamp));// 传入时间戳
        int time = Integer.parseInt(date);
        if (time >= 121 && time <= 219) {
            return "水瓶座";
        } else if (time >= 220 && time <= 320) {
            return "双鱼座";
        } else if (time >= 321 && time <= 420) {
            return "白羊座";
        } else if (time >= 421 && time <= 521) {
            return "金牛座";
        } else if (time >= 522 && time <= 621) {
            return "双子座";
        } else if (time >= 622 && time <= 722) {
            return "巨蟹座";
        } else if (time >= 723 && time <= 823) {
            return "狮子座";
        } else if (time >= 824 && time <= 923) {
            return "处女座";
        } else if (time >= 924 && time <= 1023) {
            return "天秤座";
        } else if (time >= 1024 && time <= 1122) {
            return "天蝎座";
        } else if (time >= 1123 && time <= 1221) {
            return "射手座";
        } else {
            return "摩羯座";
        }
        
    }
    
    public static long convertDateToTime(String time) {
        long date = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // A parse failure leaves date at 0, so 0 cannot be told apart from the epoch. The
            // result is local midnight of the given day.
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    public static long convertDateToTimeAdjustPoint(String time) {
        long date = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        try {
            // The day string is parsed again into a Calendar, and its hour, minute and second are
            // set to 0 before the millis are returned. This also prints the resulting date to
            // standard output.
            date = sdf.parse(time).getTime();
            Calendar cal = Calendar.getInstance();
            cal.setTime(sdf.parse(time));
            cal.set(Calendar.HOUR_OF_DAY, 0);
            cal.set(Calendar.MINUTE, 0);
            cal.set(Calendar.SECOND, 0);
            System.out.println("date=" + cal.getTime());
            date = cal.getTimeInMillis();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    //通过时间戳，转换格式化后时间
    public static String convertTimeToFormat(long time) {
        // 1e12 ms is roughly 31.7 years after the epoch, so a smaller value is taken as seconds.
        // For example, 1700000000 becomes 1700000000000.
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }
        
        long now = System.currentTimeMillis();
        long diff = now - time;
        // A future timestamp gives a negative diff and also produces 刚刚.
        if (diff < MINUTE_MILLIS) {
            return "刚刚";
        } else if (diff < MINUTE_MILLIS) {
            return "1分钟前";
        } else if (diff < 60 * MINUTE_MILLIS) {
            return diff / MINUTE_MILLIS + "分钟前";
        } else if (diff < 24 * HOUR_MILLIS) {
            return diff / HOUR_MILLIS + "小时前";
        } else if (diff < 48 * HOUR_MILLIS) {
            return "昨天";
        } else if (diff < 72 * HOUR_MILLIS) {
            return "前天";
        } else {
            return transformToDataTime(time);
        }
    }
    
    /**
     * 将timestamp 转换成字符串的时间格式
     * // 今天: HH:mm
     * // 其他: MM-dd
     *
     * @param time
     * @return
     */
    public static String convertTimeToFormat2(long time) {
        if (time < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            time *= 1000;
        }
        // Whether the time counts as today is decided by AppStringUtils.isToday. Today gives
        // HH:mm; any other day gives MM-dd.
        if (AppStringUtils.isToday(time)) {
            synchronized (formatHM) {
                return formatHM.format(new Date(time));
            }
        }
        synchronized (formatMD) {
            return formatMD.format(new Date(time));
        }
        
    }
    
    public static long convertYYMMToTime(String time) {
        long date = 0;
        DateFormat sdf = new SimpleDateFormat("yyyy-MM", Locale.CHINA);
        try {
            // "yyyy-MM" parses to local midnight on the first of that month. A parse failure
            // returns 0.
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    // 这里的mills为时间戳	patternResult为想要得到的格式 例如 yyyy-MM-dd HH:mm:ss
    public static String formatDate(long mills, String patternResult) {
        Date date = new Date(mills);
        SimpleDateFormat sdf = new SimpleDateFormat(patternResult, Locale.CHINA);
        return sdf.format(date);
    }
    
    public static int getAgeByBirthday(Date birthday) {
        Calendar cal = Calendar.getInstance();
        if (cal.before(birthday)) {
            throw new IllegalArgumentException(
                    "The birthDay is before Now.It's unbelievable!");
        }
        // "Now" is read from beijingTime, not from the live clock. Calendar.MONTH is zero-based,
        // so 1 is added to both months.
        cal.setTime(new Date(beijingTime));
        
        int yearNow = cal.get(Calendar.YEAR);
        int monthNow = cal.get(Calendar.MONTH) + 1;
        int dayNow = cal.get(Calendar.DAY_OF_MONTH);
        
        cal.setTime(birthday);
        int yearBirthday = cal.get(Calendar.YEAR);
        int monthBirthday = cal.get(Calendar.MONTH) + 1;
        int dayBirthday = cal.get(Calendar.DAY_OF_MONTH);
        
        // Age is the year difference, minus one if the birthday has not yet come this year.
        // Example: a year difference of 30 with today in month 3, day 10 gives 29 for a birthday
        // in month 3, day 15 or in month 5, and 30 for a birthday in month 2.
        int age = yearNow - yearBirthday;
        
        if (monthNow <= monthBirthday) {
            if (monthNow == monthBirthday) {
                if (dayNow < dayBirthday) {
                    age--;
                }
            } else {
                age--;
            }
        }
        
        return age;
    }
    
    public static long getLongTime(String time) {
        long date = 0;
        // Expects a full "yyyy-MM-dd HH:mm:ss" string and returns 0 if it does not parse.
        DateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        try {
            date = sdf.parse(time).getTime();
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date;
    }
    
    public static String getTimeFormatText(Date date) {
        if (date == null) {
            return null;
        }
        long diff;
        Calendar calendar = Calendar.getInstance();
        long todayDate = calendar.getTimeInMillis();
        int todayYear = calendar.get(Calendar.YEAR);
        calendar.setTime(date);
        long msgDate = calendar.getTimeInMillis();
        int msgYear = calendar.get(Calendar.YEAR);
        int msgHour = calendar.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat sdf = new SimpleDateFormat();
        diff = todayDate - msgDate;
        // Diffs longer than 372 days get the full date. The other thresholds subtract the
        // message's hour to approximate calendar-day boundaries. Example: for a message at 20:00,
        // day minus 20 hours is 4 hours, so a diff over 4 hours is labelled 昨天. A diff over 28
        // hours (2 days minus 20 hours) gets the month and day. Minutes of the message time and
        // the current hour are ignored. Only ASCII letters are pattern letters, so the Chinese
        // text is copied literally.
        if (diff > year) {
            sdf.applyPattern("yyyy年MM月dd日 " + getTimePeriod(msgHour) + " HH:mm");
            return sdf.format(date);
        }
        if (diff > day * 2 - msgHour * hour) {// 跨天跨月
            sdf.applyPattern("MM月dd日 " + getTimePeriod(msgHour) + " HH:mm");
            return sdf.format(date);
        }
        if (diff > day - msgHour * hour) {// 昨天
            sdf.applyPattern("昨天 " + getTimePeriod(msgHour) + " HH:mm");
            return sdf.format(date);
        } else {
            sdf.applyPattern(getTimePeriod(msgHour) + " HH:mm");
            return sdf.format(date);
        }
    }
    
    public static String getTimeFormatTextV2(Date date) {
        if (date == null) {
            return null;
        }
        long diff;
        Calendar calendar = Calendar.getInstance();
        /**当前时间*/
        long todayDate = calendar.getTimeInMillis();
        int todayYear = calendar.get(Calendar.YEAR);
        
        calendar.setTime(date);
        /**消息时间*/
        long msgDate = calendar.getTimeInMillis();
        int msgYear = calendar.get(Calendar.YEAR);
        //hour从0~23
        int msgHour = calendar.get(Calendar.HOUR_OF_DAY);
        SimpleDateFormat sdf = new SimpleDateFormat();
        // 时间差
        diff = todayDate - msgDate;

        // Uses the same thresholds as getTimeFormatText, but with numeric patterns and an explicit
        // 今天 prefix instead of a time-of-day period.
        if (diff > year) {
            sdf.applyPattern("yyyy-MM-dd HH:mm");
            return sdf.format(date);
        }
        if (diff > day * 2 - msgHour * hour) {// 跨天跨月
            sdf.applyPattern("MM-dd HH:mm");
            return sdf.format(date);
        }
        if (diff > day - msgHour * hour) {// 昨天
            sdf.applyPattern("昨天 HH:mm");
            return sdf.format(date);
        } else {
            sdf.applyPattern("今天 HH:mm");
            return sdf.format(date);
        }
    }
    
    //一天中不同的时间点 划分为五个时间段
    private static String getTimePeriod(int hour) {
        // Ranges by hour: 1 to 4 gives 凌晨, 5 to 12 gives 上午, 13 gives 中午 and 14 to 18 gives 下午.
        // Hour 0 and hours 19 to 23 fall to 晚上.
        if (hour > 0 && hour <= 4) {
            return "凌晨";
        } else if (hour > 4 && hour <= 12) {
            return "上午";
        } else if (hour > 12 && hour <= 13) {
            return "中午";
        } else if (hour > 13 && hour <= 18) {
            return "下午";
        } else {
            return "晚上";
        }
    }
    
    /**
     * 是否已超过指定分钟数
     *
     * @param millionSeconds 以毫秒为单位  或者 以秒为单位
     * @param minutes 分钟数
     * @return
     */
    public static boolean isMinuteAgo(long millionSeconds, long minutes) {
        long thisTime = millionSeconds;
        if (thisTime < 1000000000000L) {
            // if timestamp given in seconds, convert to millis
            thisTime *= 1000;
        }
         
        long now = System.currentTimeMillis();
        
        // The comparison is strict: with minutes = 5, exactly 300000 ms elapsed returns false. A
        // timestamp in the future also returns false.
        if (now - thisTime > (minutes * MINUTE_MILLIS)) {
            return true;
        }
        return false;
    }
    
    public static String transformToDataTime(Long times) {
        if (times == null) {
            // A null argument is replaced by the current time. The long is autoboxed to Long, so
            // the recursion stops after one step. The overloads numbered 1 to 5 below handle null
            // the same way.
            return transformToDataTime(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
        return sdf.format(date);
    }
    
    public static String transformToDataTime1(Long times) {
        if (times == null) {
            return transformToDataTime1(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        
        return sdf.format(date);
    }
    
    public static String transformToDataTime2(Long times) {
        if (times == null) {
            return transformToDataTime2(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return sdf.format(date);
    }
    
    public static String transformToDataTime3(Long times) {
        if (times == null) {
            return transformToDataTime3(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        return sdf.format(date);
    }
    
    public static String transformToDataTime4(Long times) {
        if (times == null) {
            return transformToDataTime4(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        return sdf.format(date);
    }
    
    public static String transformToDataTime5(Long times) {
        if (times == null) {
            return transformToDataTime5(System.currentTimeMillis());
        }
        
        Date date = new Date(times);
        // Only the minute and second of the instant in the default time zone are kept. For
        // example, a time of hh:02:05 gives "02:05"; the hours and the date are dropped.
        SimpleDateFormat sdf = new SimpleDateFormat("mm:ss");
        return sdf.format(date);
    }
    
}
