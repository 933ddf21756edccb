/*
 * Runs a banner that shows each gift message as one colored line, sender 送给 receiver gift xcount.
 * onCreateHolder inflates a binding for each page, onBindView passes only non-null holder and data
 * on to bindData, and bindData builds the spanned text.
 */
package cn.calravio.chatroom.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.chatroom.databinding.ModuleChartroomItemGiftTipBannerBinding
import cn.calravio.chatroom.entity.GiftsMessage
import com.blankj.utilcode.util.SpanUtils
import com.youth.banner.adapter.BannerAdapter

class GiftMessageScrollAdapter(datas: List<GiftsMessage>) :
    BannerAdapter<GiftsMessage, GiftMessageScrollAdapter.GiftMessageViewHolder>(datas) {
    /**
     * Read inside bindData, so changing it affects only pages bound afterwards.
     */
    var isAuction = false

    override fun onBindView(
        holder: GiftMessageViewHolder?,
        data: GiftsMessage?,
        position: Int,
        size: Int
    ) {
        // A null holder or null data leaves the page unbound.
        if (data != null && holder != null) {
            holder.bindData(data)
        }
    }

    override fun onCreateHolder(
        parent: ViewGroup,
        viewType: Int
    ): GiftMessageViewHolder {
        val context = parent.context
        val binding = ModuleChartroomItemGiftTipBannerBinding.inflate(
            LayoutInflater.from(context),parent, false
        )
        return GiftMessageViewHolder(binding)
    }

    inner class GiftMessageViewHolder(val binding: ModuleChartroomItemGiftTipBannerBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(data: GiftsMessage) {
            var toName = data.to?.name
            // The placeholder roomGiftReceiver becomes 收银台. With isAuction set, the result instead
            // has 收银台 further swapped for 嘉宾. A null or empty name stays as is.
            if (data.to?.name.isNullOrEmpty().not()) {
                toName = data.to?.name?.replace("roomGiftReceiver", "收银台")
                if (isAuction) {
                    toName = toName?.replace("收银台", "嘉宾")
                }
            }
            // Sender A, receiver B, gift Rose and count 3 give "A 送给 B Rose x3". The names are
            // light blue, the connecting words white and the count yellow.
            SpanUtils.with(binding.giftTipText)
                .append("${data.from?.name} ").setForegroundColor(Color.parseColor(("#8CE7FE")))
                .append("送给 ").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append("$toName").setForegroundColor(Color.parseColor(("#8CE7FE")))
                .append(" ${data.gift?.name}").setForegroundColor(Color.parseColor("#FFFFFF"))
                .append(" x${data.gift?.num}").setForegroundColor(Color.parseColor("#FFE95D"))
                .create()
        }
    }


}
