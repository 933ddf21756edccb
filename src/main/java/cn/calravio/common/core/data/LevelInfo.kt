package cn.calravio.common.core.data

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 等级信息
 */
@Keep
data class LevelInfo(
    val price:Int? = 0,
    val selectedImg:String? = "",
    val unSelectedImg:String? = "",
    val giftPackImg:String? = "",
) : Serializable
