/*
 * Binds each level to one label, showing its name and copying isSelected into the view's selected
 * state. A holder without a binding is skipped.
 */
package cn.calravio.chatroom.adapter

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemGameLevelBinding
import cn.calravio.chatroom.entity.SkillGameLevel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class GameLevelAdapter : BaseQuickAdapter<SkillGameLevel, BaseDataBindingHolder<ItemGameLevelBinding>>(R.layout.item_game_level) {
    override fun convert(holder: BaseDataBindingHolder<ItemGameLevelBinding>, item: SkillGameLevel) {
        holder.dataBinding?.run {
            tvName.text = item.name
            tvName.isSelected = item.isSelected
        }
    }
}
