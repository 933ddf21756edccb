/*
 * List adapter for casual games. Each row shows the game name, or empty text when it is null, and
 * the icon rounded with a value of 12 through GlideUtils. A row tap hands that LiteGame to
 * onGameClick.
 */
package cn.calravio.chatroom.adapter

import android.widget.ImageView
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.entity.LiteGame
import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class CasualGameAdapter(
    private val onGameClick: (LiteGame) -> Unit
) : BaseQuickAdapter<LiteGame, BaseViewHolder>(R.layout.item_casual_game) {

    override fun convert(holder: BaseViewHolder, item: LiteGame) {
        holder.getView<TextView>(R.id.gameName).text = item.name.orEmpty()
        GlideUtils.loadRoundImage(item.icon, 12, holder.getView<ImageView>(R.id.gameIcon))
        // The lambda captures item, so a recycled holder reports the game of its latest binding.
        holder.itemView.setOnClickListener { onGameClick(item) }
    }
}
