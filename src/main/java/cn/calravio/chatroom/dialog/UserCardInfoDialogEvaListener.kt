/*
 * Every IEvaAnimListener callback has an empty body. Starts, rendered frames, completion,
 * restarts, destruction and failures with their error type and message are all ignored.
 */
package cn.calravio.chatroom.dialog

import com.yy.yyeva.EvaAnimConfig
import com.yy.yyeva.inter.IEvaAnimListener

/**
 * 用户信息卡片的 Eva 动画监听
 */
internal class UserCardInfoDialogEvaListener: IEvaAnimListener {
    override fun onVideoStart(isRestart: Boolean) {

    }

    override fun onVideoRender(frameIndex: Int, config: EvaAnimConfig?) {

    }

    override fun onVideoComplete(lastFrame: Boolean) {

    }

    override fun onVideoRestart() {

    }

    override fun onVideoDestroy() {

    }

    override fun onFailed(errorType: Int, errorMsg: String?) {

    }
}
