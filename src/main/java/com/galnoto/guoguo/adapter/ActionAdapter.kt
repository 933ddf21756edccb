/*
 * Shows action rows in a RecyclerView through ListAdapter, which uses ActionItemDiffCallback when
 * a new list is submitted. Each row shows its text, a red dot, an optional right-side description
 * and a divider. A tap either opens the common web view route or passes the item to clickCallback.
 * notifyItemChangedData lets callers edit one row in place, found by actionType, and redraw it
 * without submitting a new list.
 */
package com.galnoto.guoguo.adapter

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.galnoto.guoguo.databinding.ListItemActionBinding
import com.galnoto.guoguo.entity.ActionEntity

class ActionAdapter(val clickCallback: ((ActionEntity) -> Unit)? = null) :
    ListAdapter<ActionEntity, ActionAdapter.ActionViewHolder>(ActionItemDiffCallback()) {

    fun notifyItemChangedData(actionType: String, block: (item: ActionEntity) -> Unit) {
        // Only the first row with a matching actionType is changed. If no row matches, nothing
        // happens.
        val index = currentList.indexOfFirst {
            it.actionType == actionType
        }
        if (index >= 0) {
            // block changes the same object that currentList holds, so no diff runs.
            // notifyItemChanged alone makes the row bind again and show the change.
            block.invoke(currentList[index])
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: ActionViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ActionViewHolder {
        val binding = ListItemActionBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ActionViewHolder(binding)
    }

    inner class ActionViewHolder(private val binding: ListItemActionBinding) :
        RecyclerView.ViewHolder(binding.root) {

        private fun openWebView(url: String?, title: String) {
            ARouter.getInstance()
                .build("/common/common_webview_activity")
                .withString("params_webview_url", url)
                .withString("params_web_title", title).navigation()
        }

        fun bindData(itemData: ActionEntity) {
            binding.contentText.text = itemData.content
            binding.redPoint.visibility = if (itemData.isShowRedPoint) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // The divider is hidden only on the row at the last index. Rows that are already bound
            // are not checked again when the list grows.
            binding.divider.visibility = if (bindingAdapterPosition == currentList.lastIndex) {
                View.GONE
            } else {
                View.VISIBLE
            }
            // The description shows only when desce is non-empty. A null value or an empty string
            // hides it.
            binding.tvRightText.visibility = if (TextUtils.isEmpty(itemData.desce)) {
                View.GONE
            } else {
                View.VISIBLE
            }
            if (binding.tvRightText.visibility == View.VISIBLE) {
                binding.tvRightText.text = itemData.desce
            }
            binding.root.setOnClickListener {
                // Web rows route to the common web view, using actionUrl as the page and content
                // as the title. Other rows go to clickCallback, and a tap does nothing when no
                // callback was given.
                if (itemData.isOpenWeb) {
                    openWebView(
                        itemData.actionUrl,
                        itemData.content
                    )
                } else {
                    clickCallback?.invoke(itemData)
                }
            }
        }
    }

}
