/*
 * When the SVGA ripple finishes playing, the ripple view is hidden and the item's speaker flag is
 * cleared; the other callbacks do nothing.
 */
package cn.calravio.chatroom.adapter

import android.view.View
import cn.calravio.chatroom.entity.MikeMultipleEntity
import com.opensource.svgaplayer.SVGACallback
import com.opensource.svgaplayer.SVGAImageView

class RippleFillCallback1(
    private val rippleFill: SVGAImageView,
    private val item: MikeMultipleEntity
) : SVGACallback {

    override fun onFinished() {
        // INVISIBLE rather than GONE keeps the ripple's layout space, so nearby views do not
        // shift.
        rippleFill.visibility = View.INVISIBLE
        item.content?.speaker = false
    }

    override fun onPause() {

    }

    override fun onRepeat() {

    }

    override fun onStep(frame: Int, percentage: Double) {

    }
}
