/*
 * Tab listener whose select and reselect callbacks are both empty, so the position is ignored.
 */
package cn.calravio.chatroom.dialog

import cn.calravio.common.view.tablayout.listener.OnTabSelectListener

/**
 * On tab listener
 */
internal class VariousListsTabListener : OnTabSelectListener {
    override fun onTabSelect(position: Int) {

    }

    override fun onTabReselect(position: Int) {

    }
}
