/*
 * Holds eight nullable strings that Gson fills by their SerializedName keys, in two parallel sets
 * of four.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName

/**
 * No defaults are given, so direct construction must pass all eight values.
 */
data class AuctionMenuData(
    @SerializedName("paiping")
    var paiping: String?,
    @SerializedName("shichang")
    var shichang: String?,
    @SerializedName("dijia")
    var dijia: String?,
    @SerializedName("jiajia")
    var jiajia: String?,
    @SerializedName("paiping2")
    var paiping2: String?,
    @SerializedName("shichang2")
    var shichang2: String?,
    @SerializedName("dijia2")
    var dijia2: String?,
    @SerializedName("jiajia2")
    var jiajia2: String?
)
