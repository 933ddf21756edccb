/*
 * Looks up key through gameGangupRepository.searchBuddy and returns whatever it yields.
 */
package com.galnoto.guoguo.viewmodel

suspend fun GameGangupViewModel.searchMasterInfoRequest(key:String) = gameGangupRepository.searchBuddy(key)
