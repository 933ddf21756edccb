/*
 * Shows a fixed list of skills as single-choice rows, highlights one row at a time, and reports
 * the tapped skill. selectedPosition is the only shared state. onBindViewHolder reads it to set
 * each row's selected flag. The click handler in SkillHolder rewrites it and asks for the old and
 * new rows to be rebound, so the highlight moves.
 */
package com.bralazo.chat.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import com.bralazo.chat.R
import unnamed.setTextToDinABold

class OrderInvitationSkillAdapter(
    private val skills: List<SkillInfoBean>,
    private val onSelected: (SkillInfoBean) -> Unit
) : RecyclerView.Adapter<OrderInvitationSkillAdapter.SkillHolder>() {

    /**
     * Starts at 0, so the first skill appears selected before any tap, and onSelected is not
     * called for it.
     */
    private var selectedPosition = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.module_chat_item_order_invitation_skill, parent, false)
        return SkillHolder(view)
    }

    override fun onBindViewHolder(holder: SkillHolder, position: Int) {
        holder.bind(skills[position], position == selectedPosition)
    }

    override fun getItemCount(): Int = skills.size

    inner class SkillHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val icon: ImageView = itemView.findViewById<ImageView>(R.id.ivOrderInvitationSkillIcon)!!
        private val name: TextView = itemView.findViewById<TextView>(R.id.tvOrderInvitationSkillName)!!
        private val price: TextView = itemView.findViewById<TextView>(R.id.tvOrderInvitationSkillPrice)!!
        private val unit: TextView = itemView.findViewById<TextView>(R.id.tvOrderInvitationSkillUnit)!!

        /**
         * The selected flag, background and colours are applied on every bind because a reused
         * view keeps whatever the previous row left on it.
         */
        fun bind(skill: SkillInfoBean, selected: Boolean) {
            itemView.isSelected = selected
            itemView.background = getDrawableResource(R.drawable.module_chat_bg_order_invitation_skill)
            name.text = skill.name
            name.setTextColor(getColorResource(R.color.order_invitation_primary_text))
            // A missing price is shown as 0.
            price.setTextToDinABold((skill.price ?: 0).toString())
            price.setTextColor(getColorResource(R.color.order_invitation_price_text))
            unit.setTextColor(getColorResource(R.color.order_invitation_secondary_text))
            // Uses logo when it has non-blank text, otherwise cover.
            GlideUtils.loadImage((skill.logo?.takeIf(String::isNotBlank) ?: skill.cover), icon)
            itemView.setOnClickListener {
                val previous = selectedPosition
                // Stops if the holder has no adapter position. Tapping the already selected row
                // rebinds it twice and still calls onSelected.
                val current = bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION } ?: return@setOnClickListener
                selectedPosition = current
                notifyItemChanged(previous)
                notifyItemChanged(selectedPosition)
                onSelected(skill)
            }
        }
    }
}
