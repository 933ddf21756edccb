/*
 * Shows gift messages in a looping banner as one-line coloured tips, each reading sender, "gave
 * to", receiver, gift name and count. New messages come in through appendOneKeep, which trims the
 * oldest entries from the head of the list and notifies each change. toRealIndex maps banner
 * positions that fall outside the list back to real indexes. getItemId uses it to build IDs that
 * combine message content with object identity. Alignment and start padding are fixed when each
 * holder is created, while isAuction is read on every bind.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftTipBannerBinding
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.common.utils.AppStringUtils
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.adapter.BannerAdapter

class GiftMessageScrollAdapterV2(
    private val data: MutableList<GiftsMessage> = mutableListOf(),
    private val textGravity: Int = Gravity.CENTER,
    private val textStartPaddingPx: Int = 0,
) : BannerAdapter<GiftsMessage, GiftMessageScrollAdapterV2.GiftMessageViewHolder>(data) {

    init {
        setHasStableIds(true)
    }

    /**
     * Maps a banner position to a list index, treating the two positions past the end as the
     * loop's copies: with size 3, position 3 gives 2 and 4 gives 0. Any other out-of-range value
     * wraps by modulo, so 7 gives 1 and -1 gives 2. An empty list also returns 0, so callers must
     * check the size first.
     */
    private fun toRealIndex(position: Int): Int {
        val size = data.size
        if (size <= 0) return 0
        if (size == 1) return 0
        if (position in 0 until size) return position

        return when (position) {
            size -> size - 1
            size + 1 -> 0
            else -> {
                // 兜底兼容异常 position
                val mod = position % size
                val fixed = if (mod < 0) mod + size else mod
                fixed.coerceIn(0, size - 1)
            }
        }
    }

    /**
     * 返回值：本次追加时为了保持 maxKeep 最大可见条数，额外从头部移除了几条。
     */
    fun appendOneKeep(msg: GiftsMessage, maxKeep: Int): Int {
        var removed = 0
        // Trims from the head until there is room. With maxKeep 3 and three items, one is removed,
        // the new message brings the count back to three, and 1 is returned. A maxKeep of zero or
        // less disables trimming.
        while (maxKeep > 0 && data.size >= maxKeep) {
            // 移除最早消息
            data.removeAt(0)
            notifyItemRemoved(0)
            removed++
        }

        val insertPos = data.size
        data.add(msg)
        notifyItemInserted(insertPos)
        return removed
    }

    /**
     * 显式提供稳定的 item id。
     */
    override fun getItemId(position: Int): Long {
        // Returns -1 before indexing, because toRealIndex also answers 0 for an empty list.
        if (data.size <= 0) return -1L
        val realIndex = toRealIndex(position)
        // The key's hash fills the upper 32 bits and the identity hash the lower 32. A missing
        // sender, receiver or gift adds an empty string or 0 to the key.
        val msg = data[realIndex]

        // 使用送礼人、收礼人、礼物和数量的组合信息生成一个稳定 ID
        val key =
            (msg.from?.uid ?: "") + '|' +
            (msg.to?.uid ?: "") + '|' +
            (msg.gift?.giftId ?: "") + '|' +
            (msg.gift?.num ?: 0)
        // Separate message objects get different IDs even when sender, receiver, gift and count match.
        return (key.hashCode().toLong() shl 32) or (System.identityHashCode(msg).toLong() and 0xFFFFFFFFL)
    }

    inner class GiftMessageViewHolder : RecyclerView.ViewHolder {
        val binding: ModuleChartroomItemGiftTipBannerBinding

        constructor(binding: ModuleChartroomItemGiftTipBannerBinding) : super(binding.root) {
            this.binding = binding

            // 设置文字对齐方式与起始内边距
            binding.giftTipText.gravity = textGravity
            binding.giftTipText.setPaddingRelative(
                textStartPaddingPx,
                binding.giftTipText.paddingTop,
                binding.giftTipText.paddingEnd,
                binding.giftTipText.paddingBottom
            )
        }

        fun bindData(data: GiftsMessage) {
            val name1 = AppStringUtils.truncateName(data.from?.name ?: "", MAX_USER_NAME_LENGTH)
            var toName = data.to?.name ?: ""

            // The placeholder receiver name becomes a fixed label, which auction mode swaps for
            // another, so isAuction must be set before rows bind.
            data.to?.name?.let {
                if (it.isNotEmpty()) {
                    toName = toName.replace("roomGiftReceiver", "收银台")
                    if (isAuction){
                        toName = toName.replace("收银台", "嘉宾")
                    }
                }
            }
            val name2 = AppStringUtils.truncateName(toName, MAX_USER_NAME_LENGTH)

            val giftName = AppStringUtils.truncateName(data.gift?.name ?: "", MAX_GIFT_NAME_LENGTH)

            // Both names share one highlight colour and the connecting words are white. The count
            // defaults to 1 when the gift or its number is missing.
            SpanUtils.with(binding.giftTipText)
                .append(name1 + " ").setForegroundColor(Color.parseColor("#8CE7FE"))
                .append("送给 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(name2).setForegroundColor(Color.parseColor("#8CE7FE"))
                .append(" $giftName").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(" x${data.gift?.num ?: 1}").setForegroundColor(Color.parseColor("#FFE95D"))
                .create()
        }
    }

    private companion object {
        @Deprecated("Use normal length limit now.")
        const val MAX_GIFT_NAME_LENGTH = 5

        @Deprecated("Use normal length limit now.")
        const val MAX_USER_NAME_LENGTH = 7
    }

    var isAuction = false

    override fun onBindView(holder: GiftMessageViewHolder?, data: GiftsMessage?, position: Int, size: Int) {
        // A null message skips binding, so the recycled holder keeps its earlier text.
        data?.let { holder?.bindData(it) }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): GiftMessageViewHolder {
        val binding = ModuleChartroomItemGiftTipBannerBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftMessageViewHolder(binding)
    }
}
