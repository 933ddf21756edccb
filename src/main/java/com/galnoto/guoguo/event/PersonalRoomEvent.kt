/*
 * Declares an event object carrying one read-only personal-room flag.
 */
package com.galnoto.guoguo.event

class PersonalRoomEvent(val personalRoom:Boolean){
}
