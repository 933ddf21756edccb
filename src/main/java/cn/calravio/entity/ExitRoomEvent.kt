/*
 * Event carrying optional text for leaving a room.
 */
package cn.calravio.entity

class ExitRoomEvent(var text: String?)
