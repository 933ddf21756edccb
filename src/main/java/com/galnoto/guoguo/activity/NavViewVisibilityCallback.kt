/*
 * Calls the activity's setNavViewListener on every call; the Boolean value passed in is ignored.
 */
package com.galnoto.guoguo.activity

internal class NavViewVisibilityCallback(
    private val activity: MainActivity,
) : Function1<Boolean, Unit> {
    override operator fun invoke(value: Boolean) {
        activity.setNavViewListener()
    }
}
