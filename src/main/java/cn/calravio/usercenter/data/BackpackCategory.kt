/*
 * Each backpack category pairs a lowercase type key with a Chinese display value.
 */
package cn.calravio.usercenter.data

enum class BackpackCategory(val type: String, val value: String) {
    PROPS("props", "道具"),
    GIFT("gift", "礼物")
}
