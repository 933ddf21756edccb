package cn.calravio.chatroom.vm

import androidx.lifecycle.MutableLiveData
import cn.calravio.chatroom.entity.ActiveStatus
import cn.calravio.chatroom.entity.AssetInfo
import cn.calravio.chatroom.entity.BannerMessage
import cn.calravio.chatroom.entity.Cabin
import cn.calravio.chatroom.entity.CommHisData
import cn.calravio.chatroom.entity.GiftBean
import cn.calravio.chatroom.entity.GiftBrusEntity
import cn.calravio.chatroom.entity.GiftEmoteBean
import cn.calravio.chatroom.entity.GiftEntity
import cn.calravio.chatroom.entity.GiftRecordData
import cn.calravio.chatroom.entity.GiftSynthesisIndex
import cn.calravio.chatroom.entity.HourChartEntity
import cn.calravio.chatroom.entity.InRoomInfo
import cn.calravio.chatroom.entity.Manager
import cn.calravio.chatroom.entity.MikePosDetail
import cn.calravio.chatroom.entity.PkRoomData
import cn.calravio.chatroom.entity.PkRoomDetailData
import cn.calravio.chatroom.entity.RedPacketData
import cn.calravio.chatroom.entity.RedPacketGet
import cn.calravio.chatroom.entity.RetData
import cn.calravio.chatroom.entity.RoomBackGroundData
import cn.calravio.chatroom.entity.RoomDetailData
import cn.calravio.chatroom.entity.RoomGameConfig
import cn.calravio.chatroom.entity.RoomGuiZuMemberData
import cn.calravio.chatroom.entity.RoomInfo
import cn.calravio.chatroom.entity.RoomMemberData
import cn.calravio.chatroom.entity.RoomStatusInfo
import cn.calravio.chatroom.entity.RoomToken
import cn.calravio.chatroom.entity.SynthesisIndexV2
import cn.calravio.chatroom.entity.SynthesisV2
import cn.calravio.chatroom.entity.TipsBagBannerItem
import cn.calravio.chatroom.repository.ChatResitory
import cn.calravio.chatroom.view.data.FurnaceBannerItem
import cn.calravio.common.core.data.UserInfo
import cn.calravio.common.net.BaseViewModel
import cn.calravio.common.net.exception.ApiException
import cn.calravio.entity.ListData
import com.alibaba.fastjson.JSONObject
import com.bralazo.chat.data.QinYouCategoryItem

/**
 * The repository is passed to BaseViewModel and also kept as chatRes for this class's own calls.
 * Each result, completion and error is exposed through its own LiveData field.
 */
class ChatViewModel(private val chatRes: ChatResitory) : BaseViewModel(chatRes) {
    // 麦位当前快照版本号
    private var micSnapshotVersion = 0L

    // 麦位请求版本号
    var micRequestVersion = 0L
        /**
         * Anyone can read this, but only this class can change it.
         */
        private set

    // 进入房间时的麦位是否已应用
    private var entryMicApplied = false
    private var entryMicVersion = 0L

