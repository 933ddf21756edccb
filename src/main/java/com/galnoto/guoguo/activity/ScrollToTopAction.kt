/*
 * Turns a repeated tap on a bottom tab into a ScrollToTopEvent tagged with the visible fragment's
 * class name.
 */
package com.galnoto.guoguo.activity

import android.view.MenuItem
import cn.calravio.common.core.event.ScrollToTopEvent
import org.greenrobot.eventbus.EventBus

/**
 * 底部导航菜单项被再次点击时，向当前页面所在的 Fragment 发送回到顶部事件。
 */
internal class ScrollToTopAction(private val activity: MainActivity) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        // Without a binding or pager, page 0 is assumed.
        val currentItem = activity.binding?.viewPager?.currentItem ?: 0
        // An index past the end of the fragments list gives the tag "Unknown".
        val className = activity.fragments.getOrNull(currentItem)?.javaClass?.name ?: "Unknown"
        EventBus.getDefault().post(ScrollToTopEvent(className))
    }
}
