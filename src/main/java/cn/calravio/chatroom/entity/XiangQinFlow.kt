package cn.calravio.chatroom.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * 相亲流程
 * @property id 轮次Id
 * @property roomId 房间ID
 * @property index 当前是第几轮
 * @property opId 谁可以操作当前轮次
 * @property mvp 当前的攻略主播ID
 * @property team 队伍数据
 * @property linkStartAt 开始激活的时间
 * @property linkTTL 激活流程的结束时间戳
 */
@Parcelize
data class XiangQinFlow(
    val id: String,
    val roomId: String,
    val index: Int,
    val opId: String,
    val mvp: String,
    var team: List<XiangQinLink>? = null,
    val linkStartAt: Long? = 0,
    val linkTTL: Long? = 0,
    val link: List<XiangQinLink>? = null,
    var user: HashMap<String, XiangQinUser>? = null
) : Parcelable
