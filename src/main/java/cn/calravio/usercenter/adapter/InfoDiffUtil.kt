/*
 * Profile info rows are matched by title alone, so a row whose title changes is handled as removed
 * and re-inserted. Rows whose title matches are rebound when equals reports a difference.
 */
package cn.calravio.usercenter.adapter

import androidx.recyclerview.widget.DiffUtil

import cn.calravio.common.core.data.UserInfoItem

/**
 * 主页资料item的diff
 */
internal class InfoDiffUtil : DiffUtil.ItemCallback<UserInfoItem>() {
    override fun areItemsTheSame(oldItem: UserInfoItem, newItem: UserInfoItem): Boolean {
        return oldItem.title == newItem.title
    }

    override fun areContentsTheSame(oldItem: UserInfoItem, newItem: UserInfoItem): Boolean {
        return oldItem == newItem
    }

}
