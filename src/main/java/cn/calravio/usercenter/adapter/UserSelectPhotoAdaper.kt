/*
 * Backs a photo picker grid through BaseQuickAdapter, where each UserPhotoBean is either an
 * uploaded photo or the add-photo placeholder. The image and its close icon are registered as
 * child click views, so their taps reach the adapter's item child click listener. A single enabled
 * flag, changed through setPhotoInteractionEnabled, governs whether those two views accept taps on
 * every row.
 */
package cn.calravio.usercenter.adapter

import android.view.View
import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserSelectPhotoBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserSelectPhotoAdaper :
    BaseQuickAdapter<UserPhotoBean, BaseDataBindingHolder<ModuleUsercenterItemUserSelectPhotoBinding>>(
        R.layout.module_usercenter_item_user_select_photo
    ) {

    init {
        addChildClickViewIds(R.id.imgClose, R.id.img)
    }

    private var onPhotoClickListener: OnPhotoClickListener? = null
    private var isPhotoInteractionEnabled = true

    fun isPhotoInteractionEnabled(): Boolean = isPhotoInteractionEnabled

    /**
     * Returns early when the flag is unchanged. Otherwise notifyDataSetChanged rebinds all rows,
     * so convert reapplies the new enabled state and alpha to each.
     */
    fun setPhotoInteractionEnabled(enabled: Boolean) {
        if (isPhotoInteractionEnabled == enabled) {
            return
        }
        isPhotoInteractionEnabled = enabled
        notifyDataSetChanged()
    }

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserSelectPhotoBinding>,
        item: UserPhotoBean
    ) {
        holder.dataBinding?.apply {
            // type 1: uploaded photo, type 0: "add photo" placeholder
            if(item.type == 1){
                GlideUtils.loadImage(item.photo, img)
                imgClose.visibility = View.VISIBLE
                txtCheckStatus.visibility = View.GONE
            }else if(item.type == 0){
                img.setImageDrawable(R.mipmap.icon_add_photo.getDrawableResource())
                txtCheckStatus.visibility = View.GONE
                imgClose.visibility = View.GONE
            }
            // Applied after the type branch so it reaches every row, placeholder included; a
            // disabled view gets no taps, so its child clicks stop too.
            img.isEnabled = isPhotoInteractionEnabled
            imgClose.isEnabled = isPhotoInteractionEnabled
            imgClose.alpha = if (isPhotoInteractionEnabled) 1f else 0.5f
        }
    }

    interface OnPhotoClickListener {
        fun addImg()
        fun removeImg(position: Int)
    }

}
