package cn.calravio.usercenter.data

/**
 * 用户礼物书上的世界排行
 *  @param gift 礼物信息
 *  @param book 礼物书页信息
 *  @param rankPosition 排行位置
 *  @param imgL 礼物图片与这个用户名头像
 */
data class UserGiftBookWorldRank (
    val gift:GiftInfo,
    val book:BookInfo,
    val rankPosition:String,
    val imgL:List<String>
) {

}
