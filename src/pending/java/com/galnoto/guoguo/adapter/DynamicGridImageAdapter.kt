/*
 * Fills each grid cell of a dynamic post with one image URL string, loaded at 164x164 with an
 * error placeholder; a holder without a binding is left untouched.
 */
package com.galnoto.guoguo.adapter

import cn.calravio.common.utils.GlideUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.ItemDynamicGridImgBinding

class DynamicGridImageAdapter : BaseQuickAdapter<String, BaseDataBindingHolder<ItemDynamicGridImgBinding>>(R.layout.module_usercenter_item_dynamic_grid_img, null){
    override fun convert(holder: BaseDataBindingHolder<ItemDynamicGridImgBinding>, item: String) {
        holder.dataBinding?.apply {
            GlideUtils.loadImage164x164(context,item,this.img,R.mipmap.img_error_holder)
        }
    }
}
