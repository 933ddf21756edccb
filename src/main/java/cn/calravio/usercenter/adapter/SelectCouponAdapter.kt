/*
 * Shows a coupon list mixed with section headers: items with a null or empty itemTitle are coupon
 * rows (type 0), others are headers (type 1). convert tells them apart by the generated binding
 * class, which follows from the layout registered for each type.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import androidx.databinding.ViewDataBinding

import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSelectCouponBinding
import cn.calravio.usercenter.databinding.ModuleUsercenterItemSelectCouponTitleBinding

import com.chad.library.adapter.base.BaseDelegateMultiAdapter
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class SelectCouponAdapter :
    BaseDelegateMultiAdapter<CouponbBean, BaseDataBindingHolder<ViewDataBinding>>() {
    init {
        setMultiTypeDelegate(object : BaseMultiTypeDelegate<CouponbBean>() {
            override fun getItemType(data: List<CouponbBean>, position: Int): Int {
                return if (data[position].itemTitle.isNullOrEmpty()) {
                    0
                } else {
                    1
                }
            }
        })
        // These type ids must match the values returned by getItemType above, or a row gets the
        // wrong layout and binding.
        getMultiTypeDelegate()?.addItemType(0, R.layout.module_usercenter_item_select_coupon)?.addItemType(
            1, R.layout.module_usercenter_item_select_coupon_title
        )
    }

    override fun convert(holder: BaseDataBindingHolder<ViewDataBinding>, item: CouponbBean) {
        val viewDataBinding = holder.dataBinding
        if (viewDataBinding is ModuleUsercenterItemSelectCouponBinding) {
            viewDataBinding.imgChecked.isSelected = item.isSelected
            // The amount is shown followed by "钻".
            viewDataBinding.tvMoney.text = String.format("%s钻", item.amount)
            viewDataBinding.tvTitle.text = item.name
            viewDataBinding.tvEffectiveTime.text = String.format(
                "有效期至：%s",
                TimeUtils.formatDate(item.expirationTime, "yyyy-MM-dd")
            )
            // When limit is null, tvPreferentialInfo is cleared.
            if (item.limit != null) {
                viewDataBinding.tvPreferentialInfo.text =
                    "满${item.limit?.orderAmount}立减"
            } else {
                // Rows are recycled, so the text is cleared explicitly; otherwise a previous
                // coupon's threshold text would remain.
                viewDataBinding.tvPreferentialInfo.text = ""
            }

            // An unusable coupon hides its check mark with INVISIBLE, which keeps the row's layout
            // width unchanged.
            if (item.enableUse) {
                viewDataBinding.imgChecked.visibility = View.VISIBLE
            } else {
                viewDataBinding.imgChecked.visibility = View.INVISIBLE
            }
            // A null category name is shown as "全品类".
            viewDataBinding.tvCouponCategory.text = item.categoryName ?: "全品类"
            GlideUtils.loadImage(item.icon, viewDataBinding.imgCoupon)
        } else if (viewDataBinding is ModuleUsercenterItemSelectCouponTitleBinding) {
            // The split needs at least two characters: "可用优惠券03" gives title "可用优惠券" and number
            // "03".
            if (item.itemTitle != null) {
                // 标题最后两个字符单独显示
                viewDataBinding.title.text =
                    item.itemTitle!!.substring(0, item.itemTitle!!.length - 2)
                viewDataBinding.tvCouponNumber.text = item.itemTitle!!.substring(
                    item.itemTitle!!.length - 2,
                    item.itemTitle!!.length
                )
            }
        }
    }
}
