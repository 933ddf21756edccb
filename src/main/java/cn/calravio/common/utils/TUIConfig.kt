/*
 * Resolves cache directories under one base directory and creates them when they are missing. The
 * base is set by init or, on first use, from AppUtils's application context.
 */
package cn.calravio.common.utils

import android.content.Context
import java.io.File

/**
 * 应用文件目录配置：图片、礼物动画等缓存的根目录
 */
object TUIConfig {

    private var baseDir = ""

    /**
     * 外部私有目录不可用时用内部文件目录
     */
    @JvmStatic
    fun init(context: Context) {
        val dir = context.getExternalFilesDir(null) ?: context.filesDir
        baseDir = dir.absolutePath
    }

    @JvmStatic
    fun getImageBaseDir(): String = dir("image")

    /**
     * 以 "/" 结尾
     */
    @JvmStatic
    fun getGiftMp4Dir(): String = dir("gift") + File.separator

    private fun dir(name: String): String {
        // An empty baseDir means init has not run yet, so it runs lazily here.
        if (baseDir.isEmpty()) init(AppUtils.getContext())
        val file = File(baseDir, name)
        if (!file.exists()) file.mkdirs()
        return file.absolutePath
    }
}
