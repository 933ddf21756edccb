package cn.calravio.common.kpswitch.util;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.View;

import androidx.annotation.Nullable;

/**
 * Switches between the soft keyboard and a panel (emoji, more) shown in its place, so only one of
 * them is open at a time.
 */
public final class KPSwitchConflictUtil {
    private KPSwitchConflictUtil() {
    }

    /**
     * Opens the panel and closes the keyboard.
     */
    public static void showPanel(@Nullable View panelLayout) {
        if (panelLayout == null) return;
        hideKeyboardOf(panelLayout);
        panelLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Closes the panel and opens the keyboard on the focus view.
     */
    public static void showKeyboard(@Nullable View panelLayout, @Nullable View focusView) {
        if (panelLayout != null) {
            panelLayout.setVisibility(View.GONE);
        }
        if (focusView != null) {
            KeyboardUtil.showKeyboard(focusView);
        }
    }

    /**
     * Closes both the panel and the keyboard.
     */
    public static void hidePanelAndKeyboard(@Nullable View panelLayout) {
        if (panelLayout == null) return;
        panelLayout.setVisibility(View.GONE);
        hideKeyboardOf(panelLayout);
    }

    private static void hideKeyboardOf(View view) {
        Activity activity = findActivity(view.getContext());
        View focus = activity == null ? null : activity.getCurrentFocus();
        KeyboardUtil.hideKeyboard(focus != null ? focus : view);
    }

    @Nullable
    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