    // 当前房间切换代际
    var micRoomGeneration = 0L
        /**
         * Public for reading, but only this class advances the generation.
         */
        private set
    private var permissionUid: String = ""
    private var permissionVersion = 0L
    var rtcTokenRequestKey: Pair<Long, String>? = null
        /**
         * Nullable, and only this class can assign it.
         */
        private set
    var rtcTokenRequestVersion = 0L
        /**
         * Only this class can change it; outside code can read it.
         */
        private set
    var isRequested = false
    var latestBaoTaRequestId = 0L
    var roomGameInfoRequestGeneration = 0L
    private val roomInfo = MutableLiveData<RoomInfo>()
    private val cabin = MutableLiveData<List<Cabin>>()
    private val mikePosDetailOtherList = MutableLiveData<Pair<List<MikePosDetail>, Boolean>>()
    private val onlineNum = MutableLiveData<String?>()
    /**
     * roomHeat is built on this same onlineNum instance, so whatever is set on onlineNum is the
     * value roomHeat is given.
     */
    val roomHeat = RoomHeatState(onlineNum)
    private val hourRank = MutableLiveData<String?>()
    private val collectHas = MutableLiveData<Boolean>()
    private val identitys = MutableLiveData<List<Manager>>()
    private val errorApi = MutableLiveData<ApiException>()
    private val tipsBagBannerLiveData = MutableLiveData<List<TipsBagBannerItem>>()
    private val roomGuiZhuList = MutableLiveData<RoomGuiZuMemberData>()  //房间贵族列表
    private val mRoomStatusBean = MutableLiveData<RoomStatusInfo>()
    private val mActiveStatusBean = MutableLiveData<ActiveStatus>()
    private val mActiveOpen = MutableLiveData<FurnaceBannerItem>()
    private val roomSet = MutableLiveData<RetData>()//房间设置
    private val roomTopicSet = MutableLiveData<RetData>()
    private val roomManage = MutableLiveData<RetData>()//房间管理
    private val roomManageError = MutableLiveData<ApiException>()//房间管理-Error
    private val roomForbidSayList = MutableLiveData<CommHisData>()//禁言名单
    private val roomKickRecord = MutableLiveData<CommHisData>()//踢人记录
    private val roomBlackList = MutableLiveData<CommHisData>()//拉黑名单
    private val roomBackground = MutableLiveData<RoomBackGroundData>()//获取房间背景
    private val roomMember = MutableLiveData<RoomMemberData>()//房间成员
    private val roomGiftRecord = MutableLiveData<GiftRecordData>()//礼物记录
    private val roomPkList = MutableLiveData<PkRoomData>()//pk搜索可邀请房间列表
    private val roomPkSearch = MutableLiveData<PkRoomData>()//搜索Pk对战房间
    private val roomInvite = MutableLiveData<Map<String, Any>>()//邀请Pk
    private val roomPkAccept = MutableLiveData<Map<String, Any>>() //接受Pk
    private val roomPkRefuse = MutableLiveData<Map<String, Any>>()//拒绝Pk
    private val roomPkGiveUp = MutableLiveData<Map<String, Any>>() //认输
    private val roomPkDetail = MutableLiveData<PkRoomDetailData>() //Pk详情
    private val roomMemberSearch = MutableLiveData<RoomMemberData>()//成员搜索
    private val roomMikeInvite = MutableLiveData<RetData>()//邀请上麦
    private val roomMikeAccept = MutableLiveData<RetData>() //接受邀请上麦
    private val roomRtcToken = MutableLiveData<RoomToken>() //获取rtctoken
    private val roomRtcApiError = MutableLiveData<ApiException>() // RTC token API 错误
    private val enterRoom = MutableLiveData<InRoomInfo>() //进入房间
    private val enterRoomError = MutableLiveData<ApiException>()//进入房间error
    private val enterRoomComplete = MutableLiveData<Any>()//进入房间完成
    private val enterRoomStart = MutableLiveData<Any>()//进入房间开始
    private val roomDetail = MutableLiveData<RoomDetailData>() //获取房间信息
    private val roomDetailComplete = MutableLiveData<Any>()//完成
    private val applyRoomData = MutableLiveData<RetData>()//房间信息
    private val applyRoomDataComplete = MutableLiveData<Any>() //完成
    private val applyRoomDataStart = MutableLiveData<Any>()//开始
    private val applyRoomDataError = MutableLiveData<ApiException>()//失败
    private val downMikeComplete = MutableLiveData<Any>()//下麦
    private val roomMikeOp = MutableLiveData<RetData>() //锁定、解锁麦位
    private val roomMikeOpError = MutableLiveData<ApiException>() //锁定、解锁麦位
    private val collectRoom = MutableLiveData<RetData>() //收藏
    private val collectRoomCancel = MutableLiveData<RetData>() //取消收藏
    private val leaveRoomComplete = MutableLiveData<Any>() //离开房间
    private val hourRankData = MutableLiveData<HourChartEntity>() //小时榜
    private val hourRankDataComplete = MutableLiveData<Any>()
    private val redPacketSend = MutableLiveData<RedPacketData>()  //发红包
    private val redPacketApiException = MutableLiveData<ApiException>()
    private val redPacketList = MutableLiveData<RedPacketGet>() //拆红包列表
    private val redPacketGet = MutableLiveData<RedPacketGet>() //拆1个红包
    private val redPacketGetError = MutableLiveData<ApiException>()
    private val getUserInfo = MutableLiveData<UserInfo>()  // 用户信息
    private val getMyUserInfo = MutableLiveData<UserInfo>()  // 我的用户信息
    private val refreshMyUserInfo = MutableLiveData<UserInfo>()  // 刷新MyUserInfo
    private val refreshMyUserInfoError = MutableLiveData<ApiException>()  // 刷新MyUserInfo错误
    private val giftEntity = MutableLiveData<GiftEntity>()  // 礼物信息
    private val giftPrivilegeList = MutableLiveData<GiftEntity>()
    private val giftBackpackComplete = MutableLiveData<Any>()
    private val giftBackpackEntity = MutableLiveData<GiftEntity>()  // 礼物信息-背包
    private val giftBrush = MutableLiveData<GiftBrusEntity>()  // 连刷礼物id
    private val giftBrushError = MutableLiveData<ApiException>()  // 连刷礼物id
    private val assetInfo = MutableLiveData<AssetInfo>()  // 资产信息
    private val getHomeActivityBanner = MutableLiveData<ListData<BannerMessage?>>() //获取轮播图
    private val apiError = MutableLiveData<ApiException>()  // api
    private val getRelationship =
        MutableLiveData<Map<String, Any>>() // 获取关注关系，0互粉1我关注TA2TA关注我3未关注
    private val follow = MutableLiveData<Map<String, Any>>()  // 关注
    private val unFollow = MutableLiveData<Map<String, Any>>()  // 取消关注

