/*
 * Times the PK settlement SVGA through a shared LongRef, then runs the settlement UI on the main
 * thread after a wait that depends on how long it played. If the activity is still alive and the
 * current PK entity reports it is no longer in progress, it shows the settlement on the progress
 * view and opens the rank dialog. A dialog already showing is dismissed and reopened 200 ms later.
 */
package cn.calravio.chatroom.pk

import cn.calravio.common.extension.applicationScope
import cn.calravio.common.utils.SimpleSVGALoaderCallback

import com.opensource.svgaplayer.SVGAImageView

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PkSettlementCallback(
    private val start: Ref.LongRef,
    private val svgaView: SVGAImageView,
    private val helper: VoiceRoomMikeUiHelper
) : SimpleSVGALoaderCallback() {

    override fun onAnimationStart() {
        super.onAnimationStart()
        start.element = System.currentTimeMillis()
    }

    override fun onAnimationEnd() {
        // A play of 2500 ms gives a 1 ms wait, while a play of 1500 ms (or a start never recorded)
        // gives 3000 ms.
        val delay = if (System.currentTimeMillis() - start.element > 2000) {
            1L
        } else {
            3000L
        }
        svgaView.postDelayed({
            if (helper.mActivity.isFinishing || helper.mActivity.isDestroyed) {
                return@postDelayed
            }
            ChatVoiceManager.getPkEntity()?.let { item ->
                if (!item.isPkProgress()) {
                    helper.mMikeContainer.mPkProgressView.showPKSettlement()
                    if (helper.pkChartRankDialog?.isDialogShowing() == true) {
                        // Cancelling the earlier job leaves at most one pending reopen when
                        // endings arrive close together.
                        helper.mJob?.cancel()
                        helper.dismissPKChartRankDialog()
                        // applicationScope does not end with the activity, so the dialog work is
                        // switched back to Main after the 200 ms gap.
                        helper.mJob = applicationScope.launch {
                            delay(200)
                            withContext(Dispatchers.Main) {
                                helper.showPkChartRankDialog()
                            }
                        }
                    } else {
                        helper.showPkChartRankDialog()
                    }
                }
            }
        }, delay)
    }
}
