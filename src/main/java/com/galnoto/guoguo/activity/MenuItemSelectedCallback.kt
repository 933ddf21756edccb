/*
 * Forwards the itemId of a selected MenuItem to the activity's onBottomTabSelected; nothing else
 * on the item is read.
 */
package com.galnoto.guoguo.activity

import android.view.MenuItem

internal class MenuItemSelectedCallback(
    private val activity: MainActivity,
) : Function1<MenuItem, Unit> {
    override operator fun invoke(item: MenuItem) {
        activity.onBottomTabSelected(item.itemId)
    }
}
