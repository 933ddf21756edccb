/*
 * Masks sensitive words in a text by replacing each occurrence with one asterisk per character.
 * The words arrive as one string, either a single word or several separated by '|', and maskAll
 * builds the replacement for each word.
 */
package com.solvimex.im.nim.utils;

import android.text.TextUtils;

public class SensitiveRecallUtils {
    public static final String MASK = "*****";

    public final String maskAll(String word) {
        if (word.isEmpty()) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < word.length(); i++) {
            sb.append("*");//每个字符替换为 *
        }
        return sb.toString();
    }

    public String replaceSensitiveWords(String sensitiveWords, String text) {
        if (sensitiveWords == null || sensitiveWords.isEmpty()) {
            return text;
        }
        // When the sensitive-word string is exactly MASK, that string is returned in place of the
        // text.
        if (sensitiveWords.equals(MASK)) {
            return sensitiveWords;
        }
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        text = text.trim();
        if (!sensitiveWords.contains("|")) {
            return text.replace(sensitiveWords, maskAll(sensitiveWords));
        }
        String[] words = sensitiveWords.split("\\|");
        for (String currWords : words) {
            if (text.contains(currWords)) {
                text = text.replace(currWords, maskAll(currWords));
            }
        }
        return text;
    }

}
