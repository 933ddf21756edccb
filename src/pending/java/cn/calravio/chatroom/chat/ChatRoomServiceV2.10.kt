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
import com.alibaba.fastjson.JSONObject
import com.solvimex.im.nim.message.IMKitC2CRelationshipMessage

/**
 * Implements IChatRoomService and nests DispatchBatch, the holder for one dispatch's incoming
 * updates. Each default list expression runs once per constructor call, so every new DispatchBatch
 * starts with its own empty lists, and a batch built with no arguments has every list empty and
 * relationshipInvite null. Because DispatchBatch is a data class, copy() is shallow: the copy
 * points at the same MutableList instances, so adding to a list through either batch changes both.
 * Its equals and hashCode read the current list contents, so a batch's hash changes while it is
 * being filled; it should not sit in a HashSet or serve as a map key until filling stops.
 * relationshipInvite is the one single-valued field: it holds at most one message per batch, and a
 * second assignment replaces the first, unlike the lists, which keep every entry in insertion
 * order.
 */
class ChatRoomServiceV2 : IChatRoomService {
    // Collects the lists of incoming chat-room updates gathered for one dispatch.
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
        val pkMergeList: MutableList<Pair<String, Long>> = mutableListOf(),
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
        val emotionList: MutableList<JSONObject> = mutableListOf(),
    )
}
