package com.bralazo.chat.activity

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.utils.AppStringUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.PageJumpUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import cn.calravio.entity.ExitRoomEvent
import cn.calravio.gift.data.GiftBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.appbar.AppBarLayout
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.OrderInvitationAction
import com.bralazo.chat.data.OrderInvitationPayload
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.dialog.OrderInvitationConfirmDialogFragment
import com.bralazo.chat.dialog.OrderInvitationDialogFragment
import com.bralazo.chat.input.InputLayout
import com.bralazo.chat.listenter.IMsgAdapterOnItemClickListeenr
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.view.MsgCustomBubbleAttachPopup
import com.solvimex.im.nim.message.IMKitMessage
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupPosition
import org.greenrobot.eventbus.EventBus

/**
 * Callers must build this exact path to reach the screen.
 */
@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>(){

    @JvmField
    @Autowired(name = "params_uid")
    var uid: String = ""

    @JvmField
    @Autowired(name = "params_conversation_id")
    var conversationId: String = ""

    @JvmField
    @Autowired(name = "params_nickname")
    var nickName: String = ""

    @JvmField
    @Autowired(name = "params_skill_source")
    var source: String = ""

    private var adapter: MessageAdapter? = null
    private var beBlock: Boolean = false
    private var peerUserInfo: UserInfo? = null
    var chatDataStarted: Boolean = false
    private var msgPresnter: MessagePresenter? = null
    private var block: Boolean = false

    private var orderInvitationSkills: List<SkillInfoBean> = emptyList()

    /**
     * Resets every invitation view and the cached skills before deciding what to show, so a repeat
     * call never leaves old state behind. The order icon is cancelled mid-fade, zeroed and made
     * invisible (not gone), so it keeps its layout space.
     */
    private fun setInvitationView() {
        binding?.llInvitationLayout?.isVisible = false
        binding?.ivRoomEntryInvitation?.isVisible = false
        binding?.ivOrderInvitation?.apply {
            animate().cancel()
            alpha = 0f
            isInvisible = true
        }
        orderInvitationSkills = emptyList()

        // Chats with customer service show no invitation views.
        if (ConversationUtils.isCustomerService(uid)) return

        // A customer-service account gets the recharge invitation only and skips the master check.
        if (ConversationUtils.isCustomerService(UserUtils.getUserInfo().uid)) {
            binding?.ivRoomEntryInvitation?.isVisible = false
            showRechargeInvitationView()
            return
        }

        // The error callback is empty, so on failure the invitation views stay in the reset state
        // above. A null isGameBuddy counts as false.
        viewModel.isMaster({ isMaster ->
            if (isMaster.isGameBuddy == true) {
                showRechargeInvitationView()
                binding?.ivRoomEntryInvitation?.isVisible = true
                binding?.ivRoomEntryInvitation?.clickWithTrigger {
                    PageJumpUtils.goH5InviteRoom(uid, UserUtils.getUserInfo().uid)
                }
                // The order icon appears only when the eligibility check passes; otherwise it
                // stays invisible at alpha 0.
                loadOrderInvitationEligibility { eligible ->
                    if (eligible) {
                        binding?.ivOrderInvitation?.apply {
                            isVisible = true
                            alpha = 1f
                        }
                    }
                }
            } else {
                binding?.llInvitationLayout?.isVisible = false
            }
        }, {
        })
    }

    private fun setListener() {
        binding?.apply {
            // The log button is shown only for these two listed accounts; the extra icon narrows
            // the toolbar, so the title width is recomputed.
            if (UserUtils.getUserInfo().uid == "30005228"|| UserUtils.getUserInfo().uid == "26465365") {
                imgAttentionLog.isVisible = true

                updateToolbarTitleMaxWidth()
                imgAttentionLog.clickWithTrigger {
                    sendLogMessage()
                }
            }

            imgAttention.clickWithTrigger {
                openFriendApply()
            }
            chatInputLayout.resetInputPanelState()
            chatInputLayout.addLayoutListener()
            chatInputLayout.setToUid(uid)
            chatInputLayout.setInputViewModel(mInputViewModel)
            chatInputLayout.setGiftInputListener(object : InputLayout.GiftInputListener {
                override fun onGiftClick(giftBean: GiftBean?) {
                    if (!canSend()) return

                    val uids = mutableListOf<String>()

                    // The gift recipient list is only the peer.
                    uids.add(uid)
                    showLoading()
                    viewModel.sendGift(
                        giftBean?.giftId,
                        giftBean?.num,
                        uids,
                        conversationId,
                        {
                            // Only code 200 marks the gift as sent and posts the gift message;
                            // other codes end silently.
                            if (it.code == 200) {
                                mInputViewModel.isSendGift.value = true
                                chatInputLayout.sendGiftMsg()
                            }
                        },
                        { throwable ->
                            ToastUtils.show(throwable.getErrorMessage())
                        })
                }

                override fun onHideSoft() {
                    chatInputLayout.hideSoftInput(false)
                }
            })
            chatInputLayout.setKeyBoardShowListener(object : InputLayout.OnKeyBoardShowListener {
                override fun onKeyBoardShow(visible: Boolean) {
                    // The scroll waits for the panel resize to settle, with a longer wait when the
                    // keyboard opens.
                    if (visible) {
                        chatInputLayout.postDelayed({
                            smartScrollToBottom()
                        }, 200)
                    } else {
                        chatInputLayout.postDelayed({
                            smartScrollToBottom()
                        }, 100)
                    }
                }
            })
            chatInputLayout.setSelectImageListener(object : InputLayout.onSelectImageListener {
                override fun onOpenAlbum(remoteUrl: String, filePath: String) {
                    sendImageMessage(remoteUrl, filePath)
                }

                override fun onOpenCamera(remoteUrl: String, filePath: String) {
                    sendImageMessage(remoteUrl, filePath)
                }

                override fun onSendImage(remoteUrl: String, filePath: String, over: Boolean) {
                    // An empty remote URL sends nothing, but the last item of a batch still
                    // scrolls to the bottom.
                    if (!TextUtils.isEmpty(remoteUrl)) {
                        sendImageMessage(remoteUrl, filePath)
                    }
                    if (over) {
                        binding?.chatInputLayout?.postDelayed({
                            smartScrollToBottom()
                        }, 200)
                    }
                }
            })

            if (ConversationUtils.isCustomerService(uid)) {
                hideAppBar()
            }

            appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, latestAppBarOffset ->
                updateToolbarTitleMaxWidth()
            })
        }

        // Returning false lets the default editor action run after the scroll.
        binding?.chatInputLayout?.inputText?.setOnEditorActionListener { v, _, _ ->
            smartScrollToBottom()
            false
        }

        // When invitable skills are cached, the more button opens the invitation dialog instead of
        // search.
        binding?.llMore?.setOnClickListener {
            if (orderInvitationSkills.isNotEmpty()) {
                OrderInvitationDialogFragment.newInstance(orderInvitationSkills)
                    .show(supportFragmentManager, "OrderInvitationDialog")
                return@setOnClickListener
            }

            ARouter.getInstance()
                .build("/home/home_search_activity")
                .withString("params_page_name", "chat")
                .withString("params_source", source)
                .navigation()
        }

        adapter?.setOnItemClickListener(object : IMsgAdapterOnItemClickListeenr {

            override fun toReport() {
                ARouter.getInstance().build("/common/common_report_activity")
                    .withString("params_uid", uid)
                    .navigation()
            }

            override fun onOrderInvitationClick(
                payload: OrderInvitationPayload,
                orderNow: Boolean
            ) {
                if (!canSend()) return

                // Falls back to an inviter built from the route params while the peer's profile is
                // not loaded.
                val resolved = payload.withInviter(
                    peerUserInfo ?: UserInfo(
                        uid = uid,
                        nickName = nickName,
                        avatar = avatarUrl,
                    )
                )
                if (orderNow) {
                    showPlaceOrderConfirmation(resolved)
                    return
                }

                val fragmentManager = supportFragmentManager
                val tag = "OrderInvitationConfirmDialog"
                // Repeated taps would stack confirm dialogs; an existing fragment under this tag
                // ends the call.
                if (fragmentManager.findFragmentByTag(tag) != null) return
                val fragment = OrderInvitationConfirmDialogFragment.newInstance(resolved)
                fragment.setOnOrderNow { showPlaceOrderConfirmation(it) }
                fragment.show(fragmentManager, tag)
            }

            override fun onOrderInvitationAction(
                payload: OrderInvitationPayload,
                action: OrderInvitationAction
            ) {
                orderActionHandler.handle(payload, action)
            }

            override fun goReacharge(sendTips: Boolean) {
                if (sendTips) {
                    // The tip goes out only when neither block flag is set, the account is current
                    // and chat data has started; the recharge page opens in every case.
                    if (!beBlock && !block && isActivityAccountCurrent() && chatDataStarted) {
                        msgPresnter?.sendClickTipsMessage(
                            conversationId,
                            uid,
                            "对方已经点击您的充值邀请，正在进行充值…",
                            source
                        )
                    }
                }

                PageJumpUtils.goH5InviteRecharg()
            }

            override fun joinRoom(roomId: String?, sendTips: Boolean) {
                // Null or empty room id shows a toast and sends no tip.
                if (TextUtils.isEmpty(roomId)) {
                    ToastUtils.show("暂无房间")
                    return
                }

                if (sendTips) {
                    if (!beBlock && !block && isActivityAccountCurrent() && chatDataStarted) {
                        msgPresnter?.sendClickTipsMessage(
                            conversationId,
                            uid,
                            "对方已经点击您的房间邀请，进入了房间…",
                            source
                        )
                    }
                }

                // The room tip above is sent before this check, so it still goes out when the user
                // is already in that room.
                if (AppStringUtils.equals(roomId, LiveRoomHolder.getInstance().getRoomId())) {
                    ToastUtils.show("您已在房间中啦")
                    return
                }

                // Posts an exit for the current room before opening the target room.
                if (roomId != LiveRoomHolder.getInstance().getRoomId()) {
                    EventBus.getDefault().post(ExitRoomEvent(""))
                }

                // roomId is non-null here; let only unwraps it.
                roomId?.let {
                    ARouter.getInstance().build("/module_chatroom/chatroom_actiivty")
                        .withString("params_room_id", it)
                        .withString("params_room_follow_uid", uid)
                        .withString("params_room_follow_name", nickName)
                        .navigation()
                }
            }

            override fun onItemClick(position: Int, msg: IMKitMessage) {
                binding?.chatInputLayout?.hideSoftInput(false)

                // Customer-service chats never open a profile page.
                if (ConversationUtils.isCustomerService(uid)) return

                // Only type "1" items navigate, and they open the adapter's fromUser, not the
                // tapped message's sender.
                if (adapter?.getItem(position)?.type.equals("1")) {
                    val user = adapter?.fromUser
                    if (user != null) {
                        ARouter.getInstance().build("/usercenter/userpage_activity")
                            .withString("params_page_source", "chat")
                            .withString("params_uid", user.uid)
                            .navigation()
                    }
                }
            }

            override fun onItemLongClick(anchorView: View, msg: String?) {
                XPopup.Builder(this@ChatActivity)
                    .hasShadowBg(false)
                    .isTouchThrough(true)
                    .isDestroyOnDismiss(true)
                    .atView(anchorView)
                    .popupPosition(PopupPosition.Top)
                    .isCenterHorizontal(true)
                    .hasShadowBg(false)
                    .asCustom(
                        MsgCustomBubbleAttachPopup(
                            this@ChatActivity, false,
                            {
                                // Copy failures are only printed; no toast is shown.
                                try {
                                    val clipboardManager =
                                        anchorView.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                                    val clipData = ClipData.newPlainText(
                                        "copy",
                                        msg
                                    )
                                    clipboardManager.setPrimaryClip(clipData)
                                    ToastUtils.show("复制成功")
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }, {

                            })
                    ).show()
            }

            override fun onItemRelastionClick(
                action: String?,
                qinYouId: String?,
                messageId: String?
            ) {
                // A null relation id or an unknown action does nothing. On success the relation
                // card resets and a toast shows only when the response carries a message.
                qinYouId?.run {
                    when (action) {
                        "accept" -> {
                            // Accept and refuse also pass the peer uid; the terminate actions take
                            // only the relation id.
                            mRelationShipViewModel.accept(uid, this, {
                                it?.getMessage()?.let {
                                    binding?.chatInputLayout?.resetRelation(messageId)
                                    ToastUtils.show(it)
                                }
                            }, {
                                ToastUtils.show(it.message.toString())
                            })
                        }

                        "refuse" -> {
                            mRelationShipViewModel.refuse(uid, this, {
                                it?.getMessage()?.let {
                                    binding?.chatInputLayout?.resetRelation(messageId)
                                    ToastUtils.show(it)
                                }
                            }, {
                                ToastUtils.show(it.message.toString())
                            })
                        }

                        "refuseTerminate" -> {
                            mRelationShipViewModel.refuseTerminate(this, {
                                it?.getMessage()?.let {
                                    binding?.chatInputLayout?.resetRelation(messageId)
                                    ToastUtils.show(it)
                                }
                            }, {
                                ToastUtils.show(it.message.toString())
                            })
                        }

                        "agreeTerminate" -> {
                            mRelationShipViewModel.agreeTerminate(this, {
                                it?.getMessage()?.let {
                                    binding?.chatInputLayout?.resetRelation(messageId)
                                    ToastUtils.show(it)
                                }
                            }, {
                                ToastUtils.show(it.message.toString())
                            })
                        }
                    }
                }
            }

        })
    }

    private companion object

}
