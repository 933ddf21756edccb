/*
 * Routes room IM callbacks from SimpleChatRoomMessageListener to the
 * DistributionOrdersRoomActivityV2 it wraps, updating its view models, views, queues and dialogs.
 * Chat-style events become MessageMultipleEntity items of a numeric type enqueued on
 * roomMessageController, while effects go into activity-owned queues (gifts, entry brands, entry
 * animations, danmu) that are drained by the activity's handler when it receives a
 * sendEmptyMessage code. Gift and level-up animations share giftMessageQueue, and message 0 is
 * only sent from a call that found that queue empty. The order-flow callback builds
 * activity.request, which onMicUpdateSetRequest later prices and posts when the activity is at
 * step 3.
 */
package cn.calravio.chatroom.activity

import android.content.DialogInterface
import android.os.SystemClock
import android.text.TextUtils
import android.view.View

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import cn.calravio.chatroom.chat.listener.SimpleChatRoomMessageListener
import cn.calravio.chatroom.controller.RoomHeatUpdates
import cn.calravio.chatroom.controller.RoomMessageController
import cn.calravio.chatroom.dialog.DistributionResultDialog
import cn.calravio.chatroom.dialog.InviteUserCardInfoDialog
import cn.calravio.chatroom.dialog.RoomPkConfirmDialog
import cn.calravio.chatroom.dialog.RoomPkResultDialog
import cn.calravio.chatroom.dialog.RoomPkWaitDialog
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DispatchLevelUpgradeIm
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.Flow
import cn.calravio.chatroom.entity.FlowStepInfo
import cn.calravio.chatroom.entity.Gift
import cn.calravio.chatroom.entity.GiftAnimationPlayPolicy
import cn.calravio.chatroom.entity.GiftUserInfo
import cn.calravio.chatroom.entity.GiftsMessage
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.HuDongGift
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.ManagerMessage
import cn.calravio.chatroom.entity.MessageMultipleEntity
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.OrderCount
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RequirementsInfo
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.chatroom.floating.VoiceRocktFloatingManager
import cn.calravio.chatroom.relationship.ReceivedInvitationOfRelationshipDialog
import cn.calravio.chatroom.utils.GiftAnimationUtils
import cn.calravio.chatroom.utils.RoomManagerUtils
import cn.calravio.common.Constants
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.extension.value
import cn.calravio.common.utils.ClickUtils
import cn.calravio.common.utils.GsonUtils
import cn.calravio.common.utils.LiveRoomHolder
import cn.calravio.common.utils.MmkvHelper
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.framework.imbase.net.NetworkStateManager
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage

import java.math.BigDecimal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * 房间 IM 消息回调：麦位、礼物、入场、房间信息、PK、红包等。
 */
