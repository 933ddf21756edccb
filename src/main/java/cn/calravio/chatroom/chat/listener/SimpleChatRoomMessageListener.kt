/*
 * Gives every IChatRoomMessageListener callback a concrete body, so a subclass overrides only what
 * it handles and inherits a log line or a no-op for the rest. Most callbacks write one LogUtils
 * info line under TAG naming the event and ignore the payload; the two rocket callbacks are the
 * only ones that log values, and their log names differ from their method names. Ten callbacks
 * have empty bodies, and the six with interface defaults just call super. The class holds no state
 * of its own.
 */
package cn.calravio.chatroom.chat.listener

import cn.calravio.chatroom.entity.AuctionBidDataEntity
import cn.calravio.chatroom.entity.AuctionDataUpdateEntity
import cn.calravio.chatroom.entity.ContentMessage
import cn.calravio.chatroom.entity.DispatchLevelUpgradeIm
import cn.calravio.chatroom.entity.DistributionOrdersFlowUpdateEntity
import cn.calravio.chatroom.entity.EnterMessage
import cn.calravio.chatroom.entity.GameRoomType
import cn.calravio.chatroom.entity.GiftsMessageV2
import cn.calravio.chatroom.entity.InviteMessage
import cn.calravio.chatroom.entity.ManagerMessage
import cn.calravio.chatroom.entity.MikePosDetailMessage
import cn.calravio.chatroom.entity.PasswordRedPacketCreatedIm
import cn.calravio.chatroom.entity.PasswordRedPacketJoinedIm
import cn.calravio.chatroom.entity.PasswordRedPacketWonIm
import cn.calravio.chatroom.entity.PkInviteMessage
import cn.calravio.chatroom.entity.PkResultMessage
import cn.calravio.chatroom.entity.PkRoomDetail
import cn.calravio.chatroom.entity.RedPacketGetUser
import cn.calravio.chatroom.entity.RocketLevel
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.common.core.data.GuiZuTipsBean
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.LogUtils
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage

/**
 * Base listener whose callbacks only log or do nothing
 * Extend this class to override only the methods you need
 */
open class SimpleChatRoomMessageListener : IChatRoomMessageListener {

    companion object {
        /**
         * Shared log tag for every line this class writes, so one filter catches all of them.
         */
        const val TAG = "SimpleChatRoomMessageListener"
    }

    /**
     * Only the callback name is logged; the payload is not inspected.
     */
    override fun onEnterRoomUpdate(message: EnterMessage) {
        LogUtils.i(TAG, "onEnterRoomUpdate")
    }

    override fun onTextUpdate(message: ContentMessage) {
        LogUtils.i(TAG, "onTextUpdate")
    }

    override fun onTextWelcome(message: ContentMessage) {
        LogUtils.i(TAG, "onTextWelcome")
    }

    override fun onImageMessage(message: ContentMessage, msgContent: String) {
        LogUtils.i(TAG, "onImageMessage")
    }

