/*
 * Handles two Android storage chores: deleting the top-level files in the app cache directory, and
 * reporting the free space under the files directory in whole megabytes. hasSufficientSpace
 * compares that figure with a required amount.
 */
package com.solvimex.im.nim.utils

import android.content.Context
import android.os.StatFs
import android.util.Log

/**
 * 存储工具类
 */
object StorageUtils {

    /**
     * 清除应用缓存
     */
    fun clearAppCache(context: Context) {
        try {
            val cacheDir = context.cacheDir
            if (cacheDir.exists() && cacheDir.isDirectory) {
                // Only direct files are deleted. Subdirectories and their contents stay, and a
                // failed delete is ignored.
                cacheDir.listFiles()?.forEach { file ->
                    if (file.isFile) {
                        file.delete()
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("StorageUtils", "Failed to clear cache", e)
        }
    }

    /**
     * 获取可用空间（MB）
     */
    fun getAvailableSpace(context: Context): Long {
        val stat = StatFs(context.filesDir.path)
        val availableBlocks = stat.availableBlocksLong
        val blockSize = stat.blockSizeLong
        // Integer division truncates, so 3.9 MB free reports 3.
        return (availableBlocks * blockSize) / (1024 * 1024)
    }

    /**
     * 检查是否有足够空间
     */
    fun hasSufficientSpace(context: Context, requiredMB: Long): Boolean {
        // The comparison is strict, so exactly requiredMB free gives false.
        return getAvailableSpace(context) > requiredMB
    }
}
