package com.galnoto.guoguo.viewmodel

/**
 * Suspends. The map is passed to the repository and its result returned.
 */
private suspend fun MainViewModel.reportActionRequest(
    map: HashMap<String, Any>
) = mainRepository.reportAction(map)
