package cn.calravio.chatroom.entity

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * 合成信息实体
 * 
 * @property addExp 本次增加的经验值
 * @property currExp 当前经验值
 * @property currLv 当前等级
 * @property currLvExp 当前等级总经验值
 * @property floorTimes 保底次数
 * @property floorTotal 保底总次数
 * @property usedFloorTimes 保底已使用的次数
 */
@Parcelize
data class SynthesisV2Info(
    @SerializedName("addExp")
    val addExp: String?,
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
    @SerializedName("usedFloorTimes")
    val usedFloorTimes: String?
) : Parcelable
