/*
 * Renders each gift entry as a read-only row with its cover image, name and count prefixed by "×".
 * A missing name shows empty text and a missing count shows ×0.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.widget.ImageView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketGift
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class PasswordRedPacketDetailGiftAdapter : BaseQuickAdapter<PasswordRedPacketGift, BaseViewHolder>(R.layout.item_password_red_packet_detail_gift) {

    override fun convert(holder: BaseViewHolder, item: PasswordRedPacketGift) {
        GlideUtils.loadImage(context, item.coverUrl, holder.getView<ImageView>(R.id.giftImage))
        holder.setText(R.id.giftName, item.name ?: "")
        holder.setText(R.id.giftCount, "×${item.num ?: 0}")
    }
}
