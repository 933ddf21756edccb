/*
 * Completion handler for the personal room-entry request that takes no action.
 */
package com.galnoto.guoguo.viewmodel

class RoomEnterPersonalComplete() :
    OnRequestComplete {

    override fun invoke() {
    }
}
