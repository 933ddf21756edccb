/*
 * Wraps one reassignable url string that defaults to empty rather than null.
 */
package cn.calravio.usercenter.data

data class SkillMusicUrl(
    var url: String? = ""
)
