/*
 * Hands control back to the helper when a PK status animation finishes, but only if no newer
 * animation has started since this one.
 */
package cn.calravio.chatroom.pk

import cn.calravio.chatroom.entity.PkStatusAnimaBean

import com.opensource.svgaplayer.SVGACallback

class PkStatusAnimaCallback(
    private val mySeq: Long,
    private val helper: VoiceRoomMikeUiHelper,
    private val bean: PkStatusAnimaBean
) : SVGACallback {
    override fun onFinished() {
        // A newer play has changed playSeq, so a late finish of a replaced animation is ignored.
        if (mySeq != helper.playSeq) return
        // Detaching first keeps this callback from firing again while the next animation is set
        // up.
        helper.ivVoicePkAnim.callback = null
        helper.checkNextPKAnimation(bean.status == "PK_FINAL_KILL", bean.pkId ?: "")
    }

    override fun onPause() {}
    override fun onRepeat() {}
    override fun onStep(frame: Int, percentage: Double) {}
}
