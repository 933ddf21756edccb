/*
 * Receives the SVGA parse result: on success with a still-valid view it loads the video and starts
 * the animator set, otherwise it removes the views and reports the end through onEnd. Parse errors
 * take the same removal path. Entity uid, slot index and gift duration are held only to be
 * forwarded to that end callback.
 */
package cn.calravio.chatroom.utils

import android.animation.AnimatorSet
import android.widget.FrameLayout
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class SvgaParseCompletion(
    private val imgView: SVGAImageView,
    private val animatorSet: AnimatorSet,
    private val animContainer: FrameLayout,
    private val onEnd: (String?, Int, Long?) -> Unit,
    private val entity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage?,
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        // The view is checked again because it may have become invalid while parsing ran; an
        // invalid view gets its video neither set nor played.
        if (with(GiftAnimationUtils) { imgView.isViewValid() }) {
            imgView.videoItem = videoItem
            // The listener is added just before start so its start hook adds the view and plays
            // from frame 0.
            animatorSet.addListener(SvgaAnimatorListener(animatorSet, imgView))
            animatorSet.start()          //开始动画
        } else {
            GiftAnimationUtils.removeViews(
                animContainer,
                imgView,
                OnCompleteEndCallback(onEnd, entity, index, giftMessage),
            )
        }
    }

    /**
     * Failure is reported with the same uid, index and duration as an invalid-view completion.
     */
    override fun onError() {
        GiftAnimationUtils.removeViews(
            animContainer,
            imgView,
            OnErrorEndCallback(onEnd, entity, index, giftMessage),
        )
    }
}
