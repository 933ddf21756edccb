/*
 * Stops both legacy view animations and ViewPropertyAnimator work on a view, detaching its
 * listener before cancelling; a null view is ignored.
 */
package com.galnoto.guoguo.fragment.childfag.baseui.widget;

import android.view.View;

public class AnimatorUtils {

    /**
     * Clear animations on a view.
     */
    public static void cancelAnimations(View view) {
        if (view == null) {
            return;
        }

        view.clearAnimation();

        view.animate().setListener(null);
        view.animate().cancel();
    }
}
