/*
 * Shows a list of skills as selectable rows with a logo, a name, a price and a unit. ListAdapter
 * compares items with SkillOrderListDiffUtil, and onBindViewHolder passes the item at each
 * position to bindData. bindData fills the views and marks the row selected from item.isSelected.
 * When isFindBuudy is set, it also makes the row full width with no end margin. A tap on a row
 * passes that row's item to onItemClickCallback.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.databinding.ModuleUsercenterOrderKillListItemBinding

class SkillOrderListAdapter :
    ListAdapter<SkillInfoBean, SkillOrderListAdapter.SkillOrderViewHolder>(SkillOrderListDiffUtil()) {

    /**
     * Read during each bind, so a change only affects rows bound after it.
     */
    var isFindBuudy = false
    var onItemClickCallback: ((SkillInfoBean) -> Unit)? = null

    override fun onBindViewHolder(holder: SkillOrderViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindData(data)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SkillOrderViewHolder {
        val binding = ModuleUsercenterOrderKillListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SkillOrderViewHolder(binding)
    }

    inner class SkillOrderViewHolder(val binding: ModuleUsercenterOrderKillListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SkillInfoBean) {
            binding.run {
                GlideUtils.loadImage(root.context, item.logo, ivSkillLogo)
                skillName.text = item.name ?: ""
                skillPrice.text = item.price?.toString()
                skillUnit.text = item.priceUnit ?: ""
                // Set on every bind so that a reused holder does not keep the selection of the
                // item it showed before.
                root.isSelected = item.isSelected
                if (isFindBuudy) {
                    root.run {
                        // Child views of a RecyclerView carry RecyclerView.LayoutParams. Assigning
                        // them back makes the row lay out again with the new width and margin.
                        val layoutParams = layoutParams as RecyclerView.LayoutParams
                        layoutParams.marginEnd = 0
                        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                        this.layoutParams = layoutParams
                    }
                }
                // The callback is read when the tap happens; while it is null, taps do nothing.
                root.setOnClickListener {
                    onItemClickCallback?.invoke(item)
                }
            }
        }
    }
}
