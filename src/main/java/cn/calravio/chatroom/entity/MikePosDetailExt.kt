/*
 * Resets a mic seat in place to an empty state and keeps only its seat position. The object itself
 * is changed, not copied.
 */
package cn.calravio.chatroom.entity

/**
 * 清除麦位数据中除了位置信息 ([mikePos]) 之外的所有其他属性。
 *
 * 锁麦、静音、不在房间等状态被重置为 false，其余属性置空。
 */
fun MikePosDetail.clearExceptMikePos() {
    // Saved first and written back last, so mikePos leaves with its entry value.
    val pos = mikePos
    avatar = null
    identity = null
    income = null
    incomeStr = null
    isLock = false
    isMute = false
    notInRoom = false
    name = null
    uid = null
    avatarId = null
    voiceId = null
    vipLabel = null
    guiZuLogo1 = null
    guiZuLogo = null
    reName = null
    pkIncomeStr = null
    speaker = null
    select = false
    giftEmoteUrl = null
    giftEmoteDesc = null
    giftEmoteUser = null
    orderNums = null
    step = null
    mikePos = pos
}
