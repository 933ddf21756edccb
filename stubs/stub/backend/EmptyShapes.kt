// Stand-in for the app's HTTP backend (see BackendServer): the endpoints the jobs call whose answers this stand-in
// keeps nothing for (lists of what only the real service has, switches, activity and guild pages). Each answers success
// with an empty value in the shape its beans read: an object whose lists are empty, or an empty list.
package stub.backend

import com.google.gson.Gson

/** Shape to the paths answering with it. */
private val EMPTY = mapOf(
    "{}" to """
        account/getOssToken activity/bag/coin/buy activity/bag/rank activity/bag/wallet activity/game/agreement
        activity/game/agreement/apply activity/showBanner asset/bind/card asset/bind/card/del asset/contract/status
        asset/exchange asset/withdraw/apply asset/withdraw/inlet backstage/getItemsStatus backstage/ifMuted
        backstage/minority/limit/judge backstage/updateSkillItem backstage/withdraw/apply
        basis.ContractService/GetSignStatus basis.ContractService/GetStatus basis.InviteCodeService/BindInviteCode
        basis.InviteCodeService/GetInviteCode basis/sign celKlrp.KouLingRedPacketService/CreateV2
        celZXBCfg.ZXBCfgSvc/CurCfg celZXBCfg.ZXBCfgSvc/GetStatus celebration.CelebrationService/IsVote
        celebration.CelebrationService/Vote daily/checkin/if daily/task/report decorate/op decorate/wear
        findBuddy.FindBuddyService/Cancel findBuddy.FindBuddyService/Pay findBuddy.FindBuddyService/QiangDan
        findBuddy.FindBuddySkillService/Close findBuddy.FindBuddySkillService/Open gameBuddy.DashenService/Close
        gameBuddy.DashenService/GetDashen gameBuddy.DashenService/Open gameBuddy.GameBuddyService/GetBuddy
        gameBuddy/delSkill gameBuddy/displaySkillGreet gameBuddy/getBuddyScoreInfo gameBuddy/getSkillInfo
        gameBuddy/isGameBuddy gameBuddy/livePersonRecheck gameBuddy/setDisWantChat gameBuddy/setMainSkill
        gameBuddy/setReceiveDispatchMsg gameBuddy/updateOrderCfg gameBuddy/updateSkill gift/backpack/give
        gift/backpack/give/inlet gift/backpack/give/op gift/switch gift/synthesis gift/synthesis/recommend
        gift/synthesis/v2 gift/synthesis/v2/info gift/synthesis/v2/switch giftV1Tag.TagService/GetList
        guiZu/record/deduct guiZu/record/getCurrentGuiZu guiZu/record/switch/op guild/abandonTask guild/activateTask
        guild/agreeToJoinTheGuild guild/applyLeaveGuild guild/dismiss guild/editApplyCondition guild/editMemberPosition
        guild/getGuildInfo guild/getLeaveGuildTask guild/getMyGuild guild/isApplyLeaveGuild guild/joinGuild
        guild/joinGuild/attention guild/leaveGuildTaskDescription guild/newRoom guild/refuseToJoinTheGuild
        guild/rejectLeaveGuild guild/removeMember guild/updateDisplayedInformation guild/updateGuildInfo
        keep/alive/getLastTimePing liteGame.liteGameSvc/CreateLiteGameUser liteGame/v1/getCode
        liteGame/v1/getRoomGameInfo liteGame/v1/home/random liteGame/v1/isEnableGameRoom liteGame/v1/order/create
        liteGame/v1/qlb/order/pay notice/countUnReadAnnouncement notice/countUnReadNotice order/acceptOrder
        order/agreeRefundByBuddy order/appeal order/applyRefundByConsumer order/confirmOrderCompleteByBuddy
        order/confirmOrderCompleteByConsumer order/countAmountAndOrderBySkillId order/getOrder order/invite
        order/newOrder order/pay order/rejectOrder order/rejectRefundByBuddy order/review/getSkillReviews
        order/review/new orderService.OrderService/GetOrderMulti push/bind/cid relationshipQinYou.qinYouService/Accept
        relationshipQinYou.qinYouService/AgreeTerminate relationshipQinYou.qinYouService/GetQinYou
        relationshipQinYou.qinYouService/GetRoomSeatMikeLink relationshipQinYou.qinYouService/Refuse
        relationshipQinYou.qinYouService/RefuseTerminate risk.RiskService/ImageCheck room.RoomHeatService/RoomLike
        room.RoomService/PageTuiJianButtonRandomRoom room/enterRandomSongRoom room/follow/get room/follow/set
        room/index/v1 room/pk/accept room/pk/detail room/pk/give/up room/pk/invite room/pk/refuse
        room/randomDispatchRoom room/randomGuildRoom room/red/packet/send room/relate/status room/report
        room/v1/auctionRoom/completeAuction room/v1/auctionRoom/getCurrentFlow room/v1/auctionRoom/setAuction
        room/v1/auctionRoom/startAuction room/v1/dispatch/randomHomeAlert room/v1/dispatchRoomFlow/completeAudition
        room/v1/dispatchRoomFlow/completeConfirm room/v1/dispatchRoomFlow/completeSelectingAnchor
        room/v1/dispatchRoomFlow/publishRequirement room/v1/dispatchRoomFlow/rollBack room/v1/dispatchRoomFlow/setAmount
        room/v1/dispatchRoomFlow/setCount room/v1/dispatchRoomFlow/setRequirementNote room/v1/enterMikeQueue
        room/v1/getRoomGiftReceiver room/v1/getRoomType room/v1/getSwitch room/v1/holdOnMic room/v1/leaveMikeQueue
        room/v1/liteGame/updateInfo room/v1/removeMikeQueueMember room/vip/info roomPk.PkService/AddPkDuration
        roomPk.PkService/DelRenewTag roomPk.PkService/EndChengFa roomPk.PkService/EndPk roomPk.PkService/PreparePK
        roomPk.PkService/StartPk roomXiangQ.XiangQ/ConfirmReward roomXiangQ.XiangQ/FlowEnd roomXiangQ.XiangQ/LinkEnd
        roomXiangQ.XiangQ/LinkStart roomXiangQ.XiangQ/LinkTTLAdd roomXiangQ.XiangQ/SelectReward user/isBan
        user/verifyVCode
    """,
    "{\"list\":[]}" to """
        activity/bag/carousel activity/bag/play activity/bag/records activity/banner activity/gift/turn/grand/prize
        activity/invite/reward asset/bind/card/list asset/diamonds/detail asset/gift/records/personal
        asset/integral/detail asset/v1/getDiamondsDetail asset/v1/getIntegralDetail basisKeFuService.KeFuService/GetList
        decorate/animations decorate/get gift/animations gift/backpack gift/backpack/give/record gift/emote/list
        gift/emote/list/guizu liteGame/v1/home/list liteGame/v1/list rank/charm rank/wealth
        relationshipQinYou.qinYouService/GetMyQinYouList relationshipQinYou.qinYouService/GetOtherQinYouList
        room/background room/guild room/guild/list room/home/friend/list room/home/friend/tab room/home/litegame/list
        room/internal/mike/user room/labels/v2 room/listen/history room/pk/list room/pk/search room/rank/charm/week
        room/rank/hour room/rank/online room/rank/wealth room/red/packet/get room/red/packet/list room/tab
        room/v1/auctionRoom/getAuctionItemList room/v1/getOrderList/v1 room/v1/member/guiZu
    """,
    "{\"l\":[]}" to """
        celKlrp.KouLingRedPacketService/GetRecordList celZXB.ZXBSvc/GuanMing
        giftV1TagRecord.TagRecordService/GetListAggrGift room.RoomHeatService/RankListGroupByLabel
        room.RoomLabelService/GetAllLabel room.RoomService/PageTuiJianButtonList roomPk.PkService/RankReceive
        roomPk.PkService/RankSend
    """,
    "{\"avatar\":[]}" to """
        findBuddy.FindBuddyService/DemandOption findBuddy.FindBuddyService/FindBuddyRightNow
        findBuddy.FindBuddyService/GetInPublishOrder findBuddy.FindBuddyService/GetOrder
        findBuddy.FindBuddyService/SelectedBuddy
    """,
    "{\"memberList\":[],\"usersInfo\":[]}" to "guild/getApplyLeavedGuildMemberList guild/getPendingMemberList guild/searchMember",
    "[]" to "dispatch/orders room/v1/dispatch/randomDispatchRoomList",
    "{\"multiOrderInfoAndUserInfo\":[]}" to "order/getBuddyOrderList order/getConsumerOrderList",
    "{\"orderL\":[]}" to "findBuddy.FindBuddyService/GetOrderPushToMe findBuddy.FindBuddyService/GetQiangDan",
    "{\"skillsInfo\":[]}" to "gameBuddy/getAllSkill gameBuddy/getApprovedAndAcceptedOrderSkill",
    "{\"winnerNameL\":[]}" to "celKlrp.KouLingRedPacketService/GetActive celKlrp.KouLingRedPacketService/GetResult",
    "{\"action\":[]}" to "user/getSensitiveAction",
    "{\"announcement\":[]}" to "notice/getAnnouncement",
    "{\"boss\":[],\"buddy\":[]}" to "room/v1/getOrderList",
    "{\"charm\":[],\"wealth\":[]}" to "room/rank/index",
    "{\"comboL\":[]}" to "celKlrp.KouLingRedPacketService/RecommendGifts",
    "{\"couponList\":[]}" to "order/getApprovedCouponList",
    "{\"disable\":[],\"enable\":[]}" to "gift/synthesis/index",
    "{\"duan\":[],\"price\":[]}" to "gameBuddy/getAvailablePriceAndDuan",
    "{\"flow\":[]}" to "room/v1/dispatchRoomFlow/getRequirementOptions",
    "{\"flowStepList\":[]}" to "room/v1/dispatchRoomFlow/getCurrentFlow",
    "{\"followList\":[]}" to "gameBuddy/getFollowList",
    "{\"gift\":{},\"book\":{},\"rankPosition\":\"\",\"imgL\":[]}" to "giftV1Book.BookService/UserPageGiftBookWorldRank",
    "{\"giftIdL\":[]}" to "xunBaoBaoTa.BaoTaService/GetRoomBaoTa",
    "{\"giftL\":[]}" to "celKlrp.KouLingRedPacketService/GetConfig",
    "{\"guildId\":\"\"}" to "guild/isJoinedGuild",
    "{\"guildList\":[]}" to "guild/getGuildList",
    "{\"guildsInfo\":[]}" to "guild/searchGuild",
    "{\"ignore\":[]}" to "activity/v1/runway/ignore",
    "{\"integral\":[],\"diamonds\":[]}" to "asset/getIntegralDiamondsDetailType",
    "{\"itemL\":[]}" to "celKlrp.KouLingRedPacketService/GetActiveList",
    "{\"labels\":[]}" to "room/labels",
    "{\"member\":[]}" to "relationshipQinYou.qinYouService/GetQinYouByUidAndCategory",
    "{\"memberList\":[],\"usersInfo\":[],\"admin\":[],\"member\":[]}" to "guild/getMemberList",
    "{\"mikeQueue\":[]}" to "room/v1/getMikeQueue",
    "{\"mikeUser\":[]}" to "room.RoomService/RoomRankTop",
    "{\"notice\":[]}" to "notice/getNotice",
    "{\"qinYouCategoryL\":[]}" to "relationshipQinYou.qinYouService/GetQinYouCategoryL",
    "{\"recommendList\":[]}" to "gameBuddy.DashenService/RecommendList",
    "{\"recommendedList\":[]}" to "gameBuddy/getRecommendedList",
    "{\"recordList\":[]}" to "room/v1/getDispatchMsgRecordList",
    "{\"searchList\":[],\"room\":[]}" to "gameBuddy/searchBuddy",
    "{\"skillTypeInfo\":[]}" to "gameBuddy/getAllSkillTypeInfo",
    "{\"status\":[]}" to "findBuddy.FindBuddySkillService/GetFindBuddySkillStatus",
    "{\"userList\":[]}" to "user/getNewlyRegisteredUserList",
)

/** Called before anyone signs in. */
private val OPEN = mapOf("{}" to "basisAppConfigService.AppConfigService/GetAndroidApkUrl basisAppConfigService.AppConfigService/GetAppConfig")

internal fun BackendServer.emptyShapes() {
    for ((open, shapes) in listOf(false to EMPTY, true to OPEN)) {
        for ((json, paths) in shapes) {
            val empty = Gson().fromJson(json, Any::class.java)
            paths.split(Regex("\\s+")).filter { it.isNotEmpty() }.forEach { path -> on(path, open) { empty } }
        }
    }
}
