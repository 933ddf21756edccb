/*
 * Binds guild member cells with name, avatar and a role icon, sizing each cell to one fifth of the
 * screen width so five cells fit across.
 */
package cn.calravio.usercenter.adapter

import androidx.constraintlayout.widget.ConstraintLayout
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ScreenDisplayUtils
import cn.calravio.common.utils.app.GuildUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GuildMemberBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemTradeUnionDetailsMemberBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class TradeUnionDetailsMemberAdapter: BaseQuickAdapter<GuildMemberBean,BaseDataBindingHolder<ModuleUsercenterItemTradeUnionDetailsMemberBinding>>(
    R.layout.module_usercenter_item_trade_union_details_member
) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemTradeUnionDetailsMemberBinding>,
        item: GuildMemberBean
    ) {
        val dataBinding = holder.dataBinding?:return
        // Integer division: a 1080 px wide screen gives 216 px cells, and any remainder pixels are
        // dropped.
        val imgWidth = ScreenDisplayUtils.getPhoneScreenWidth(context) / 5

        // New params on each bind replace whatever params the layout file gave rootLayout,
        // including any constraint attributes; the height follows the content.
        val params: ConstraintLayout.LayoutParams = ConstraintLayout.LayoutParams(
            imgWidth,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        dataBinding.rootLayout.layoutParams = params

        dataBinding.tvName.text = item.name

        GlideUtils.loadAvatar(
            dataBinding.imgAvatar, item.avatar, item.isDynamicAvatar
        )

        // The role icon is chosen by GuildUtils.getRoleIcon from the member's position.
        dataBinding.imgLevel.setImageResource(GuildUtils.getRoleIcon(item.position))
    }
}
