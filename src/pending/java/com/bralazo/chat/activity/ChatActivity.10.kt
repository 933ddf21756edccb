package com.bralazo.chat.activity

import android.os.SystemClock
import cn.calravio.common.Constants
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.event.UserRemarkChangedEvent
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.MmkvHelper
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralazo.chat.R
import com.bralazo.chat.data.OrderInvitationActionHandler
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import java.util.HashSet
import kotlin.jvm.JvmField
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.koin.androidx.viewmodel.ext.android.viewModel

@Route(path = "/module_chat/chat_activity")
class ChatActivity(
    private var mLayoutId: Int = R.layout.module_chat_activity_chat,
) : BaseActivity<ModuleChatActivityChatBinding>() {

    private val mInputViewModel by viewModel<InputViewModel>()
    private val mRelationShipViewModel by viewModel<RelationShipViewModel>()

    private val TAG = "ChatActivity_"

    // 路由自动注入的参数
    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    private var retentionRegisteredConversationId: String = ""

    @Autowired(name = "params_nickname")
    @JvmField
    var nickName: String = ""

    /**
     * Unlike its neighbours, this is not filled in by route injection.
     */
    var avatarUrl: String = ""

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""

    private val viewModel: C2CMessageViewModel by viewModel()
    private val masterRatingViewModel: MasterRatingViewModel by viewModel()

    private var orderInvitationSkills = emptyList<SkillInfoBean>()
    private var requestedInvitationOrderIds = setOf<String>()

    /**
     * The lambdas read the fields at call time, so reassigning the skill list or order-id set
     * later is seen by the handler.
     */
    private val orderActionHandler by lazy {
        OrderInvitationActionHandler(
            this,
            viewModel,
            { orderInvitationSkills },
            { orderId: String -> orderId in requestedInvitationOrderIds },
        )
    }
    private var mutedContent =
        AppResourcesUtil.getString(R.string.you_are_under_a_gag_order)
    private var activityAccountUid: String = ""

    // Time the chat screen was entered, on the monotonic clock
    private val chatEntryStartedAt = SystemClock.elapsedRealtime()
    private val reportedConversationDataAnomalies = HashSet<String>()

    override fun onStart() {
        super.onStart()
        // EventBus throws if the same subscriber is registered twice, so the check keeps a
        // repeated onStart from crashing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun onStop() {
        // Unregistering before super.onStop stops remark events from reaching a stopped screen.
        // The onStart/onStop pairing keeps registration limited to the visible period.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        super.onStop()
        // The cached user card info is dropped on every stop, even when the screen is only going
        // to the background.
        MmkvHelper.remove(Constants.PARAMS_USER_CARD_INFO)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUserRemarkChanged(event: UserRemarkChangedEvent) {
        // Both ids must match, so a remark changed under another account or for another peer
        // leaves this title alone.
        if (event.accountUid == activityAccountUid && event.targetUid == uid) {
            refreshTitleWithLocalRemark()
        }
    }

    /**
     * Every string defaults to empty, so a check can carry only its state.
     */
    data class ConversationPeerCheck(
        val state: ConversationPeerState,
        val storedPeer: String = "",
        val messagePeer: String = "",
        val messageSender: String = "",
        val messageReceiver: String = "",
        val dataManagerAccount: String = "",
        val conversationType: String = "",
    )

    enum class ConversationPeerState {
        CONSISTENT,
        MISSING,
        EMPTY_PEER,
        MISMATCH,
        FOREIGN_ACCOUNT_DATA,
        TYPE_MISMATCH,
        NOT_READY,
    }

    private companion object

    override fun setMLayoutId(mLayoutId: Int) {
        this.mLayoutId = mLayoutId
    }
}
