/*
 * Binds coupons to rows with name, amount, expiry date, spending threshold, category and icon. The
 * use button checks expiry at tap time, not at bind time, and only passes unexpired coupons to the
 * OnItemClick set by setOnItemClick.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.CouponLimit
import cn.calravio.usercenter.data.CouponbBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemMyCouponBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class MyCouponAdapter :
    BaseQuickAdapter<CouponbBean, BaseDataBindingHolder<ModuleUsercenterItemMyCouponBinding>>(
        R.layout.module_usercenter_item_my_coupon
    ) {

    private var onItemClick: OnItemClick? = null

    fun setOnItemClick(l: OnItemClick) {
        this.onItemClick = l
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemMyCouponBinding>,
        item: CouponbBean,
    ) {
        holder.dataBinding?.apply {
            tvTitle.text = item.name
            tvMoney.text = String.format("%s钻", item.amount)
            // expirationTime is shown as a yyyy-MM-dd date after a fixed prefix.
            tvEffectiveTime.text = String.format(
                "有效期至：%s",
                TimeUtils.formatDate(item.expirationTime, "yyyy-MM-dd")
            )
            val couponLimit: CouponLimit? = item.limit
            // A null limit sets the threshold text to empty so a recycled row does not keep the
            // previous coupon's threshold.
            if (couponLimit != null) {
                tvPreferentialInfo.text =
                    String.format("满%s立减", couponLimit.orderAmount)
            } else {
                tvPreferentialInfo.text = ""
            }
            // A null categoryName falls back to a fixed all-categories label.
            tvCouponCategory.text = item.categoryName ?: "全品类"
            GlideUtils.loadImage(item.icon, imgCoupon)
            btnFocus.setOnClickListener {
                // expirationTime is compared with System.currentTimeMillis(), so it is treated as
                // epoch milliseconds. An expired coupon only shows a toast and the listener is not
                // called, while a coupon whose expiry equals the current time still passes.
                if (item.expirationTime < System.currentTimeMillis()) {
                    ToastUtils.show("优惠券已过期")
                    return@setOnClickListener
                }
                onItemClick?.useCoupon(item)
            }
        }
    }

    interface OnItemClick {
        fun useCoupon(couponbBean: CouponbBean)
    }
}
