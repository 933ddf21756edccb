/*
 * Shows a list of image URLs as square grid cells, three per row, sized from the screen width. The
 * cell size depends on isMyDynamic and is computed lazily on the first bind, so isMyDynamic must
 * be set before any item is bound; later changes do not resize the cells.
 */
package cn.calravio.usercenter.adapter

import android.widget.LinearLayout
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemDynamicGridImgBinding
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class DynamicGridImageAdapter :
    BaseQuickAdapter<String, BaseDataBindingHolder<ModuleUsercenterItemDynamicGridImgBinding>>(
        R.layout.module_usercenter_item_dynamic_grid_img
    ) {
    var isMyDynamic: Boolean? = false
    private val imageSize: Int by lazy {
        getGridImageSize()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemDynamicGridImgBinding>,
        item: String
    ) {
        val dataBinding = holder.dataBinding
        if (dataBinding != null) {
            // The cast assumes img sits in a LinearLayout, and width and height both get imageSize
            // so each cell stays square.
            dataBinding.img.layoutParams = (dataBinding.img.layoutParams as LinearLayout.LayoutParams).apply {
                width = imageSize
                height = imageSize
            }
            GlideUtils.loadImage256x256(context, item, dataBinding.img, R.mipmap.img_error_holder)
        }
    }

    /**
     * Example at density 3 on a 1080 px screen: own content subtracts 90 px of margins and 42 px
     * of gaps, giving (1080 - 90 - 42) / 3 = 316; otherwise 276 px is subtracted, giving 254.
     */
    private fun getGridImageSize(): Int {
        val totalDp = if (isMyDynamic == true) {
            DimensionUtils.dp2px(15) * 2
        } else {
            DimensionUtils.dp2px(77) + DimensionUtils.dp2px(15)
        }
        val spanDp = DimensionUtils.dp2px(7) * 2
        return (ScreenUtils.getAppScreenWidth() - totalDp - spanDp) / 3
    }
}
