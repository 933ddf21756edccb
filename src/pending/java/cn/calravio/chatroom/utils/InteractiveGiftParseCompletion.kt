/*
 * Handles the result of parsing an interactive gift SVGA. On success it binds the video to the
 * view and starts the supplied animator set. On any failure it hands the view and container to
 * GiftAnimationUtils.removeViews, with an action that reports the mic user's uid, index and gift
 * duration to onEnd.
 */
package cn.calravio.chatroom.utils

import android.animation.AnimatorSet
import android.widget.FrameLayout

import androidx.appcompat.app.AppCompatActivity

import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity

import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

/**
 * 互动礼物SVGA解析完成回调
 */
class InteractiveGiftParseCompletion(
    private val imgView: SVGAImageView,           // SVGA动画视图
    private val activity: AppCompatActivity,       // 宿主Activity
    private val animContainer: FrameLayout,        // 动画容器
    private val animatorSet: AnimatorSet,         // 动画集合
    private val onEnd: (String?, Int, Long?) -> Unit, // 动画结束回调
    private val mikeMultipleEntity: MikeMultipleEntity, // 多麦礼物实体
    private val index: Int,                       // 麦位索引
    private val giftMessage: GiftsMessage?         // 礼物消息实体
) : SVGAParser.ParseCompletion {

    /**
     * SVGA解析完成
     */
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // A null window token means the view is no longer attached, so the parsed video is dropped
        // rather than shown.
        if (imgView.windowToken == null || activity.isFinishing || activity.isDestroyed) {
            GiftAnimationUtils.removeViews(
                animContainer,
                imgView,
                InteractiveGiftCompleteAction(onEnd, mikeMultipleEntity, index, giftMessage)
            )
            return
        }
        imgView.videoItem = videoItem
        // The listener is added before start so it observes this run.
        animatorSet.addListener(AnimatorEndListener(animatorSet, imgView))
        // A failed start is cleaned up the same way as a parse error.
        try {
            animatorSet.start()
        } catch (e: Exception) {
            GiftAnimationUtils.removeViews(
                animContainer,
                imgView,
                InteractiveGiftEndAction(onEnd, mikeMultipleEntity, index, giftMessage)
            )
        }
    }

    /**
     * SVGA解析失败
     */
    override fun onError() {
        GiftAnimationUtils.removeViews(
            animContainer,
            imgView,
            InteractiveGiftEndAction(onEnd, mikeMultipleEntity, index, giftMessage)
        )
    }
}
