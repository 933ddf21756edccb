/*
 * Provides a suspend callback that does nothing, for slots that need no action.
 */
package com.galnoto.guoguo.viewmodel

// 空操作
internal class RoomTabNoopBlock {
    suspend operator fun invoke() {}
}
