package cn.calravio.common.core.data

/**
 * @ClassName : UesrInfoBean
 * @Description用户信息
 */
class UesrInfoBean(
    val userInfo: UserInfo? = null
)
