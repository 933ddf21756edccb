/*
 * Holds the same uid and roomId fields as Mike, but both can be reassigned.
 */
package cn.calravio.usercenter.data

data class MikeInfoBean (
    var uid: String? = null,
    var roomId: String? = null,
)
