/*
 * Renders red-packet history rows, each showing a type label, a formatted time and a value
 * summary. Some rows can also expand to show one line per gift. `canExpand` decides which records
 * may expand, and both `toggle` and `convert` use it, so a row that cannot show details can never
 * be flipped open. The expanded flag is stored on the record itself, so it survives scrolling.
 * `toggle` flips the flag and rebinds the row, and `convert` reads the flag to show or hide the
 * details and pick the arrow icon.
 */
package cn.calravio.chatroom.dialog.redbag.adapter

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.view.isVisible

import cn.calravio.chatroom.R
import cn.calravio.chatroom.dialog.redbag.model.PasswordRedPacketRecord

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class PasswordRedPacketRecordAdapter:
    BaseQuickAdapter<PasswordRedPacketRecord, BaseViewHolder>(R.layout.item_password_red_packet_record) {

    /**
     * `createAt` is passed to `Date(Long)`, so it is read as epoch milliseconds.
     */
    private val dateFormat = SimpleDateFormat("yyyy年MM月dd日 HH:mm:ss", Locale.CHINA)

    /**
     * A record can expand only if it has gifts and is either a send or a refund that contains at
     * least one "gift" entry, matched case-insensitively. A refund with only "diamond" entries
     * cannot expand.
     */
    private fun canExpand(item: PasswordRedPacketRecord): Boolean {
        val gifts = item.gifts.orEmpty()
        return gifts.isNotEmpty() && (
                item.type == "send" ||
                        (item.type == "refund" && gifts.any { it.type.equals("gift", true) })
                )
    }

    /**
     * Converts dp to pixels and truncates the result. For example, 32dp at density 2.75 gives 88.
     */
    private fun getDp(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }

    /**
     * Invalid positions and records that cannot expand are ignored.
     */
    fun toggle(position: Int) {
        if (position !in data.indices) return
        val item = data[position]
        if (!canExpand(item)) return
        item.expanded = !item.expanded
        notifyItemChanged(position)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: PasswordRedPacketRecord
    ) {
        // Any other type, including null, is labelled as received.
        val title = when (item.type) {
            "send" -> "送出"
            "refund" -> "退回"
            else -> "收到"
        }
        holder.setText(R.id.recordType, title)
        holder.setText(
            R.id.recordTime,
            item.createAt?.let { dateFormat.format(Date(it)) }.orEmpty()
        )

        val gifts = item.gifts.orEmpty()
        val canExpand = canExpand(item)
        val giftRefundItems = gifts.filter { it.type.equals("gift", true) }
        val hasGiftRefund = item.type == "refund" && giftRefundItems.isNotEmpty()

        val valueText = when {
            // For a refund with gift entries, the counts of those entries are summed, with null
            // counted as 0. Gift entries of 2 and null give 2.
            item.type == "refund" && hasGiftRefund -> {
                val count = giftRefundItems.sumOf { it.num ?: 0 }
                "${count}份礼物"
            }
            item.type == "refund" -> {
                // Sums the diamond entries. If that sum is 0, it falls back to `item.diamonds` and
                // then to 0. With no diamond entries and `diamonds` = 30, the text is +30.
                val refundDiamonds = gifts
                    .filter { it.type.equals("diamond", true) }
                    .sumOf { (it.num ?: 0).toLong() }
                    .takeIf { it > 0 }
                    ?: item.diamonds
                    ?: 0L
                "+${refundDiamonds}钻石"
            }
            // For a send, a null count adds 0.
            item.type == "send" && gifts.isNotEmpty() -> "${gifts.sumOf { it.num ?: 0 }}份礼物"
            item.type == "send" -> item.giftName.orEmpty()
            else -> item.giftName
                ?: gifts.firstOrNull()?.name.orEmpty()
        }
        holder.setText(R.id.recordValue, valueText)
        // Only a refund with no gift entries is coloured red. The colour is set on both branches
        // because views are recycled.
        holder.getView<TextView>(R.id.recordValue)
            .setTextColor(
                Color.parseColor(
                    if (item.type == "refund" && !hasGiftRefund) "#FF2B50" else "#222222"
                )
            )

        val expandView = holder.getView<ImageView>(R.id.recordExpand)
        expandView.isVisible = canExpand
        if (canExpand) {
            // The icon is only updated while the arrow is visible.
            expandView.setImageResource(
                if (item.expanded) R.drawable.ic_password_packet_record_expand_up
                else R.drawable.ic_password_packet_record_expand_down
            )
        }

        val giftsContainer = holder.getView<LinearLayout>(R.id.giftDetails)
        // Rows from the previous record bound to this holder must be removed first.
        giftsContainer.removeAllViews()
        giftsContainer.isVisible = canExpand && item.expanded
        // The divider is hidden while details are showing.
        holder.getView<View>(R.id.vBottomLine).isVisible = !giftsContainer.isVisible

        if (!giftsContainer.isVisible) return

        // A refund lists only its gift entries, while a send lists all of them.
        val giftItems = if (hasGiftRefund) giftRefundItems else gifts
        giftItems.forEach { gift ->
            val giftRow = LinearLayout(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    getDp(32)
                )
                gravity = Gravity.CENTER_VERTICAL
                orientation = LinearLayout.HORIZONTAL
                setPadding(getDp(15), 0, getDp(15), 0)
            }
            val giftNameView = TextView(context).apply {
                // Width 0 with weight 1 lets the name take the spare width, which pushes the count
                // to the end.
                layoutParams = LinearLayout.LayoutParams(
                    0,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    1f
                )
                text = gift.name.orEmpty()
                textSize = 13f
                setTextColor(Color.parseColor("#777777"))
            }
            val giftCountView = TextView(context).apply {
                layoutParams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                gravity = Gravity.END
                text = "x${gift.num ?: 0}"
                textSize = 13f
                setTextColor(Color.parseColor("#222222"))
            }
            giftRow.addView(giftNameView)
            giftRow.addView(giftCountView)
            giftsContainer.addView(giftRow)
        }
    }
}
