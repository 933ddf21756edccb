/*
 * Holds pivot choices for scaling; X puts the horizontal pivot at the left edge, the middle or the
 * right edge.
 */
package com.galnoto.guoguo.findbuddy.discretescrollview.transform;

import android.view.View;

/**
 * The point an item is scaled about.
 */
public final class Pivot {

    public enum X {
        LEFT, CENTER, RIGHT;

        void setOn(View view) {
            view.setPivotX(this == LEFT ? 0f : this == CENTER ? view.getWidth() * 0.5f : view.getWidth());
        }
    }

    private Pivot() {
    }
}
