/*
 * Shows the voice room layout as the ARouter destination at its route path. It draws edge to edge,
 * then pads its root view by the status bar and navigation bar heights. onCreated does nothing
 * here.
 */
package cn.calravio.chatroom.activity

import android.os.Bundle
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChatroomActivityVoiceBinding
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.extension.EdgeToEdgeExt
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter

@Route(path = "/module_chatroom/voiceActivity")
class VoiceActivity(override var mLayoutId: Int = R.layout.module_chatroom_activity_voice) : BaseActivity<ModuleChatroomActivityVoiceBinding>() {

    override fun onCreated() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so the window is already edge to edge when the base
        // activity's own creation steps run.
        EdgeToEdgeExt.enableEdgeToEdge(this,false)
        super.onCreate(savedInstanceState)
        ARouter.getInstance().inject(this);
        //内容区避开状态栏和导航栏
        binding?.root?.post {
            // Posting waits until the root view is attached; the two bar heights are properties of
            // the base activity.
            binding?.root?.setPadding(0, statusBarsHeight, 0, navigationBarsHeight)
        }
    }

}
