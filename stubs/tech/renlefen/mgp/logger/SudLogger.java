// Stand-in for the Sud game SDK's log (tech.renlefen.mgp.logger): writes to the Android log.
package tech.renlefen.mgp.logger;

import android.util.Log;

public final class SudLogger {
    private SudLogger() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void e(String tag, String message) {
        Log.e(tag, message);
    }
}
