/*
 * Shows a list of RoomMenu entries, one row per entry in the given layout, with each row
 * displaying the entry's name and image.
 */
package cn.calravio.chatroom.dialog

import android.widget.ImageView
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.RoomMenu

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class RoomMenuAdapter(layoutRes: Int, module: MutableList<RoomMenu>) :
    BaseQuickAdapter<RoomMenu, BaseViewHolder>(layoutRes, module) {

    /**
     * The layout must have views with ids manageMenuName and manageMenu.
     */
    override fun convert(
        viewHolder: BaseViewHolder,
        item: RoomMenu,
    ) {
        viewHolder.getView<TextView>(R.id.manageMenuName).text = item.menuName
        // resImage is used as a drawable resource id.
        viewHolder.getView<ImageView>(R.id.manageMenu).setImageResource(item.resImage)
    }

}
