/*
 * Adapts IEvaAnimListener to optional lambdas, so callers supply only the events they need. Each
 * override forwards to its lambda when one is set and otherwise does nothing.
 */
package cn.calravio.chatroom.utils

import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener

class SimpleIEvaAnimListener(
    private val onFailed: ((errorType: Int, errorMsg: String?) -> Unit)? = null,
    private val onVideoComplete: (() -> Unit)? = null,
    private val onVideoDestroy: (() -> Unit)? = null,
    private val onVideoRender: ((frameIndex: Int, config: EvaAnimConfig?) -> Unit)? = null,
    private val onVideoRestart: (() -> Unit)? = null,
    private val onVideoStart: (() -> Unit)? = null
) : IEvaAnimListener {

    override fun onFailed(errorType: Int, errorMsg: String?) {
        onFailed?.invoke(errorType, errorMsg)
    }

    /**
     * The lastFrame flag is not passed on; the callback takes no arguments.
     */
    override fun onVideoComplete(lastFrame: Boolean) {
        onVideoComplete?.invoke()
    }

    override fun onVideoDestroy() {
        onVideoDestroy?.invoke()
    }

    override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {
        onVideoRender?.invoke(frameIndex, config)
    }

    override fun onVideoRestart() {
        onVideoRestart?.invoke()
    }

    /**
     * isRestart is dropped, so the lambda cannot tell a fresh start from a restart; onVideoRestart
     * is the separate signal.
     */
    override fun onVideoStart(isRestart: Boolean) {
        onVideoStart?.invoke()
    }
}
