/*
 * Adapter for RoomMenu items, with the row layout and an optional starting list supplied by the
 * caller; convert sets no views.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.entity.RoomMenu
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomMenuAdapter(private val layoutResId: Int, data: MutableList<RoomMenu>? = null) : BaseQuickAdapter<RoomMenu, BaseViewHolder>(layoutResId, data) {
    public override fun convert(holder: BaseViewHolder, item: RoomMenu) {

    }
}
