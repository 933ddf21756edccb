/*
 * Replaces the Fetch storage resolver's existence check: a path counts as existing when an output
 * resource for it can be opened through the content resolver.
 */
package cn.ixtelix.uki.nim.utils

import android.content.Context

import com.tonyodev.fetch2core.DefaultStorageResolver
import com.tonyodev.fetch2core.StorageResolverHelper

class FixDefaultStorageResolver(context: Context, defaultTempDir: String) :
        DefaultStorageResolver(context, defaultTempDir) {
    override fun fileExists(file: String): Boolean {

        // An empty path is rejected before any resolver call.
        if (file.isEmpty()) {
            return false
        }
        var fileExists: Boolean
        // Any exception while opening or closing, such as a missing file or a denied URI, yields
        // false.
        try {
            val contentResolver = context.contentResolver
            // 能打开输出资源即视为文件存在
            StorageResolverHelper.getOutputResourceWrapper(file, contentResolver)
                    .close()
            fileExists = true
        } catch (ignoring: Exception) {
            fileExists = false
        }
        return fileExists
    }
}
