/*
 * Holds its own copy of the packet list and binds one page per packet, each with a three-column
 * gift grid. submitList replaces the whole list and redraws every page, while itemAt and
 * positionOf let the host map between page positions and packets. Binding derives a drawn flag and
 * a can-join flag from the packet and the user's own record. These decide the status text, whether
 * tapping it calls onJoin and whether winners are listed.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.databinding.ItemPasswordRedPacketPageBinding
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketActive
import cn.calravio.common.utils.GlideUtils

/**
 * One page per password red packet in PasswordRedPacketDetailDialog: sender, phrase, gifts and
 * the packet's state. Tapping the state of a packet still waiting and not yet joined calls [onJoin].
 */
class PasswordRedPacketPageAdapter(
    private val onJoin: (PasswordRedPacketActive) -> Unit
) : RecyclerView.Adapter<PasswordRedPacketPageAdapter.PageHolder>() {

    private val items = mutableListOf<PasswordRedPacketActive>()

    class PageHolder(val binding: ItemPasswordRedPacketPageBinding) : RecyclerView.ViewHolder(binding.root)

    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<PasswordRedPacketActive>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun itemAt(position: Int): PasswordRedPacketActive? = items.getOrNull(position)

    /**
     * Returns null for a null id and -1 when no packet matches.
     */
    fun positionOf(packetId: String?): Int? =
        packetId?.let { id -> items.indexOfFirst { it.packet?.packetId == id } }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        val binding = ItemPasswordRedPacketPageBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The grid and its gift adapter are created once per holder; binding only swaps the gift
        // list.
        binding.recyclerView.layoutManager = GridLayoutManager(parent.context, 3)
        binding.recyclerView.adapter = PasswordRedPacketDetailGiftAdapter()
        return PageHolder(binding)
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val active = items[position]
        val packet = active.packet
        val mine = active.mine
        val binding = holder.binding
        GlideUtils.loadImage(binding.root.context, packet?.senderAvatar, binding.avatarImage)
        binding.titleText.text = "${packet?.senderName ?: ""}的口令红包"
        binding.subtitleText.text = "口令：${packet?.chatContent ?: ""}"
        binding.amountText.text = "${packet?.totalDiamonds ?: 0}"
        binding.countText.text = "${packet?.num ?: 0}份礼物 · ${packet?.participantCount ?: 0}人参与"
        (binding.recyclerView.adapter as? PasswordRedPacketDetailGiftAdapter)?.setList(packet?.gifts)
        binding.noteText.text = if (packet?.joinMode == "followAndChat") "收藏房间并发送口令即可参与" else "发送口令即可参与"
        // A packet counts as drawn when either the active record or the packet says drawn.
        val drawn = active.status == STATUS_DRAWN || packet?.status == STATUS_DRAWN
        val canJoin = !drawn && mine?.joined != true && mine?.isSender != true
        // The cases are checked in order, so winning beats merely joining: drawn and joined with
        // won false shows the not-won text.
        binding.statusText.text = when {
            drawn && mine?.won == true -> "恭喜获得 ${mine.gift?.name ?: ""}"
            drawn && mine?.joined == true -> "很遗憾，未中奖"
            drawn -> "已开奖"
            mine?.joined == true -> "已参与，${active.remainSeconds ?: packet?.remainSeconds ?: 0}秒后开奖"
            mine?.isSender == true -> "${active.remainSeconds ?: packet?.remainSeconds ?: 0}秒后开奖"
            else -> "参与口令"
        }
        // The listener is cleared when joining is not allowed, since a recycled holder would
        // otherwise keep a previous page's click.
        binding.statusText.setOnClickListener(if (canJoin) View.OnClickListener { onJoin(active) } else null)
        // Winners are listed only after the draw, so ["A", "B"] becomes 中奖：A、B, and an empty or
        // null list gives empty text.
        binding.footerText.text = active.winnerNames?.takeIf { drawn && it.isNotEmpty() }
            ?.joinToString("、", prefix = "中奖：") ?: ""
    }

    private companion object {
        const val STATUS_DRAWN = "drawn"
    }
}
