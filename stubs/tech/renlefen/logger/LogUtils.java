// Stand-in for the Sud game SDK's file log (tech.renlefen.logger): the lines go to the Android log
// instead of the SDK's log file.
package tech.renlefen.logger;

import android.util.Log;

public final class LogUtils {
    private LogUtils() {
    }

    public static void file(String tag, String message) {
        Log.i(tag, message);
    }

    public static String getErrorInfo(Throwable throwable) {
        return Log.getStackTraceString(throwable);
    }
}
