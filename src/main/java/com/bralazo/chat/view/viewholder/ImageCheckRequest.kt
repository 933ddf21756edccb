/*
 * Sends the given map to the repository's imageCheck, suspending until it returns its result.
 */
package com.bralazo.chat.view.viewholder

internal suspend fun C2CMessageViewModel.imageCheckRequest(map: HashMap<String, Any>) = c2cMessageRepository.imageCheck(map)
