/*
 * Rebuilds the presenter's conversation cache from a base list and sorts it. It then pushes the
 * displayable subset to the adapter, reports that subset's size, and registers the observer last.
 */
package com.bralazo.chat.presenter

import com.solvimex.im.nim.core.conversation.UkiConversation

internal fun loadConversationsJob(presenter: RoomConversationPresenter, accountUid: String, baseList: ArrayList<UkiConversation>, success: ((Int) -> Unit)?) {
    // If the account is stale, the cache, the adapter and the callback are left untouched.
    if (!presenter.isAccountCurrent(accountUid)) return
    presenter.conversationsCache.clear()
    presenter.conversationsCache.addAll(baseList)
    presenter.sortConversationList()
    val displayList = presenter.conversationsCache.filter { presenter.isValidDisplayConversation(it) }.toMutableList()
    presenter.adapter?.onDataSourceChanged(displayList)
    notifyLoadJobSuccess(success, displayList.size)
    presenter.registerObserver()
}
