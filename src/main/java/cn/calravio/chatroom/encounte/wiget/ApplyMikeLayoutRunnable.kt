/*
 * Animates every mic view in listView.mViewList from the spot it was last drawn to its target
 * slot. For each view the slot index comes from targetPosForIndex and computeFinalTranslation
 * turns it into a translation. The translation is first set so the view stays put on screen, then
 * animated to the target over 240 ms. After all animations start, listView is told that its
 * content bounds changed.
 */
package cn.calravio.chatroom.encounte.wiget

import android.view.View
import android.view.animation.DecelerateInterpolator

import cn.calravio.chatroom.pk.VoiceMikeView

import kotlin.Pair

class ApplyMikeLayoutRunnable(
    private val targetView: View,
    private val listView: EncounterVoiceMikeListView,
    private val targetPosForIndex: IntArray,
    private val oldPosMap: Map<VoiceMikeView, Pair<Float, Float>>
) : Runnable {
    override fun run() {
        listView.mViewList.forEachIndexed { idx, micView ->
            val targetIndex = targetPosForIndex.getOrNull(idx) ?: return@forEachIndexed
            val (targetTx, targetTy) = listView.computeFinalTranslation(micView, targetIndex)
            // 计算新位置（基于当前视图布局 + 目标平移）
            val newLeft = micView.left + targetTx
            val newTop = micView.top + targetTy
            // 取旧的视觉位置（若没有则使用 newLeft/newTop）
            val oldPos = oldPosMap[micView] ?: (newLeft to newTop)
            val (oldLeft, oldTop) = oldPos
            // 新的 translation 的目标值
            val finalTx = targetTx
            val finalTy = targetTy
            // 让当前视觉从 oldLeft/oldTop 平移到 finalTx/finalTy
            micView.translationX = (oldLeft - newLeft + finalTx)
            micView.translationY = (oldTop - newTop + finalTy)
            // Cancelling first stops a running animation from overriding the start translation
            // just set.
            micView.animate().cancel()
            micView.animate()
                .translationX(finalTx)
                .translationY(finalTy)
                .setDuration(240L)
                .setInterpolator(DecelerateInterpolator())
                .start()
        }
        listView.notifyContentBoundsChanged()
    }
}
