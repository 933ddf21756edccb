/*
 * Wraps the adapter's hasSameProfile rule as a two-argument function value, so code that takes a
 * plain comparison lambda can use the adapter's check.
 */
package com.bralazo.chat.adapter

internal class ConversationProfileSameProfileOverride(
    private val adapter: ConversationAdaper,
) : (ConversationAdaper.ConversationItem, ConversationAdaper.ConversationItem) -> Boolean {
    override fun invoke(
        first: ConversationAdaper.ConversationItem,
        second: ConversationAdaper.ConversationItem,
    ): Boolean {
        return adapter.hasSameProfile(first, second)
    }
}
