/*
 * Loads the messages for one conversation by ID. It reads the cache first and falls back to the
 * database when the cache cannot supply every requested ID. Messages loaded from the database are
 * written back to the cache, and any exception yields an empty list.
 */
package com.solvimex.im.nim.data

import com.solvimex.im.nim.message.IMKitMessage

internal class MessagesBlockLoader(
    private val msgIds: List<String>,
    private val manager: IMDataManager,
    private val conversationId: String,
) : () -> List<IMKitMessage> {
        override fun invoke(): List<IMKitMessage> {
            return try {

                    // An empty ID list returns at once and touches neither the cache nor the
                    // database.
                    if (msgIds.isEmpty()) {
                        return emptyList<IMKitMessage>()
                    }
                    // Looks up a snapshot of the IDs, so later changes to the caller's list cannot
                    // alter what is queried.
                    val msgIdsCopy: List<String> =
                        msgIds.toList()

                    // When the database is unusable, the cache result is returned as it is, even
                    // if some IDs are missing.
                    if (!manager.isDatabaseUsable()) {
                        return manager.cacheSource.getMessages(
                                conversationId,
                                msgIdsCopy,
                            )
                        }
                        var items = manager.cacheSource.getMessages(
                            conversationId,
                            msgIdsCopy,
                        )
                        // A size mismatch triggers a full database reload of every ID. For
                        // example, 3 IDs with 2 cached messages reloads all 3.
                        if (items.size != msgIdsCopy.size) {
                            items = manager.dbSource.getMessages(
                                conversationId,
                                msgIdsCopy,
                            )
                            manager.putMessagesToCache(items)
                        }
                        items.toList()
                    } catch (e: Exception) {
                        e.printStackTrace()
                        emptyList<IMKitMessage>()
                    }
        }
    }
