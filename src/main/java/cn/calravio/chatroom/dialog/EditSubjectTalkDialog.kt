/*
 * Shows a room's topic title and content in a dialog anchored to the bottom of the screen and as
 * wide as the app screen. The host must set roomInfo before the view is created, because
 * onViewCreated copies its fields into the bound views only once. The fragment is subscribed to
 * the default EventBus from onCreate to onDestroy and receives String events on the main thread.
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
import cn.calravio.chatroom.entity.RoomInfo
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

class EditSubjectTalkDialog : DataBindingDialogFragment<ModuleChartroomDialogSubjectTalkBinding>() {
    override val mlayoutId: Int
        get() = R.layout.module_chartroom_dialog_subject_talk
    val chatViewModel by viewModel<ChatViewModel>()
    var userInfo: UserInfo? = null
    var roomId: String? = null
    var roomInfo: RoomInfo? = null
    init {
        setDialogNavBarColor(Color.parseColor("#1b1e28"))
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus rejects a subscriber class that has no @Subscribe method, and onSubjectTalk
        // provides one. Unregistering in onDestroy stops the bus from keeping a reference to the
        // fragment after it is gone.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }
    override fun onStart() {
        super.onStart()
        dialog?.window?.let { window ->
            // 设置背景透明
            window.setBackgroundDrawableResource(android.R.color.transparent)
            window.attributes = window.attributes.apply {
                // FLAG_DIM_BEHIND is set together with a dim amount of 0, so nothing behind the
                // dialog is darkened.
                dimAmount = 0f
                flags = flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                gravity = Gravity.BOTTOM // 从底部弹出
                width = ScreenUtils.getAppScreenWidth()
            }
        }

    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubjectTalk(event: String?) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            // A null roomInfo leaves both texts empty, and later changes to roomInfo do not show
            // here.
            title.text = roomInfo?.topicTitle
            topicContent.text = roomInfo?.topicContent
        }
    }

    private var gitTopAdapter: BaseQuickAdapter<MikePosDetail, BaseViewHolder>? = null
}
