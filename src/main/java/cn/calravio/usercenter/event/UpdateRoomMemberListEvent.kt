/*
 * Has no fields, so an instance carries nothing but its class.
 */
package cn.calravio.usercenter.event

class UpdateRoomMemberListEvent
