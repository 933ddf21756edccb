/*
 * Declares the callbacks a chat-room message listener receives, one method per kind of event, from
 * entry, text, mic and gift updates to PK, auction and red packet notices. Depending on the event,
 * the payload is a typed entity, a raw JSONObject, a string or an untyped map. Most methods are
 * abstract, so every implementer must define them; only the last six have empty default bodies.
 * SimpleChatRoomMessageListener implements all of them so subclasses can override selectively.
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
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage

interface IChatRoomMessageListener {
    fun onEnterRoomUpdate(message: EnterMessage)
    fun onTextUpdate(message: ContentMessage)
    fun onTextWelcome(message: ContentMessage)
    fun onImageMessage(message: ContentMessage, msgContent: String)
    fun onMicUpdate(mikeUpdateInfo: MikePosDetailMessage)
    fun onMicPopepleUpdate(info: SortMicInfo)
    fun onRocketUpdate(rocketLevel: RocketLevel, type: Int)
    fun onLowUpMessage(message: JSONObject)
    fun onKickRoomMessage(message: Map<String, @JvmSuppressWildcards Any?>)
    /**
     * The room type may be null, so implementers must handle a missing value.
     */
    fun onRoomTypeChange(message: GameRoomType?)
    fun onRoomValueMessage(message: RoomValueMessage)
    fun onInviteMessage(message: InviteMessage)
    fun onRoomInfoUpdate(roomInfo: RoomInfo)
    fun onGiftsUpdate(message: GiftsMessageV2)
    fun onDanMuUpdate(message: ContentMessage)
    fun onRoomCloseMessage(message: JSONObject)
    fun onPkInviteUpdate(message: PkInviteMessage)
    fun onPkRefuseUpdate(message: Map<String, @JvmSuppressWildcards Any?>)
    fun onPkSettleUpdate(message: PkResultMessage)
    fun onPkRoomDetailUpdate(message: PkRoomDetail)
    fun onAuctionFlowUpdate(entity: AuctionDataUpdateEntity)
    fun onAuctionPriceUpdate(entity: AuctionBidDataEntity)
    fun onNotifySendTextUpdate(message: ContentMessage)
    /**
     * Takes no payload, so an implementer cannot tell from the call which send succeeded.
     */
    fun onSendSuccess()
    fun onRoomOpUpdate(message: Map<String, @JvmSuppressWildcards Any?>)
    fun onLocSendTextUpdate(message: ContentMessage)
    fun onManageUpdate(message: ManagerMessage)
    //邀请上麦
    fun onUpMessage(message: UpMessage)
    fun onHudongGift(json: String)

    fun onRegister()

    /**
     * The list itself may be null, as well as empty.
     */
    fun onRocketList(rocketLevelList: MutableList<RocketLevel>?, experienceInterval: Int)
    fun onExitRoomImMsg(data: String)
    /**
     * The relationship message may be null.
     */
    fun onRelationImMsg(msg: IMKitC2CRelationshipMessage?)

    fun onDistributionOrdersFlowUpdate(flow: DistributionOrdersFlowUpdateEntity)

    fun onRedPacketUpdate(redPacketGetUser: RedPacketGetUser)

    //贵族进场横幅
    fun onGuizuTips(tipsBean: GuiZuTipsBean?)
    fun onGifActiveMsg(data: String)

    //房间热圈
    fun onRoomHeatMessage(message: RoomHeatMessage) {}
    fun onRoomSystemNotice(message: RoomSystemNoticeIm) {}
    fun onDispatchLevelUpgrade(message: DispatchLevelUpgradeIm) {}
    fun onPasswordRedPacketCreated(message: PasswordRedPacketCreatedIm) {}
    fun onPasswordRedPacketJoined(message: PasswordRedPacketJoinedIm) {}
    fun onPasswordRedPacketWon(message: PasswordRedPacketWonIm) {}
}
