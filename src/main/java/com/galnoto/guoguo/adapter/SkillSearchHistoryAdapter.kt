/*
 * Binds each search-history string into the item_skill_search_history layout by writing it to
 * tvTitle; when the holder has no data binding, the row's text stays unset.
 */
package com.galnoto.guoguo.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemSkillSearchHistoryBinding

class SkillSearchHistoryAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemSkillSearchHistoryBinding>>(R.layout.item_skill_search_history) {

    override fun convert(holder: BaseDataBindingHolder<ItemSkillSearchHistoryBinding>, item: String) {
        val binding = holder.dataBinding
        binding?.tvTitle?.text = item
    }
}
