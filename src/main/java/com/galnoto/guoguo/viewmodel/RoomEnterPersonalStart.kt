/*
 * Start handler for the personal room-entry request that takes no action.
 */
package com.galnoto.guoguo.viewmodel

class RoomEnterPersonalStart() :
    OnRequestStart {

    override fun invoke() {
    }
}
