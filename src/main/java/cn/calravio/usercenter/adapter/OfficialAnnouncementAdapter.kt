/*
 * Binds official announcements to rows with a cover image loaded with a large error placeholder,
 * an update time formatted by TimeUtils.convertTimeToFormat, a title and content. Tapping the
 * "more" area routes through ARouter to the common web view, passing the item's redirectUrl as
 * "params_webview_url".
 */
package cn.calravio.usercenter.adapter

import cn.calravio.common.extension.value
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.TimeUtils
import cn.calravio.usercenter.R
import cn.calravio.usercenter.data.OfficialAnnouncementBean
import cn.calravio.usercenter.databinding.ModuleUsercenterItemOfficialAnnouncementBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder

class OfficialAnnouncementAdapter :
    BaseQuickAdapter<OfficialAnnouncementBean, BaseDataBindingHolder<ModuleUsercenterItemOfficialAnnouncementBinding>>(
        R.layout.module_usercenter_item_official_announcement
    ) {

    override fun convert(
        holder: BaseDataBindingHolder<ModuleUsercenterItemOfficialAnnouncementBinding>,
        item: OfficialAnnouncementBean
    ) {
        holder.dataBinding?.apply {
            GlideUtils.loadImageWithHolder(
                item.cover,
                img, R.mipmap.img_error_holder_large
            )
            tvTime.text = TimeUtils.convertTimeToFormat(item.updateTime.value())
            tvTitle.text = item.title
            tvContent.text = item.content
            // The listener is set again on each bind, so a recycled row opens the URL of the item
            // it currently shows.
            llMore.setOnClickListener {
                ARouter.getInstance()
                    .build("/common/common_webview_activity")
                    .withString(
                        "params_webview_url",
                        item.redirectUrl
                    ).navigation()
            }
        }
    }
}
