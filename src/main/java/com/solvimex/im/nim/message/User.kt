/*
 * Mutable user id, name, avatar and dynamic-avatar flag; @Keep protects the class from shrinking
 * and renaming.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep

@Keep
class User(
    var uid: String,
    var name: String?,
    var avatar: String?,
    charm: Int? = 0,
    wealth: Int? = 0,
    isBan: Boolean? = false,
    label: String?,
    sex: Int?,
    registerTime: Long? = 0,
    var isDynamicAvatar: Boolean? = false,
) {

}
