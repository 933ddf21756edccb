package com.bralazo.chat.activity

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.base.DialogProvider
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.skin.basic.utils.getColorResource
import cn.calravio.common.skin.basic.utils.getDrawableResource
import cn.calravio.common.utils.DimensionUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.R
import com.bralazo.chat.adapter.ChatSkillBannerAdapter
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.OrderInvitationActionHandler
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.input.MessageRecyclerView
import com.bralazo.chat.input.viewmodel.InputViewModel
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ConversationUtils
import com.bralazo.chat.view.viewholder.C2CMessageViewModel
import com.bralazo.chat.viewmodel.MasterRatingViewModel
import com.bralazo.chat.viewmodel.RelationShipViewModel
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nimlib.utils.postCatchedException
import com.youth.banner.config.IndicatorConfig
import com.youth.banner.indicator.CircleIndicator

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {

    private val mRelationShipViewModel: RelationShipViewModel
        get() = mRelationShipViewModelDelegate.value

    private val orderActionHandler: OrderInvitationActionHandler
        get() = orderActionHandlerDelegate.value

    private val masterRatingViewModel: MasterRatingViewModel
        get() = masterRatingViewModelDelegate.value

    private var adapter: MessageAdapter? = null

    private var mutedContent: String? = null

    private var isMuted: Boolean = false

    private var isalreadyAttention: Boolean = false

    private fun getBannedFromSpeakingInfo() {
        viewModel.getBannedFromSpeakingInfo(uid = UserUtils.getUserInfo().uid, onNext = {
            isMuted = it.ret == true
            if (it.content != null) mutedContent = it.content
            if (it.ret == true) {
                // Tips are only switched on here, never off. A null content shows an empty tip.
                binding?.chatInputLayout?.setMuteTips(true, it.content ?: "")
            }
        }, onError = {})
    }

    private fun getRelationship() {
        if (uid == "") {
            return
        }

        // Customer-service peers return before any relationship request is made.
        if (ConversationUtils.isCustomerService(uid)) {
            // 客服会话：隐藏关注、更多入口和语音
            binding?.imgAttention?.visibility = View.GONE
            binding?.llMore?.visibility = View.GONE
            binding?.chatInputLayout?.setVoiceVisible(false)
            updateToolbarTitleMaxWidth()
            return
        }

        viewModel.getRelationship(
            uid = uid,
            onNext = { it ->
                // 当前账号不是客服且双方未互相关注时，视为未关注
                if (!ConversationUtils.isCustomerService(UserUtils.getUserInfo().uid) && (it.follow == false || it.fans == false)) {
                    binding?.chatInputLayout?.setAlreadyAttention(false)
                    applyRelationshipRemark(it.remark ?: "")
                    // This returns from the onNext lambda only. isalreadyAttention is left
                    // unchanged and is never reset to false here.
                    return@getRelationship
                }
                isalreadyAttention = true
                binding?.chatInputLayout?.setAlreadyAttention(true)
                applyRelationshipRemark(it.remark ?: "")
            }, onError = {}
        )

        // This runs right after the request is issued, not from onNext. It is skipped for an empty
        // uid and for customer-service peers.
        refreshFriendEntryVisibility()
    }

    private fun hideAppBar() {
        binding?.apply {
            appBarLayout.visibility = View.GONE
            // Changing the height field in place does not trigger a layout pass, so requestLayout
            // must follow.
            recyclerView.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            recyclerView.requestLayout()
        }
    }

    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""  // 用户ID

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""  // 会话ID

    @Autowired(name = "params_nickname")
    @JvmField
    var nickName: String = ""    // 昵称

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""    // 技能来源

    private var msgPresnter: MessagePresenter? = null

    internal var bottomScrollDragGeneration = 0L

    internal var bottomScrollNeedsRerun = false

    private var isChatPageResumed = false

    internal var activityAccountUid: String = ""

    /**
     * 用户滚动停在底部时置 true，开始拖动时置 false。
     */
    private var followLatestOnViewportChange = false

    private var userCardRouteMatched: Boolean? = null

    private lateinit var viewModelDelegate: Lazy<C2CMessageViewModel>
    private lateinit var mInputViewModelDelegate: Lazy<InputViewModel>
    private lateinit var mRelationShipViewModelDelegate: Lazy<RelationShipViewModel>
    private lateinit var masterRatingViewModelDelegate: Lazy<MasterRatingViewModel>
    private lateinit var orderActionHandlerDelegate: Lazy<OrderInvitationActionHandler>

    private val viewModel get() = viewModelDelegate.value

    private val mInputViewModel: InputViewModel
        get() = mInputViewModelDelegate.value

    private fun init(): Boolean {
        applySavedUserCardRouteOverride()
        // An empty uid, or an activity account that differs from the logged-in one, ends the page.
        // Callers must stop setup when this returns false.
        if (TextUtils.isEmpty(uid) || !isActivityAccountCurrent()) {
            ToastUtils.showCenter("用户信息异常，请稍后重试")
            postCatchedException(Throwable("ChatActivity invalid account/uid：source:$source account=$activityAccountUid"))
            finish()
            return false
        }

        trackOpenConversationForRetention()

        binding?.let {
            it.ivIsFriend.setImageDrawable(getDrawableResource(R.drawable.icon_friend_chat_flag))
            // For these conversation ids the title comes from the passed nickname.
            if ("a0000001" == conversationId || "a0000003" == conversationId || "a0000002" == conversationId) {
                // 这些会话直接显示传入的昵称
                it.tvTitle.text = nickName
            }
            adapter = MessageAdapter("chat").also { msgAdapter ->
                msgAdapter.setOnMessagesChanged { refreshOrderInvitationStatuses() }
            }

            it.recyclerView.layoutManager = androidx.recyclerview.widget.LinearLayoutManager(this)
            it.recyclerView.adapter = adapter
            // 检测用户是否在底部
            it.recyclerView.addOnScrollListener(object : androidx.recyclerview.widget.RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(
                    recyclerView: androidx.recyclerview.widget.RecyclerView,
                    newState: Int
                ) {
                    when {
                        // Every drag start bumps the generation, so a scroll-to-bottom task that
                        // captured an older value no longer matches. Following stops until the
                        // list settles at the bottom again.
                        newState == RecyclerView.SCROLL_STATE_DRAGGING -> {
                            // 用户开始拖动：作废之前的滚动到底部任务，并停止跟随最新消息
                            bottomScrollDragGeneration++
                            bottomScrollNeedsRerun = false
                            followLatestOnViewportChange = false
                        }
                        // This branch only ever sets following to true. After a drag it stays
                        // false until the list comes to rest showing the latest message with
                        // nothing further below.
                        newState == RecyclerView.SCROLL_STATE_IDLE -> {
                            // 停止滚动时最新消息可见且已无法继续下滑，则跟随最新消息
                            if (isLatestMessageVisible(recyclerView)
                                && !recyclerView.canScrollVertically(1)
                            ) {
                                followLatestOnViewportChange = true
                            }
                        }
                    }
                }
            })

            updatePinnedHeaderLayout()
            updateToolbarTitleMaxWidth()
            it.recyclerView.setEmptySpaceClickListener(object : MessageRecyclerView.OnEmptySpaceClickListener {
                override fun onClick() {
                    binding?.chatInputLayout?.hideSoftInput(false)
                }
            })
            // 禁用 Item 变化动画
            (it.recyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            IMAccountDataDiagnostics.reportTransport(
                "chat_activity_opened",
                mapOf(
                    "account" to activityAccountUid,
                    "conversation_id" to conversationId,
                    "peer_uid" to uid,
                    "source" to source,
                    "route_match" to (userCardRouteMatched?.toString() ?: "unknown")
                )
            )
            // The presenter is given the peer uid as its conversation id, not the conversationId
            // field.
            adapter?.let { msgAdapter ->
                msgPresnter = MessagePresenter(
                    conversationId = uid,
                    recyclerView = it.recyclerView,
                    adapter = msgAdapter
                ).also { p ->
                    p.setConversationVisible(isChatPageResumed)
                    p.setMLoadCallback(MessageLoadCallback(msgAdapter, this@ChatActivity))
                    p.setMAppendCallback {
                        smartScrollToBottom()
                    }
                }
            }
            it.llBack.setOnClickListener {
                finish()
            }
        }
        // This returns true as soon as views and presenter are set up, without waiting for the IM
        // account to become ready.
        waitForCurrentImAccount()
        return true
    }

    private var skillApdater: ChatSkillBannerAdapter? = null
    private var mSkillsInfo: List<SkillInfoBean>? = null

    private fun initSkill() {
        val list = mutableListOf<SkillInfoBean>()

        skillApdater = ChatSkillBannerAdapter(this).apply {
            setOnClickCallBack {
                val arrayList = ArrayList<SkillInfoBean>()
                arrayList.add(it)
                val userinfo = UserInfo()
                userinfo.uid = uid
                userinfo.name = nickName
                userinfo.avatar = avatarUrl
                val jsonParams = JSONObject()
                jsonParams.put("userinfo", GsonUtils.objToJsonString(userinfo))
                jsonParams.put("skillInfoBean", GsonUtils.objToJsonString(it))
                // The whole approved-skill list is sent along with the clicked skill.
                jsonParams.put("skillInfoList", GsonUtils.listToJsonString(mSkillsInfo))
                ARouter.getInstance().build("/usercenter/order/dialog")
                    .withString("jsonParams", jsonParams.toString())
                    .navigation().let {
                        // Only a DialogProvider result shows the order dialog. Any other
                        // navigation result is ignored.
                        if (it is DialogProvider) {
                            it.showUserCenterDialog(this@ChatActivity, jsonParams.toString())
                        }
                    }
            }
        }

        binding?.bannerSkills?.apply {
            setAdapter(skillApdater)
            isAutoLoop(true)
            setIndicator(CircleIndicator(this@ChatActivity))
            indicatorConfig.setMargins(IndicatorConfig.Margins().apply {
                topMargin = DimensionUtils.dp2px(10)
            })
            setIndicatorSelectedColor(getColorResource(R.color.color_80333333_skin_66ff))
            setIndicatorNormalColor(getColorResource(R.color.color_1C333333_skin_1Aff))
        }

        viewModel.getApprovedSkill(
            uid = uid,
            onNext = { dto ->
                mSkillsInfo = dto.skillsInfo
                skillApdater?.modifyData(dto.skillsInfo ?: list)
                setSkillBannerVisible(!dto.skillsInfo.isNullOrEmpty())
                val skills = ArrayList<String>()
                dto.skillsInfo?.forEach {
                    // A null name becomes the text "null".
                    skills.add(it.name.toString())
                }
                loadData(skills)
            },
            onError = {
                loadData()
                setSkillBannerVisible(false)
            }
        )
    }

    fun isActivityAccountCurrent(): Boolean {
        // An empty activity account never counts as current, even if the logged-in uid is also
        // empty.
        return activityAccountUid.isNotEmpty() && UserUtils.getUserInfo().uid == activityAccountUid
    }

}
