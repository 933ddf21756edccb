/*
 * Binds diamond top-up packages into rows that show an optional tag image, a check mark on the
 * chosen package, the diamond count and the price.
 */
package cn.calravio.usercenter.adapter

import android.view.View

import cn.calravio.common.extension.load
import cn.calravio.common.utils.NumberFormatUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.DiamondGoodsBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDiamondBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class RechargeDiamondListAdapter :
    BaseQuickAdapter<DiamondGoodsBean, BaseDataBindingHolder<ModuleUsercenterItemDiamondBinding>>(R.layout.module_usercenter_item_diamond) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemDiamondBinding>,
        item: DiamondGoodsBean
    ) {
        // Each visibility is set in both branches because holders are recycled, and a row reused
        // from a tagged or selected item would otherwise keep that state.
        holder.dataBinding?.let { dataBinding ->
            if (item.tag.isNullOrEmpty()) {
                dataBinding.ivGiftTag.visibility = View.GONE
            } else {
                dataBinding.ivGiftTag.visibility = View.VISIBLE
                dataBinding.ivGiftTag.load(item.tag)
            }

            if (item.isSelected) {
                dataBinding.imgChecked.visibility = View.VISIBLE
            } else {
                // INVISIBLE rather than GONE keeps the check mark's space, so selecting a package
                // does not shift the row's layout.
                dataBinding.imgChecked.visibility = View.INVISIBLE
            }

            dataBinding.layoutDiamond.isSelected = item.isSelected

            dataBinding.tvDiamond.text = "${item.diamonds}"
            // The price is divided by 100.0 before formatting, so a price of 600 is formatted from
            // 6.0 and shown after the ¥ sign.
            dataBinding.tvMoney.text = "¥" + NumberFormatUtils.formatPointTwo2(item.price / 100.0)
        }
    }
}
