/*
 * Runs the subclass's init hook when the platform creates this provider, and otherwise behaves as
 * an empty provider: queries and type lookups give null, inserts give no uri, and updates and
 * deletes report zero rows.
 */
package com.solvimex.im.nimlib

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.net.Uri

/**
 * A content provider that runs [init] when the app process starts, before Application.onCreate.
 */
abstract class ServiceInitializer : ContentProvider() {

    override fun onCreate(): Boolean {
        init(context)
        // Returning true reports the provider as loaded.
        return true
    }

    open fun init(context: Context?) {
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null

    override fun getType(uri: Uri): String? = null

    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int = 0

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int = 0
}
