/*
 * Adapter that binds each GameCategoryBean to an item_home_game_category row and shows only the
 * category's logoV1 image.
 */
package com.galnoto.guoguo.adapter

import cn.calravio.common.core.data.GameCategoryBean
import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeGameCategoryBinding

class HomeGameCategoryAdapter :
    BaseQuickAdapter<GameCategoryBean, BaseDataBindingHolder<ItemHomeGameCategoryBinding>>(R.layout.item_home_game_category) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeGameCategoryBinding>,
        item: GameCategoryBean
    ) {
        // The ?.apply skips binding entirely when the holder has no data binding, leaving the row
        // unchanged.
        holder.dataBinding?.apply {
            // The logo URL, target ImageView and error placeholder mipmap all go to GlideUtils in
            // one call.
            GlideUtils.loadImageWithHolder(item.logoV1, ivGameCategory, R.mipmap.ic_error_placeholder)
        }
    }
}
