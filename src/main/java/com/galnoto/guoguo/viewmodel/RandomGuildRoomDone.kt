/*
 * Empty suspend completion hook for the random guild room request; does nothing.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun randomGuildRoomDone() {
}