    override fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage) {
        LogUtils.i(TAG, "onMicUpdate")
    }

    /**
     * Unlike its neighbours this callback writes no log line, so mic list updates leave no trace
     * here.
     */
    override fun onMicPopepleUpdate(info: SortMicInfo) {
    }

    /**
     * Logs the rocket's level label and the type, e.g. "onRocketPlay leve:3 type:1".
     */
    override fun onRocketUpdate(rocketLevel: RocketLevel, type: Int) {
        LogUtils.i(TAG, "onRocketPlay leve:${rocketLevel.getLevelLabel()} type:${type}")
    }

    override fun onLowUpMessage(message: JSONObject) {
        LogUtils.i(TAG, "onLowUpMessage")
    }

    override fun onKickRoomMessage(message: Map<String, @JvmSuppressWildcards Any?>) {
        LogUtils.i(TAG, "onKickRoomMessage")
    }

    override fun onRoomTypeChange(message: GameRoomType?) {
        LogUtils.i(TAG, "onRoomTypeChange")
    }

    override fun onRoomValueMessage(message: RoomValueMessage) {
        LogUtils.i(TAG, "onRoomValueMessage")
    }

    override fun onInviteMessage(message: InviteMessage) {
        LogUtils.i(TAG, "onInviteMessage")
    }

    override fun onRoomInfoUpdate(roomInfo: RoomInfo) {
        LogUtils.i(TAG, "onRoomInfoUpdate")
    }

    override fun onGiftsUpdate(message: GiftsMessageV2) {
        LogUtils.i(TAG, "onGiftsUpdate")
    }

    override fun onDanMuUpdate(message: ContentMessage) {
        LogUtils.i(TAG, "onDanMuUpdate")
    }

    override fun onRoomCloseMessage(message: JSONObject) {
        LogUtils.i(TAG, "onRoomCloseMessage")
    }

    override fun onPkInviteUpdate(message: PkInviteMessage) {
        LogUtils.i(TAG, "onPkInviteUpdate")
    }

    override fun onPkRefuseUpdate(message: Map<String, @JvmSuppressWildcards Any?>) {
        LogUtils.i(TAG, "onPkRefuseUpdate")
    }

    override fun onPkSettleUpdate(message: PkResultMessage) {
        LogUtils.i(TAG, "onPkSettleUpdate")
    }

    override fun onPkRoomDetailUpdate(message: PkRoomDetail) {
        LogUtils.i(TAG, "onPkRoomDetailUpdate")
    }

    /**
     * The three business-flow callbacks here are silent; a subclass that needs auction or order
     * updates must override them.
     */
    override fun onAuctionFlowUpdate(flow: AuctionDataUpdateEntity) {
    }

    override fun onAuctionPriceUpdate(entity: AuctionBidDataEntity) {
    }

    override fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity) {
    }

    override fun onNotifySendTextUpdate(message: ContentMessage) {
        LogUtils.i(TAG, "onNotifySendTextUpdate")
    }

    /**
     * Silent, so send confirmations are dropped unless overridden.
     */
    override fun onSendSuccess() {
    }

    override fun onRoomOpUpdate(message: Map<String, @JvmSuppressWildcards Any?>) {
        LogUtils.i(TAG, "onRoomOpUpdate")
    }

    override fun onLocSendTextUpdate(message: ContentMessage) {
        LogUtils.i(TAG, "onLocSendTextUpdate")
    }

    override fun onManageUpdate(message: ManagerMessage) {
        LogUtils.i(TAG, "onManageUpdate")
    }

    override fun onUpMessage(message: UpMessage) {
        LogUtils.i(TAG, "onUpMessage")
    }

    /**
     * Receives the raw JSON string and discards it.
     */
    override fun onHudongGift(json: String) {
    }

    override fun onRegister() {
    }

    override fun onRocketList(rocketLevelList: MutableList<RocketLevel>?, experienceInterval: Int) {
        // Logs only the first entry's level under the name onRocketLevelUpdate: a list whose first
        // level is 3 logs "onRocketLevelUpdate:3", while a null or empty list logs
        // "onRocketLevelUpdate:null"; experienceInterval is not logged.
        LogUtils.i(TAG, "onRocketLevelUpdate:" + rocketLevelList?.firstOrNull()?.level)
    }

    override fun onExitRoomImMsg(data: String) {
        LogUtils.i(TAG, "onExitRoomImMsg")
    }

    /**
     * A null relationship message is accepted and ignored.
     */
    override fun onRelationImMsg(msg: IMKitC2CRelationshipMessage?) {
    }

    override fun onRedPacketUpdate(redPacketGetUser: RedPacketGetUser) {
        LogUtils.i(TAG, "onRedPacketUpdate")
    }

    /**
     * A null tips bean is accepted and ignored.
     */
    override fun onGuizuTips(tipsBean: GuiZuTipsBean?) {
    }

    override fun onGifActiveMsg(data: String) {
    }

    /**
     * Calls the interface default, which is empty, so this override changes nothing; subclasses
     * may override it without calling super.
     */
    override fun onRoomHeatMessage(message: RoomHeatMessage) {
        super.onRoomHeatMessage(message)
    }

    /**
     * The parameter is named im here but message in the interface; named-argument calls made
     * through this class's type must use im.
     */
    override fun onRoomSystemNotice(im: RoomSystemNoticeIm) {
        super.onRoomSystemNotice(im)
    }

    override fun onDispatchLevelUpgrade(im: DispatchLevelUpgradeIm) {
        super.onDispatchLevelUpgrade(im)
    }

    /**
     * Like the other password red packet callbacks, it only forwards to the empty default.
     */
    override fun onPasswordRedPacketCreated(im: PasswordRedPacketCreatedIm) {
        super.onPasswordRedPacketCreated(im)
    }

    override fun onPasswordRedPacketJoined(im: PasswordRedPacketJoinedIm) {
        super.onPasswordRedPacketJoined(im)
    }

    override fun onPasswordRedPacketWon(im: PasswordRedPacketWonIm) {
        super.onPasswordRedPacketWon(im)
    }
}