class ChatRoomMessageListener(
    private val activity: DistributionOrdersRoomActivityV2,
) : SimpleChatRoomMessageListener() {

    /** 麦位更新 */
    fun onMicUpdateSetRequest(listsMic: List<MikePosDetail?>) {
        // isHuanhua ends true only if the entry at mikePos "7" has a non-empty uid, and sendMoney
        // takes that entry's income; if several entries report position "7", the last one wins.
        var isHuanhua: Boolean = false
        var sendMoney: Int = 0
        var amount: Int = 0
        for (data: MikePosDetail? in listsMic) {
            if (data?.mikePos == "7") {
                isHuanhua = !TextUtils.isEmpty(data?.uid)
                // The conversion sits in a try so an unparsable income does not abort the loop;
                // sendMoney then keeps its earlier value, 0 if nothing parsed.
                try {
                    val income: Int = value(data?.income?.toInt())
                    sendMoney = income
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        // Acts only at step 3 and only when onDistributionOrdersFlowUpdate has left a request in
        // place; in any other state the mic list is ignored.
        if (activity.mStep == 3 && activity.request != null) {
            if (isHuanhua) {
                // The total is recomputed only for a positive confirm amount; otherwise the
                // request is posted with whatever sendMoney and amount it already held.
                if ((value(activity.request?.confirm?.amount)) > 0) {
                    val confirmAmount =
                        value(activity.request?.confirm?.amount)
                    var selectingAnchorAmount: Int = 0
                    // The amount is the confirm amount times the sum of the selected anchors'
                    // counts; for example a confirm amount of 50 with counts 2 and 3 gives 50*2 +
                    // 50*3 = 250, and an empty or missing selection gives 0.
                    for (selectingAnchor: OrderCount in activity.request?.selectingAnchor?.select
                        ?: emptyList()) {
                        selectingAnchorAmount =
                            selectingAnchorAmount + confirmAmount * value(
                                selectingAnchor.count
                            )
                    }
                    amount = selectingAnchorAmount
                    try {
                        activity.request?.sendMoney = sendMoney
                        activity.request?.amount = amount
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // The request is posted whether or not the amounts were refreshed, so observers of
                // dialogRequirements see it each time seat "7" is occupied at step 3.
                activity.chatViewModel.dialogRequirements.setValue(activity.request)
            } else {
                // With seat "7" empty, the activity fetches the current flow again instead of
                // posting the request.
                activity.getCurrentFlow()
            }
        }
    }

    // 仅用于气泡提示
    private fun updateGiftTipsMsg(tos: List<GiftUserInfo>?, from: GiftUserInfo?, gift: Gift?) {
        // Without a tip controller nothing is built; otherwise each recipient gets its own
        // GiftsMessage, so a gift to three users enqueues three bubbles in one call.
        val controller = activity.giftTipController ?: return
        if (tos.isNullOrEmpty() || from == null || gift == null) return
        val msgs = tos.map { to -> GiftsMessage(from, gift, to) }
        controller.enqueueAll(msgs)
    }

    /**
     * Wall-clock time in milliseconds of the last room value update that was applied; it starts at
     * 0 so the first message always passes.
     */
    private var lastRoomValueUpdateTime = 0L
    /**
     * Minimum gap in milliseconds between two applied room value updates.
     */
    private val ROOM_VALUE_UPDATE_INTERVAL = 300L

    /**
     * Writes each value only when it differs from the current one, because LiveData.setValue
     * notifies observers even when the new value is equal.
     */
    private fun updateRoomValue(messsage: RoomValueMessage) {
        val hotValueStr = messsage.hotValueStr
        hotValueStr?.let {
            if (activity.chatViewModel.onlineNum.value != it) {
                activity.chatViewModel.onlineNum.setValue(it)
            }
        }
        val cabin: List<Cabin>? = messsage.cabin
        // The cabin list is compared by equality, so a list with the same contents causes no
        // emission, while a null cabin clears a previously set list.
        if (activity.chatViewModel.cabin.value != cabin) {
            activity.chatViewModel.cabin.setValue(cabin)
        }
    }

    override fun onAuctionPriceUpdate(auctionBidDataEntity: AuctionBidDataEntity) {
    }

    override fun onAuctionFlowUpdate(auctionDataUpdateEntity: AuctionDataUpdateEntity) {
    }

    override fun onDanMuUpdate(contentMessage: ContentMessage) {
        super.onDanMuUpdate(contentMessage)
        // Each danmu is appended to the activity's list and the handler is woken with message 4
        // every time, unlike the entry queues below.
        activity.danMuList.add(contentMessage)
        activity.handler?.sendEmptyMessage(4)
    }

    override fun onDispatchLevelUpgrade(event: DispatchLevelUpgradeIm) {
        // The event is stored on the activity before the show call, so the show step reads it from
        // pendingDispatchLevelUpgrade rather than from a parameter.
        activity.pendingDispatchLevelUpgrade = event
        activity.showPendingDispatchLevelUpgrade()
    }

    /**
     * 派单流程更新：同步需求信息与当前步骤，流程结束时向相关用户弹出结果弹窗。
     */
    override fun onDistributionOrdersFlowUpdate(distributionOrdersFlowUpdateEntity: DistributionOrdersFlowUpdateEntity) {
        // isFinished stays true unless some step reports "inProgress"; pos is the zero-based index
        // of the step being read.
        var isFinished: Boolean = true
        var pos: Int = -1
        var isAnchor: Boolean = false
        var isPeiWan: Boolean = true
        val flowStepList: List<FlowStepInfo>? = distributionOrdersFlowUpdateEntity.flowStepList
        if (flowStepList != null) {
            for (data: FlowStepInfo in flowStepList) {
                pos += 1
                if (pos == 0) {
                    // The first step always rebuilds the request from its requirement, replacing
                    // whatever request an earlier flow update left.
                    activity.request = RequirementsInfo(
                        data?.requirement?.category?.name,
                        data?.requirement?.category?.logo,
                        data?.requirement?.category?.type,
                        data?.roomId,
                        data?.requirement?.sex,
                        data?.requirement?.zone,
                        data?.requirement?.duan,
                        data?.requirement?.note
                    )
                }
                // Each step overwrites mFlowId, so it ends as the flowId of the last step in the
                // list.
                activity.mFlowId = data?.flowId
                if (pos == 1 && data?.status != "inProgress") {
                    activity.request?.category = 0
                }
                // Later steps overwrite selectingAnchor and confirm on the request whenever they
                // carry them, so the last non-null value in step order is kept.
                if (activity.request != null && data?.selectingAnchor != null) {
                    activity.request!!.selectingAnchor = data.selectingAnchor
                }
                if (activity.request != null && data?.confirm != null) {
                    activity.request!!.confirm = data.confirm
                }
                // Every in-progress step calls initStepData with its index; for statuses [done,
                // done, inProgress] that is initStepData(2, "inProgress") and the request is kept.
                if (data?.status == "inProgress") {
                    activity.initStepData(pos, "inProgress")
                    activity.updateMicOrderNum(true)
                    isFinished = false
                }
            }
        }
        // When no step is in progress, or the step list is null, the request is cleared and
        // initStepData(-1) is called.
        if (isFinished) {
            activity.request = null
            activity.initStepData(-1)
        }
        val flow: Flow? = distributionOrdersFlowUpdateEntity.flow
        // Flow index 5 leads to the result dialog; this branch reads the selection from the third
        // step and the boss from the fourth, so it expects at least four steps in the list.
        if (flow?.index == 5) {
            val flowList: List<FlowStepInfo>? = distributionOrdersFlowUpdateEntity.flowStepList
            if (flowList != null) {
                val flowInfoList: List<OrderCount>? =
                    flowList[2].selectingAnchor?.select
                if (flowInfoList != null) {
                    // The current user counts as involved when their uid appears among the
                    // selected anchors.
                    for (flowInfo: OrderCount in flowInfoList) {
                        if (flowInfo?.uid == UserUtils.getUserInfo().uid) {
                            isAnchor = true
                        }
                    }
                }
                // If the boss is the current user, the dialog is shown with isPeiWan false; any
                // other boss sets it true, and a missing boss leaves the default true.
                flowList[3].confirm?.bossUid?.let { bossUid ->
                    if (bossUid == UserUtils.getUserInfo().uid) {
                        isAnchor = true
                        isPeiWan = false
                    } else {
                        isPeiWan = true
                    }
                }
            }
            // Only involved users see the result; showNow commits the dialog transaction
            // synchronously.
            if (isAnchor) {
                val resultDialog: DistributionResultDialog = DistributionResultDialog()
                resultDialog.flow = (distributionOrdersFlowUpdateEntity)
                resultDialog.isPeiWan = (isPeiWan)
                resultDialog.showNow(
                    activity.supportFragmentManager,
                    "distributionResultDialog"
                )
            }
        }
    }

    override fun onEnterRoomUpdate(message: EnterMessage) {
        super.onEnterRoomUpdate(message)
        // A non-empty cardId queues an entry brand; the handler is woken with message 2 only when
        // the queue was empty, and later arrivals are appended behind the one already waiting.
        if (!TextUtils.isEmpty(message.cardId)) {
            if (activity.pqEnterRoomBrand.isEmpty()) {
                activity.pqEnterRoomBrand.add(message)
                activity.handler?.sendEmptyMessage(2)
            } else {
                activity.pqEnterRoomBrand.add(message)
            }
        }
        // When this stored preference is true, car-based entry effects are skipped entirely.
        val isFlag: Boolean = MmkvHelper.getBool(Constants.PARAMS_ROOM_ENTER_EFFECT)
        // Car entries follow the same empty-queue rule with message 3, and the MP4 view is made
        // visible before the handler is woken.
        if (!TextUtils.isEmpty(message.carId) && !isFlag) {
            if (activity.pqEnterRoomAnimation.isEmpty()) {
                activity.pqEnterRoomAnimation.add(message)
                activity.binding?.mp4PlayView3?.visibility = View.VISIBLE
                activity.handler?.sendEmptyMessage(3)
            } else {
                activity.pqEnterRoomAnimation.add(message)
            }
        }
        if (!TextUtils.isEmpty(message.carId) && !isFlag) {
            // The marquee queue receives the same entry whether or not it was empty, and no
            // handler message is sent for it here.
            if (activity.pqEnterRoomMarqueeAnimation.isEmpty()) {
                activity.pqEnterRoomMarqueeAnimation.add(message)
            } else {
                activity.pqEnterRoomMarqueeAnimation.add(message)
            }
        }
        val rocketLevel = message.rocket?.rocketL
        // The rocket level is passed on even when the entry has no rocket and the value is null.
        activity.handleRocketEntryEffect(rocketLevel)
        val controller: RoomMessageController? = activity.roomMessageController
        if (controller != null) {
            // Type 3 is the chat-list entry for room entry; it is skipped when the activity has no
            // message controller.
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(3)
            multipleEntity.enterMessage = message
            controller.enqueueMessage(multipleEntity)
        }
        // 他人进房时刷新贵族列表
        if (message.uid != UserUtils.getUserInfo().uid) {
            // A null roomId is sent as an empty string; the user's own entry does not trigger this
            // refresh.
            activity.chatViewModel1.getRoomGuiZhuList(activity.roomId ?: "")
        }
    }

    override fun onExitRoomImMsg(json: String) {
        // The payload is read from room.event in the JSON string.
        val event: JSONObject = json.toSafeJsonObject().optJSONObject("room").optJSONObject("event")
        val type: String? = event.optString("type")
        val uid: String = event.optString("uid") ?: return
        // The interact gift host drops the user's gifts before the self check, so this also
        // happens when the leaving user is the current one.
        if (activity.interactGiftHost != null) {
            activity.interactGiftHost!!.onRemoveUserGift(uid)
        }
        if (UserUtils.getUserInfo().uid == uid) {
            return
        }
        // Only a "leave" event removes that user's rocket; uid is converted with toInt, so it must
        // be numeric here.
        if (type == "leave") {
            VoiceRocktFloatingManager.onRemoveRocket(uid.toInt(), activity)
        }
    }

    override fun onGifActiveMsg(json: String) {
        // The JSON is parsed into ActiveStatus, and a parse that yields null ends the call.
        val activeStatusBean: ActiveStatus = GsonUtils.jsonToObj(
            json,
            ActiveStatus::class.java
        ) ?: return
        // The status is flagged as coming from IM before it is posted to the view model.
        activeStatusBean.isIMMsg = true
        activity.chatViewModel1.mActiveStatusBean.setValue(activeStatusBean)
    }

    override fun onGiftsUpdate(message: GiftsMessageV2) {
        super.onGiftsUpdate(message)
        // 礼物动画视图数少于麦位数时补齐
        if (activity.lowGiftBeanList.size < (activity.maiWeiList?.size ?: 0)) {
            // Adds gift animation views when there are fewer than there are mic seats; a missing
            // seat list counts as 0, so nothing is added then.
            GiftAnimationUtils.addGiftAnimView(
                activity,
                activity.binding?.recyclerView3,
                activity.binding?.frameLayout5,
                activity.lowGiftBeanList
            )
        }
        // 为每个收礼用户各加一条气泡提示
        updateGiftTipsMsg(message.tos, message.from, message.gift)
        // 为每个收礼用户写一条礼物消息
        if (message.trailAnimation) {
            // Chat entries of type 6 are written only for trailing gifts, one per recipient, and
            // only when a message controller exists.
            message.tos?.forEach { to ->
                activity.roomMessageController?.let {
                    val msg = MessageMultipleEntity(6)
                    msg.giftsMessage = GiftsMessage(message.from, message.gift, to)
                    it.enqueueMessage(msg)
                }
            }
        }
        // The number animation is built from the first recipient while carrying the full recipient
        // list; with no recipients achieve is null and no number animation plays.
        val achieve =
            message.tos?.firstOrNull()?.let { GiftsMessage(message.from, message.gift, it,
                message.tos
            ) }
        achieve?.let {
            GiftAnimationUtils.playGiftNumAnim(
                activity,
                achieve,
                activity.binding?.recyclerView3,
                activity.maiWeiList,
                activity.binding?.frameLayout6
            )
        }
        // For each recipient, mic seats with the same non-empty uid get their charm label
        // refreshed.
        message.tos?.forEach { user ->
            activity.maiWeiList?.let {
                for ((index, model) in it.withIndex()) {
                    if (model.content?.uid?.isNotEmpty() == true && user.uid == model.content?.uid) {
                        // A missing charm value is read as "0"; the string is parsed with
                        // BigDecimal, so it must be numeric.
                        val charmValue: String = message.gift?.charmValue ?: "0"
                        val bigDecimal: BigDecimal = BigDecimal(charmValue)
                        // Zero charm ends the lambda for this recipient through return@forEach,
                        // skipping any remaining seats for them; "10" becomes "+10" and "-5" stays
                        // "-5".
                        if (bigDecimal.compareTo(BigDecimal.ZERO) == 0) { // 等于 0
                            return@forEach
                        } else if (bigDecimal.compareTo(BigDecimal.ZERO) == 1) { // 大于 0
                            model.charmValue = "+" + message.gift?.charmValue
                        } else { // 小于 0
                            model.charmValue = message.gift?.charmValue
                        }
                        // The "refLiWuNum" payload asks the adapter for a partial rebind of that
                        // seat rather than a full one.
                        activity.roomMicAdapter?.notifyItemChanged(index, "refLiWuNum")
                    }
                }
            }
        }
        // 互动礼物交给互动礼物宿主播放
        if ("interact" == message.gift?.category) {
            // The interact layer is made visible before the host plays the gift, so the host draws
            // into a shown container.
            activity.binding?.frameLayout7?.visibility = View.VISIBLE
            if (activity.interactGiftHost != null) {
                activity.interactGiftHost!!.onPlayMagicGift(message)
            }
        } else {
            // A chest gift is queued on the seat of each recipient who is on the mic, with the
            // gift attached to the chest first.
            if (message.chest != null) {
                message.tos?.forEach { to ->
                    activity.maiWeiList?.forEachIndexed { index, model ->
                        if (to.uid == model.content?.uid) {
                            message.chest.giftBean = message.gift
                            activity.roomMicAdapter?.enqueueGiftChest(index, message.chest, to.uid)
                        }
                    }
                }
            }
            // Whether the shared queue was empty decides whether this call must wake the handler;
            // a non-empty queue already has a drain in progress, so entries are only appended.
            if (activity.giftMessageQueue.isEmpty()) {
                if (message.trailAnimation) {
                    // trailAnimation selects isLastAnimation false for the MP4 path, while the
                    // non-trailing branch passes true.
                    if (message.showAnimation) {
                        activity.showMp4GiftAnimation(message, isLastAnimation = false)
                    } else {
                        // In this branch a chest gift adds no queue entries; its effect goes only
                        // through the seat chest queue above.
                        if (message.chest == null) {
                            activity.binding?.frameLayout5?.visibility = View.VISIBLE
                            // The queue receives recipients times repeats entries, each with the
                            // full recipient list; two recipients with three repeats add six
                            // GiftsMessage items.
                            val tos = GiftAnimationPlayPolicy.recipientsForPlayback(message)
                            tos.forEach { to ->
                                repeat(GiftAnimationPlayPolicy.repeatsPerRecipient(message)) {
                                    activity.giftMessageQueue.add(
                                        GiftsMessage(
                                            message.from,
                                            message.gift,
                                            to,
                                            message.tos,
                                        )
                                    )
                                }
                            }
                        }
                    }
                } else {
                    if (message.showAnimation) {
                        activity.showMp4GiftAnimation(message, true)
                    } else {
                        if (message.chest == null) {
                            activity.binding?.frameLayout5?.visibility = View.VISIBLE
                            val tos = GiftAnimationPlayPolicy.recipientsForPlayback(message)
                            tos.forEach { to ->
                                repeat(GiftAnimationPlayPolicy.repeatsPerRecipient(message)) {
                                    activity.giftMessageQueue.add(
                                        GiftsMessage(
                                            message.from,
                                            message.gift,
                                            to,
                                            message.tos,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
                // shown is reset and message 0 is sent after the queue is filled, even on the MP4
                // or chest paths where nothing was queued.
                activity.shown = false
                activity.handler?.sendEmptyMessage(0)
            } else {
                if (message.trailAnimation) {
                    if (message.showAnimation) {
                        activity.showMp4GiftAnimation(message, isLastAnimation = false)
                    } else {
                        // With the queue busy, trailing non-MP4 gifts append entries for every
                        // recipient and repeat without looking at the chest.
                        activity.binding?.frameLayout5?.visibility = View.VISIBLE
                        val tos = GiftAnimationPlayPolicy.recipientsForPlayback(message)
                        tos.forEach { to ->
                            repeat(GiftAnimationPlayPolicy.repeatsPerRecipient(message)) {
                                activity.giftMessageQueue.add(
                                    GiftsMessage(
                                        message.from,
                                        message.gift,
                                        to,
                                        message.tos,
                                    )
                                )
                            }
                        }
                    }
                } else {
                    if (message.showAnimation) {
                        activity.showMp4GiftAnimation(message, true)
                    } else {
                        activity.binding?.frameLayout5?.visibility = View.VISIBLE
                        // 宝箱礼物只为第一个收礼用户播放一次
                        val tos = GiftAnimationPlayPolicy.recipientsForPlayback(message)
                            .let { if (message.chest != null) it.take(1) else it }
                        tos.forEach { to ->
                            if (message.chest != null) {
                                activity.giftMessageQueue.add(
                                    GiftsMessage(
                                        message.from,
                                        message.gift,
                                        to,
                                        message.tos,
                                    )
                                )
                            } else {
                                repeat(GiftAnimationPlayPolicy.repeatsPerRecipient(message)) {
                                    activity.giftMessageQueue.add(
                                        GiftsMessage(
                                            message.from,
                                            message.gift,
                                            to,
                                            message.tos,
                                        )
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onGuizuTips(guiZuTipsBean: GuiZuTipsBean?) {
        super.onGuizuTips(guiZuTipsBean)
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(225)
            multipleEntity.guiZuTipsBean = guiZuTipsBean
            it.enqueueMessage(multipleEntity)
        }
    }

    override fun onHudongGift(tiaoZiBeanStr: String) {
        // The snapshot may parse to null, and it is handed to the interact gift host as it is.
        val tiaoZiBean: HuDongGift? = GsonUtils.jsonToObj(
            tiaoZiBeanStr,
            HuDongGift::class.java
        )
        if (activity.interactGiftHost != null) {
            activity.interactGiftHost!!.onReceiveHuDongGiftSnapshot(tiaoZiBean)
        }
    }

    override fun onImageMessage(message: ContentMessage, msg: String) {
        super.onImageMessage(message, msg)
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(103)
            multipleEntity.content = msg
            multipleEntity.roomUserInfo = message.user
            multipleEntity.remindUser = message.remindUser
            it.enqueueMessage(multipleEntity)
        }
    }

    override fun onInviteMessage(message: InviteMessage) {
        super.onInviteMessage(message)
        // Only invites addressed to the current user are handled; count grows for each of them,
        // including invites whose dialog is suppressed.
        if (message.uid == UserUtils.getUserInfo().uid) {
            activity.count++
            if (!activity.invite.get()) {
                if (activity.invite.compareAndSet(false, true)) {
                    // When the 1000 click check fails, the flag is released at once so a later
                    // invite can show its dialog.
                    if (ClickUtils.isClickAvalible(1000)) {
                        activity.inviteUserCardInfoDialog = InviteUserCardInfoDialog()
                        activity.inviteUserCardInfoDialog?.inviteMessage = message
                        if (activity.inviteUserCardInfoDialog?.isAdded != true) {
                            activity.inviteUserCardInfoDialog?.showNow(
                                activity.supportFragmentManager,
                                "InviteUserCardInfoDialog"
                            )
                        }
                        // The dismiss listener is attached after showNow, when the fragment's
                        // dialog exists, and it releases the flag so the next invite can be shown.
                        activity.inviteUserCardInfoDialog?.getDialog()
                            ?.setOnDismissListener(object : DialogInterface.OnDismissListener {
                                override fun onDismiss(dialogInterface: DialogInterface?) {
                                    activity.invite.compareAndSet(true, false)
                                }
                            })
                    } else {
                        activity.invite.set(false)
                    }
                }
            }
        }
    }

    override fun onKickRoomMessage(map: Map<String, @JvmSuppressWildcards Any?>) {
        super.onKickRoomMessage(map)
        // The uid is compared through toString, so a missing uid becomes the string "null" and
        // matches no real user.
        if (UserUtils.getUserInfo().uid == map.get("uid").toString()) {
            activity.exitRoom()
            ToastUtils.showCenter("你被踢出房间")
        } else {
            activity.roomMessageController?.let {
                val multipleEntity: MessageMultipleEntity =
                    MessageMultipleEntity(4)
                // Other users' kicks are shown as a type 4 system entry carrying the raw map.
                multipleEntity.systemMessage = map as Map<String, Any>
                it.enqueueMessage(multipleEntity)
            }
        }
    }

    override fun onLocSendTextUpdate(message: ContentMessage) {
        super.onLocSendTextUpdate(message)
        // Locally sent text enters the list as type 5 with its messageId and status, which
        // onNotifySendTextUpdate later updates by that id.
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(5)
            multipleEntity.messageStatus = message.messageStatus
            multipleEntity.messageId = message.messageId
            multipleEntity.content = message.text
            multipleEntity.roomUserInfo = message.user
            multipleEntity.remindUser = message.remindUser
            it.enqueueMessage(multipleEntity)
        }
    }

    override fun onLowUpMessage(jsonObject: com.alibaba.fastjson.JSONObject) {
        super.onLowUpMessage(jsonObject)
        val uid: String? = jsonObject.getString("uid")
        val userInfo: UserInfo = UserUtils.getUserInfo()
        // Only level-up messages about the current user change stored data.
        if (userInfo.uid == uid) {
            var levelType: String = jsonObject.getString("levelType") ?: ""
            var value: String = jsonObject.getString("value") ?: ""
            // Each branch replaces one level and keeps the other from the current user info;
            // BigDecimal.toLong drops any fraction, so "12.9" is stored as 12.
            if (levelType == "wealth") {   //财富等级
                UserUtils.updateUserInfo(BigDecimal(value).toLong(), userInfo.charm)
            }
            if (levelType == "charm") { //魅力等级
                UserUtils.updateUserInfo(userInfo.wealth, BigDecimal(value).toLong())
            }
        }
    }

    override fun onManageUpdate(messsage: ManagerMessage) {
        super.onManageUpdate(messsage)
        // The manager list is stored as JSON under "manager", and only after that is the current
        // user's identity worked out.
        MmkvHelper.put("manager", com.blankj.utilcode.util.GsonUtils.toJson(messsage.list))
        activity.identity = RoomManagerUtils.judgeIdentity(UserUtils.getUserInfo().uid)
        // This method only ever sets isRoomSuperManager to true; it never clears it.
        if ("roomSuperManager" == activity.identity) {
            activity.isRoomSuperManager = true
        }
    }

    override fun onMicPopepleUpdate(sortMicInfo: SortMicInfo) {
        val role = sortMicInfo.queue
        // Queues other than "boss" and "buddy", or a missing queue list, change nothing and only
        // schedule a reconcile.
        if (role != "boss" && role != "buddy") {
            activity.scheduleMicQueueReconcile()
            return
        }
        val queueList = sortMicInfo.mikeQueue ?: run {
            activity.scheduleMicQueueReconcile()
            return
        }
        if (role == "boss") {
            // Each queue records its own update time from elapsedRealtime, which is monotonic and
            // unaffected by wall-clock changes.
            activity.guestImQueueUpdatedAt = SystemClock.elapsedRealtime()
            activity.updateMicQueue("boss", queueList)
        } else {
            activity.masterImQueueUpdatedAt = SystemClock.elapsedRealtime()
            activity.updateMicQueue("buddy", queueList)
        }
        // A reconcile is scheduled on every path, including after an applied update.
        activity.scheduleMicQueueReconcile()
    }

    /**
     * 麦位 IM：复制麦位列表后在主线程处理。
     */
    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        super.onMicUpdate(mikeUpdateInfo)
        // Nothing is done until the agora delegate exists, and ownerId is read before the
        // coroutine starts.
        val delegate = activity.agoraServiceDelegate ?: return
        val ownerId = delegate.ownerId
        // Each entry is copied so the activity works on its own snapshot of the list; a null list
        // ends the call.
        val micsSnapshot = mikeUpdateInfo.list?.map { it?.copy() }?.toMutableList() ?: return
        // Main.immediate runs inline when already on the main thread, and lifecycleScope cancels
        // the work when the activity is destroyed.
        activity.lifecycleScope.launch(Dispatchers.Main.immediate) {
            activity.onMicUpdate(ownerId, micsSnapshot, this@ChatRoomMessageListener)
        }
    }

    override fun onNotifySendTextUpdate(message: ContentMessage) {
        super.onNotifySendTextUpdate(message)
        // Matches the type 5 entry added in onLocSendTextUpdate by messageId and updates its
        // status.
        activity.roomMessageController?.updateMessageStatus(message.messageId, message.messageStatus)
    }

    override fun onPasswordRedPacketCreated(message: PasswordRedPacketCreatedIm) {
        // The three password red packet events are forwarded to the entry view, and nothing
        // happens while binding is null.
        activity.binding?.passwordRedPacketEntryView?.onCreated(message)
    }

    override fun onPasswordRedPacketJoined(message: PasswordRedPacketJoinedIm) {
        activity.binding?.passwordRedPacketEntryView?.onJoined(message)
    }

    override fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {
        activity.binding?.passwordRedPacketEntryView?.onWon(message)
    }

    override fun onPkInviteUpdate(pkInviteMessage: PkInviteMessage) {
        super.onPkInviteUpdate(pkInviteMessage)
        // Only managers receive the PK confirm dialog; any showing confirm or result dialog is
        // closed first.
        if (activity.isMananger()) {
            if (activity.roomPkConfirmDialog?.dialog?.isShowing == true) {
                activity.roomPkConfirmDialog?.dismiss()
            }
            if (activity.roomPkResultDialog?.dialog?.isShowing == true) {
                activity.roomPkResultDialog?.dismiss()
            }
            // A fresh confirm dialog is created for each invite and tagged with the pkId.
            activity.roomPkConfirmDialog = RoomPkConfirmDialog()
            activity.roomPkConfirmDialog?.roomId = activity.roomId
            activity.roomPkConfirmDialog?.pkMessage = pkInviteMessage
            if (activity.roomPkConfirmDialog?.isResumed == true) {
                return
            }
            activity.roomPkConfirmDialog?.showNow(
                activity.supportFragmentManager,
                pkInviteMessage.pkId.toString()
            )
        }
    }

    override fun onPkRefuseUpdate(map: Map<String, @JvmSuppressWildcards Any?>) {
        super.onPkRefuseUpdate(map)
        val fragment: Fragment? =
            activity.supportFragmentManager.findFragmentByTag("RoomPkWaitDialog" + (map["pkId"]?.toString() ?: ""))
        if (fragment is RoomPkWaitDialog) {
            fragment.dismiss()
        }
        if (activity.roomPkConfirmDialog?.dialog?.isShowing == true) {
            activity.roomPkConfirmDialog?.dismiss()
        }
    }

    override fun onPkRoomDetailUpdate(pkRoomDetail: PkRoomDetail) {
        super.onPkRoomDetailUpdate(pkRoomDetail)
        val fragment: Fragment? =
            activity.supportFragmentManager.findFragmentByTag("RoomPkWaitDialog" + pkRoomDetail.pkId)
        if (fragment is RoomPkWaitDialog) {
            fragment.dismiss()
        }
        if (activity.roomPkConfirmDialog?.dialog?.isShowing == true) {
            activity.roomPkConfirmDialog?.dismiss()
        }
        if (activity.roomPkResultDialog?.dialog?.isShowing == true) {
            activity.roomPkResultDialog?.dismiss()
        }
        activity.binding?.activitiesMenuView?.onPkRoomDetailUpdate(pkRoomDetail)
    }

    override fun onPkSettleUpdate(pkResultMessage: PkResultMessage) {
        super.onPkSettleUpdate(pkResultMessage)
        // Settlement hides the PK layout and closes all PK dialogs before showing the result.
        activity.binding?.activitiesMenuView?.setPkLayoutVisible(false)
        activity.binding?.activitiesMenuView?.disMissroomPkDialog()
        activity.roomPkDialog?.dismiss()
        if (activity.roomPkConfirmDialog?.dialog?.isShowing == true) {
            activity.roomPkConfirmDialog?.dismiss()
        }
        if (activity.roomPkResultDialog?.dialog?.isShowing == true) {
            activity.roomPkResultDialog?.dismiss()
        }
        // The result dialog is tagged with the result's roomId.
        activity.roomPkResultDialog = RoomPkResultDialog()
        activity.roomPkResultDialog?.roomId = activity.roomId
        activity.roomPkResultDialog?.pkResultMessage = pkResultMessage
        if (activity.roomPkResultDialog?.isResumed == true) {
            return
        }
        activity.roomPkResultDialog?.showNow(
            activity.supportFragmentManager,
            "RoomPkResultDialog" + pkResultMessage.roomId
        )
    }

    override fun onRedPacketUpdate(message: RedPacketGetUser) {
        // New red packets go to the front of the list, so it is newest first, and the count badge
        // shows the list size.
        activity.redPacketList.add(0, message)
        activity.refRedEnNum(activity.redPacketList.size)
    }

    override fun onRegister() {
        // Recovery is triggered with code "code_2007" only while the network is connected.
        if (NetworkStateManager.isNetworkConnected()) {
            activity.recoverHelper.onNetworkChanged(true, "code_2007")
        }
    }

    override fun onRelationImMsg(msgData: IMKitC2CRelationshipMessage?) {
        // The relationship invitation is shown only when the user is on the mic and is its
        // recipient.
        if (LiveRoomHolder.isSelfOnMic() && msgData?.toUser?.uid == UserUtils.getUserInfo().uid){
            // Without a messageId the tag falls back to the current time in milliseconds.
            val tag = "receivedInvitation_" + (msgData.messageId ?: System.currentTimeMillis())
            // The tag is recorded in showingDialogTags before the dialog is shown.
            activity.showingDialogTags.add(tag)
            val receiverDialog = ReceivedInvitationOfRelationshipDialog()
            receiverDialog.mMesg = msgData
            receiverDialog.showNow(activity.supportFragmentManager, tag)
        }
    }

    override fun onRocketList(
        dataLists: MutableList<RocketLevel>?,
        experienceInterval: Int
    ) {
        // The rocket list is synced on the UI thread, and false is passed as the last argument.
        activity.runOnUiThread {
            VoiceRocktFloatingManager.syncRocketList(dataLists,activity,false)
        }
    }

    override fun onRocketUpdate(rocketLevel: RocketLevel, inviteMic: Int) {
        activity.runOnUiThread {
            // With inviteMic 1, levels of 5 and up also play the big rocket and every level is
            // queued, so level 5 does both and level 3 is only queued; any other inviteMic value
            // minimizes the rocket view.
            if (inviteMic == 1) {
                if (rocketLevel.level >= 5) {
                    VoiceRocktFloatingManager.playBigRocket(rocketLevel, activity)
                }
                val list = mutableListOf<RocketLevel>()
                list.add(rocketLevel)
                VoiceRocktFloatingManager.putRocketQueue(activity, list)
            } else {
                VoiceRocktFloatingManager.enterMinimizedModel(activity,rocketLevel)
            }
        }
    }

    override fun onRoomCloseMessage(jsonObject: com.alibaba.fastjson.JSONObject) {
        super.onRoomCloseMessage(jsonObject)
        val tips: String = jsonObject.getString("tips") ?: ""
        val roomId: String = jsonObject.getString("roomId") ?: ""
        // Only a close for the current room exits, and the toast is shown only for non-empty tips.
        if (roomId == activity.roomId) {
            activity.exitRoom()
            if (tips.isNotEmpty()) {
                ToastUtils.showCenter(tips)
            }
        }
    }

    override fun onRoomHeatMessage(message: RoomHeatMessage) {
        // A missing or negative heat is ignored; otherwise the shared heat store is updated,
        // falling back to the activity's roomId when the payload has none.
        val heat = message.payloadHeat()?.takeIf { it >= 0L } ?: return
        RoomHeatUpdates.update(message.payloadRoomId() ?: activity.roomId, heat)
        // displayHeat 为空时保持上一显示值
        activity.chatViewModel.roomHeat.update(heat, message.displayHeat() ?: return)
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        LogUtils.d("IM_ROOM", "listener.onRoomInfoUpdate, roomId=${roomInfo?.roomId}")
        super.onRoomInfoUpdate(roomInfo)
        // The previous LiveData value is saved into activity.roomInfo before the new one is
        // posted, so that field holds the info that was shown before this update.
        activity.roomInfo = activity.chatViewModel.roomInfo.value
        activity.chatViewModel.roomInfo.setValue(roomInfo)
    }

    override fun onRoomOpUpdate(map: Map<String, @JvmSuppressWildcards Any?>) {
        super.onRoomOpUpdate(map)
        // Op and target go through toString, so missing values become the string "null".
        val op = map["op"].toString()
        val to = map["to"].toString()
        val uid = UserUtils.getUserInfo().uid
        when (op) {
            "forbidSay" -> {
                if (uid == to) {
                    activity.meForbidSay = true
                    // Being muted shows the send tips only to non-managers.
                    activity.setSendMessageTips(!activity.isMananger())
                }
            }

            "forbidSayCancel" -> {
                if (uid == to) {
                    activity.meForbidSay = false
                    activity.setSendMessageTips(false)
                }
            }

            "forbidSayCancelAll" -> {
                // Cancel-all clears the mute flag for everyone but leaves the send tips as they
                // are.
                activity.meForbidSay = false
            }

            "black" -> {
                if (uid == to) {
                    // Being blacklisted exits without a toast, while a kick below exits and shows
                    // one.
                    activity.exitRoom()
                }
            }

            "blackCancelAll", "blackCancel" -> {}

            "kick" -> {
                if (uid == to) {
                    activity.exitRoom()
                    ToastUtils.show("你已被踢出房间")
                }
            }

            else -> {}
        }
    }

    override fun onRoomSystemNotice(message: RoomSystemNoticeIm) {
        // A notice can add a chat entry, update the red packet view, or both.
        if (message.hasDisplayContent()) {
            activity.roomMessageController?.enqueueMessage(
                MessageMultipleEntity.fromRoomSystemNotice(message),
            )
        }
        if (message.isRedPacketSource()) {
            activity.binding?.passwordRedPacketEntryView?.onDrawn(message)
        }
    }

    override fun onRoomValueMessage(messsage: RoomValueMessage) {
        val currentTime = System.currentTimeMillis()
        // Messages within 300 ms of the last applied one are dropped, not deferred; with updates
        // at 0, 200 and 310 ms, the one at 200 is skipped.
        if (currentTime - lastRoomValueUpdateTime >= ROOM_VALUE_UPDATE_INTERVAL) {
            lastRoomValueUpdateTime = currentTime
            updateRoomValue(messsage)
        }
    }

    override fun onSendSuccess() {
        // The deduction is only requested when the activity holds a user with a uid.
        val uid = activity.userInfo?.uid ?: return
        activity.chatViewModel1.guiZuRecordDeduct(uid, DistributionOrdersRoomActivityV2OnSendSuccessCallback(activity), DistributionOrdersRoomActivityV2OnSendSuccessErrorToast)
    }

    override fun onTextUpdate(contentMessage: ContentMessage) {
        super.onTextUpdate(contentMessage)
        LogUtils.d("IM_ROOM", "listener.onTextUpdate, text=${contentMessage.text}")
        // Incoming text uses the same type 5 entry as locally sent text, carrying id and status.
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(5)
            multipleEntity.messageStatus = contentMessage.messageStatus
            multipleEntity.messageId = contentMessage.messageId
            multipleEntity.content = contentMessage.text
            multipleEntity.roomUserInfo = contentMessage.user
            multipleEntity.remindUser = contentMessage.remindUser
            it.enqueueMessage(multipleEntity)
        }
    }

    override fun onTextWelcome(contentMessage: ContentMessage) {
        super.onTextWelcome(contentMessage)
        // Welcome text uses the type 105 entry.
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(105)
            multipleEntity.content = contentMessage.text
            multipleEntity.roomUserInfo = contentMessage.user
            multipleEntity.remindUser = contentMessage.remindUser
            it.enqueueMessage(multipleEntity)
        }
    }

    override fun onUpMessage(upMessage: UpMessage) {
        super.onUpMessage(upMessage)
        // Level-up messages always add a type 209 chat entry, and an animation plays only if a URL
        // is present.
        activity.roomMessageController?.let {
            val multipleEntity: MessageMultipleEntity =
                MessageMultipleEntity(209)
            multipleEntity.upMessage = upMessage
            it.enqueueMessage(multipleEntity)
        }
        if (!TextUtils.isEmpty(upMessage.animationUrl)) {
            activity.binding?.mp4PlayView?.visibility = View.VISIBLE
            // The upMessage is wrapped in a Gift built from fixed literals so it can pass through
            // the same giftMessageQueue as real gifts.
            val users: Gift = Gift(
                "",
                "",
                "5001",
                "",
                "",
                1,
                "",
                true,
                "ordinary",
                "",
                "",
                0,
                0,
                "0"
            )
            // Like gifts, the handler is woken with message 0 only when the queue was empty;
            // otherwise the entry waits behind the one being played.
            if (activity.giftMessageQueue.isEmpty()) {
                activity.giftMessageQueue.add(
                    GiftsMessage(
                        null,
                        users,
                        null,
                        null,
                        upMessage
                    )
                )
                activity.handler?.sendEmptyMessage(0)
                activity.shownUp = false
            } else {
                activity.giftMessageQueue.add(
                    GiftsMessage(
                        null,
                        users,
                        null,
                        null,
                        upMessage
                    )
                )
            }
        }
    }
}
