package com.solvimex.im.nim.data.room

import android.database.sqlite.SQLiteException

/**
 * Calls query at most three times, retrying only schema-changed SQLiteExceptions; every other
 * exception is rethrown at once.
 */
internal fun <T> retrySchemaChangedQuery(
    isSchemaChanged: (Exception) -> Boolean = { error ->
        val message = error.message.orEmpty()
        error is SQLiteException &&
            (message.contains("SQLITE_SCHEMA", ignoreCase = true) ||
                message.contains("database schema has changed", ignoreCase = true))
    },
    query: () -> T,
): T {
    var attempt = 0
    while (true) {
        try {
            return query()
        } catch (e: Exception) {
            attempt += 1
            if (attempt >= 3 || !isSchemaChanged(e)) {
                throw e
            }
        }
    }
}
