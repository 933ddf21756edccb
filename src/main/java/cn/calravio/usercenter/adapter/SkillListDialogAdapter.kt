/*
 * Shows a list of skills as rows, each with a logo, a background image, a name, a level, a price
 * and a unit. ListAdapter takes the items and uses SkillListDiffUtil to work out row changes.
 * onCreateViewHolder inflates a row binding and onBindViewHolder hands the item at that position
 * to the holder's bindData. bindData fills the views and sets both tap listeners again on every
 * bind, so each listener always holds the item now in that row.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.usercenter.databinding.ModuleUsercenterSkillInfoListItemBinding

/**
 * callback runs when fightText is tapped, and onClickLogoCallback when skillBgImage is tapped; both
 * receive the bound item.
 */
class SkillListDialogAdapter(val callback: (SkillInfoBean) -> Unit) :
    ListAdapter<SkillInfoBean, SkillListDialogAdapter.SkillListViewHolder>(SkillListDiffUtil()) {

    /**
     * Read only when a tap happens, so it can be set or replaced after rows are bound; while it is
     * null, taps on skillBgImage do nothing.
     */
    var onClickLogoCallback: ((SkillInfoBean) -> Unit)? = null

    override fun onBindViewHolder(holder: SkillListViewHolder, position: Int) {
        val data = getItem(position)
        holder.bindData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillListViewHolder {
        // attachToParent is false because RecyclerView adds the row view to the parent itself.
        val binding = ModuleUsercenterSkillInfoListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return SkillListViewHolder(binding)
    }

    inner class SkillListViewHolder(val binding: ModuleUsercenterSkillInfoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: SkillInfoBean) {
            binding.run {
                GlideUtils.loadImage(root.context, item.logo, logoImage)
                GlideUtils.loadRoundImage(root.context, item.listBackgroundImage, 8, skillBgImage)
                skillNameText.text = item.name ?: ""
                // A null duan or price sets null text here, which a TextView shows as empty, just
                // like the "" fallbacks on the name and unit.
                skillLevelText.text = item.duan?.name
                skillPriceText.text = item.price?.toString()
                skillUnitText.text = item.priceUnit ?: ""
                // The fight button is hidden when the item's uid matches the uid in
                // UserUtils.userInfo, so a row for a skill owned by that user has no fight action.
                fightText.isVisible = item.uid != UserUtils.userInfo.uid
                fightText.setOnClickListener {
                    callback(item)
                }
                skillBgImage.setOnClickListener {
                    onClickLogoCallback?.invoke(item)
                }
            }
        }
    }
}
