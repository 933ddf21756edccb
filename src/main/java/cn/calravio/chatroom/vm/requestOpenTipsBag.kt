/*
 * Delegates opening a tips bag to model.chatRes with the caller's parameter map.
 */
package cn.calravio.chatroom.vm

internal suspend fun requestOpenTipsBag(model: ChatGameViewModel, map: HashMap<String, Any>) = model.chatRes.openTipsBag(map)
