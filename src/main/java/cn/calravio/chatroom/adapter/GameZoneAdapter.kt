package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemGameZoneBinding
import cn.calravio.chatroom.entity.GameZone
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

/**
 * Binds each zone to one label, showing its name and copying isSelected into the view's selected
 * state. A holder without a binding is skipped.
 */
class GameZoneAdapter : BaseQuickAdapter<GameZone, BaseDataBindingHolder<ItemGameZoneBinding>>(R.layout.item_game_zone) {
    override fun convert(holder: BaseDataBindingHolder<ItemGameZoneBinding>, item: GameZone) {
        holder.dataBinding?.run {
            tvName.text = item.name
            tvName.isSelected = item.isSelected
        }
    }

}
