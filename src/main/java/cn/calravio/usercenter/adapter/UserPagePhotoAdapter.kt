/*
 * Shows a user's photos as rounded thumbnails through BaseQuickAdapter, whose convert binds each
 * UserPhotoBean into the item's data binding. Tapping a thumbnail opens the shared image preview
 * screen through ARouter. It passes every photo URL held by the adapter and the index of the
 * tapped one.
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.core.data.UserPhotoBean
import cn.calravio.common.utils.GlideUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.databinding.ModuleUsercenterItemUserPagePhotoBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class UserPagePhotoAdapter :
    BaseQuickAdapter<UserPhotoBean, BaseDataBindingHolder<ModuleUsercenterItemUserPagePhotoBinding>>(
        R.layout.module_usercenter_item_user_page_photo,
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemUserPagePhotoBinding>,
        item: UserPhotoBean
    ) {
        holder.dataBinding?.apply {
            GlideUtils.loadRoundImage(item.photo, 8, img)
            img.setOnClickListener {
                // Null photos are dropped, so the index below counts within this filtered list:
                // for photos [a, null, b], tapping b gives list [a, b] and position 1.
                val list = data.mapNotNull { it.photo }
                // Last matching index, 0 when the photo is not in the list
                var position = 0
                list.forEachIndexed { index, photo ->
                    if (photo == item.photo) {
                        position = index
                    }
                }
                // The list is copied into an ArrayList because withSerializable needs a
                // Serializable value.
                ARouter.getInstance().build("/common/common_image_preview_activity")
                    .withSerializable(
                        "params_image_preview_url_list", ArrayList(list)
                    ).withInt("params_image_preview_position", position).navigation()
            }
        }
    }

}
