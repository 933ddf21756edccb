// Stand-in for Toaster (com.hjq.toast), which the Maven registry here does not serve: shows framework Toasts whose
// view comes from the set style, one at a time, on the main thread.
package com.hjq.toast;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.hjq.toast.config.IToastStyle;
import com.hjq.toast.style.BlackToastStyle;

/**
 * There is no queueing strategy as in the library: each call cancels the toast on screen and shows
 * a fresh framework Toast at once.
 */
public final class Toaster {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Application application;
    private static IToastStyle<?> style = new BlackToastStyle();
    private static Toast current;

    private Toaster() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static void setStyle(IToastStyle<?> toastStyle) {
        style = toastStyle;
    }

    public static void show(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    public static void cancel() {
        onMain(() -> {
            if (current != null) current.cancel();
            current = null;
        });
    }

    private static void show(CharSequence text, int duration) {
        if (application == null) throw new IllegalStateException("Toaster.init has not been called");
        onMain(() -> {
            if (current != null) current.cancel();
            View view = style.createView(application);
            TextView message = view instanceof TextView ? (TextView) view : view.findViewById(android.R.id.message);
            message.setText(text);
            Toast toast = new Toast(application);
            toast.setView(view);
            toast.setGravity(style.getGravity(), 0, 0);
            toast.setDuration(duration);
            toast.show();
            current = toast;
        });
    }

    private static void onMain(Runnable action) {
        if (Looper.myLooper() == Looper.getMainLooper()) action.run();
        else MAIN.post(action);
    }
}
