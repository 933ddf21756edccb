/*
 * Works like the target-slot animation, but each view's slot comes from defaultPositions at the
 * same index. Every view is first placed at its recorded on-screen position, then animated to the
 * default slot's translation over 240 ms. Content bounds are refreshed afterwards.
 */
package cn.calravio.chatroom.encounte.wiget

import android.view.View
import android.view.animation.DecelerateInterpolator

import cn.calravio.chatroom.pk.VoiceMikeView

import kotlin.Pair

class ApplyV2DefaultPositionsRunnable(
    private val targetView: View,
    private val listView: EncounterVoiceMikeListView,
    private val defaultPositions: IntArray,
    private val oldPosMap: Map<VoiceMikeView, Pair<Float, Float>>
) : Runnable {
    override fun run() {
        listView.mViewList.forEachIndexed { idx, micView ->
            val defaultIndex = defaultPositions[idx]
            val (targetTx, targetTy) = listView.computeFinalTranslation(micView, defaultIndex)
            val newLeft = micView.left + targetTx
            val newTop = micView.top + targetTy
            val oldPos = oldPosMap[micView] ?: (newLeft to newTop)
            val (oldLeft, oldTop) = oldPos
            // The start translation keeps left + translation equal to the recorded old position,
            // so the move begins where the view last appeared.
            micView.translationX = (oldLeft - newLeft + targetTx)
            micView.translationY = (oldTop - newTop + targetTy)
            micView.animate().cancel()
            micView.animate()
                .translationX(targetTx)
                .translationY(targetTy)
                .setDuration(240L)
                .setInterpolator(android.view.animation.DecelerateInterpolator())
                .start()
        }
        listView.notifyContentBoundsChanged()
    }
}
