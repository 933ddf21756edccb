package cn.calravio.chatroom.chat

import android.text.TextUtils
import android.util.Log
import cn.calravio.chatroom.chat.listener.IChatRoomMessageListener
import cn.calravio.chatroom.chat.listener.IChatRoomPKMessageListener
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.extension.toSafeJsonObject
import cn.calravio.common.utils.GsonUtils
import com.alibaba.fastjson.JSONObject
import kotlin.collections.ArrayDeque

/**
 * Fans out each parsed batch of room messages to the listeners, one queued main-thread action per
 * message, and paces emotion messages through a queue of their own.
 */
class ChatRoomServiceV2 : IChatRoomService {

    var chatRoomListener: IChatRoomMessageListener? = null

    private var chatRoomPKListener: IChatRoomPKMessageListener? = null

    private var emotionRunning = false

    /**
     * Room generation stamped on every queued action; actions run only while
     * isRoomGenerationCurrent still accepts the stamp they were queued with.
     */
    private var parserGeneration: Long = -1L

    private var parserEventBytes: Long = 1024L

    private val mainDispatch: RoomMainDispatcher

    /**
     * Touched only from actions run through mainDispatch, so it has no locking of its own.
     */
    private val emotionQueue = ArrayDeque<Pair<Long, JSONObject>>()

    /**
     * Shows one emotion, then reschedules itself 2000 ms later until the queue is empty. With
     * three queued, they appear at 0, 2000 and 4000 ms.
     */
    private val emotionTick = object : Runnable {
        override fun run() {
            if (emotionQueue.isNotEmpty()) {
                val (generation, event) = emotionQueue.removeFirst()
                val wrapped = mapOf(
                    "event" to event,
                    "room_id" to "",
                    "room_generation" to generation
                )
                chatRoomListener?.onEmotionMsg(toSafeJsonString(wrapped))
                mainDispatch.delay(2000, this)
            } else {
                // Clearing the flag on an empty queue lets the next enqueue start a fresh tick
                // chain.
                emotionRunning = false
            }
        }
    }

    private val instanceId: Int

    private val snapshotRoomTypes: Set<String>

    private val displayRoomTypes: Set<String>

