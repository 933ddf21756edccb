package com.bralazo.chat.input

import android.content.Context
import android.net.Uri
import cn.calravio.common.extension.applicationScope
import cn.calravio.common.pictureselector.SmartImageCompressor
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.engine.CompressFileEngine
import com.luck.picture.lib.interfaces.OnKeyValueResultCallbackListener
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Compresses the chosen images with [SmartImageCompressor]. Each result is reported under the
 * image's available path (the content uri, or the file path); a null file means the image is kept.
 */
class ImageFileCompressEngine : CompressFileEngine {
    override fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener) {
        applicationScope.launch(Dispatchers.IO) {
            source.forEach { uri ->
                val key = if (PictureMimeType.isContent(uri.toString())) uri.toString() else uri.path.orEmpty()
                val compressed = runCatching {
                    val file = if (PictureMimeType.isContent(key)) {
                        File(context.cacheDir, "chat_pick_" + uri.lastPathSegment).also { out ->
                            context.contentResolver.openInputStream(uri)!!.use { input ->
                                out.outputStream().use { input.copyTo(it) }
                            }
                        }
                    } else {
                        File(key)
                    }
                    val result = runCatching {
                        SmartImageCompressor.compress(context, file, null)
                            .takeIf { it.compressed }?.file?.absolutePath
                    }
                    if (PictureMimeType.isContent(key) && result.getOrNull() != file.absolutePath) file.delete()
                    result.getOrThrow()
                }.getOrNull()
                withContext(Dispatchers.Main) { call.onCallback(key, compressed) }
            }
        }
    }
}
