/*
 * Picks a log_exports directory for exported logs, preferring app-specific external storage and
 * falling back to internal files when that storage is unavailable, and creates the directory if
 * absent.
 */
package cn.calravio.common.localog

import android.content.Context
import java.io.File

object LogExportPathUtils {

    fun exportDirExternal(ctx: Context): File? {
        val base = ctx.getExternalFilesDir(null) ?: return null
        return File(base, "log_exports").apply { if (!exists()) mkdirs() }
    }

    fun exportDirFiles(ctx: Context): File {
        return File(ctx.filesDir, "log_exports").apply { if (!exists()) mkdirs() }
    }

    fun bestExportDir(ctx: Context): File {
        return exportDirExternal(ctx) ?: exportDirFiles(ctx)
    }
}
