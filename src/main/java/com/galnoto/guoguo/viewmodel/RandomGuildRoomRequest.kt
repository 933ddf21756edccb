/*
 * Asks the view model's repository for a random guild room, sending a new, empty parameter map.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun GameGangupViewModel.requestRandomGuildRoom() =
    gameGangupRepository.randomGuildRoom(LinkedHashMap())
