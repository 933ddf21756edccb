/*
 * Holds one gift record that Gson fills from JSON. Each annotated property reads the key named in
 * its annotation, and every property is nullable, so a missing key leaves it null. The last four
 * properties have no annotation, so Gson matches them by field name. They and the other var
 * properties can also be changed in place by client code.
 */
package cn.calravio.chatroom.entity

import com.google.gson.annotations.SerializedName
import com.bralazo.chat.data.QinYouCategory

/**
 * Counts such as diamonds, num and selectNum are kept as strings and must be parsed before doing
 * arithmetic. The defaults on canSendFree, select and selectNum apply when the constructor is
 * called directly. Gson may create the object without calling the constructor, and then those
 * fields are left null.
 */
data class GiftBean(
    @SerializedName("animationType")
    val animationType: String?,
    @SerializedName("animationUrl")
    val animationUrl: String?,
    @SerializedName("category")
    val category: String?,
    @SerializedName("charmLevel")
    val charmLevel: Int?,
    @SerializedName("combineId")
    val combineId: String?,
    @SerializedName("combineIds")
    val combineIds: String?,
    @SerializedName("coverUrl")
    val coverUrl: String?,
    @SerializedName("desc")
    var desc: String?,
    @SerializedName("descIcon")
    val descIcon: String?,
    @SerializedName("descLink")
    val descLink: String?,
    @SerializedName("diamonds")
    val diamonds: String?,
    @SerializedName("duration")
    val duration: Int?,
    @SerializedName("giftCombines")
    val giftCombines: List<GiftCombine>?,
    @SerializedName("hitInterval")
    val hitInterval: Int?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("giftId")
    val giftId: String?,
    @SerializedName("isCombine")
    val isCombine: Int?,
    @SerializedName("isHit")
    val isHit: Int?,
    @SerializedName("name")
    val name: String?,
    @SerializedName("num")
    var num: String?,
    @SerializedName("previewUrl")
    val previewUrl: String?,
    @SerializedName("sort")
    val sort: Int?,
    @SerializedName("status")
    val status: Int?,
    @SerializedName("tag")
    var tag: String?,
    @SerializedName("wealthLevel")
    val wealthLevel: Int?,
    @SerializedName("type")
    val type: String?,
    @SerializedName("giftGifUrl")
    var giftGifUrl: String?,
    var canSendFree:Boolean? = false, // 是否可以免费赠送
    var select:Boolean? = false, // 是否选中
    var selectNum:String? = "0", // 选中数量
    var qinyouCategory:QinYouCategory?,
)
