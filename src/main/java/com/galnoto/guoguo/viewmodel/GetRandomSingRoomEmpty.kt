/*
 * Callable handler whose suspend invoke takes no arguments and does nothing.
 */
package com.galnoto.guoguo.viewmodel

class GetRandomSingRoomEmpty {
    suspend operator fun invoke() {

    }
}
