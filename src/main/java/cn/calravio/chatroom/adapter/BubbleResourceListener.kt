/*
 * Glide listener for bubble image files. It decodes the downloaded file into a bitmap, builds a
 * nine-patch from it and hands the result to block. It passes null when loading fails or when
 * building throws.
 */
package cn.calravio.chatroom.adapter

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.NinePatchDrawable

import cn.calravio.chatroom.ua.anatolii.graphics.ninepatch.NinePatchChunk

import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

import java.io.File

/**
 * 气泡图文件加载完成后解析为 .9 图并回调；加载失败回调 null。
 */
class BubbleResourceListener(private val block: (NinePatchDrawable?) -> Unit, val context: Context) : RequestListener<File> {
    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
        block(null)
        // Returning false leaves Glide to notify its target as usual after block has run.
        return false
    }

    override fun onResourceReady(resource: File?, model: Any, target: Target<File>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
        // decodeFile yields null when the file cannot be decoded; that null still goes to
        // create9PatchDrawable below.
        val bmp = BitmapFactory.decodeFile(resource?.absolutePath)
        // If the nine-patch cannot be built, block receives null and the decoded bitmap
        // is recycled.
        try {
            val nine = NinePatchChunk.create9PatchDrawable(context, bmp, null)
            block.invoke(nine)
        } catch (e: Exception) {
            e.printStackTrace()
            bmp?.recycle()
            block(null)
        }
        // As on failure, false lets Glide continue its normal delivery to the target.
        return false
    }

}
