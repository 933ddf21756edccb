/*
 * Shows the outcome of a distribution order flow in a centered, full-width dialog, in one of two
 * layouts chosen by isPeiWan. The caller sets flow and isPeiWan before the view is created, and
 * onViewCreated reads steps 0, 2 and 3 of flow.flowStepList. The companion layout summarises the
 * category, the current user's count and the total amount, then loads the boss profile through
 * ChatViewModel2 and keeps its uid and name for the affirm button. The other layout lists the
 * selected anchors through DistributionResultDialogAdapter. Both layouts lead to gotoChat, which
 * finds or creates a conversation and then routes to the chat screen.
 */
package cn.calravio.chatroom.dialog

import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import cn.calravio.chatroom.R
import cn.calravio.chatroom.adapter.DistributionResultDialogAdapter
import cn.calravio.chatroom.databinding.DistributionResultDialogBinding
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.FlowStepInfo
import cn.calravio.chatroom.vm.ChatViewModel2
import cn.calravio.common.base.DataBindingDialogFragment
import cn.calravio.common.utils.GlideUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ScreenUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.conversation.ConversationManager
import com.solvimex.im.nim.message.IMConversation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.androidx.viewmodel.ext.android.viewModel

class DistributionResultDialog: DataBindingDialogFragment<DistributionResultDialogBinding>() {

    val chatViewModel: ChatViewModel2 by viewModel()

    var adapter: DistributionResultDialogAdapter? = null
    var flow: DistributionOrdersFlowUpdateEntity? = null

    /**
     * Only true picks the companion layout; false or null shows the anchor list.
     */
    var isPeiWan:Boolean? = false   //是否是陪玩订单弹框

    /**
     * Stays empty until the boss uid is read, so affirm does nothing before then because gotoChat
     * returns on an empty uid.
     */
    var m_uid:String = ""
    /**
     * Filled only when the async getUserInfo call succeeds, so affirm can pass an empty or stale
     * name.
     */
    var m_name:String? = ""

