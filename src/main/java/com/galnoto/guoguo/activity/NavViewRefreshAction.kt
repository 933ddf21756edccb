/*
 * Lets a Boolean observer re-register MainActivity's bottom navigation listeners whenever any
 * value arrives.
 */
package com.galnoto.guoguo.activity

/**
 * 收到布尔通知后重新设置底部导航的监听，传入的值不参与判断。
 */
internal class NavViewRefreshAction(private val activity: MainActivity) : (Boolean) -> Unit {
    override fun invoke(flag: Boolean) {
        activity.setNavViewListener()
    }
}
