/*
 * Bundles three nullable parts under explicit Gson keys that match the property names; it is
 * Serializable, so it can also pass through Java serialization.
 */
package cn.calravio.common.core.data

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class GuiZuBean(

    @SerializedName("guiZu")
    val guiZu: GuiZu?,
    @SerializedName("mysteriousPerson")
    val mysteriousPerson: MysteriousPerson?,
    @SerializedName("record")
    var record: Record?

) : Serializable
