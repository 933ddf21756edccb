/*
 * Shows or hides wealth and charm level badges. Each value maps to a level and an index, and
 * drawables with matching names are looked up at runtime. The container stays visible only if at
 * least one badge pair resolved.
 */
package com.bralazo.chat.friend

import android.view.View
import android.widget.ImageView

import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.ResourceUtils

object FriendLevelBadgeBinder {
    private fun bindLevel(value: Long?, type: String, badge: ImageView, number: ImageView): Boolean {
        // A null value hides both images and counts as not visible.
        if (value == null) {
            badge.visibility = android.view.View.GONE
            number.visibility = android.view.View.GONE
            return false
        }
        val level = UserUtils.getWealthOrCharmLevel(value)
        val index = UserUtils.getWealthOrCharmLevelIndex(value)
        // Names follow ic_<type>_level_<level>[_<index>]; for example, type wealth with level 3
        // and index 2 gives ic_wealth_level_3 and ic_wealth_level_3_2.
        val badgeRes = ResourceUtils.getDrawableIdByName("ic_${type}_level_$level")
        val numberRes = ResourceUtils.getDrawableIdByName("ic_${type}_level_${level}_$index")
        // A result of 0 means the name did not resolve, so the pair shows only when both drawables
        // exist, and images are set only then.
        val visible = badgeRes != 0 && numberRes != 0
        badge.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        number.visibility = if (visible) android.view.View.VISIBLE else android.view.View.GONE
        if (visible) {
            badge.setImageResource(badgeRes)
            number.setImageResource(numberRes)
        }
        return visible
    }

    fun bind(
        container: View,
        wealth: Long?,
        charm: Long?,
        wealthImage: ImageView,
        wealthNumber: ImageView,
        charmImage: ImageView,
        charmNumber: ImageView
    ) {
        val wealthVisible = bindLevel(wealth, "wealth", wealthImage, wealthNumber)
        val charmVisible = bindLevel(charm, "charm", charmImage, charmNumber)
        // The container is hidden when neither pair is visible, for example when both values are
        // null.
        container.visibility = if (wealthVisible || charmVisible) {
            android.view.View.VISIBLE
        } else {
            android.view.View.GONE
        }
    }
}
