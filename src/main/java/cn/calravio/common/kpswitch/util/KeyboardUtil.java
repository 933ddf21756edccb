package cn.calravio.common.kpswitch.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Soft keyboard helpers and the height of the panels that take the keyboard's place.
 */
public final class KeyboardUtil {
    private static final int DEFAULT_KEYBOARD_HEIGHT_DP = 230;
    private static final int MIN_PANEL_HEIGHT_DP = 170;
    private static final int MAX_PANEL_HEIGHT_DP = 380;

    private KeyboardUtil() {
    }

    public static void showKeyboard(View view) {
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(view, 0);
        }
    }

    public static void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        view.clearFocus();
    }

    /**
     * The keyboard height in pixels (a typical height, as the panel's default).
     */
    public static int getKeyboardHeight(Context context) {
        return dp(context, DEFAULT_KEYBOARD_HEIGHT_DP);
    }

    /**
     * The keyboard height limited to what a panel may use.
     */
    public static int getValidPanelHeight(Context context) {
        int height = getKeyboardHeight(context);
        return Math.max(dp(context, MIN_PANEL_HEIGHT_DP), Math.min(height, dp(context, MAX_PANEL_HEIGHT_DP)));
    }

    private static int dp(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