    private val rechargeFirst = MutableLiveData<JSONObject>()  // 是否首次充值
    private val forbidOrBlackStatus = MutableLiveData<JSONObject>()  // 是否封禁或者拉黑
    private val getRoomRelateStatus = MutableLiveData<JSONObject>()  // 获取房间关联状态

    private val getGiftSynthesisIndex = MutableLiveData<GiftSynthesisIndex>()  // 获取gift合成index
    private val getGiftSynthesisIndexComplete = MutableLiveData<Any>() // 获取gift合成index成功
    private val getGiftSynthesis = MutableLiveData<JSONObject>()  // 获取gift合成
    private val getGiftSynthesisComplete = MutableLiveData<Any>() // 获取gift合成
    private val getGiftSynthesisRecommend = MutableLiveData<JSONObject>()  // 获取gift合成
    private val getGiftSynthesisRecommendComplete = MutableLiveData<Any>() // 获取gift合成
    private val synthesisV2Switch = MutableLiveData<JSONObject>()  // 获取合成开关
    private val synthesisV2SwitchComplete = MutableLiveData<Any>() // 获取合成开关
    // 合成v2版本
    private val getGiftSynthesisV2 = MutableLiveData<SynthesisIndexV2>()  // 获取gift合成index v2
    private val getGiftSynthesisV2Complete = MutableLiveData<Any>() // 获取gift合成v2 index 成功
    private val synthesisV2 = MutableLiveData<SynthesisV2?>()  // 获取gift合成 v2
    private val synthesisV2Complete = MutableLiveData<Any>() // 获取gift合成v2 成功

    private val getActivityGameAgreement =
        MutableLiveData<Map<String, Any>>() // 竞猜游戏-获取可参与游戏标签
    private val getActivityGameAgreementComplete = MutableLiveData<Any>() // 获取可参与游戏标签成功
    private val getActivityGameAgreementError = MutableLiveData<ApiException>()

    private val getActivityGameAgreementApply = MutableLiveData<JSONObject>() // 竞猜游戏-获取可参与游戏标签申请
    private val getActivityGameAgreementApplyComplete = MutableLiveData<Any>() // 获取可参与游戏标签申请成功
    private val getActivityGameAgreementApplyError = MutableLiveData<ApiException>()

    private val giftSwitch = MutableLiveData<JSONObject>()  // 获取gift开关
    private val giftSwitchComplete = MutableLiveData<Any>() // 获取gift开关
    private val giftSwitchError = MutableLiveData<ApiException>() // 获取gift开关失败

    private val roomVipInfo = MutableLiveData<JSONObject>()   // 发送座驾信息
    private val roomVipInfoComplete = MutableLiveData<Any>()
    private val roomVipInfoError = MutableLiveData<ApiException>()
    private val getMyWeaDecorate = MutableLiveData<JSONObject>()
    private val giftEmoteList = MutableLiveData<List<GiftEmoteBean>>()
    private val giftEmoteList2 = MutableLiveData<List<GiftEmoteBean>>()
    private val liteGameData = MutableLiveData<RoomGameConfig>()
    private val pkDownTime = MutableLiveData<Long>()
    private val pkStatusChange = MutableLiveData<Int>()      //PK战局变化通知
    private val xiangQinStatusChange = MutableLiveData<Int>()    //相亲状态变化
    /**
     * Builds the backpack GiftEntity by copying each gift's qinyouCategory from the matching
     * category item. A null gift list becomes an empty list, and totalDiamonds passes through
     * unchanged. For example, gifts with ids 5, null and 7 plus one category item for id 7 give a
     * two-gift list where only gift 7 gets the category.
     */
    internal fun convertBackpackGiftEntity(
        giftEntityV2: GiftEntity,
        qinYouCategoryL: List<QinYouCategoryItem>?
    ): GiftEntity {
        // Category items are keyed by gift id. If an id appears twice, associateBy keeps the last
        // item. A null category list gives an empty map, so no gift is changed.
        val qinYouMap = qinYouCategoryL?.associateBy { it.gift.giftId } ?: emptyMap()
        return GiftEntity(giftEntityV2.list?.mapNotNull { gift ->
            val giftId = gift.giftId ?: return@mapNotNull null
            // The GiftBean from the input list is changed in place and then returned, so
            // giftEntityV2 also carries the new qinyouCategory after this call.
            gift.also {
                val qinYouCategory = qinYouMap[giftId]
                // A gift with no matching category item keeps the qinyouCategory it already had;
                // it is not cleared.
                if (qinYouCategory != null) {
                    it.qinyouCategory = qinYouCategory.qinyouCategory
                }
            }
        } ?: emptyList<GiftBean>(), giftEntityV2.totalDiamonds)
    }

}
