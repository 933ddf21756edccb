/*
 * Hashes a string with MD5 and returns the 16-byte digest as 32 lowercase hex characters, or null
 * for null input or when MD5 is unavailable.
 */
package cn.calravio.common.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String enCode(String content){
        if(content == null){
            return null;
        }
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            // Bytes come from the platform default charset.
            digest.update(content.getBytes());
            byte[] rs = digest.digest();
            StringBuffer stringBuffer = new StringBuffer("");
            int temp;
            for (int i = 0; i < rs.length; i++) {//rs.length=16，遍历循环rs,将其中每个byte转成String
                temp = rs[i];
                // Java bytes are signed, so -1 becomes 255 and prints "ff". Values under 16 get a
                // leading zero, so 10 prints "0a", keeping each byte two characters.
                if (temp < 0) {
                    temp+= 256;
                }
                if (temp < 16) {
                    stringBuffer.append("0");
                }
                stringBuffer.append(Integer.toHexString(temp));
            }
            return stringBuffer.toString();


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();

        }
        return null;
    }
}
