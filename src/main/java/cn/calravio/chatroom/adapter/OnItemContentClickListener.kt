/*
 * Callback for clicks on an item's content, giving the adapter, the clicked view and the position.
 */
package cn.calravio.chatroom.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

interface OnItemContentClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
