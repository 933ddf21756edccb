/*
 * Binds collected rooms, each showing its cover, shortened name and ID. The button reports an
 * uncollect request through the callback set with setBtnListener, and a tap on the row opens the
 * chat room through ARouter with the room ID.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.extension.setEllipsizedText
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomCollectBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoomCollectListAdapter :
    BaseQuickAdapter<RoomBean, BaseDataBindingHolder<ModuleUsercenterItemRoomCollectBinding>>(R.layout.module_usercenter_item_room_collect) {

    /**
     * The callback receives the room ID and the item's adapter position; the adapter does not
     * remove the row itself.
     */
    private var onCancelCollect: ((String, Int) -> Unit)? = null

    fun setBtnListener(l: ((String, Int) -> Unit)?) {
        onCancelCollect = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemRoomCollectBinding>,
        item: RoomBean
    ) {
        holder.dataBinding?.let { dataBinding ->
            GlideUtils.loadImage120x120(
                context, item.cover, dataBinding.imgCover,
                R.mipmap.img_error_holder
            )
            dataBinding.tvName.setEllipsizedText(item.name ?: "", 120f)
            dataBinding.tvID.text = String.format("ID: %s", item.roomId)
            dataBinding.btnFocus.setOnClickListener {
                // A room with a null or empty ID shows an error toast instead of calling back.
                if (item.roomId.isNullOrEmpty()) {
                    ToastUtils.show(context.getString(R.string.error))
                } else {
                    // The position is looked up when the button is clicked, not when the row was
                    // bound, so it stays correct after earlier rows are removed.
                    onCancelCollect?.invoke(item.roomId, getItemPosition(item))
                }

            }

            dataBinding.root.setOnClickListener {
                ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                    .withString("params_room_id", item.roomId)
                    .navigation()
            }
        }
    }
}
