/*
 * Extension helpers for Android views: click listeners with an optional debounce, visibility
 * toggles, detaching from a parent, and resource lookups that go through the view's context. The
 * debounce stores the last accepted click time in a tag on each view. onClick and isFastClick
 * share that tag, so any call to isFastClick on a view also moves its debounce window.
 */
package com.solvimex.im.framework.imbase.widget

import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.solvimex.im.framework.imbase.content.asActivity
import com.solvimex.im.framework.imbase.content.color
import com.solvimex.im.framework.imbase.content.dimen
import com.solvimex.im.framework.imbase.content.dimenF
import com.solvimex.im.framework.imbase.content.dip
import com.solvimex.im.framework.imbase.content.drawable
import com.solvimex.im.nimlib.R

/**
 * Minimum gap in milliseconds between two accepted clicks on the same view.
 */
const val FAST_CLICK_INTERVAL = 400L

// The resource id is not kept, so reading it always gives 0.
var <T : View> T.backgroundRes: Int
    get() = 0
    set(value) {
        setBackgroundResource(value)
    }

fun View.clickNone() { onClick {} }

fun View.onClick(debounce: Boolean = true, block: (View) -> Unit) {
    if (!debounce) {
        setOnClickListener(block)
    } else {
        // Clicks that isFastClick reports as fast are dropped without calling block.
        setOnClickListener { view -> if (!view.isFastClick()) block(view) }
    }
}

fun View.onMultiClick(count: Int = 3, action: (View) -> Unit) {
    setOnClickListener(CountableClickListener(count) { action(it) })
}

fun View.isFastClick(): Boolean {
    val time = SystemClock.elapsedRealtime()
    // Example: the last accepted click was at 1000 ms. A click at 1300 ms gives a gap of 300,
    // which is under 400, so it counts as fast and the stored time stays 1000. A click at 1400 ms
    // is accepted and stores 1400.
    val areNotFastClick = time - triggerTime >= FAST_CLICK_INTERVAL
    if (areNotFastClick) {
        triggerTime = time
    }
    return !areNotFastClick
}

fun View.visible(visible: Boolean = true): View {
    // Hiding uses INVISIBLE, so the view keeps its layout space. A GONE view given false stays
    // GONE.
    if (isVisible()) {
        if (!visible) setVisibility(View.INVISIBLE)
    } else {
        if (visible) setVisibility(View.VISIBLE)
    }
    return this
}

fun View.isVisible() = visibility == View.VISIBLE

/**
 * Returns the parent the view was removed from, or null if the view is null or its parent is not a
 * ViewGroup.
 */
fun View?.detachParent() = (this?.parent as? ViewGroup)?.also { it.removeView(this) }

/**
 * Returns null when the view is already GONE, otherwise the view after hiding it.
 */
fun View.gone() = this.takeIf { visibility != View.GONE }?.apply { setVisibility(View.GONE) }

val View.window: Window? get() =
    context.asActivity()?.window

internal var <T : View> T.clickedCount: Int
    get() = getTag(R.id.generic_view_click_count) as? Int ?: 0
    set(value) { setTag(R.id.generic_view_click_count, value) }

/**
 * Read as 0 until a click has been accepted on this view.
 */
private var <T : View> T.triggerTime: Long
    get() = getTag(R.id.generic_view_click_trigger) as? Long ?: 0L
    set(value) { setTag(R.id.generic_view_click_trigger, value) }

fun <T> View?.tag(tag: Int): T? = this?.getTag(tag) as? T

fun View.locationInWindow(): Point {
    val buff = intArrayOf(0, 0)
    getLocationInWindow(buff)
    return Point(buff[0], buff[1])
}

fun View.string(@StringRes res: Int): String = context.getString(res)

fun View.color(@ColorRes res: Int): Int = context.color(res)

fun View.dip(value: Int): Int = context.dip(value)

fun View.dip(value: Float): Int = context.dip(value)

fun View.dimen(@DimenRes res: Int): Int = context.dimen(res)

fun View.dimenF(@DimenRes res: Int): Float = context.dimenF(res)

fun View.drawable(@DrawableRes res: Int): Drawable? = context.drawable(res)
