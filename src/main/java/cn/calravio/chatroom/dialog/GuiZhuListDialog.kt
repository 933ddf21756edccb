/*
 * Shows a full-width, bottom-anchored dialog listing the nobles in a chat room, loaded through
 * ChatViewModel for the room id set by the caller. The roomId must be assigned before showing; it
 * is saved in onSaveInstanceState and restored in onCreate, and a blank id makes onViewCreated
 * toast and dismiss. onViewCreated fills the user's header panel and action button from
 * UserUtils.userInfo, observes the list LiveData, then requests the data. A DismissEvent posted on
 * EventBus closes the dialog, with registration spanning onCreate to onDestroy.
 */
package cn.calravio.chatroom.dialog

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.GuiZhuListDialogAdapter
import cn.calravio.chatroom.databinding.DialogGuiZuiListBinding
import cn.calravio.chatroom.event.DismissEvent
import cn.calravio.chatroom.vm.ChatViewModel
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.hwOffset
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.common.view.CommonEmptyTips
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

class GuiZhuListDialog :
    DataBindingDialogFragment<DialogGuiZuiListBinding>() {
    init {
        setDialogNavBarColor(Color.parseColor("#2c2829"))
    }
    override val mlayoutId: Int
        get() = R.layout.dialog_gui_zui_list
    var adapter: GuiZhuListDialogAdapter? = null
    val chatViewModel: ChatViewModel by viewModel<ChatViewModel>()

    var roomId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A saved value wins over the field; with no saved state, the id set by the caller is
        // kept.
        roomId = savedInstanceState?.getString("roomId") ?: roomId
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogTheme)
        // Paired with the unregister in onDestroy, so the subscription lasts exactly as long as
        // the fragment.
        EventBus.getDefault().register(this)

    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDismissEvent(event: DismissEvent) {
        // Allowing state loss lets the event close the dialog even after the host has saved its
        // state.
        dismissAllowingStateLoss()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("roomId", roomId)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            // 设置背景透明
            setBackgroundDrawableResource(android.R.color.transparent)
            val layoutParams = attributes
            // A dim amount of 0 keeps the content behind fully visible even though the dim flag is
            // set.
            layoutParams.dimAmount = 0f
            layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            layoutParams.gravity = Gravity.BOTTOM
            layoutParams.width = ScreenUtils.getAppScreenWidth()
            // Reassigning attributes is what applies the edited params to the window.
            attributes = layoutParams
        }
    }

    /**
     * Receives the adapter's item count after each list emission, or 0 when the adapter is null.
     */
    var callback: ((Int) -> Unit)? = null

    private fun showEmpty() {
        var tips = context?.let {
            CommonEmptyTips(it)
        }
        tips?.apply {
            setDescriptionText(AppResourcesUtil.getString(cn.calravio.chatroom.R.string.no_data))
            setDescriptionTextColor(AppResourcesUtil.getColor(cn.calravio.chatroom.R.color.white))
            setMainBackgroundColor(Color.TRANSPARENT)
            setIconDrawable(getDrawableResource(cn.calravio.chatroom.R.mipmap.img_empty_data_holder))
            setSize(188.hwOffset(), 124.hwOffset())
            // The tips view is only shown as the adapter's empty view, so nothing appears if the
            // context or adapter is null.
            adapter?.setEmptyView(this)
        }
    }

    private var windowInsetsCompat: WindowInsetsCompat? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (roomId.isNullOrBlank()) {

            ToastUtils.show("房间信息已失效，请重新打开贵族列表")
            dismissAllowingStateLoss()
            return
        }
        if (this.isAdded) {
            // These insets feed getNavigationBarsHeight; if the fragment is not added they stay
            // null and the padding uses no inset.
            val view = requireActivity().findViewById<android.view.View>(android.R.id.content)
            windowInsetsCompat = ViewCompat.getRootWindowInsets(view!!)
        }

        binding?.run {
            rootLayout?.setOnClickListener {
                dismiss()
            }
        }

        binding?.run {
            openNowButton.setOnClickListener {
                // Users who are already nobles go to the noble page instead of the purchase
                // dialog.
                if (UserUtils.userInfo.isGuiZu()) {
                    PageJumpUtils.goGuiZu()
                    return@setOnClickListener
                }
                // showNow commits synchronously, so the new dialog is attached before this one is
                // dismissed.
                GuiZhuKaiTongDialog().showNow(
                    requireActivity().supportFragmentManager,
                    "GuiZhuKaiTongDialog"
                )
                dismiss()
            }

            adapter = GuiZhuListDialogAdapter()
            recyclerView.layoutManager = LinearLayoutManager(context)
            recyclerView.adapter = adapter
            adapter?.setOnBtnClickListener(object : GuiZhuListDialogAdapter.OnBtnClickListener {
                override fun onInvite(uid: String, name: String) {
                    // 邀请点击不做处理
                }


            })

            kaitongPanel.visibility = View.VISIBLE
            nameText.text = UserUtils.userInfo.name

            // The button is hidden in teenager mode.
            openNowButton.visibility = if (UserUtils.isOpenTeenagerModel()) View.GONE else View.VISIBLE
            headerView?.showHead(
                headImg = UserUtils.userInfo.avatar,
                animationUrl = UserUtils.userInfo.headFrameAnimationUrl(),
                useWebp = UserUtils.userInfo.isDynamicAvatar,
                withBorder = true,
                borderColor = AppResourcesUtil.getColor(cn.calravio.chatroom.R.color.color_FECCAE)
            )
            if (UserUtils.userInfo.isGuiZu()) {
                // Level 8 or above shows the renew label, for example level 8 renews while level 5
                // upgrades; non-nobles get the open label.
                if (UserUtils.userInfo.getGuizuLevel() >= 8) {
                    openNowButton.text = "立即续费"
                } else {
                    openNowButton.text = "立即升级"
                }
            } else {
                openNowButton.text = "立即开通"
            }
        }

        chatViewModel.getRoomGuiZhuList().observe(this) { data ->
            if (data?.list.isNullOrEmpty()) {
                showEmpty()
            } else {
                adapter?.setList(data?.list)
            }
            callback?.invoke(adapter?.data?.size ?: 0)
            binding?.guizuNumText?.text = "房间贵族(${adapter?.data?.size})"
        }
        // The blank check above means roomId is non-null here; the empty-string fallback only
        // satisfies the type.
        chatViewModel.getRoomGuiZhuList(roomId ?: "")
        // Bottom padding is 10dp plus the navigation bar inset, for example 10dp plus a 48px bar,
        // or just 10dp when no insets were captured.
        binding?.listLayout?.setPadding(0, 0, 0, SizeUtils.dp2px(10f) + getNavigationBarsHeight())
    }


    fun getNavigationBarsHeight(): Int {
        // Returns 0 when the insets were never captured.
        val windowInsets = windowInsetsCompat ?: return 0
        val navigationBarsHeight = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
        return navigationBarsHeight.bottom
    }


}
