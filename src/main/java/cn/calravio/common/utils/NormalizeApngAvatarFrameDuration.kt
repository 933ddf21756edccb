package cn.calravio.common.utils

import com.github.penfeizhou.animation.apng.decode.APNGDecoder
import com.github.penfeizhou.animation.decode.FrameSeqDecoder
import java.nio.ByteBuffer

/**
 * Registered as a render listener, so frame durations are adjusted when decoding starts, before
 * any frame is rendered.
 */
class NormalizeApngAvatarFrameDuration(
    private val decoder: APNGDecoder
) : FrameSeqDecoder.RenderListener {

    // Raise every frame duration below 100 to 100
    override fun onStart() {
        val frameCount = decoder.frameCount
        for (i in 0 until frameCount) {
            // Frames for which getFrame returns null are left untouched.
            decoder.getFrame(i)?.apply {
                if (frameDuration < 100) {
                    frameDuration = 100
                }
            }
        }
    }

    override fun onRender(buffer: ByteBuffer?) = Unit

    override fun onEnd() = Unit
}
