/*
 * Provides write-only extensions that set an ImageView's image from a drawable resource id; their
 * getters always return 0.
 */
package com.solvimex.im.framework.imbase.widget

import android.graphics.drawable.ColorDrawable
import android.widget.ImageView
import androidx.annotation.DrawableRes

var ImageView.srcResource: Int
    get() = 0
    set(@DrawableRes value) {
        // Zero clears the image with a transparent ColorDrawable instead of loading resource 0.
        if (value != 0)
            setImageResource(value)
        else
            setImageDrawable(ColorDrawable(0))
    }

var ImageView.imageResource: Int
    get() = 0
    set(@DrawableRes value) {
        srcResource = value
    }