    /**
     * Message kinds are offered in a fixed order, so listeners see them in that order within a
     * batch, not in arrival order.
     */
    private suspend fun dispatchBatchOnMain(batch: DispatchBatch) {
        // Runway actions are offered before the listener check, so they are queued even when
        // chatRoomListener is null.
        for ((v1, v2) in batch.roomRunwayList) dispatchSafely("502") {
            runwayRoomAction(
                v1,
                v2
            )
        }
        // Checked once here. Each queued action reads chatRoomListener again when it runs, so a
        // listener cleared in between turns that call into a no-op.
        val listener = chatRoomListener
        if (listener != null) {
            batch.relationshipInvite?.let { msg ->
                dispatchSafely("310") {
                    chatRoomListener?.onRelationImMsg(
                        msg
                    )
                }
            }
            if (batch.otherRoomToastList.isNotEmpty()) for (msg in batch.otherRoomToastList) dispatchSafely(
                "101"
            ) { chatRoomListener?.onTextToast(msg) }
            for (info in batch.micPeopleUpdateList) dispatchSafely("219") {
                chatRoomListener?.onMicPopepleUpdate(
                    info
                )
            }
            for (entity in batch.distributionFlowUpdateList) dispatchSafely("220") {
                chatRoomListener?.onDistributionOrdersFlowUpdate(
                    entity
                )
            }
            for (entity in batch.auctionFlowUpdateList) dispatchSafely("222") {
                chatRoomListener?.onAuctionFlowUpdate(
                    entity
                )
            }
            for (entity in batch.auctionPriceUpdateList) dispatchSafely("223") {
                chatRoomListener?.onAuctionPriceUpdate(
                    entity
                )
            }
            for (msg in batch.textList) dispatchSafely("101") {
                chatRoomListener?.onTextUpdate(
                    msg
                )
            }
            for (msg in batch.danmuList) dispatchSafely("108") {
                chatRoomListener?.onDanMuUpdate(
                    msg
                )
            }
            for ((msg, id) in batch.imageList) {
                // Null image messages are skipped and never queued.
                val m = msg ?: continue
                dispatchSafely("103") {
                    chatRoomListener?.onImageMessage(
                        m,
                        id
                    )
                }
            }
            for (msg in batch.welcomeTextList) dispatchSafely("101") {
                chatRoomListener?.onTextWelcome(
                    msg
                )
            }
            for (msg in batch.enterRoomList) dispatchSafely("206") {
                chatRoomListener?.onEnterRoomUpdate(
                    msg
                )
            }
            for (value in batch.roomTypeList) dispatchSafely("224") {
                chatRoomListener?.onRoomTypeChange(
                    value
                )
            }
            for (bean in batch.guiZuTipsList) dispatchSafely("225") {
                chatRoomListener?.onGuizuTips(
                    bean
                )
            }
            for (raw in batch.rocketRawList) {
                // Any exception while parsing one raw rocket entry skips only that entry; the
                // remaining entries still dispatch.
                try {
                    val parsed = raw.toSafeJsonObject()
                    if (parsed.has("event")) {
                        val event = parsed.optJSONObject("event")
                        val upgradeResult = event?.optJSONObject("upgradeResult")
                        val isUpgrade = upgradeResult?.optBoolean("isUpgrade")
                        val isDowngrade = upgradeResult?.optBoolean("isDowngrade")
                        val user = GsonUtils.jsonToObj(
                            event?.optString("user"),
                            UserInfo::class.java
                        )
                        val rocket = GsonUtils.jsonToObj(
                            upgradeResult?.optString("rocket"),
                            RocketLevel::class.java
                        )
                        rocket.user = user
                        // Upgrade wins when both flags are set: 1 for upgrade, 2 for downgrade. 0
                        // means neither, and nothing is dispatched.
                        val typeValue = if (isUpgrade == true) 1 else if (isDowngrade == true) 2 else 0
                        if (typeValue > 0) dispatchSafely("226") {
                            chatRoomListener?.onRocketUpdate(
                                rocket,
                                typeValue
                            )
                        }
                    }
                    if (parsed.has("rocketL")) {
                        val list = GsonUtils.jsonToList(
                            parsed.optString("rocketL"),
                            RocketLevel::class.java
                        )
                        dispatchSafely("226") {
                            chatRoomListener?.onRocketList(
                                list,
                                0
                            )
                        }
                    }
                } catch (_: Exception) {
                }
            }
            // Empty exit-room contents are skipped.
            for (msg in batch.exitRoomContentList) if (!TextUtils.isEmpty(msg)) dispatchSafely(
                "227"
            ) { chatRoomListener?.onExitRoomImMsg(msg) }
            for (msg in batch.micChangeList) dispatchSafely("201") {
                chatRoomListener?.onMicUpdate(
                    msg
                )
            }
            for (info in batch.roomInfoList) dispatchSafely("202") {
                chatRoomListener?.onRoomInfoUpdate(
                    info
                )
            }
            for (msg in batch.roomManageList) dispatchSafely("203") {
                chatRoomListener?.onManageUpdate(
                    msg
                )
            }
            for (msg in batch.roomOpList) dispatchSafely("204") {
                chatRoomListener?.onRoomOpUpdate(
                    msg
                )
            }
            for (msg in batch.redPacketList) dispatchSafely("205") {
                chatRoomListener?.onRedPacketUpdate(
                    msg
                )
            }
            for (msg in batch.kickRoomList) dispatchSafely("208") {
                chatRoomListener?.onKickRoomMessage(
                    msg
                )
            }
            for (msg in batch.inviteUpMicList) dispatchSafely("207") {
                chatRoomListener?.onInviteMessage(
                    msg
                )
            }
            for (msg in batch.userUpdateList) dispatchSafely("209") {
                chatRoomListener?.onUpMessage(
                    msg
                )
            }
            for (msg in batch.giftUpdateList) dispatchSafely("217") {
                chatRoomListener?.onGiftsUpdate(
                    msg
                )
            }
            for (msg in batch.closeRoomList) dispatchSafely("218") {
                chatRoomListener?.onRoomCloseMessage(
                    msg
                )
            }
            for (msg in batch.pkInviteList) dispatchSafely("211") {
                chatRoomListener?.onPkInviteUpdate(
                    msg
                )
            }
            for (msg in batch.pkRefuseList) dispatchSafely("212") {
                chatRoomListener?.onPkRefuseUpdate(
                    msg
                )
            }
            for (msg in batch.pkDetailList) dispatchSafely("213") {
                chatRoomListener?.onPkRoomDetailUpdate(
                    msg
                )
            }
            for (msg in batch.pkSettlementList) dispatchSafely("214") {
                chatRoomListener?.onPkSettleUpdate(
                    msg
                )
            }
            for (msg in batch.roomValueList) dispatchSafely("215") {
                chatRoomListener?.onRoomValueMessage(
                    msg
                )
            }
            for (msg in batch.roomHeatList) dispatchSafely("235") {
                chatRoomListener?.onRoomHeatMessage(
                    msg
                )
            }
            for (msg in batch.lowUpList) dispatchSafely("216") {
                chatRoomListener?.onLowUpMessage(
                    msg
                )
            }
            for (msg in batch.roomGiftActiveUpdateList) dispatchSafely("229") {
                chatRoomListener?.onGifActiveMsg(
                    msg
                )
            }
            // These go to chatRoomPKListener, which the null check above does not cover; a null PK
            // listener makes them no-ops.
            for ((v1, v2) in batch.pkRoomUpdateList) dispatchSafely("228") {
                chatRoomPKListener?.onRoomPK(
                    v1,
                    v2
                )
            }
            for ((v1, v2) in batch.pkMergeList) dispatchSafely("501") {
                chatRoomPKListener?.onMessageMerge(
                    v1,
                    v2
                )
            }
            for (msg in batch.relationSayHiList) dispatchSafely("312") {
                chatRoomPKListener?.onRelationSayHi(
                    msg
                )
            }
            for (msg in batch.relationMikeSeatList) dispatchSafely("313") {
                chatRoomPKListener?.onRelationMikeSeat(
                    msg
                )
            }
            for (msg in batch.xiangqinList) dispatchSafely("315") {
                chatRoomPKListener?.onXiangQin(
                    msg
                )
            }
            for (msg in batch.hudongGiftList) dispatchSafely("316") {
                chatRoomListener?.onHudongGift(msg)
            }
            for (im in batch.roomSystemNoticeList) dispatchSafely("230") {
                chatRoomListener?.onRoomSystemNotice(im)
            }
            for (im in batch.passwordRedPacketCreatedList) dispatchSafely("231") {
                chatRoomListener?.onPasswordRedPacketCreated(im)
            }
            for (im in batch.passwordRedPacketJoinedList) dispatchSafely("318") {
                chatRoomListener?.onPasswordRedPacketJoined(im)
            }
            for (im in batch.passwordRedPacketWonList) dispatchSafely("319") {
                chatRoomListener?.onPasswordRedPacketWon(im)
            }
            for (im in batch.dispatchLevelUpgradeList) dispatchSafely("321") {
                chatRoomListener?.onDispatchLevelUpgrade(im)
            }
            // Read once, so every emotion in this batch carries the same generation into the
            // pacing queue.
            val generation = parserGeneration
            for (e in batch.emotionList) dispatchSafely("107") {
                enqueueEmotionOnMain(
                    e,
                    generation
                )
            }
        } else {
            // Everything except the runway actions above is dropped for this batch, not held back
            // for later.
            Log.w(
                "ChatRoomServiceV2_",
                "dispatchBatchOnMain: listener is null, messages dropped, instanceId=$instanceId"
            )
        }
    }

