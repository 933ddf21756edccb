/*
 * Sends key/value log entries to a remote log store through a producer client that is built once
 * in the constructor. The constructor sets batching, buffer and on-disk persistence limits, picks
 * a persistence folder and registers a callback that writes each send result to logcat. The
 * client's credentials come from getAccKey and getAccSec, each of which joins character codes from
 * three arrays. After construction, each uploadAsync call queues one entry on that client.
 */
package com.solvimex.im.framework.imbase.buried

import android.content.Context
import android.util.Log

import com.aliyun.sls.android.producer.LogProducerClient
import com.aliyun.sls.android.producer.LogProducerConfig
import com.aliyun.sls.android.producer.LogProducerResult
import com.solvimex.im.framework.imbase.ukvid.DeviceIdUtils
import com.solvimex.im.framework.imbase.ukvid.Ukvid
import com.solvimex.im.framework.imbase.util.Device

import java.io.File

class AliLogClient(appContext : Context, project : String, logStore : String, endPoint : String, persistentFile : String) {

  companion object {
    private const val TAG = "AliLogHelper"
  }

  /**
   * Set once in init and never reassigned; every uploadAsync call goes through this client.
   */
  private val logClient: LogProducerClient

  init{
    val config = LogProducerConfig(
      endPoint,
      project,
      logStore,
      getAccKey(),
      getAccSec()
    )
    config.setTopic("android")

    // Log group buffer size, unit：Bytes
    // log size+file name < this config
    config.setPacketLogBytes(1024 * 1024)

    // Log count in each group send
    config.setPacketLogCount(1024)

    // log buffering timeout in ms
    config.setPacketTimeout(3000)

    // sender cache size
    config.setMaxBufferLimit(64 * 1024 * 1024)

    // the connect count
    config.setSendThreadCount(1)

    // enable persistence, 1 = true, 0=false
    val persistence = 1
    config.setPersistent(persistence)


    var filePath: File?
    filePath = appContext.getExternalFilesDir(persistentFile)
    // getExternalFilesDir returns null when shared storage is unavailable, so the folder falls
    // back to the same name under internal filesDir.
    if (filePath == null){
      filePath = File(appContext.filesDir,persistentFile)
    }
    // Creates the folder, including any missing parents, before its absolute path is handed to the
    // config.
    if (!filePath.exists()){
      filePath.mkdirs()
    }
    // file path
    config.setPersistentFilePath(filePath.absolutePath)

    // force flush to disk while call addLog, 1 = true, 0 = false
    val persistentForceFlush = 1
    config.setPersistentForceFlush(persistentForceFlush)

    // 日志文件总个数
    config.setPersistentMaxFileCount(10)

    // 日志文件总个数
    config.setPersistentMaxFileCount(10)

    // 日志文件大小 单位byte
    config.setPersistentMaxFileSize(1024 * 1024)

    // 日志个数上限
    config.setPersistentMaxLogCount(65536)

    // The callback runs once per send result and only logs the result name, request id, error
    // message, and raw and compressed byte counts; no retry is done here.
    this.logClient = LogProducerClient(config) { resultCode, reqId, errorMessage, logBytes, compressedBytes ->
      val result = String.format("%s %s %s %s %s", LogProducerResult.fromInt(
        resultCode
      ),reqId,errorMessage,logBytes,compressedBytes)
      Log.i(TAG, result)
    }
  }

  /**
   * Builds the key by turning each element into a char via toInt().toChar() and appending it, in
   * the fixed order Ukvid, DeviceIdUtils, Device; changing that order changes the key.
   */
  private  fun getAccKey(): String{
    val key = StringBuilder();
    Ukvid.ACCESS_KEY.forEach {
      key.append(it.toInt().toChar())
    }

    DeviceIdUtils.ACCESS_KEY.forEach {
      key.append(it.toInt().toChar())
    }

    Device.SLS_ACCESS_KEY.forEach {
      key.append(it.toInt().toChar())
    }
    return key.toString()
  }

  /**
   * Same joining scheme as getAccKey, but reads the SLS_ACCESS_SEC arrays in the same three-class
   * order.
   */
  private  fun getAccSec(): String{
    val sec = StringBuilder();
    Ukvid.SLS_ACCESS_SEC.forEach {
      sec.append(it.toInt().toChar())
    }

    DeviceIdUtils.SLS_ACCESS_SEC.forEach {
      sec.append(it.toInt().toChar())
    }
    Device.SLS_ACCESS_SEC.forEach {
      sec.append(it.toInt().toChar())
    }

    return sec.toString()
  }
  /**
   * Wraps content in one Log field keyed by module and queues it, passing 1 instead of 0 as
   * addLog's second argument when now is true. The returned flag reflects only addLog's result;
   * the outcome of the later send arrives in the callback registered in init.
   */
  fun uploadAsync( module: String, content: String,now:Boolean):Boolean {
    val log = com.aliyun.sls.android.producer.Log()
    log.putContent(module, content)
    val logResult = logClient.addLog(log,if (now) 1 else 0)
    Log.i(TAG,"new upload buried content : $content")
    val result = logResult.isLogProducerResultOk
    Log.i(TAG,"new upload buried result : $result")

    return result
  }
}
