/*
 * Reads Android system properties through reflection. The hidden get(String) method is resolved
 * once when the class loads; if it cannot be found, every lookup returns "" or the caller's
 * default, and failed calls are handled the same way.
 */
package cn.calravio.chatroom.floatwindow.basefloat;

import android.text.TextUtils;

import java.lang.reflect.Method;

public class SystemProperties {
    public static final Method getMethod = findGetMethod(findClass("android.os.SystemProperties"));

    public static String valueOrDefault(String value, String defaultValue) {
        return value == null ? defaultValue : value;
    }

    public static String getProperty(String key) {
        Method method = getMethod;
        if (method == null) {
            return "";
        }
        try {
            Object value = method.invoke(null, key);
            // A null result or any failure yields "". For example, "  abc " becomes "abc".
            return value == null ? "" : trimOrEmpty(value.toString());
        } catch (Exception ignored) {
            return "";
        }
    }

    public static String getPropertyOrDefault(String key, String defaultValue) {
        Method method = getMethod;
        if (method == null) {
            return defaultValue;
        }
        try {
            // Null, empty or whitespace-only values fall back to the default. For example, "   "
            // trims to empty and returns defaultValue.
            return valueOrDefault(trimToNull((String) method.invoke(null, key)), defaultValue);
        } catch (Exception ignored) {
            return defaultValue;
        }
    }

    /**
     * Tries the current class loader first, then the system class loader, and returns null if both
     * fail.
     */
    public static Class<?> findClass(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException ignored) {
        }
        try {
            return ClassLoader.getSystemClassLoader().loadClass(name);
        } catch (ClassNotFoundException ignored) {
            return null;
        }
    }

    public static Method findGetMethod(Class<?> type) {
        if (type == null) {
            return null;
        }
        try {
            return type.getMethod("get", String.class);
        } catch (Exception ignored) {
            return null;
        }
    }

    public static String trimOrNull(String value) {
        return value == null ? null : value.trim();
    }

    public static String trimOrEmpty(String value) {
        return value == null ? "" : value.trim();
    }

    public static String trimToNull(String value) {
        String trimmed = trimOrNull(value);
        return TextUtils.isEmpty(trimmed) ? null : trimmed;
    }
}
