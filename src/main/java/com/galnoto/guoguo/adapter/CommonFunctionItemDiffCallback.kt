package com.galnoto.guoguo.adapter

import androidx.recyclerview.widget.DiffUtil
import com.galnoto.guoguo.entity.CommonFunctionsEntity

/**
 * DiffUtil matches common-function rows by type alone, so a list should hold one entry per type;
 * full equality decides whether a matched row is redrawn.
 */
class CommonFunctionItemDiffCallback : DiffUtil.ItemCallback<CommonFunctionsEntity>() {
    override fun areItemsTheSame(oldItem: CommonFunctionsEntity, newItem: CommonFunctionsEntity): Boolean {
        return oldItem.type == newItem.type
    }

    override fun areContentsTheSame(oldItem: CommonFunctionsEntity, newItem: CommonFunctionsEntity): Boolean {
        return oldItem == newItem
    }
}
