/*
 * Carries one nullable count, num, serialized by Gson under the same name.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class Danmu(
    @SerializedName(value = "num")
    var num: Int?
) : Serializable
