/*
 * Describes the first-recharge offer: its links, images, gear levels and page switches, and
 * decides whether each entry shows.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep

import java.io.Serializable

/**
 * Both checks need hasPaid to be exactly false, so a null value hides the entry; the main page
 * also needs isSevenDay.
 */
@Keep
data class FirstRechargeEntity(
    val hasPaid: Boolean?,
    val isSevenDay: Boolean = false,
    val firstPageSwitch: Boolean = false,
    val secondPageSwitch:Boolean = false,
    val newButtonUrl: String? = "",//按钮跳转
    val homeUrl: String? = "", //直接跳转首页
    val imgUrl: String? = "",
    val bgUrl: String? = "",
    val gear: List<LevelInfo>?
) : Serializable {

    /**首页重充入口*/
    fun isShowInMainPage(): Boolean = hasPaid == false && isSevenDay && firstPageSwitch

    /**详情页面首充礼包*/
    fun isShowInSecondPage(): Boolean = hasPaid == false && secondPageSwitch

}
