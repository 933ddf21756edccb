/*
 * Holds one skill's display, pricing and ordering data as a Serializable value; most fields are
 * nullable but default to empty strings, zero or false.
 */
package cn.calravio.common.core.data

import java.io.Serializable
import java.util.ArrayList

/**
 * type and isSelected are the only non-null fields; generated equals compares every field,
 * isSelected included, and serializing also covers the nested beans.
 */
data class SkillInfoBean(
    var id: String? = "",
    val uid: String? = "",
    var cover: String? = "",
    var brief: String? = "",
    var name: String? = "",
    var status: String? = "",
    var screenshot: ArrayList<String>? = null,
    var sound: ArrayList<SoundBean>? = null,
    var price: Int? = 0,
    var amountWithoutCoupon: Int? = 0,
    var priceUnit: String? = "",
    var unit: String? = "",
    var main: Boolean? = false,
    var type: Int = 0,
    var duan: GameDuanBean? = null,
    var orderCount: Int? = 0,
    var logo: String? = "",
    var countOrder: Int? = 0,
    var orderCfg: BuyOrderConfig? = null,
    var countInfo: SkillOrderCount? = null,
    var backgroundImage: String? = null,
    var listBackgroundImage: String? = null,
    var isSelected: Boolean = false,
    var receiveDispatchMsg: Boolean? = false,
    var receiveRushMsg: Boolean? = false,
) : Serializable
