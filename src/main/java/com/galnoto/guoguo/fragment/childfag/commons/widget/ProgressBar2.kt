/*
 * Converts a length in dp to pixels using the system display density, so it does not depend on any
 * particular view's context.
 */
package com.galnoto.guoguo.fragment.childfag.commons.widget

import android.content.res.Resources
import android.util.TypedValue

fun getDp(dp: Float): Float {
    return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp, Resources.getSystem().displayMetrics
    )
}
