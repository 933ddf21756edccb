package com.talvatia.pay.lib.quickpay.help;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * Math助手
 */
public class MathUtils {


    /**
     *
     * @param value 需要格式化的数字
     * @param ws 小数点后面的位数
     * @param isRight  true 不足部分补零   false不补零
     * @return  格式化后的字符串
     */
    public static String formatDecimal(double value,int ws,boolean isRight) {
        StringBuffer sbf = new StringBuffer();
        // With ws 2 the pattern is "0.00" when isRight is true and "0.##" otherwise, so 12.5
        // formats as "12.50" or "12.5".
        sbf.append("0.");
        for (int i = 0; i < ws; i++) {

            if (isRight)
                sbf.append("0");
            else
                sbf.append("#");
        }

        DecimalFormat fnum = new DecimalFormat(sbf.toString());

        return fnum.format(value);
    }

    public static Builder newBuilder(Object value)
    {
        return new Builder(value);
    }

    public static class Builder{

        public BigDecimal bigDecimal;
        public Builder(Object target)
        {
            target = normalize(target);
            bigDecimal = new BigDecimal(target+"");
        }

        public Builder add(Object target)
        {
            target = normalize(target);
            bigDecimal = bigDecimal.add(new BigDecimal(target + ""));
            return this;
        }


        public Builder divide(Object target, int ws)
        {
            target = normalize(target);
            // Rounds half up to ws places: 1 divided by 3 with ws 2 gives 0.33, and a zero divisor
            // throws ArithmeticException.
            bigDecimal = bigDecimal.divide(new BigDecimal(target + ""), ws, BigDecimal.ROUND_HALF_UP);
            return this;
        }


        public double toDouble()
        {
            return bigDecimal.doubleValue();
        }


        public int toInt()
        {
            return bigDecimal.intValue();
        }

        public long toLong()
        {
            return bigDecimal.longValue();
        }

        public Builder multiply(Object target)
        {
            target = normalize(target);
            bigDecimal = bigDecimal.multiply(new BigDecimal(target + ""));
            return this;
        }

        /**
         * 计算前,将空值预处理为零
         */
        public final Object normalize(Object target)
        {
            // The null test must come first, because null concatenated with "" yields the text
            // "null", which would reach the BigDecimal constructor and throw.
            return target == null || "".equals(target + "") ? "0" : target;
        }

        public Builder subtract(Object target)
        {
            target = normalize(target);
            bigDecimal = bigDecimal.subtract(new BigDecimal(target + ""));
            return this;
        }

        public String toPlainString()
        {
            return bigDecimal.toPlainString();
        }

    }

}
