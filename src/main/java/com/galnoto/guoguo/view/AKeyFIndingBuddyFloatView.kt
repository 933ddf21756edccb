/*
 * A floating entry view whose content is the inflated finding-buddy layout, with no behaviour of
 * its own beyond hosting it.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.galnoto.guoguo.databinding.FloatMiniFindingBuddyLayoutBinding

/**
 * 一键找大神匹配中的悬浮入口
 */
class AKeyFIndingBuddyFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Inflated with attachToRoot set to true, so the layout is already a child of this FrameLayout
     * once construction ends. Callers reach its views through this binding.
     */
    val binding: FloatMiniFindingBuddyLayoutBinding =
        FloatMiniFindingBuddyLayoutBinding.inflate(LayoutInflater.from(context), this, true)
}
