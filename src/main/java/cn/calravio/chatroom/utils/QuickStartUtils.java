/*
 * Produces short 8-character hex ids by MD5-hashing a random UUID string and keeping one slice of
 * the digest.
 */
package cn.calravio.chatroom.utils;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class QuickStartUtils {
    public static String randomId() {
        return md5Short(UUID.randomUUID().toString());
    }

    public static String md5Short(String str) {
        byte[] secretBytes = null;
        try {
            secretBytes = MessageDigest.getInstance("md5").digest(str.getBytes());
        } catch (NoSuchAlgorithmException e) {
            // Without an MD5 provider the input string is returned unchanged.
            return str;
        }
        String md5code = new BigInteger(1, secretBytes).toString(16);
        // toString(16) drops leading zeros, so the loop pads to 32 hex characters; substring(8,
        // 16) then keeps characters 8 through 15.
        int len = 32 - md5code.length();
        for (int i = 0; i < len; i++) {
            md5code = String.format("0%s", md5code);
        }
        md5code = md5code.substring(8, 16);
        return md5code;
    }
}
