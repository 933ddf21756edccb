/*
 * Posts a ScrollToTopEvent on the default EventBus naming the class of the fragment at the
 * activity's current ViewPager position.
 */
package com.galnoto.guoguo.activity

import android.view.MenuItem
import cn.calravio.common.core.event.ScrollToTopEvent
import org.greenrobot.eventbus.EventBus

internal class ScrollToTopMenuCallback(
    private val activity: MainActivity,
) : Function1<MenuItem, Unit> {
    override operator fun invoke(it: MenuItem) {
        // If binding or viewPager is null, index 0 is used.
        val currentFragmentIndex = activity.binding?.viewPager?.currentItem ?: 0
        // Map the current index to the corresponding fragment class name
        val currentFragment = activity.fragments.getOrNull(currentFragmentIndex)
        // In that case subscribers receive the literal "Unknown" rather than a class name.
        val fragmentClassName = currentFragment?.javaClass?.name ?: "Unknown"
        EventBus.getDefault().post(
            ScrollToTopEvent(fragmentClassName)
        )
    }
}
