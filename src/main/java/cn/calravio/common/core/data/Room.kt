/*
 * Holds a room's settings as nullable strings and turns each on/off switch field into a Boolean by
 * comparing it with "on"; Serializable lets it pass through Java serialization.
 */
package cn.calravio.common.core.data

import androidx.annotation.Keep
import cn.calravio.common.utils.AppStringUtils
import java.io.Serializable

/**
 * Keeps the class and its members from being removed during code shrinking.
 */
@Keep
data class Room (
    val text: String? = "",
    val giftSynthesis: String? = "",
    val fukubukuroRuleUrl: String? = "",
    val fukubukuroRankingHint: String? = "",
    val audiofrofileOnOff: String? = "",
    var reEnterMode: String? = "off",
    var muterMode2: String? = "",
    var muterLog3: String? = "",
    var upperMicMode: String? = "",
    var destroyMode: String? = "",
    var speakOnMic: String? = "",
    var speakOnMic2: String? = "",
    var speakOnMic3: String? = "",
    var rea: String? = "",
    val activity: ActivityBean? = null,
    val week_star: String? = "",
    val activityList: ArrayList <ActivityBean>? = null,
    val activityp: ActivityPBean? = null
): Serializable {

    /**
     * Each flag is true only when its field equals "on", so the empty defaults give false, and
     * reEnterMode starts as "off".
     */
    val isDestroyMode: Boolean
        get() = AppStringUtils.equals("on", this.destroyMode)

    val isMuterLog: Boolean
        get() = AppStringUtils.equals("on", this.muterLog3)

    val isMuterMode: Boolean
        get() = AppStringUtils.equals("on", this.muterMode2)

    val isReEnterMode: Boolean
        get() = AppStringUtils.equals("on", this.reEnterMode)

    val isUpperMicMode: Boolean
        get() = AppStringUtils.equals("on", this.upperMicMode)

    /**
     * Same "on" test, as functions that share the field names: speakOnMic() gives the Boolean,
     * speakOnMic the raw string.
     */
    fun speakOnMic(): Boolean = AppStringUtils.equals("on", this.speakOnMic)

    fun speakOnMic2(): Boolean = AppStringUtils.equals("on", this.speakOnMic2)

    fun speakOnMic3(): Boolean = AppStringUtils.equals("on", this.speakOnMic3)

}
