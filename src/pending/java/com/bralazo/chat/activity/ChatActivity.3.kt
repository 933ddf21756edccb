package com.bralazo.chat.activity

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.data.SkillInfoBean
import cn.calravio.common.utils.UserUtils
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.bralazo.chat.adapter.MessageAdapter
import com.bralazo.chat.data.UserCardBean
import com.bralazo.chat.databinding.ModuleChatActivityChatBinding
import com.bralazo.chat.friend.model.FriendUser
import com.bralazo.chat.presenter.MessagePresenter
import com.bralazo.chat.utils.ConversationUtils
import com.solvimex.im.nim.IMAccountDataDiagnostics
import com.solvimex.im.nim.IMClientManager
import com.solvimex.im.nim.core.IMCoreKitManager
import com.solvimex.im.nim.utils.UserCacheManager

@Route(path = "/module_chat/chat_activity")
class ChatActivity : BaseActivity<ModuleChatActivityChatBinding>() {

    @Autowired(name = "params_uid")
    @JvmField
    var uid: String = ""

    @Autowired(name = "params_conversation_id")
    @JvmField
    var conversationId: String = ""

    @Autowired(name = "params_nickname")
    @JvmField
    var nickName: String = ""

    var avatarUrl: String = ""
    @Autowired(name = "params_chat_is_sayhello")
    @JvmField
    var isSayHello: Boolean = false

    @Autowired(name = "params_skill_source")
    @JvmField
    var source: String = ""

    private var adapter: MessageAdapter? = null
    private var block: Boolean = false
    private var beBlock: Boolean = false
    private var friendApplyUser: FriendUser? = null
    private var isBeBank: Boolean = false
    private var isDelete: Boolean = false
    private var orderInvitationSkills: List<SkillInfoBean> = emptyList()

    var msgPresnter: MessagePresenter? = null
    private var userCardRouteMatched: Boolean? = null
    private lateinit var activityAccountUid: String

    /**
     * True only while this screen's account is still the signed-in account and the IM client is
     * bound to it. Any exception from the data manager counts as not ready.
     */
    internal fun isCurrentImDataReady(): Boolean {
        if (!isActivityAccountCurrent() || IMClientManager.getInstance().iMAccount != activityAccountUid) return false
        return runCatching {
            val imDataManager = IMCoreKitManager.getInstance().iMDataManager
            imDataManager != null &&
                imDataManager.checkAccountAvailable(activityAccountUid, false) &&
                imDataManager.isReadyForRead()
        }.getOrDefault(false)
    }

    /**
     * False for an empty list or a non-linear layout. With 10 items, the latest is visible once
     * the last visible position reaches 9.
     */
    private fun isLatestMessageVisible(recyclerView: RecyclerView): Boolean {
        val itemCount = recyclerView.adapter?.itemCount ?: 0
        if (itemCount <= 0) return false
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return false
        return layoutManager.findLastVisibleItemPosition() >= itemCount - 1
    }

    /**
     * Compares the values captured before an async call with the current ones. Any change of
     * conversation, peer or account, or the screen finishing, invalidates the result.
     */
    private fun isPeerValidationContextCurrent(
        snapshotConversationId: String,
        snapshotPeerUid: String,
        snapshotActivityAccountUid: String
    ): Boolean = !isFinishing &&
        !isDestroyed &&
        conversationId == snapshotConversationId &&
        uid == snapshotPeerUid &&
        activityAccountUid == snapshotActivityAccountUid &&
        isActivityAccountCurrent() &&
        IMClientManager.getInstance().iMAccount == snapshotActivityAccountUid

