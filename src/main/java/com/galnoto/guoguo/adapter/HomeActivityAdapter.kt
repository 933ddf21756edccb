/*
 * Binds each activity entry to its item layout by loading the entry's image with rounding 10 into
 * the img view; when the holder has no data binding the item is left unbound.
 */
package com.galnoto.guoguo.adapter

import cn.calravio.common.utils.GlideUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemHomeActivityBinding
import com.galnoto.guoguo.entity.ActivityInfoBean

class HomeActivityAdapter : BaseQuickAdapter<ActivityInfoBean, BaseDataBindingHolder<ItemHomeActivityBinding>>(R.layout.item_home_activity) {

    override fun convert(
        holder: BaseDataBindingHolder<ItemHomeActivityBinding>,
        item: ActivityInfoBean
    ) {
        holder.dataBinding?.let {
            GlideUtils.loadRoundImage(item.imgUrl, 10, it.img)
        }
    }
}
