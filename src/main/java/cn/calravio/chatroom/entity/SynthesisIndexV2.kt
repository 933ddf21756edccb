package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * 合成界面信息实体
 * 
 * @property currExp 当前经验值
 * @property currLv 当前等级
 * @property currLvExp 当前等级总经验值
 * @property floorTimes 保底次数
 * @property floorTotal 保底总次数
 * @property usedFloorTimes 已使用保底次数
 */
data class SynthesisIndexV2(
    @SerializedName("currExp")
    val currExp: String?,
    @SerializedName("currLv")
    val currLv: String?,
    @SerializedName("currLvExp")
    val currLvExp: String?,
    @SerializedName("floor")
    val floor: String?,
    @SerializedName("floorTimes")
    val floorTimes: String?,
    @SerializedName("floorTotal")
    val floorTotal: String?,
    @SerializedName("max")
    val max: String?,
    @SerializedName("min")
    val min: String?,
    @SerializedName("usedFloorTimes")
    val usedFloorTimes: String?,
    @SerializedName("floorPerAdd")
    val floorPerAdd: String?
)
