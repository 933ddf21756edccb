// Stand-in for Toaster (com.hjq.toast), which the Maven registry here does not serve: how a toast's view looks.
package com.hjq.toast.config;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

public interface IToastStyle<V extends View> {
    /** The toast's view; its text goes into the view itself if it is a TextView, else into android.R.id.message. */
    V createView(Context context);

    default int getGravity() {
        return Gravity.CENTER;
    }
}
