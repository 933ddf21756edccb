package com.galnoto.guoguo.viewmodel

// Empty-result callback of the random room request; intentionally does nothing.
internal suspend fun randomRoomIdEmpty() {}
