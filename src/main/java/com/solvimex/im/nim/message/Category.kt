/*
 * Holds a category's name and giftId; other constructor arguments aren't stored.
 */
package com.solvimex.im.nim.message

import androidx.annotation.Keep

@Keep
class Category(
    categoryId: String?,
    var name: String?,
    var giftId: String?,
    sort: Int,
    status: String?,
    updateTime: Long? = 0,
)