    // Runs the action on main only while the room generation it was queued for is still current.
    private fun dispatchSafely(messageType: String, action: () -> Unit) {
        // Captured when the action is queued, not when it runs. A room change in between makes the
        // action a no-op.
        val generation = parserGeneration
        mainDispatch.offer(
            generation,
            parserEventBytes,
            messageType,
            messageType in snapshotRoomTypes,
            messageType in displayRoomTypes,
        ) {
            // Stale actions from a previous room generation are silently discarded.
            if (isRoomGenerationCurrent(generation)) {
                // A throwing listener is logged and reported, not rethrown, so the other queued
                // actions still run.
                try {
                    action()
                } catch (error: Exception) {
                    Log.e("ChatRoomServiceV2_", "room listener exception type=$messageType", error)
                    reportRoomTransport("room_listener_exception", mapOf("message_type" to messageType, "exception" to error.javaClass.simpleName))
                }
            }
        }
    }

    private fun enqueueEmotionOnMain(value: JSONObject, generation: Long) {
        // Checked again because this runs later than the batch that queued it.
        if (!isRoomGenerationCurrent(generation)) return
        // Keep at most 50 pending emotions, dropping the oldest.
        if (emotionQueue.size >= 50) {
            emotionQueue.removeFirst()
        }
        emotionQueue.addLast(generation to value)
        // The flag keeps a second tick chain from starting while one is already draining the
        // queue.
        if (!emotionRunning) {
            emotionRunning = true
            // The first emotion is shown at once; only later ones wait on the 2000 ms delay.
            emotionTick.run()
        }
    }

}
