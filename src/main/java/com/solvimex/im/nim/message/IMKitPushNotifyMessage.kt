/*
 * Plain holder for a push notification's title, type, description and extra string.
 */
package com.solvimex.im.nim.message

class IMKitPushNotifyMessage (
    val title: String,
    val type: Int,
    val desc: String,
    val extra: String
)
