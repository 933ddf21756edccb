/*
 * Reacts to a failed image content check by showing a failure toast and closing the loading dialog
 * after 500 ms.
 */
package cn.calravio.chatroom.activity

import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.ToastUtils
import com.bralazo.chat.R

/**
 * 文件说明：内容审核结果
 */
internal class OpenAlbumImageCheckFailed(
	private val activity: DistributionOrdersRoomActivityV2,
) : (ApiException) -> Unit {
	override fun invoke(it: ApiException) {
		// 图片审核失败，关闭加载弹窗
		activity.binding?.inputLayout?.root?.postDelayed({
			activity.dismissLoadingDialog()
		}, 500)
		ToastUtils.show(activity.getString(R.string.module_chat_image_check_fail))
	}
}