    private fun loadData(
        skillsLabels: ArrayList<String>? = null
    ) {
        // Captured before the request so a late response from an older cache generation is
        // dropped. A null generation skips this check.
        val profileSession = UserCacheManager.generationFor(activityAccountUid)
        viewModel.getUserInfo(uid, {
            val userInfo = this
            if (!isActivityAccountCurrent() ||
                (profileSession != null && !UserCacheManager.isCurrent(activityAccountUid, profileSession))
            ) return@getUserInfo
            // A profile for a different user is reported and never applied to this screen.
            if (userInfo.uid != this@ChatActivity.uid) {
                IMAccountDataDiagnostics.reportTransport(
                    "chat_profile_peer_mismatch",
                    mapOf(
                        "account" to activityAccountUid,
                        "expected_peer" to this@ChatActivity.uid,
                        "profile_uid" to userInfo.uid
                    )
                )
                return@getUserInfo
            }
            // Comparing with true treats a null ban or delete flag as false.
            isBeBank = userInfo.isBan() == true
            isDelete = userInfo.delete == true
            nickName = userInfo.name ?: ""
            if (userInfo.isBan() == true) {
                binding?.tvTitle?.setText(getString(cn.calravio.common.R.string.banned_nickname))
                setSkillBannerVisible(false)
            } else {
                refreshTitleWithLocalRemark()
            }
            val profileUid = userInfo.uid
            val handoffMatches = profileUid == this@ChatActivity.uid
            val diagnosticContext = mapOf(
                "account" to activityAccountUid,
                "conversation_id" to conversationId,
                "peer_uid" to this@ChatActivity.uid,
                "profile_uid" to profileUid,
                "profile_match" to handoffMatches.toString(),
                "source" to source,
                "route_match" to (userCardRouteMatched?.toString() ?: "unknown")
            )
            if (handoffMatches) {
                IMAccountDataDiagnostics.reportTransport(
                    "chat_activity_user_info_loaded",
                    diagnosticContext
                )
            } else {
                IMAccountDataDiagnostics.report(
                    "聊天页用户资料归属校验",
                    "资料用户与当前私聊用户不一致",
                    diagnosticContext
                )
            }
            avatarUrl = userInfo.avatar ?: ""
            friendApplyUser = FriendUser(
                uid = userInfo.uid,
                name = nickName,
                avatar = avatarUrl,
                isDynamicAvatar = userInfo.isDynamicAvatar() == true,
                sex = userInfo.sex,
                isFriend = false,
                wealth = userInfo.wealth,
                charm = userInfo.charm
            )
            adapter?.setFromUser(userInfo)
            msgPresnter?.onPeerUserReady(userInfo.uid)
            msgPresnter?.sendReadAllMsg()
            if (ConversationUtils.isCustomerService(userInfo.uid)) {
                binding?.llUserCardHolder?.visibility = View.GONE
                adapter?.setFromUser(userInfo)
                // Runs 500 ms later and reads nickName when it fires, not when it is posted.
                binding?.flContent?.postDelayed({
                    msgPresnter?.addServiceDafaultMessage(userInfo.uid, this@ChatActivity.nickName)
                }, 500)
            } else {
                binding?.llUserCardHolder?.visibility = View.VISIBLE
                val userCardBean = UserCardBean(userInfo, skillsLabels, attenManger = null)
                // The card is shown whether or not the online-status call succeeds.
                viewModel.getOnLineStatus(
                    userInfo.uid,
                    { showUserCard(userCardBean) },
                    { showUserCard(userCardBean) }
                )
            }
            updateDBUser(userInfo, profileSession)
        }, {
            // On failure, read receipts and the greeting are still sent, but only while the
            // account is unchanged.
            if (!isActivityAccountCurrent()) return@getUserInfo
            msgPresnter?.sendReadAllMsg()
            if (isSayHello) {
                msgPresnter?.sayHello(
                    uid,
                    source
                )
            }
        })

        // These start immediately and do not wait for the profile response.
        setInvitationView()
        getRelationship()
        getBannedFromSpeakingInfo()
    }

    private fun loadOrderInvitationEligibility(onResolved: (Boolean) -> Unit) {
        val currentUid = UserUtils.getUserInfo().uid
        viewModel.getApprovedSkill(currentUid, {
            // When any skill carries an order config, only skills accepting orders count
            val acceptedSkills = skillsInfo.orEmpty()
                .let { skills ->
                    if (skills.any { it.orderCfg != null }) {
                        skills.filter { it.orderCfg?.accept == true }
                    } else {
                        skills
                    }
                }

            // Example: skills with accept true, accept false and no config keep only the first. If
            // none has a config, all three are kept.
            if (acceptedSkills.isEmpty()) {
                orderInvitationSkills = emptyList()
                onResolved(false)
                return@getApprovedSkill
            }

            // Stored before getDashen, so it keeps this list even when getDashen takes the failure
            // path.
            orderInvitationSkills = acceptedSkills
            masterRatingViewModel.getDashen(
                currentUid,
                { onResolved(true) },
                { onResolved(false) }
            )
        }, {
            // On failure, cached skills are cleared and eligibility resolves to false.
            orderInvitationSkills = emptyList()
            onResolved(false)
        })
    }

    private fun lookBlockInfo() {
        val currentUserId = UserUtils.getUserInfo().uid
        // No block lookup against oneself.
        if (uid == currentUserId) return
        viewModel.isBlockAndBebBlock(currentUserId, uid, {
            // Blocking the peer takes precedence over being blocked. Both flags are only ever set
            // to true here, never reset, and a failed request changes nothing.
            if (relationship?.block == true) {
                block = true
                binding?.tvBlockInfo?.text = "(已拉黑对方)"
            } else if (relationship?.beBlock == true) {
                beBlock = true
                binding?.tvBlockInfo?.text = "(已被对方拉黑)"
            }
            // Recomputed because the block label changes the space left for the title.
            updateToolbarTitleMaxWidth()
        }, {})
    }

}
