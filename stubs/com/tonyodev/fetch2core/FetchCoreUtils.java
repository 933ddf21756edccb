// Stand-in for Fetch2 (com.tonyodev.fetch2), which the Maven registry here does not serve: where the library keeps its working files.
package com.tonyodev.fetch2core;

import android.content.Context;

public final class FetchCoreUtils {
    private FetchCoreUtils() {
    }

    public static String getFileTempDir(Context context) {
        return context.getFilesDir().getAbsoluteFile() + "/_fetchData/temp";
    }
}
