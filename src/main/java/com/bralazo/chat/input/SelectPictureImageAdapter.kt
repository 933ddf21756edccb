/*
 * Binds picker LocalMedia items into rounded image cells of fixed size. An edited image shows its
 * cut path, and each checked cell is numbered by its position in SelectorConfig.selectedResult.
 * Sizes are computed once in init. convert sizes the cell, loads the image, then updates the check
 * label held in tvCheck. The payload overload repeats the full bind whenever payloads are present,
 * so a partial refresh redraws the whole cell. Clicks on llCheck reach the adapter's child-click
 * listener.
 */
package com.bralazo.chat.input

import android.text.TextUtils
import android.widget.TextView

import cn.calravio.common.extension.hwOffset
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppInfoUtils
import cn.calravio.common.view.radius.widget.RadiusImageView

import com.blankj.utilcode.util.SizeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.bralazo.chat.R
import com.luck.picture.lib.entity.LocalMedia

import unnamed.setTextToDinABold

class SelectPictureImageAdapter :
    BaseQuickAdapter<LocalMedia, BaseViewHolder>(R.layout.custom_ps_item_grid_image) {
    private val width: Int
    private val height: Int
    private val radius: Int
    /**
     * Holds the check label of the holder bound most recently, not of any one item. selectedMedia
     * and the label writes in convert must run within the same convert call, or they act on
     * another cell.
     */
    private var tvCheck: TextView? = null

    init {
        addChildClickViewIds(R.id.llCheck)
        // The pixel width and height come from hwOffset. The 8dp radius is converted to pixels for
        // ImageLoader.withCorner.
        width = 116.hwOffset()
        height = 172.hwOffset()
        radius = SizeUtils.dp2px(8f)
    }

    /**
     * 图片选中效果
     */
    private fun selectedMedia(isChecked: Boolean) {
        val checkbox = tvCheck
        // When tvCheck is null, the safe call below does nothing, so the test only skips
        // setSelected when the state already matches.
        if (checkbox == null || checkbox.isSelected != isChecked) {
            tvCheck?.setSelected(isChecked)
        }
    }

    /**
     * 选中判断
     */
    fun isSelected(currentMedia: LocalMedia): Boolean {
        // contains relies on LocalMedia equality. A selected item whose compareLocalMedia was
        // edited gets that item's cutPath, an isCut flag set when the path is non-empty, and the
        // editor flag copied onto it, so the caller's object changes as a side effect.
        val isSelected: Boolean = SelectorConfig.selectedResult.contains(currentMedia)
        if (isSelected) {
            val media = currentMedia.compareLocalMedia
            if (media != null && media.isEditorImage) {
                currentMedia.cutPath = media.cutPath
                currentMedia.isCut = !TextUtils.isEmpty(media.cutPath)
                currentMedia.isEditorImage = media.isEditorImage
            }
        }
        return isSelected
    }

    override fun convert(holder: BaseViewHolder, item: LocalMedia, payloads: List<Any>) {
        super.convert(holder, item, payloads)

        if (payloads.isNotEmpty()) {
            convert(holder, item)
        }
    }

    override fun convert(helper: BaseViewHolder, media: LocalMedia) {
        val params = helper.itemView.layoutParams
        // Tablets keep the layout's own height, but the width is set on every device.
        if (!AppInfoUtils.isTablet()) {
            params.height = height
        }
        params.width = width
        helper.itemView.layoutParams = params

        val image: RadiusImageView = helper.getView(R.id.ivPicture)
        tvCheck = helper.getView(R.id.tvCheck)

        // 图片
        var path: String = media.path
        if (media.isEditorImage) {
            path = media.cutPath
        }
        ImageLoader.withCorner(context, image, path, radius)

        selectedMedia(media.isChecked)
        if (media.isChecked) {
            // 显示第几张图选中效果
            val selectResultIndex: Int = SelectorConfig.selectedResult.indexOf(media)
            if (selectResultIndex != -1) {
                tvCheck?.setTextToDinABold((selectResultIndex + 1).toString())
            } else {
                tvCheck?.text = ""
            }
        } else {
            tvCheck?.text = ""
        }
    }
}
