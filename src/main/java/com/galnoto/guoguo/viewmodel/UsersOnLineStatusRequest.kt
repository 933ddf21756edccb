/*
 * Fetches users' online status from the view model's repository, passing the caller's parameter
 * map straight through.
 */
package com.galnoto.guoguo.viewmodel

internal suspend fun GameGangupViewModel.requestUsersOnLineStatus(maps: HashMap<String, Any>) =
    gameGangupRepository.getUsersOnLineStaus(maps)
