/*
 * Makes the top banner visible on the UI thread after a 300 ms coroutine delay.
 */
package cn.calravio.chatroom.activity

import android.view.View
import kotlinx.coroutines.delay

class ShowBannerAfterDelay(
	private val activity: DistributionOrdersRoomActivityV2,
) {
	suspend fun invoke() {
		delay(300)
		activity.runOnUiThread { activity.binding?.bannerTop?.visibility = View.VISIBLE }
	}
}
