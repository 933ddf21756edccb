/*
 * Fills a RecyclerView with UserInfoItem rows through ListAdapter, which compares each submitted
 * list with the previous one using InfoDiffUtil before rebinding. onCreateViewHolder inflates one
 * row binding per holder. onBindViewHolder hands the item at the position to that holder's
 * bindData, which sets the two texts and decides whether the action area shows and what tapping it
 * does.
 */
package cn.calravio.usercenter.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.core.data.UserInfoItem
import cn.calravio.common.extension.clipData
import cn.calravio.usercenter.databinding.ModuleUsercenterUserInfoListItemBinding

class UserPageInfoAdapter :
    ListAdapter<UserInfoItem, UserPageInfoAdapter.KillViewHolder>(InfoDiffUtil()) {

    inner class KillViewHolder(val binding: ModuleUsercenterUserInfoListItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bindData(item: UserInfoItem) {
            binding.run {
                valueText.text = item.title
                titleText.text = item.content
                // The action area shows only when the item asks for it; otherwise GONE also
                // removes its space from the row.
                flAction.visibility = if (item.isShowAction) View.VISIBLE else View.GONE
                // Tapping the ID row copies its value
                if(item.title == "ID"){
                    flAction.setOnClickListener {
                        it.clipData(item.content)
                    }
                } else {
                    // Holders are reused, so without clearing here a holder that once bound the ID
                    // row would keep copying that old value after being rebound to another item.
                    flAction.setOnClickListener(null)
                }
            }
        }

    }

    override fun onBindViewHolder(holder: KillViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KillViewHolder {
        val binding = ModuleUsercenterUserInfoListItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return KillViewHolder(binding)
    }
}
