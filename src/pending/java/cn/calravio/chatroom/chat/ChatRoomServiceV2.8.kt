package cn.calravio.chatroom.chat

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
import cn.calravio.chatroom.entity.RoomHeatMessage
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomSystemNoticeIm
import cn.calravio.chatroom.entity.RoomValueMessage
import cn.calravio.chatroom.entity.SortMicInfo
import cn.calravio.chatroom.entity.UpMessage
import cn.calravio.common.core.data.GuiZuTipsBean
import cn.calravio.common.utils.AccountSessionManager
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage

/**
 * A Kotlin object is a single process-wide instance, so every caller of IChatRoomService through
 * this object shares the same state. In RoomSession, prepareDeadline defaults to Long.MAX_VALUE,
 * so every Long time compares at or below it until a real value is given. accountSession defaults
 * to null, so a session built without one must be handled as having no snapshot. DispatchBatch
 * keeps one list per update kind, so updates of one kind keep their arrival order within that
 * list. relationshipInvite is a single nullable var, so assigning it again replaces the earlier
 * invite. Because DispatchBatch is a data class holding mutable lists, copy() is shallow: the copy
 * shares the same list instances, so adding to one adds to the other. Its equals() and hashCode()
 * read the current list contents, so a batch changed after being put in a hashed collection may no
 * longer be found there.
 */
object ChatRoomServiceV2 : IChatRoomService {

    // Value holder for the state of one joined room.
    data class RoomSession(
        val generation: Long,
        val account: String,
        val chatId: String,
        val roomId: String,
        val accountSession: AccountSessionManager.Snapshot? = null,
        val prepareDeadline: Long = Long.MAX_VALUE
    )

    // Chat-room updates collected to be dispatched together.
    data class DispatchBatch(
        var relationshipInvite: IMKitC2CRelationshipMessage? = null,
        val otherRoomToastList: MutableList<String> = mutableListOf(),
        val micPeopleUpdateList: MutableList<SortMicInfo> = mutableListOf(),
        val distributionFlowUpdateList: MutableList<DistributionOrdersFlowUpdateEntity> = mutableListOf(),
        val auctionFlowUpdateList: MutableList<AuctionDataUpdateEntity> = mutableListOf(),
        val auctionPriceUpdateList: MutableList<AuctionBidDataEntity> = mutableListOf(),
        val textList: MutableList<ContentMessage> = mutableListOf(),
        val danmuList: MutableList<ContentMessage> = mutableListOf(),
        val imageList: MutableList<Pair<ContentMessage, String>> = mutableListOf(),
        val welcomeTextList: MutableList<ContentMessage> = mutableListOf(),
        val enterRoomList: MutableList<EnterMessage> = mutableListOf(),
        val roomTypeList: MutableList<GameRoomType> = mutableListOf(),
        val guiZuTipsList: MutableList<GuiZuTipsBean> = mutableListOf(),
        val rocketRawList: MutableList<String> = mutableListOf(),
        val exitRoomContentList: MutableList<String> = mutableListOf(),
        val micChangeList: MutableList<MikePosDetailMessage> = mutableListOf(),
        val roomInfoList: MutableList<RoomInfo> = mutableListOf(),
        val roomManageList: MutableList<ManagerMessage> = mutableListOf(),
        val roomOpList: MutableList<Map<String, Any?>> = mutableListOf(),
        val redPacketList: MutableList<RedPacketGetUser> = mutableListOf(),
        val kickRoomList: MutableList<Map<String, Any?>> = mutableListOf(),
        val inviteUpMicList: MutableList<InviteMessage> = mutableListOf(),
        val userUpdateList: MutableList<UpMessage> = mutableListOf(),
        val giftUpdateList: MutableList<GiftsMessageV2> = mutableListOf(),
        val closeRoomList: MutableList<JSONObject> = mutableListOf(),
        val pkInviteList: MutableList<PkInviteMessage> = mutableListOf(),
        val pkRefuseList: MutableList<Map<String, Any?>> = mutableListOf(),
        val pkDetailList: MutableList<PkRoomDetail> = mutableListOf(),
        val pkSettlementList: MutableList<PkResultMessage> = mutableListOf(),
        val roomValueList: MutableList<RoomValueMessage> = mutableListOf(),
        val roomHeatList: MutableList<RoomHeatMessage> = mutableListOf(),
        val lowUpList: MutableList<JSONObject> = mutableListOf(),
        val pkRoomUpdateList: MutableList<Pair<String, Long>> = mutableListOf(),
        val roomGiftActiveUpdateList: MutableList<String> = mutableListOf(),
        val pkMergeList: MutableList<Pair<String?, Long>> = mutableListOf(),
        val roomRunwayList: MutableList<Pair<Long, String>> = mutableListOf(),
        val relationSayHiList: MutableList<String> = mutableListOf(),
        val relationMikeSeatList: MutableList<String> = mutableListOf(),
        val xiangqinList: MutableList<String> = mutableListOf(),
        val hudongGiftList: MutableList<String> = mutableListOf(),
        val roomSystemNoticeList: MutableList<RoomSystemNoticeIm> = mutableListOf(),
        val passwordRedPacketCreatedList: MutableList<PasswordRedPacketCreatedIm> = mutableListOf(),
        val passwordRedPacketJoinedList: MutableList<PasswordRedPacketJoinedIm> = mutableListOf(),
        val passwordRedPacketWonList: MutableList<PasswordRedPacketWonIm> = mutableListOf(),
        val dispatchLevelUpgradeList: MutableList<DispatchLevelUpgradeIm> = mutableListOf(),
        val emotionList: MutableList<JSONObject> = mutableListOf()
    )

}
