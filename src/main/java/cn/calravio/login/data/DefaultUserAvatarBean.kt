/*
 * Holds default avatar lists per sex and picks one at random.
 */
package cn.calravio.login.data

import kotlin.random.Random

/**
 * 默认头像数据
 */
data class DefaultUserAvatarBean(
    var boy: ArrayList<String>? = null,    //男
    var girl: List<String>? = null    //女
){
    fun randomAvatar(sex: Int, random: kotlin.random.Random = kotlin.random.Random): String? {
        // Sex 2 uses girl and any other value uses boy; a null or empty list gives null.
        val list = when (sex) {
            2 -> girl  // 女
            1 -> boy   // 男
            else -> boy   // 其它情况
        }
        return list?.randomOrNull(random)
    }
}
