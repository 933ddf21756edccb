// Stand-in for the app's HTTP backend (see BackendServer): the endpoints the app calls whose answers this stand-in
// keeps nothing for (what only the operators or H5 pages set: banners, activity and crown configuration, sign-in, OSS
// tokens and checks that pass). Each answers success with an empty value in the shape its beans read: an
// object whose lists are empty, or an empty list.
package stub.backend

import com.google.gson.Gson

/** Shape to the paths answering with it. */
private val EMPTY = mapOf(
    "{}" to """
        activity/showBanner backstage/ifMuted basis.ContractService/GetSignStatus
        basis.ContractService/GetStatus
        basis/sign celZXBCfg.ZXBCfgSvc/CurCfg celZXBCfg.ZXBCfgSvc/GetStatus celebration.CelebrationService/IsVote
        celebration.CelebrationService/Vote daily/checkin/if daily/task/report gameBuddy/livePersonRecheck
        gameBuddy/setDisWantChat giftV1Tag.TagService/GetList keep/alive/getLastTimePing push/bind/cid
        room.RoomHeatService/RoomLike room/v1/getSwitch user/isBan
    """,
    "{\"list\":[]}" to """
        activity/invite/reward asset/gift/records/personal
        decorate/animations gift/animations gift/emote/list/guizu room/background
        room/internal/mike/user
    """,
    "{\"l\":[]}" to """
        celZXB.ZXBSvc/GuanMing
        room.RoomService/PageTuiJianButtonList
    """,
    "[]" to "dispatch/orders",
    "{\"action\":[]}" to "user/getSensitiveAction",
    "{\"gift\":{},\"book\":{},\"rankPosition\":\"\",\"imgL\":[]}" to "giftV1Book.BookService/UserPageGiftBookWorldRank",
    "{\"ignore\":[]}" to "activity/v1/runway/ignore",
    "{\"mikeUser\":[]}" to "room.RoomService/RoomRankTop",
)

internal fun BackendServer.emptyShapes() {
    for ((json, paths) in EMPTY) {
        val empty = Gson().fromJson(json, Any::class.java)
        paths.split(Regex("\\s+")).filter { it.isNotEmpty() }.forEach { path -> on(path) { empty } }
    }
}
