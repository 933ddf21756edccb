/*
 * Holds one skin's settings as strings read from JSON, with each property filled by Gson from the
 * key named in its @SerializedName annotation. The class is Serializable, so a whole skin can be
 * passed wherever a Serializable value is accepted. Its only behaviour is isLight, which reads
 * topBarColor.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * None of the twenty-four properties has a default, so each must be supplied when the constructor
 * is called directly.
 */
data class AppSkinConfig(
    @SerializedName("home")
    val home: String,
    @SerializedName("homeCheck")
    val homeCheck: String,
    @SerializedName("dynamic")
    val dynamic: String,
    @SerializedName("dynamicCheck")
    val dynamicCheck: String,
    @SerializedName("message")
    val message: String,
    @SerializedName("messageCheck")
    val messageCheck: String,
    @SerializedName("recreation")
    val recreation: String,
    @SerializedName("recreationCheck")
    val recreationCheck: String,
    @SerializedName("user")
    val user: String,
    @SerializedName("userCheck")
    val userCheck: String,
    @SerializedName("topBg")
    val topBg: String,
    @SerializedName("checkedIcon")
    val checkedIcon: String,
    @SerializedName("manualOrderIcon")
    val manualOrderIcon: String,
    @SerializedName("oneClickSearchIcon")
    val oneClickSearchIcon: String,
    @SerializedName("formBgColor")
    val formBgColor: String,
    @SerializedName("toBgColor")
    val toBgColor: String,
    @SerializedName("checkColor")
    val checkColor: String,
    @SerializedName("checkEdColor")
    val checkEdColor: String,
    @SerializedName("topRankIcon")
    val topRankIcon: String,
    @SerializedName("topSearchIcon")
    val topSearchIcon: String,
    @SerializedName("topGoHomeIcon")
    val topGoHomeIcon: String,
    @SerializedName("topClearIcon")
    val topClearIcon: String,
    @SerializedName("topDisturbkIcon")
    val topDisturbkIcon: String,
    @SerializedName("topBarColor")
    val topBarColor: String
) : Serializable {
    fun isLight(): Boolean {
        // The match is exact and case-sensitive: "light" gives true, while "Light" or any other
        // value gives false.
        return topBarColor.equals("light")
    }
}
