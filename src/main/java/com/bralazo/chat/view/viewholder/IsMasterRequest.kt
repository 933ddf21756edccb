/*
 * Calls the repository's isMaster with no arguments; must run inside a coroutine or suspend
 * function.
 */
package com.bralazo.chat.view.viewholder

internal suspend fun C2CMessageViewModel.isMasterRequest() = c2cMessageRepository.isMaster()
