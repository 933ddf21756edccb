/*
 * Pairs each of five guild roles with a camel-case code and a Chinese name; codes differ from
 * constant names, for example VICE_MASTER holds viceMaster.
 */
package cn.calravio.common.core.data

enum class GuildRole(val role: String, val roleName: String) {
    // 会长
    MASTER("master", "会长"),

    // 副会长
    VICE_MASTER("viceMaster", "副会长"),

    // 名誉会长
    HONORARY_MASTER("honoraryMaster", "名誉会长"),

    // 管理
    ADMIN("admin", "管理"),

    // 成员
    MEMBER("member", "成员")
}
