/*
 * Lets RecyclerView's DiffUtil pair old and new SkillInfoBean rows by id, then decide by equals()
 * whether a paired row must be rebound.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.common.core.data.SkillInfoBean

/**
 * 主页技能item的diff
 */
internal class KillDiffUtil : DiffUtil.ItemCallback<SkillInfoBean>() {
    override fun areItemsTheSame(oldItem: SkillInfoBean, newItem: SkillInfoBean): Boolean {
        return oldItem.id == newItem.id
    }

    override fun areContentsTheSame(oldItem: SkillInfoBean, newItem: SkillInfoBean): Boolean {
        return oldItem == newItem
    }

}
