/*
 * Serializable order requirements with coded sex and order type; duan is the only parameter
 * without a default, so every construction must supply it.
 */
package cn.calravio.common.bean

import cn.calravio.common.core.data.SkillGameLevel
import java.io.Serializable

data class OrderDemandOption(
    val demand: List<String>? = null,
    val sex: Int = 0,            //3未知，1男2女
    val orderType: Int? = 0,     //1找人带躺，3找人双排，2找人聊天
    val createAt: Long = 0L,     //订单创建时间
    val duan: SkillGameLevel?,
    val status: String? = "",    //订单状态
    var skillType: SkillTypeBean? = null  //技能展示数据
) : Serializable
