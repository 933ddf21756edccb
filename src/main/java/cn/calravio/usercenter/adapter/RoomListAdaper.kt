/*
 * Binds each RoomBean to a room list row through data binding. The cover and label images load
 * through GlideUtils, and the text fields are filled straight from the bean. The super admin row
 * and the selected marker are shown or hidden for each item. The adapter keeps no state of its
 * own: selection is read from the bean's isItemSelected flag, so a caller changes the bean and
 * rebinds the row.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.RoomBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemRoomListBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RoomListAdaper : BaseQuickAdapter<RoomBean, BaseDataBindingHolder<ModuleUsercenterItemRoomListBinding>>(R.layout.module_usercenter_item_room_list) {

    override fun convert(holder: BaseDataBindingHolder<ModuleUsercenterItemRoomListBinding>, item: RoomBean) {
        val binding = holder.dataBinding
        if (binding != null) {
            GlideUtils.loadImage(item.cover, binding.imgGuildHead)

            binding.tvRoomName.text = item.name
            var superAdmin = StringBuilder()
            // Each name is followed by a space, so two admins A and B give "A B " with the last
            // space kept.
            item.superAdmin?.forEach {
                superAdmin.append("${it.name} ")
            }
            // INVISIBLE, unlike GONE, keeps the super admin row's space in the layout when there
            // are no admins.
            if(item.superAdmin.isNullOrEmpty()){
                binding.layoutSuperAdmin.visibility = View.INVISIBLE
            }else{
                binding.layoutSuperAdmin.visibility = View.VISIBLE
                binding.tvSuperAdmin.text = superAdmin.toString()
            }
            binding.tvRoomId.text = String.format("ID: %s", item.roomId)
            binding.tvOnlineNum.text = item.onlineNum.toString()
            binding.tvCreateTime.text = String.format("创建: %s", item.createTime)

            if(item.isItemSelected){
                binding.imgSelected.visibility = View.VISIBLE
            }else{
                binding.imgSelected.visibility = View.INVISIBLE
            }
            GlideUtils.loadImage(item.label, binding.imgLabel)
        }
    }
}
