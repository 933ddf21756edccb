package com.galnoto.guoguo.happyv2.ui

import android.view.Gravity
import android.widget.FrameLayout

import cn.calravio.common.utils.DimensionUtils

import com.galnoto.guoguo.adapter.MikeAutoFrameLayout

import java.util.LinkedList

internal fun MikeAutoFrameLayout.bindV2MikeUsers(avatars: List<String>, alignSingleEnd: Boolean): Int {
    // Blank avatars are dropped first, so the returned count and the single-user layout ignore
    // them.
    val visibleAvatars = avatars.filter { it.isNotBlank() }
    val singleUser = visibleAvatars.size == 1
    val layoutParams = layoutParams
    layoutParams.height = DimensionUtils.dp2px(if (singleUser) 16 else 14)
    this.layoutParams = layoutParams
    setVisibleCount(if (singleUser) 1 else 2)
    setAvatarSize(if (singleUser) 16 else 14, if (singleUser) 16 else 11)
    setList(LinkedList(visibleAvatars))
    // Only a lone avatar is repositioned, to the start or end edge, vertically centered.
    if (singleUser) {
        val params = getChildAt(0)?.layoutParams as? FrameLayout.LayoutParams
        if (params != null) {
            params.gravity = (if (alignSingleEnd) Gravity.END else Gravity.START) or Gravity.CENTER_VERTICAL
            getChildAt(0)?.layoutParams = params
        }
    }
    return visibleAvatars.size
}