    override val mlayoutId: Int
        get() = R.layout.distribution_result_dialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onStart() {
        super.onStart()
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog?.getWindow()
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
                val layoutParams = window.getAttributes()
                // A dim amount of 0 with FLAG_DIM_BEHIND set, plus the transparent background,
                // leaves the screen behind the dialog visible and undimmed.
                layoutParams.dimAmount = 0f
                layoutParams.flags = layoutParams.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
                layoutParams.gravity = Gravity.CENTER
                // Uses the full app screen width instead of the default dialog width.
                layoutParams.width = ScreenUtils.getAppScreenWidth()
                window.setAttributes(layoutParams)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getBinding()?.cancel?.setOnClickListener { dismiss() }
        getBinding()?.zhidaole?.setOnClickListener { dismiss() }

        getBinding()?.affirm?.setOnClickListener {
            gotoChat(m_uid,m_name)
        }

        if(isPeiWan == true){
            getBinding()?.peiwanhead?.visibility = View.VISIBLE
            getBinding()?.boss?.visibility = View.GONE

            var categoryName = ""
            var count = 0
            var totalAmount = 0
            flow?.flowStepList?.let {
                // flowStepList must hold at least four steps: index 0 holds the requirement, 2 the
                // anchor selection and 3 the confirmation.
                val flowStepInfo1: FlowStepInfo = it[0]
                // A null category name becomes the text "null" here, because toString is called on
                // a nullable value.
                categoryName = flowStepInfo1.requirement?.category?.name.toString()

                val flowStepInfo3: FlowStepInfo = it[2]
                flowStepInfo3.selectingAnchor?.select?.forEach {
                    // The count comes from the selection entry matching the logged-in uid. With no
                    // match it stays 0, and if several entries match, the last one wins.
                    if(it.uid == UserUtils.userInfo.uid)
                    {
                        count = it.count!!
                    }
                }

                // With amount 30 and count 2, totalAmount is 60. It stays 0 when the confirm step
                // or its amount is null.
                val flowStepInfo4: FlowStepInfo = it[3]
                flowStepInfo4.confirm?.let {
                    it.amount?.let { amount ->
                        totalAmount = amount * (count)
                    }
                }
            }

            getBinding()?.peiwanmiaoshu?.text = "订单品类：$categoryName\n订单数量：$count（局）\n订单总金额：$totalAmount"+"钻石"

            getBinding()?.peiwanhead?.let { iv ->
                flow?.flowStepList?.let {
                    val flowStepInfo4 = it[3]
                    flowStepInfo4.confirm?.let {
                        it.bossUid?.let { uid ->

                            m_uid = uid

                            // The ID is shown at once, while the name and avatar appear only after
                            // the user info request returns.
                            getBinding()?.peiwanid?.text = "ID:" + m_uid

                            // The error callback is empty, so a failed lookup leaves the name
                            // blank and m_name unchanged.
                            chatViewModel.getUserInfo(uid, start = null, complete = null, success = {
                                GlideUtils.loadCircleImage(it.avatar, iv)
                                getBinding()?.peiwanname?.text = it.name

                                m_name = it.name
                            }, error = {
                            })
                        }
                    }
                }
            }
        }
        else{
            getBinding()?.peiwanhead?.visibility = View.GONE
            getBinding()?.boss?.visibility = View.VISIBLE

            var categoryName = ""
            flow?.flowStepList?.let {
                val flowStepInfo1: FlowStepInfo = it[0]
                categoryName = flowStepInfo1.requirement?.category?.name.toString()
            }

            getBinding()?.let {
                // The category from step 0 is passed to every row of the list.
                adapter = DistributionResultDialogAdapter(categoryName)
                it.recyclerView.layoutManager = LinearLayoutManager(context)
                it.recyclerView.adapter = adapter
                flow?.flowStepList?.let {
                    // The rows are the anchors selected in step 2, and the list is empty when that
                    // selection is null.
                    adapter?.setList(it[2].selectingAnchor?.select)
                }

                adapter?.setOnBtnClickListener(object : DistributionResultDialogAdapter.OnBtnClickListener {
                    // Each row hands its own uid and name to gotoChat, so no dialog fields are
                    // used on this path.
                    override fun onInvite(uid: String, name: String) {
                        Log.e("morgan", "打开私聊")
                        gotoChat(uid, name)
                    }
                })
            }
        }

    }

    private fun gotoChat(
        uid: String,
        nickname: String?
    ) {
        if (uid == "") return
        // The first lambda runs when a conversation is created, and the trailing lambda shows the
        // error message as a toast.
        chatViewModel.createConversation(uid, { conversation ->
            var iMConversation: IMConversation? = null
            lifecycleScope.launch {
                // The lookup runs on the IO dispatcher. Its subscribe callback stores any match,
                // and errors are only logged.
                withContext(Dispatchers.IO) {
                    IMClientManager.instance
                        .conversationService.getConversationById(conversation.conversationId ?: "")
                        .subscribe({
                            iMConversation = it
                        }, {
                            LogUtils.e("会话创建异常：" + it.message)
                        })
                }
                // When the lookup yields nothing, a single chat session is built for the uid and
                // saved through updateConversationInfos.
                if (iMConversation == null) {
                    withContext(Dispatchers.IO) {
                        iMConversation = ConversationManager.createSingleChatSession(
                            conversation.conversationId ?: "",
                            uid
                        )
                        IMClientManager.instance
                            .conversationService.updateConversationInfos(arrayListOf(iMConversation))
                    }
                }
                // The route gets the raw conversationId, which may be null, although the lookup
                // and creation steps above used "" in place of null.
                ARouter.getInstance().build("/module_chat/chat_activity")
                    .withString("params_conversation_id", conversation.conversationId)
                    .withString("params_uid", uid)
                    .withString("params_nickname", nickname)
                    .withBoolean("params_chat_is_sayhello", false)
                    .navigation()
            }
        }) {
            ToastUtils.show(it.errorMessage)
        }
    }

}
