/*
 * Suspends on the view model's repository, returning its isBlockAndBebBlock result for from and
 * to.
 */
package com.bralazo.chat.view.viewholder

internal suspend fun C2CMessageViewModel.blockInfoRequest(from: String,to: String) = c2cMessageRepository.isBlockAndBebBlock(from,to)
