/*
 * List adapter for PropInfoBean rows, each inflated from
 * module_usercenter_item_user_decoration_prop and held in a data-binding view holder, with
 * BaseQuickAdapter managing the data list and view recycling.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.PropInfoBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserDecorationPropBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserDecorationPropAdapter :
    BaseQuickAdapter<PropInfoBean, BaseDataBindingHolder<ModuleUsercenterItemUserDecorationPropBinding>>(
        R.layout.module_usercenter_item_user_decoration_prop,
    ) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserDecorationPropBinding>,
        item: PropInfoBean,
    ) {
    }
}
