/*
 * Shows the subject-talk layout as a dialog pinned to the bottom edge at full app-screen width,
 * with no darkening behind it. The fragment is an EventBus subscriber from onCreate to onDestroy
 * and receives String events on the main thread. The window shape is applied in onStart, each time
 * the dialog becomes visible.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.databinding.ModuleChartroomDialogSubjectTalkBinding
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.core.data.UserInfo
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubjectTalkDialog : DataBindingDialogFragment<ModuleChartroomDialogSubjectTalkBinding>() {

    /**
     * Koin resolves this lazily the first time it is read, scoped to this fragment.
     */
    val chatViewModel: ChatViewModel by viewModel()

    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null

    var roomId: String? = null

    var userInfo: UserInfo? = null

    init {
        // This runs at construction, so the colour reaches the base class before any lifecycle
        // callback.
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }

    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_subject_talk


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.apply {
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This is paired with the unregister in onDestroy, so the default bus stops delivering to
        // this fragment once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubjectTalk(string: String?) {
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent)
            val params = window.attributes
            //去除 dim
            params.dimAmount = 0f
            // The dim flag stays set, but with dimAmount at 0 the content behind is not darkened.
            params.flags = params.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            params.gravity = Gravity.BOTTOM
            params.width = ScreenUtils.getAppScreenWidth()
            window.attributes = params
        }
    }

}
