/*
 * Plain user summary in which every field is nullable and defaults to null.
 */
package com.solvimex.im.nim.core.conversation

import androidx.annotation.Keep

@Keep
data class UserInfoBean(
        val uid: String? = null,
        val sex: Int? = null,
        val name: String? = null,
        val avatarUrl: String? = null
)
