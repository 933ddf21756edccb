/*
 * Mutable holder for one icon's loaded normal and selected drawables.
 */
package com.galnoto.guoguo.icon

import android.graphics.drawable.Drawable

internal data class IconCache(
    var normal: Drawable? = null,
    var selected: Drawable? = null
)
