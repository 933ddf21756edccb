/*
 * Builds an immutable logging configuration. Builder collects a module name, a debug flag and a
 * file-output flag, and build() derives the module and root log directories under the app's files
 * directory before copying the builder's values into ULogConfig. module() must be called before
 * build(). Call debug() first as well, since its flag decides which directory tree the paths land
 * in.
 */
package cn.ixtelix.uki.framework.ukilog

import android.content.Context
import android.text.TextUtils

import java.io.File

class ULogConfig private constructor(builder: Builder) {
    val module = builder.mModule
    val isDebug = builder.mIsDebug
    val context = builder.context
    val logModulePath = builder.mLogModulePath
    val logRootPath = builder.mLogRootPath
    val enableToFile = builder.enableToFile

    val isValidPath: Boolean
        get() = !TextUtils.isEmpty(logModulePath) && !TextUtils.isEmpty(logRootPath)

    class Builder constructor(val context: Context) {
        // 日志模块，不同模块对应到不同的文件夹
        lateinit var mModule: String
        private set

        // debug 模式下直接打印日志
        var mIsDebug: Boolean = true
            private set
        var enableToFile: Boolean = true
            private set

        var mLogModulePath: String = ""
            private set
        var mLogRootPath: String = ""
            private set

        // With debug true and module "net", this returns filesDir/uLog/debug/net. The default
        // empty module gives filesDir/uLog/debug/, the root that holds every module's folder.
        private fun getLogPath(module: String = ""): String {
            return if (mIsDebug) {
                File(context.filesDir, "uLog/debug/$module").absolutePath
            } else {
                File(context.filesDir, "uLog/release/$module").absolutePath
            }
        }

        fun build(): ULogConfig {
            if (!this::mModule.isInitialized) {
                throw IllegalArgumentException("Be sure to set the module name")
            }

            // Paths are filled in only while still empty, so they follow whatever debug flag is
            // set when build() runs.
            if (TextUtils.isEmpty(mLogModulePath)) {
                mLogModulePath = getLogPath(module = mModule)
            }

            if (TextUtils.isEmpty(mLogRootPath)) {
                mLogRootPath = getLogPath()
            }
            return ULogConfig(this)
        }

        fun debug(debug: Boolean): Builder{
            mIsDebug = debug
            return this
        }
        
        fun enableToFile(enable: Boolean): Builder {
            enableToFile = enable
            return this
        }

        fun module(name: String): Builder {
            mModule = name
            return this
        }
    }
}
