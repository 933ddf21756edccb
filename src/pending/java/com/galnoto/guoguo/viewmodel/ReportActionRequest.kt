package com.galnoto.guoguo.viewmodel

/**
 * Suspends. The map is passed to the repository and its result returned.
 */
internal suspend fun MainViewModel.reportActionRequest(
    map: HashMap<String, Any>
) = mainRepository.reportAction(map)
