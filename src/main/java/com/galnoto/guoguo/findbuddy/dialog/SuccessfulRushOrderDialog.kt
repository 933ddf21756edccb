/*
 * Shows a centered dialog that reports a successfully grabbed order, filled from the JSON object
 * in mOrderJson. initView reads the boss id, name, skill, count, amount and avatar once, styles
 * the card and buttons, and wires clicks that dismiss the dialog, open the boss's user page or
 * start a private chat. gotoChat asks ChatViewModel2 to create a conversation, then waits in the
 * fragment's lifecycle scope for ConversationManager to ready the single-chat session before
 * routing to the chat screen.
 */
package com.galnoto.guoguo.findbuddy.dialog

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View

import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.extension.clickWithTrigger
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.ShapeDrawableUtil
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.alibaba.fastjson.JSONObject
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.galnoto.guoguo.R
import com.galnoto.guoguo.databinding.DialogSuccessfulRushOrderBinding

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SuccessfulRushOrderDialog(
    override val mlayoutId: Int = R.layout.dialog_successful_rush_order,
) :
    DataBindingDialogFragment<DialogSuccessfulRushOrderBinding>() {

    companion object {
        fun newInstance(): SuccessfulRushOrderDialog {
            return SuccessfulRushOrderDialog()
        }
    }
    // 与老板发起私聊
    fun gotoChat(uid:String,name : String?) {
        // An empty uid stops here before any conversation is created; a null id never arrives,
        // because the chat click only calls this with a non-null bossId.
        if(uid == ""){
            return;
        }
        // The logged-in uid is captured before the asynchronous call, so the callback can compare
        // it afterwards and detect an account switch.
        val userId = UserUtils.getUserInfo().uid;
        chatViewModel.createConversation(
            uid,
            {
                // A null conversationId becomes an empty session id; ensureSingleChatSession's
                // result then decides whether navigation happens.
                val sessionId = it.conversationId ?: ""
                lifecycleScope.launch {
                    val sessionReady = ConversationManager.ensureSingleChatSession(sessionId, uid, userId)
                    // 会话就绪且当前登录用户未变化时才进入聊天页
                    if (!sessionReady || UserUtils.getUserInfo().uid != userId) {
                        ToastUtils.show("会话准备失败，请重试")
                        return@launch
                    }
                    // The dialog is dismissed only after navigation is requested, so on failure it
                    // stays open and the user can tap chat again.
                    ARouter.getInstance().build("/module_chat/chat_activity")
                        .withString("params_conversation_id", sessionId)
                        .withString("params_uid", uid)
                        .withString("params_skill_source", "SuccessfulRushOrderDialog")
                        .withString("params_nickname", name)
                        .withBoolean("params_chat_is_sayhello", false)
                        .navigation()
                    dismissAllowingStateLoss()
                }
            },
            { ToastUtils.show(it.errorMessage) },
        )
    }
    /**
     * Must be assigned before the view is created, because initView reads it only once and later
     * assignments never reach the views. When it is null, skillName and orderNum become empty
     * strings and the other fields stay null.
     */
    var mOrderJson: JSONObject? = null;

    /**
     * 10dp rounds both buttons and 20dp rounds the white content card.
     */
    private val radius = DimensionUtils.dp2px(10)
    private val radius2 = DimensionUtils.dp2px(20)

    /**
     * Resolved lazily through Koin and scoped to this fragment.
     */
    private val chatViewModel: ChatViewModel2 by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.common_dialog_style)

    }

    /**
     * Runs each time the dialog starts, once its window exists. Both outside touches and back
     * presses are ignored, so the dialog closes only through its own click handlers.
     */
    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        window?.setGravity(Gravity.CENTER)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setCancelable(false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView(){
        val bossId = mOrderJson?.getString("uid");
        val name = mOrderJson?.getString("name");
        val skillName = mOrderJson?.getString("skillName") ?: "";
        val orderNum = mOrderJson?.getString("orderNum") ?: "";
        val totalAmount = mOrderJson?.getString("totalAmount");
        val avatar = mOrderJson?.getString("avatar");
        getBinding()?.contentLayout?.background = ShapeDrawableUtil.getShapeDrawable(Color.parseColor("#FFFFFF"),radius2)
        getBinding()?.knowButton?.background = ShapeDrawableUtil.getBorderShapeDrawable(
            Color.parseColor("#EBEBEB"),radius,
            DimensionUtils.dp2px(1),
            intArrayOf(Color.WHITE,Color.WHITE),
            GradientDrawable.Orientation.LEFT_RIGHT
        )
        getBinding()?.knowButton?.clickWithTrigger {
            ToastUtils.showCenter(AppResourcesUtil.getString(R.string.rush_order_success_tips));
            dismissAllowingStateLoss()
        }
        getBinding()?.chatButton?.background = ShapeDrawableUtil.getShapeDrawable(intArrayOf(Color.parseColor("#D251FF"),Color.parseColor("#7C5FFF")),radius)
        getBinding()?.chatButton?.clickWithTrigger {
            // With a null bossId the chat button does nothing.
            bossId?.let {
                gotoChat(it,name);
            }
        }
        getBinding()?.closeImage?.clickWithTrigger {
            dismissAllowingStateLoss()
        }
        getBinding()?.userInfoLayout?.clickWithTrigger {
            ARouter.getInstance().build("/usercenter/userpage_activity").withString("params_page_source", "rushorder").withString("params_uid", bossId).navigation()
            dismissAllowingStateLoss()
        }
        getBinding()?.nameText?.text = name
        // For a bossId of "123" this shows "ID123".
        getBinding()?.idText?.text = "ID%s".format(bossId)
        getBinding()?.let {
            ImageLoader.withCircleBorder(
                it.avatarImage.context, it.avatarImage, avatar,
                borderColor = Color.WHITE,
                borderW = DimensionUtils.dp2px(1f)
            )
        }

        // Each row pairs a grey 14sp label with a black 12sp medium value and ends with a newline.
        // For example, an orderNum of "3" renders as "3（局）". Calling create() then sets the styled
        // text on orderInfoText.
        val spanUtil = SpanUtils.with(getBinding()?.orderInfoText)
            .append("订单品类：").setForegroundColor(Color.parseColor("#999999")).setFontSize(14,true)
            .append(skillName).setForegroundColor(Color.parseColor("#000000")).setFontSize(12,true).setFontFamily("sans-serif-medium")
            .append("\n")
            .append("订单数量：").setForegroundColor(Color.parseColor("#999999")).setFontSize(14,true)
            .append("%s（局）".format(orderNum)).setForegroundColor(Color.parseColor("#000000")).setFontSize(12,true).setFontFamily("sans-serif-medium")
            .append("\n")
            .append("订单总金额：").setForegroundColor(Color.parseColor("#999999")).setFontSize(14,true)
            .append("%s钻石".format(totalAmount)).setForegroundColor(Color.parseColor("#000000")).setFontSize(12,true).setFontFamily("sans-serif-medium")
            .append("\n")
        spanUtil.create()

    }
}
