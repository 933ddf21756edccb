/*
 * Shows common-function entries as rows with an icon and a title, and reports a tapped entry
 * through the optional clickCallback. It extends ListAdapter, so the list is swapped with
 * submitList and the item diff decides which rows change. Holders are built from the data-binding
 * layout, and each bind sets the row content and its click listener together.
 */
package com.galnoto.guoguo.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.galnoto.guoguo.databinding.ListItemCommonFunctionLayoutBinding
import com.galnoto.guoguo.entity.CommonFunctionsEntity

/**
 * 常用功能列表适配器
 */
class CommonFunctionAdapter(
    val clickCallback: ((CommonFunctionsEntity) -> Unit)? = null
) : ListAdapter<CommonFunctionsEntity, CommonFunctionAdapter.CommonFunctionViewHolder>(
    CommonFunctionItemDiffCallback()
) {

    override fun onBindViewHolder(holder: CommonFunctionViewHolder, position: Int) {
        holder.bindData(getItem(position))
    }

    /**
     * attachToParent is false because RecyclerView adds the row view to the parent itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommonFunctionViewHolder {
        val binding = ListItemCommonFunctionLayoutBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return CommonFunctionViewHolder(binding)
    }

    inner class CommonFunctionViewHolder(
        private val binding: ListItemCommonFunctionLayoutBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * 绑定常用功能数据
         */
        fun bindData(item: CommonFunctionsEntity) {
            binding.iconImage.setImageResource(item.icon)
            binding.titleText.text = item.title
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows. If no callback was given, the tap does nothing.
            binding.root.setOnClickListener {
                clickCallback?.invoke(item)
            }
        }
    }
}
