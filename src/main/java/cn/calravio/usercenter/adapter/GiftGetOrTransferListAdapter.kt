/*
 * Shows gift get or transfer records in a RecyclerView list, with a row per entity and row diffing
 * handled by GiftGetOrTransferListItemDiff. onCreateViewHolder inflates the row binding, and
 * onBindViewHolder hands the item at that position to the holder's bindData. bindData fills the
 * name, date, count and diamond texts. It then chooses the background, status text and status
 * color from the entity's status, using expireTime compared with the current clock. Tapping a row
 * passes the bound entity to clickCallback.
 */
package cn.calravio.usercenter.adapter

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.GiftGetOrTransferEntity
import cn.calravio.usercenter.databinding.ModuleUsercenterListItemGiftSendBinding
import com.blankj.utilcode.util.SpanUtils

/**
 * clickCallback gets the exact entity that was bound to the tapped row.
 */
class GiftGetOrTransferListAdapter(val clickCallback: (GiftGetOrTransferEntity) -> Unit) :
    ListAdapter<GiftGetOrTransferEntity, GiftGetOrTransferListAdapter.GiftGetOrTransferViewHolder>(
        GiftGetOrTransferListItemDiff()
    ) {

    override fun onBindViewHolder(holder: GiftGetOrTransferViewHolder, position: Int) {
        val item = getItem(position)
        holder.bindData(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GiftGetOrTransferViewHolder {
        val viewBinding = ModuleUsercenterListItemGiftSendBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return GiftGetOrTransferViewHolder(viewBinding)
    }

    inner class GiftGetOrTransferViewHolder(val binding: ModuleUsercenterListItemGiftSendBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * A null status becomes "" and a null expireTime becomes 0 before the three helpers run.
         * So an "unclaimed" item with no expireTime counts as expired: 0 is at or before now,
         * which gives the received background, the same text as refund and the red color.
         */
        fun bindData(item: GiftGetOrTransferEntity) {
            with(binding) {
                giftBackground.setBackgroundResource(
                    getItemBackground(
                        item.status ?: "",
                        item.expireTime ?: 0
                    )
                )
                // A null name or uid is interpolated as the literal text "null".
                userName.text = "${item.name} (${item.uid})"
                date.text = getCreateTime(item.createTime ?: 0)

                // The count is the only one of the three span segments drawn in the highlight
                // color; the words around it stay white.
                SpanUtils.with(giftNum)
                    .append("获得").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .append("${item.num}个").setForegroundColor(Color.parseColor("#0FE7CC"))
                    .append("礼物").setForegroundColor(Color.parseColor("#FFFFFF"))
                    .create()

                diamondNum.text = "价值 ${item.diamonds} 钻石"
                tvReceiveStatus.text = getStatusText(item.status ?: "", item.expireTime ?: 0)
                tvReceiveStatus.setTextColor(
                    getTextColor(
                        item.status ?: "",
                        item.expireTime ?: 0
                    )
                )

                // The listener is set again on every bind, so a recycled holder reports its
                // current item and not the one it showed before.
                root.setOnClickListener {
                    clickCallback.invoke(item)
                }
            }
        }

        private fun getCreateTime(createTime: Long): String {
            return TimeUtils.formatDate(createTime, "yyyy-MM-dd HH:mm:ss")
        }

        /**
         * The expiry check happens only at bind time, so a row does not change on its own when the
         * deadline passes. For example, an "unclaimed" item whose endTime is one hour ahead gets
         * ic_to_be_receive, and it gets ic_received_gift only after the row is bound again past
         * endTime.
         */
        private fun getItemBackground(status: String, endTime: Long): Int {
            return when (status) {
                "unclaimed" -> {
                    if (endTime <= System.currentTimeMillis()) {
                        R.drawable.ic_received_gift
                    } else {
                        R.drawable.ic_to_be_receive
                    }
                }

                else -> R.drawable.ic_received_gift
            }
        }

        /**
         * "received" and "refund" are told apart only here and in getTextColor. An expired
         * "unclaimed" item and any unknown status get the same text as "refund".
         */
        private fun getStatusText(status: String, endTime: Long): String {
            return when (status) {
                "unclaimed" -> {
                    if (endTime <= System.currentTimeMillis()) {
                        "已退还"
                    } else {
                        "待领取"
                    }
                }

                "received" -> "已领取"
                "refund" -> "已退还"
                else -> "已退还"
            }
        }

        /**
         * The branches match getStatusText one for one, so each status text has a fixed color.
         * Change both methods together to keep them in step.
         */
        private fun getTextColor(status: String, endTime: Long): Int {
            return when (status) {
                "unclaimed" -> {
                    if (endTime <= System.currentTimeMillis()) {
                        Color.parseColor("#FF5952")
                    } else {
                        Color.parseColor("#0FE7CC")
                    }
                }

                "received" -> Color.parseColor("#FFB378")
                "refund" -> Color.parseColor("#FF5952")
                else -> Color.parseColor("#FF5952")
            }
        }
    }
}
