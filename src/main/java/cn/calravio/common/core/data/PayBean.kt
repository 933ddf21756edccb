package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName

// 用于接收JSON数据的数据类
data class PayBean(
    @SerializedName("appid") var appId: String? = "",
    @SerializedName("isPay") var isPay: Boolean? = false,
    @SerializedName("noncestr") var nonceStr: String? = "",
    var orderId: String? = "",
    @SerializedName("package") var packageValue: String? = "",
    var sign: String? = "",
    var signType: String? = "",
    var timestamp: String? = "",
    @SerializedName("partnerid") var partnerId: String? = "",
    @SerializedName("prepayid") var prepayId: String? = "",

    )
