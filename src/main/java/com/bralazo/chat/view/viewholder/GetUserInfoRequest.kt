/*
 * Suspends on the repository's getUserInfo for the given id and returns whatever it yields.
 */
package com.bralazo.chat.view.viewholder

internal suspend fun C2CMessageViewModel.getUserInfoRequest(id: String) = c2cMessageRepository.getUserInfo(id)
