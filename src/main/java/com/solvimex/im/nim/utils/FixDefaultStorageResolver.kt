/*
 * Subclasses Fetch2's DefaultStorageResolver and replaces only the file existence check.
 */
package com.solvimex.im.nim.utils

import android.content.Context
import com.tonyodev.fetch2core.DefaultStorageResolver
import com.tonyodev.fetch2core.StorageResolverHelper

class FixDefaultStorageResolver(context: Context, defaultTempDir: String) :
    DefaultStorageResolver(context, defaultTempDir) {
    // Existence is probed by opening the resource through the content resolver.
    override fun fileExists(file: String): Boolean {
        // An empty path never counts as existing.
        if (file.isEmpty()) return false
        return try {
            val outputStream = StorageResolverHelper.getOutputResourceWrapper(file, context.contentResolver)
            // The probe stream is closed right away so no handle stays open.
            outputStream.close()
            true
        } catch (e: Exception) {
            // Any failure to open the resource is read as the file not existing.
            false
        }
    }
}
