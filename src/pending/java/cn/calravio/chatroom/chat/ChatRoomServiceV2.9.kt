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
import kotlin.Pair

class ChatRoomServiceV2 : IChatRoomService {

    /**
     * Carries every message kind of one dispatch, each in its own field. Equality, hashCode, copy
     * and the componentN functions cover all the fields in declaration order. Reordering or
     * inserting a field therefore shifts positional constructor calls and destructuring. Only
     * relationshipInvite may be null. Every other field is a non-null List, so a kind with no
     * messages has to be passed as an empty list. The Pair orders differ: pkRoomUpdateList and
     * pkMergeList hold String then Long, while roomRunwayList holds Long then String. Swapping
     * them compiles only where the types happen to line up, so check each one by its declared
     * type.
     */
    data class DispatchBatch(
        val relationshipInvite: IMKitC2CRelationshipMessage?,
        val otherRoomToastList: List<String>,
        val micPeopleUpdateList: List<SortMicInfo>,
        val distributionFlowUpdateList: List<DistributionOrdersFlowUpdateEntity>,
        val auctionFlowUpdateList: List<AuctionDataUpdateEntity>,
        val auctionPriceUpdateList: List<AuctionBidDataEntity>,
        val textList: List<ContentMessage>,
        val danmuList: List<ContentMessage>,
        val imageList: List<Pair<ContentMessage, String>>,
        val welcomeTextList: List<ContentMessage>,
        val enterRoomList: List<EnterMessage>,
        val roomTypeList: List<GameRoomType>,
        val guiZuTipsList: List<GuiZuTipsBean>,
        val rocketRawList: List<String>,
        val exitRoomContentList: List<String>,
        val micChangeList: List<MikePosDetailMessage>,
        val roomInfoList: List<RoomInfo>,
        val roomManageList: List<ManagerMessage>,
        val roomOpList: List<Map<String, Any>>,
        val redPacketList: List<RedPacketGetUser>,
        val kickRoomList: List<Map<String, Any>>,
        val inviteUpMicList: List<InviteMessage>,
        val userUpdateList: List<UpMessage>,
        val giftUpdateList: List<GiftsMessageV2>,
        val closeRoomList: List<JSONObject>,
        val pkInviteList: List<PkInviteMessage>,
        val pkRefuseList: List<Map<String, Any>>,
        val pkDetailList: List<PkRoomDetail>,
        val pkSettlementList: List<PkResultMessage>,
        val roomValueList: List<RoomValueMessage>,
        val roomHeatList: List<RoomHeatMessage>,
        val lowUpList: List<JSONObject>,
        val pkRoomUpdateList: List<Pair<String, Long>>,
        val roomGiftActiveUpdateList: List<String>,
        val pkMergeList: List<Pair<String, Long>>,
        val roomRunwayList: List<Pair<Long, String>>,
        val relationSayHiList: List<String>,
        val relationMikeSeatList: List<String>,
        val xiangqinList: List<String>,
        val hudongGiftList: List<String>,
        val roomSystemNoticeList: List<RoomSystemNoticeIm>,
        val passwordRedPacketCreatedList: List<PasswordRedPacketCreatedIm>,
        val passwordRedPacketJoinedList: List<PasswordRedPacketJoinedIm>,
        val passwordRedPacketWonList: List<PasswordRedPacketWonIm>,
        val dispatchLevelUpgradeList: List<DispatchLevelUpgradeIm>,
        val emotionList: List<JSONObject>,
    )

}
