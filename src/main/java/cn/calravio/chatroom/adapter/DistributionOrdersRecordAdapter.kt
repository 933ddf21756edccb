/*
 * Binds one order-record row: the boss's avatar, name, order summary, diamond subtotal and
 * category, plus a buddy list that can be expanded or collapsed. Every bind starts the row
 * collapsed. Tapping the arrow either inflates one item_orders_record_people view per buddy into
 * llContent or hides that container again. The hideAnchorInfo flag changes only the wording of the
 * order summary.
 */
package cn.calravio.chatroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemDistributionOrdersRecordBinding
import cn.calravio.chatroom.entity.AnchorAndGuestRecord2
import cn.calravio.common.extension.value
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.view.radius.widget.RadiusImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.solvimex.im.framework.imbase.widget.gone
import com.solvimex.im.framework.imbase.widget.visible

/**
 * When hideAnchorInfo is true, the summary shows only the order count. When it is false or null,
 * the summary also shows how many anchors were selected.
 */
class DistributionOrdersRecordAdapter(val hideAnchorInfo: Boolean? = false) :
    BaseQuickAdapter<AnchorAndGuestRecord2, BaseDataBindingHolder<ItemDistributionOrdersRecordBinding>>(R.layout.item_distribution_orders_record) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemDistributionOrdersRecordBinding>,
        item: AnchorAndGuestRecord2
    ) {
        val binding = holder.dataBinding
        // If the holder has no data binding, nothing is set for the row.
        if (binding != null) {
            GlideUtils.loadAvatar(
                binding.imgAvatar,
                item.boss?.user?.avatar,
                item.boss?.user?.isDynamicAvatar
            )
            binding.tvNickName.text = item.boss?.user?.name ?: ""
            val ordersInfoText = StringBuilder()
            // Only an explicit true takes the short form, so null behaves like false. For example,
            // with selectingCount 2 and count 3 the long form reads "2名主播,共3单", and the short form
            // reads "3单".
            if (hideAnchorInfo == true) {
                ordersInfoText.append("${item.boss?.count.value()}单")
            } else {
                ordersInfoText.append(item.boss?.selectingCount.value())
                    .append("名主播,")
                    .append("共" +item.boss?.count.value() + "单")
            }
            binding.tvOrdersInfo.text = ordersInfoText
            binding.tvDiamonds.text = "小计:" + item.boss?.amount.value() + "钻石"
            binding.tvGameName.text = item.boss?.category?.name ?: ""
            // Holders are recycled, so a reused one may still hold buddy views and an expanded
            // state from an earlier item. Each bind therefore clears the container, hides it and
            // resets the arrow to the downward icon.
            binding.llContent.removeAllViews()
            binding.llContent.gone()
            binding.imgArrow.setImageResource(R.mipmap.icon_arrow_bottom_gray)

            binding.llArrow.setOnClickListener {
                // The visibility of llContent is the only record of whether the row is open.
                // Nothing is stored per item, so a row that is bound again shows up collapsed.
                if (binding.llContent.visibility == View.VISIBLE) {
                    binding.llContent.gone()
                    binding.imgArrow.setImageResource(R.mipmap.icon_arrow_bottom_gray)
                } else {
                    binding.imgArrow.setImageResource(R.mipmap.icon_arrow_top_gray)
                    binding.llContent.visible()
                    // Children are rebuilt on every expand from the item captured at bind time, so
                    // repeated taps never duplicate rows. A null buddyList leaves the container
                    // visible but empty.
                    if (binding.llContent.childCount > 0)
                        binding.llContent.removeAllViews()
                    item.buddyList?.forEach {
                        // The view is inflated without a parent, so the layout's own root
                        // parameters are not applied. That is why parameters are assigned
                        // explicitly below.
                        val view = LayoutInflater.from(this.context)
                            .inflate(R.layout.item_orders_record_people, null, false)
                        val imgAvatar = view.findViewById<RadiusImageView>(R.id.imgAvatar)!!
                        val tvNickName = view.findViewById<TextView>(R.id.tvNickName)!!
                        val tvOrderNum = view.findViewById<TextView>(R.id.tvOrderNum)!!
                        val tvDiamonds = view.findViewById<TextView>(R.id.tvDiamonds)!!
                        GlideUtils.loadAvatar(imgAvatar, it.user?.avatar, it.user?.isDynamicAvatar)
                        tvNickName.text = it.user?.name
                        tvOrderNum.text = "x" + it.count + "单"
                        tvDiamonds.text = (it.amount).toString() + "钻石"
                        // Each buddy row gets the full width and a fixed height of 50dp.
                        view.layoutParams = LinearLayout.LayoutParams(
                            LinearLayout.LayoutParams.MATCH_PARENT,
                            DimensionUtils.dp2px(50)
                        )
                        binding.llContent.addView(view)
                    }
                    val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                    )
                    layoutParams.leftMargin = DimensionUtils.dp2px(15)
                    layoutParams.rightMargin = DimensionUtils.dp2px(15)
                }
            }
        }
    }
}
