/*
 * A FrameLayout card that inflates its own layout once and adds it as its only child. show gives
 * it a rounded, bordered, left-to-right tinted background and fills the icon, title and
 * description. One boolean picks between two fixed variants, so the card has no content until show
 * is called.
 */
package com.galnoto.guoguo.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil

import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.LayoutGameTopItemBinding

class GameTopItem(context: Context, attributeSet: AttributeSet? = null) :
    FrameLayout(context, attributeSet) {
    /**
     * Radius and stroke are turned from dp into pixels once, at construction.
     */
    private val radius = DimensionUtils.dp2px(10)
    private val strokeWidth = DimensionUtils.dp2px(1)
    /**
     * The layout is inflated with no parent, so its root's XML layout params are not applied.
     * addView then gives the root this FrameLayout's default params.
     */
    private val binding by lazy {
        LayoutGameTopItemBinding.inflate(LayoutInflater.from(context))
    }


    init {
        addView(binding.root)
    }


    /**
     * Each call builds a new background drawable. True selects the order icon and texts, and false
     * selects the make-friends icon and texts.
     */
    fun show(isOrder: Boolean) {
        binding.container.background = ShapeDrawableUtil.getBorderShapeDrawable(
            Color.parseColor("#66FFFFFF"),
            radius,
            strokeWidth,
            intArrayOf(Color.parseColor("#66EAFBFE")),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        if (isOrder) {
            binding.icon.setImageDrawable(AppResourcesUtil.getDrawable(R.mipmap.ic_labor_order))
            binding.title.text = "人工派单"
            binding.description.text = "专人接待"
        } else {
            binding.icon.setImageDrawable(AppResourcesUtil.getDrawable(R.mipmap.ic_make_friends_by_extension))
            binding.title.text = "扩列交友"
            binding.description.text = "寻找玩伴"
        }

    }

}
