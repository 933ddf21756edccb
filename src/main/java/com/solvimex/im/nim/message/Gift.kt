/*
 * Describes a gift as a Serializable data class whose fields map onto same-named JSON keys through
 * fastjson's JSONField annotations, each with a Kotlin default of null or 0. A Gift is built
 * either directly through the constructor or by fromJson, which parses a JSON string into one.
 * @Keep keeps the class from being removed or renamed during shrinking, so reflection-based
 * parsing still finds it. Flags such as isHit, isCombine and status are plain Ints and the
 * animation types are Strings, so callers compare them against the codes listed in each field's
 * comment.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.annotation.JSONField
import java.io.Serializable

/**
 * <p>
 * 礼物
 * </p>
 */
@Keep
data class Gift(
    /**
     * 礼物id
     */
    @JSONField(name = "giftId") val giftId: String? = null,

    /**
     * 礼物名称
     */
    @JSONField(name = "name") val name: String? = null,

    /**
     * 礼物钻石
     */
    @JSONField(name = "diamonds") val diamonds: Int = 0,

    /**
     * 礼物分类id
     */
    @JSONField(name = "category") val category: String? = null,

    /**
     * 礼物封面
     */
    @JSONField(name = "coverUrl") val coverUrl: String? = null,

    /**
     * 礼物预览
     */
    @JSONField(name = "previewUrl") val previewUrl: String? = null,

    /**
     * 礼物特效资源
     */
    @JSONField(name = "animationUrl") val animationUrl: String? = null,

    /**
     * 礼物特效类型 0无，1webp，2svga，3mp4
     */
    @JSONField(name = "animationType") val animationType: String? = null,

    /**
     * 礼物特效资源(连麦视图)
     */
    @JSONField(name = "mikeAnimationUrl") val mikeAnimationUrl: String? = null,

    /**
     * 礼物特效类型(连麦视图) 0无，1webp，2svga，3mp4
     */
    @JSONField(name = "mikeAnimationType") val mikeAnimationType: String? = null,

    /**
     * 绕圈礼物svga
     */
    @JSONField(name = "trackAnimationUrl") val trackAnimationUrl: String? = null,

    /**
     * 是否幸运礼物0否，1是
     */
    @JSONField(name = "isHit") val isHit: Int = 0,

    /**
     * 是否幸运礼物命中几率
     */
    @JSONField(name = "hitInterval") val hitInterval: Int = 0,

    /**
     * 连击礼物0否，1是
     */
    @JSONField(name = "isCombine") val isCombine: Int = 0,

    /**
     * 连击礼物id
     */
    @JSONField(name = "combineIds") val combineIds: String? = null,

    /**
     * 连击礼物Id
     */
    @JSONField(name = "combineId") val combineId: String? = null,

    /**
     * 排序
     */
    @JSONField(name = "sort") val sort: Int = 0,

    /**
     * 标签类型 0无 1组合或自选 2幸运 3绕圈 4小心心
     */
    @JSONField(name = "tag") val tag: String? = null,

    /**
     * 描述
     */
    @JSONField(name = "desc") val desc: String? = null,

    /**
     * 描述跳转链接
     */
    @JSONField(name = "descLink") val descLink: String? = null,

    /**
     * 描述角标
     */
    @JSONField(name = "descIcon") val descIcon: String? = null,

    /**
     * 富豪值，钻石转换的人民币
     */
    @JSONField(name = "wealth") val wealth: Int = 0,

    /**
     * 魅力值，收礼赠送的钻石价值
     */
    @JSONField(name = "charm") val charm: Int = 0,

    /**
     * 富豪等级,0 无等级
     */
    @JSONField(name = "wealthLevel") val wealthLevel: Int = 0,

    /**
     * 魅力等级,0 无等级
     */
    @JSONField(name = "charmLevel") val charmLevel: Int = 0,

    /**
     * 持续时间（毫秒）
     */
    @JSONField(name = "duration") val duration: Int = 0,

    /**
     * 绕圈礼物-持续时间
     */
    @JSONField(name = "trackDuration") val trackDuration: Int = 0,

    /**
     * 启/禁用状态，0禁用、1启用
     */
    @JSONField(name = "status") val status: Int = 0,

    /**
     * 连击礼物—可连击的数量，（大于等于2才显示）
     */
    @JSONField(name = "num") val num: Int = 0
) : Serializable {

    // Replaces the data class's generated toString, which would list every field, with just name,
    // diamonds and giftId, e.g. Gift(name='Rose', diamonds=10, giftId='g1').
    override fun toString(): String {
        return "Gift(name='$name', diamonds=$diamonds, giftId='$giftId')"
    }

    companion object {
        /**
         * Returns null instead of throwing when the text isn't valid JSON or can't be mapped onto
         * Gift, after printing the exception's stack trace, so callers must null-check the result.
         */
        fun fromJson(json: String): Gift? {
            return try {
                // Gift::class.java tells fastjson which class to create and fill from the JSON
                // keys named in the JSONField annotations.
                JSON.parseObject(json, Gift::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
    }
}
