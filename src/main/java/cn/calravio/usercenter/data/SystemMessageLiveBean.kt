/*
 * Holds one live room record; roomId, name and uid have no defaults and must be passed.
 */
package cn.calravio.usercenter.data

data class SystemMessageLiveBean(
    val roomId: String?,
    val name: String?,
    val avatarUrl: String? = "",
    val wealth: Long? = 0,
    val charm: Long? = 0,
    val uid: String?,
)
