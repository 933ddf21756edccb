@file:JvmName("ActivityBannerPartitionerKt")

package cn.calravio.chatroom.view.data

/** 幸运大转盘横幅 `banner` 标题 */
const val LUCKY_WHEEL_ACTIVITY_TITLE = "幸运大转盘"
