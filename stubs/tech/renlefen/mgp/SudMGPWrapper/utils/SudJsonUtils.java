// Stand-in for the Sud game SDK's wrapper (tech.renlefen.mgp.SudMGPWrapper): JSON for the game's models.
package tech.renlefen.mgp.SudMGPWrapper.utils;

import com.google.gson.Gson;

public final class SudJsonUtils {
    private static final Gson GSON = new Gson();

    private SudJsonUtils() {
    }

    public static String toJson(Object value) {
        return GSON.toJson(value);
    }
}
