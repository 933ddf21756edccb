/*
 * Handles the result of parsing an SVGA gift animation. On success it loads the parsed video into
 * the image view, attaches a completion listener and starts the animator set. On failure it hands
 * the container and view to GiftAnimationUtils2.removeViews, with a callback that carries the end
 * data.
 */
package cn.calravio.chatroom.utils

import android.animation.AnimatorSet
import android.widget.FrameLayout
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.MikeMultipleEntity
import com.opensource.svgaplayer.SVGAImageView
import com.opensource.svgaplayer.SVGAParser
import com.opensource.svgaplayer.SVGAVideoEntity

class GiftAnimationUtils2InteractiveGiftParseCompletion(
     private val imgView: SVGAImageView,
    private val animatorSet: AnimatorSet,
    private val animContainer: FrameLayout,
    private val onEnd: (String?, Int?, Long?) -> Unit,
    private val mikeMultipleEntity: MikeMultipleEntity,
    private val index: Int,
    private val giftMessage: GiftsMessage
) : SVGAParser.ParseCompletion {
    override fun onComplete(videoItem: SVGAVideoEntity) {
        imgView.setVideoItem(videoItem)

        // The listener is attached before start so that it observes this run's end.
        animatorSet.addListener(InteractiveGiftOnCompleteListener(animatorSet, imgView))
        // Exceptions from start are printed and swallowed, so onComplete itself does not throw.
        try {
            animatorSet.start()
        }catch (e: Exception){
            e.printStackTrace()
        }

    }

    override fun onError() {
        GiftAnimationUtils2.removeViews(
            animContainer,
            imgView,
            InteractiveGiftOnErrorCallback(
                animatorSet,
                onEnd,
                mikeMultipleEntity,
                index,
                giftMessage
            )
        )
    }
}
