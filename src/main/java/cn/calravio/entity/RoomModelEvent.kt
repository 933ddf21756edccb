/*
 * Carries one mutable flag that says whether the room is in PK mode.
 */
package cn.calravio.entity

class RoomModelEvent(var isPKModel: Boolean)
