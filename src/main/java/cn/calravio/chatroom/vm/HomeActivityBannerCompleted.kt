/*
 * Accepts the banner request's completion without changing any view model state.
 */
package cn.calravio.chatroom.vm

internal fun ChatViewModelAuction.onHomeActivityBannerCompleted() { }
