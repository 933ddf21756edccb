/*
 * Converts payment amounts between yuan and fen (hundredths) and applies percentage rates, mostly
 * by passing values through MathUtils.Builder and reading the result back as a long, double or
 * string. String inputs first go through trimOrZero, so null or blank text counts as zero, while
 * other non-numeric text makes the BigDecimal constructor throw NumberFormatException.
 */
package com.talvatia.pay.lib.quickpay.help;

import java.math.BigDecimal;

/**
 * 用于计算交易时的金额帮助类
 */
public class AmtHelps {

    /**
     * 默认的舍入模式
     */
    public static final int ROUND_MODE_DEFAULT = BigDecimal.ROUND_HALF_UP;

    /** 舍入模式 */
    public static final int ROUND_MODE = ROUND_MODE_DEFAULT;
    /** 小数的位数 */
    public static final int AMT_SCALE_DIGITS = 6;



    /**
     * Returns "0" for null, empty or all-whitespace input and otherwise the trimmed text, so "
     * 12.5 " becomes "12.5"; the text is not checked to be numeric.
     */
    public static String trimOrZero(String payAmt){

        if(payAmt == null || payAmt.length() < 1)
        {
            payAmt = "0";
        }else{
            payAmt = payAmt.trim();
            if(payAmt.length() < 1)
            {
                payAmt = "0";
            }
        }
        return payAmt;
    }



    /**
     *整数补零到12位
     * @param amt  长度必须为0-12
     */
    public static String toPaddedFen(Object amt)
    {
        long amt12 = MathUtils.newBuilder(amt).toLong();
        boolean positive = amt12 >= 0l;
        //整数不够补零
        int paddedCnt = 12;
        String tmp = Math.abs(amt12) + "";
        StringBuilder sb = new StringBuilder("");
        // longValue has already dropped any fraction, and padding only fills up to 12 digits, so a
        // value of 12 or more digits gets no zeros and -45 becomes -000000000045 with the sign
        // ahead of the zeros.
        for (int i = 0; i < paddedCnt- tmp.length(); i++) {
            sb.append("0");
        }
        sb.append(tmp);
        return positive?sb.toString():"-" + sb.toString();
    }

    public static long toCents(Object amt)
    {
        // The fraction left after multiplying is dropped, not rounded, so 12.345 gives 1234.
        long amt100 = MathUtils.newBuilder(amt).multiply(100).toLong();
        return amt100;
    }


    public static double toYuan(Object amtCent)
    {
        // Rounds half up to two places, so 1234 gives 12.34 and 0.5 gives 0.01.
        double amt100 = MathUtils.newBuilder(amtCent).divide(100,2).toDouble();
        return amt100;
    }

    /**
     * 格式化成金额
     */
    public static String formatYuan(Object amt)
    {
        double value = toYuan(amt);

        return MathUtils.formatDecimal(value,2,true);

    }


    /**
     *
     * @param amt 金额
     * @param rateValue 费率
     * @return 金额 * 费率
     */
    public static BigDecimal applyRate(BigDecimal amt, BigDecimal rateValue)
    {
        BigDecimal dvRate = BigDecimal.valueOf(100);
        // The percent rate is divided by 100 exactly before it is applied. For example, a rate of 0.6
        // becomes 0.006, so an amount of 1000 gives 6.
        rateValue = rateValue.divide(dvRate);
        double ret = amt.multiply(rateValue).doubleValue();
        // The product is rounded to a whole unit through a double, so 1234 at rate 0.6 gives 7.404
        // and then 7.
        return BigDecimal.valueOf(Math.round(ret));
    }


    /**
     * @param payAmt 输入金额
     * @return 金额乘以100后的分，不带小点
     */
    public static BigDecimal toFenDecimal(String payAmt)
    {

        payAmt = trimOrZero(payAmt);

        BigDecimal bigDecimal = new BigDecimal(payAmt);

        BigDecimal mutiper = BigDecimal.valueOf(100);

        bigDecimal =  bigDecimal.multiply(mutiper);

        return bigDecimal;
    }

    public static BigDecimal parseYuan(String payAmt)
    {
        payAmt = trimOrZero(payAmt);
        BigDecimal bigDecimal = new BigDecimal(payAmt);
        return bigDecimal;
    }
}
