/*
 * Carries status, id and URL strings under explicit Gson keys; all three are non-null with no
 * default, so each must be supplied.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class HomeAd(

    @SerializedName("homeAdStatus")
    val homeAdStatus: String,
    @SerializedName("homeAdId")
    val homeAdId: String,
    @SerializedName("homeAdUrl")
    val homeAdUrl: String,
) : Serializable
