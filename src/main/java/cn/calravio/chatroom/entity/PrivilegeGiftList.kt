/*
 * Holds a nullable list of PrivilegeGift entries.
 */
package cn.calravio.chatroom.entity

data class PrivilegeGiftList(val list: List<PrivilegeGift>?)
