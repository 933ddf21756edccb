/*
 * Saves bitmaps to device storage and makes them visible in the gallery, turns content and file
 * URIs into readable filesystem paths, picks a cache directory by external storage state, and
 * reads text from assets. saveImageToGallery writes a JPEG into a fixed directory. Before Q it
 * then broadcasts a media scan of that file; on Q and later it also inserts a separate PNG through
 * saveImageToGallery1. getPathFromUri relies on getFileName to name the cache copy it makes when a
 * content URI has no readable data column. Results and failures are reported only through log
 * lines and toasts.
 */
package cn.calravio.common.utils

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.Log
import android.widget.Toast
import com.blankj.utilcode.util.LogUtils
import java.io.BufferedReader
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStreamReader
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit

object FileUtils {
    //刷新相册
    private fun galleryAddPic(context: Context,imagePath: String) {
        val mediaScanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val f = File(imagePath)
        mediaScanIntent.data = Uri.fromFile(f)
        context.sendBroadcast(mediaScanIntent)
    }
    /**
     * 保存img为文件
     */
    fun saveImageToGallery(context: Context, bmp: Bitmap) {

        // 保存图片的文件夹

        val dirPath = (TUIConfig.getImageBaseDir()
                + File.separator
                + Environment.DIRECTORY_DCIM
                + File.separator
                + "img")
        //判断图片路径是否已存在
        val appDir = File(dirPath)
        if (!appDir.exists()) {
            Log.e(TAG, "create dir")
            appDir.mkdirs()
        }
        // Checks again after mkdirs, so a directory that could not be created stops the save with
        // a failure toast before any file is touched.
        if (!appDir.exists()) {
            Log.e(TAG, "图片保存目录创建失败")
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show()
            return
        }

        //获取新图片路径
        val imagePath =
            appDir.absoluteFile.path + File.separator + "djgx_" + System.currentTimeMillis() + ".jpg"

        //判断文件是否存在
        val file = File(imagePath)
        // Creation errors are only logged here; the existence check that follows is what aborts
        // the save.
        try {
            if (!file.exists()) {
                file.createNewFile()
            }
        } catch (e: IOException) {
            LogUtils.e("图片文件创建失败:" + e.message)
        } catch (e: Exception) {
            LogUtils.e("图片文件创建失败:" + e.message)
        }
        if (!file.exists()) {
            Log.e(TAG, "图片文件创建失败")
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show()
            return
        } else {
            Log.e(TAG, "save img")
        }

        val fos = FileOutputStream(file)
        try {

            //保存为jpg
            bmp.compress(Bitmap.CompressFormat.JPEG, 100, fos)

            // 通知相册更新
                if(Build.VERSION.SDK_INT < Build.VERSION_CODES.Q){
                    // Below Q the JPEG written above is broadcast to the scanner. From Q on, the
                    // bitmap is encoded again as a PNG and inserted through MediaStore, so two
                    // copies result, and the toast reports only the JPEG path.
                    galleryAddPic(context,imagePath)
                }else{
                    saveImageToGallery1(context,bmp)
                }

            Toast.makeText(context, "图片保存成功 $imagePath", Toast.LENGTH_LONG).show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            Log.e(TAG, "save img fail$e")
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Log.e(TAG, "save img fail:$e")
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_LONG).show()
        } finally {
            // Runs both after success and after a caught failure, so the stream is flushed and
            // closed in either case.
            fos.flush()
            fos.close()
        }
    }
    /**
     * bitmap转换成文件,保存文件
     */
    fun saveImageToGallery1(context: Context, image: Bitmap): Boolean {
        // The same instant feeds the file name and the date columns; the date columns take
        // seconds, hence the division by 1000.
        val cal = System.currentTimeMillis()
        // The pattern gives names of the form winetalk_yyyyMMdd-HHmm ss.png, with a space before
        // the seconds, so calls within the same second produce the same display name.
        val curdate = SimpleDateFormat("yyyyMMdd-HHmm ss").format(Date(cal))
        val fileName = String.format("winetalk_%s.png", curdate)
        val values = ContentValues()
        //首先添加到Image表，生成一条URI
        values.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            Environment.DIRECTORY_PICTURES + File.separator + "winetalk"
        )
        values.put(MediaStore.Images.Media.DISPLAY_NAME, fileName)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png")
        values.put(MediaStore.Images.Media.DATE_ADDED, cal / 1000)
        values.put(MediaStore.Images.Media.DATE_MODIFIED, cal / 1000)
        // While IS_PENDING is 1 the row is hidden from other apps and carries an expiry one day
        // ahead, so an entry that is never finished can be removed by the system.
        values.put(MediaStore.Images.Media.DATE_EXPIRES, (cal + TimeUnit.DAYS.toMillis(1)) / 1000)
        values.put(MediaStore.Images.Media.IS_PENDING, 1)
        val resolver: ContentResolver = context.contentResolver
        // The non-null assertion throws if the insert returns null, before any stream is opened.
        val uri: Uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
        try {
            // 获取外部流
            resolver.openOutputStream(uri)!!.use { out ->
                if (!image.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                    // A failed encode returns false and leaves the pending row in place.
                    return false
                }
            }
            // Clearing values first means the update sends only these two columns, which publishes
            // the image and drops its expiry.
            values.clear()
            values.put(MediaStore.Images.Media.IS_PENDING, 0)
            values.putNull(MediaStore.Images.Media.DATE_EXPIRES)
            resolver.update(uri, values, null, null)
            return true
        } catch (e: IOException) {
            // The delete overload that takes a Bundle exists only from R, so on Q a failed write
            // leaves the pending row to its expiry.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // 若生成了uri，但是出现了异常，则删除这个Uri
                resolver.delete(uri, null)
            }
        }
        return false
    }

    // 辅助函数，保持私有
    private fun getFileName(context: Context, uri: Uri): String {
        // Starts from temp_file. Content URIs take the provider's DISPLAY_NAME, file URIs take the
        // last path segment, and any other scheme keeps temp_file.
        var result = "temp_file"
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            context.contentResolver.query(uri, null, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                    if (index != -1) {
                        result = cursor.getString(index)
                    }
                }
            }
        } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
            result = uri.lastPathSegment ?: result
        }
        // File.name drops any directory part, and empty, . or .. names fall back. For example,
        // ../x.png becomes x.png and .. becomes temp_file, so the copy stays inside the cache
        // directory.
        return File(result).name.takeIf { it.isNotEmpty() && it != "." && it != ".." } ?: "temp_file"
    }

    //判断外部存储是否已挂载
    private fun isExternalStorageWritable(): Boolean {
        // Any exception leaves state empty, which reads as not mounted.
        var state = ""
        try {
            state = Environment.getExternalStorageState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Environment.MEDIA_MOUNTED == state
    }

    // 获取缓存区
    fun getAvailableCacheDir(appContext: Context): File? {
        // Falls back to the internal cache when external storage is not mounted; externalCacheDir
        // can itself return null, hence the nullable result.
        return if (isExternalStorageWritable()) {
            appContext.externalCacheDir
        } else {
            appContext.cacheDir
        }
    }

    // 获取URI路径的通用方法
    // 完整的URI转Path方法
    fun getPathFromUri(context: Context, uri: Uri): String? {
        val contentResolver = context.contentResolver

        // 尝试方法1: 直接获取文件路径
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            // Step one reads the DATA column and returns its path directly when present.
            val projection = arrayOf(MediaStore.Files.FileColumns.DATA)
            var cursor: Cursor? = null
            try {
                cursor = contentResolver.query(uri, projection, null, null, null)
                cursor?.use {
                    if (it.moveToFirst()) {
                        val columnIndex =
                            it.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA)
                        // This return leaves getPathFromUri from inside the lambda. A null value,
                        // a missing column or any exception falls through to the copy step.
                        it.getString(columnIndex)?.let { path -> return path }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                cursor?.close()
            }

            // 尝试方法2: 通过输入流拷贝文件
            try {
                // Step two copies the content into cacheDir under getFileName's name, overwriting
                // an earlier copy with the same name; a null stream gives null.
                val inputStream = contentResolver.openInputStream(uri) ?: return null
                val fileName = getFileName(context, uri)
                val tempFile = File(context.cacheDir, fileName)

                inputStream.use { input ->
                    tempFile.outputStream().use { outputStream ->
                        input.copyTo(outputStream)
                    }
                }

                return tempFile.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (uri.scheme == ContentResolver.SCHEME_FILE) {
            // File URIs map straight to their path; any other scheme ends with null.
            return uri.path
        }

        return null
    }
    /**
     * 判断手机SD卡是否存在
     */
    fun isSDcardExist(): Boolean {
        // A thrown exception leaves state null, which gives false.
        var state: String? = null
        try {
            state = Environment.getExternalStorageState()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return Environment.MEDIA_MOUNTED == state
    }

    /**
     * 从assets中读取文本内容，通过block回调
     * @param fileName 文件名
     */
    fun loadContentFromAssets(context: Context, fileName: String, block:(content:String)->Unit) {
        // open sits outside the try, so a missing asset throws to the caller and block is never
        // called.
        val stream = context.resources.assets.open(fileName)
        try {
            stream.use { it ->
                val result = StringBuilder()
                val isr = InputStreamReader(it)
                val br =  BufferedReader(isr)
                var line: String? = ""
                // readLine strips line breaks and they are not added back, so an asset with lines
                // a and b is delivered as ab.
                while (br.readLine()
                        .also { line = it } != null
                ) result.append(line)
                isr.close()
                br.close()
                // block runs only once the whole asset has been read; an IOException while reading
                // is logged and block is skipped.
                block(result.toString())
            }
        } catch (e: IOException) {
            LogUtils.e("error:" + e.message)
        }
    }

    private val TAG = "FileUtils"
}
