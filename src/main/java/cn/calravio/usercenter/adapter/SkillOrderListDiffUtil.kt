/*
 * Uses an id-then-equals rule for DiffUtil: rows with a matching id count as one item, and a row
 * is rebound only if the two SkillInfoBean values are unequal.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.common.core.data.SkillInfoBean

/**
 * 下单技能列表item的diff
 */
internal class SkillOrderListDiffUtil : DiffUtil.ItemCallback<SkillInfoBean>() {
    override fun areItemsTheSame(oldItem: SkillInfoBean, newItem: SkillInfoBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SkillInfoBean, newItem: SkillInfoBean): Boolean {
        return oldItem == newItem
    }

}
