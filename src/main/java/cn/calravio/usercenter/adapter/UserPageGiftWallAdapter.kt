/*
 * Binds gift-wall cells from UerGiftWallBean, showing the cover image, the gift name and an
 * "x<num>" count. A gift with zero count is greyed out. Any other count uses skin-aware text
 * colours with no image filter.
 */
package cn.calravio.usercenter.adapter

import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter

import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.UerGiftWallBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserpageGiftWallBinding

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserPageGiftWallAdapter : BaseQuickAdapter<UerGiftWallBean, BaseDataBindingHolder<ModuleUsercenterItemUserpageGiftWallBinding>>(
    R.layout.module_usercenter_item_userpage_gift_wall) {
    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserpageGiftWallBinding>,
        item: UerGiftWallBean
    ) {
        holder.dataBinding?.apply {
            GlideUtils.loadImage(item.coverUrl, imgGift)
            firstTextView.text = item.giftName ?: ""
            secondTextView.text = "x${item.num}"
            // For example, num 0 shows "x0". The cover is drawn with saturation 0, which renders
            // it in greyscale, and both texts turn grey.
            if(item.num == 0) {
                val cm = ColorMatrix()
                cm.setSaturation(0f)
                // 创建颜色矩阵过滤器
                val cf = ColorMatrixColorFilter(cm)
                imgGift.colorFilter = cf
                secondTextView.setTextColor(context.resources.getColor(R.color.color_C1C1C1))
                firstTextView.setTextColor(context.resources.getColor(R.color.color_C1C1C1))
            }
            else {
                firstTextView.setTextColor(getColorResource(R.color.color_222222_skin_ffffff))
                secondTextView.setTextColor(getColorResource(R.color.color_222222_skin_99ff))
                // Cells are recycled, so the greyscale filter from an earlier zero-count cell must
                // be cleared here. Otherwise an owned gift would still look grey.
                imgGift.colorFilter = null
            }
        }
    }
}
