/*
 * Adapts a bottom navigation item selection to MainActivity by forwarding only the item's id.
 */
package com.galnoto.guoguo.activity

import android.view.MenuItem

/**
 * 底部导航菜单项被选中时，按菜单项 id 切换页面。
 */
internal class BottomTabSelectAction(private val activity: MainActivity) : (MenuItem) -> Unit {
    override fun invoke(item: MenuItem) {
        activity.onBottomTabSelected(item.itemId)
    }
}
