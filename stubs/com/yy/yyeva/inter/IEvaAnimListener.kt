// Stand-in for YYEVA (com.yy.yyeva): playback events of an EvaAnimViewV3.
package com.yy.yyeva.inter

import com.yy.yyeva.EvaAnimConfig

interface IEvaAnimListener {
    fun onVideoConfigReady(config: EvaAnimConfig): Boolean = true

    fun onVideoStart(isRestart: Boolean) {}

    fun onVideoRestart() {}

    fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {}

    fun onVideoComplete(lastFrame: Boolean) {}

    fun onVideoDestroy() {}

    fun onFailed(errorType: Int, errorMsg: String?) {}
}
