/*
 * Data-bound adapter for a row of order steps. Each step shows its name and its selected state
 * taken from the item. The connector line is hidden only before the first step. Taps on the name
 * report the step's position to the listener given to setOnClickListener. Nothing happens while
 * that listener is unset.
 */
package cn.calravio.chatroom.adapter

import android.view.View

import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ItemDistrutionOrderStepBinding
import cn.calravio.chatroom.entity.DistributionOrderStep

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DistributionOrderStepAdapter :
    BaseQuickAdapter<DistributionOrderStep, BaseDataBindingHolder<ItemDistrutionOrderStepBinding>>(
        R.layout.item_distrution_order_step
    ) {
    private var onItemClickListener: OnClickListener? = null

    fun setOnClickListener(l: OnClickListener) {
        onItemClickListener = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ItemDistrutionOrderStepBinding>,
        item: DistributionOrderStep
    ) {
        holder.dataBinding?.let { binding ->
            val position = getItemPosition(item)
            if (position == 0) {
                // INVISIBLE rather than GONE keeps the line's layout space on the first step.
                binding.viewLine.visibility = View.INVISIBLE
            } else {
                binding.viewLine.visibility = View.VISIBLE
            }
            binding.tvName.text = item.name
            binding.tvName.isSelected = item.isSelected
            binding.tvName.setOnClickListener {
                onItemClickListener?.onCLick(position)
            }
        }
    }

    /**
     * Receives the index of the tapped step name.
     */
    interface OnClickListener {
        fun onCLick(position: Int)
    }
}
