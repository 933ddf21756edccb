/*
 * Uploads a local file to Alibaba Cloud OSS and reports either a public URL or a failure through
 * the caller's callbacks. updaload first builds the object key from dir and the file name. It then
 * asks the top BaseActivity for temporary STS credentials and creates a client with getOSSClient
 * and the shared conf. Finally it puts the object asynchronously. Failure paths go through
 * invokeError, which switches to the main thread, while success joins the key to the CDN base from
 * getUrl.
 */
package cn.calravio.common.upload

import android.text.TextUtils
import cn.calravio.common.BaseApplication
import cn.calravio.common.base.BaseActivity
import cn.calravio.common.core.config.AppSwitchConfig
import cn.calravio.common.net.exception.ApiException
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.MD5Utils
import cn.calravio.common.utils.RunningActivityManager
import cn.calravio.common.utils.ToastUtils
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.ObjectMetadata
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult

//阿里云oss上传
object AliOSSUpload {
  private val Bucket = "example-bucket"   // 把这里，换成自己的Bucket名称
  private val conf = ClientConfiguration()
  /**
   * This is read on every access, so a value set for the guoguo.oss system property replaces the
   * Hangzhou default for clients created afterwards.
   */
  val endpoint get() = System.getProperty("guoguo.oss", "oss-cn-hangzhou.aliyuncs.com")

  // 自定义头像
  val OSS_DIR_CUSTOMAVATAR = "customAvatar/"

  // 技能截图
  val OSS_DIR_KILL = "skill/screenShot/"

  //上传声网sdk日志
  val OSS_DIR_AGORASDKLOG = "agorasdklog/"

  //上传crash 日志
  val OSS_DIR_CRASH_LOG = "appcrashlog/"

  /**
   * This runs once, when the object is first used, so the shared conf holds these limits before
   * getOSSClient passes it to any client.
   */
  init {
    conf.connectionTimeout = 15 * 1000 // 连接超时15秒
    conf.socketTimeout = 15 * 1000 // socket超时15秒
    conf.maxConcurrentRequest = 5 // 最大并发请求数5个
    conf.maxErrorRetry = 2 // 失败后最大重试次数2次
  }

  /**
   * 获取OSS实例对象
   */
  private fun getOSSClient(
      token: String?,
      accessKeyId: String?,
      accessKeySecret: String?
  ): OSSClient? {
    // An empty or null token yields no client, and the key id and secret are not checked here.
    if (!TextUtils.isEmpty(token)) {
      val credentialProvider = OSSStsTokenCredentialProvider(
          accessKeyId,  // AccessKeyId
          accessKeySecret,
          token
      )
      return OSSClient(
          BaseApplication.applicationContext,
          endpoint,
          credentialProvider,
          conf
      )
    }
    return null
  }

  fun getUrl():String{
    val url = AppSwitchConfig.cDNConfigHot.trim()
    return if (url.startsWith("https://",true)){
      url
    }else{
      "https://$url"
    }
  }

  /**
   * The optional toast and onError both run on the main thread, whatever thread reported the
   * failure, and the toast is skipped when errorMessage is null or empty.
   */
  private fun invokeError(onError: (String) -> Unit, errorMessage: String? = null, info: String) {
    //切换到主线程
    AppHandlerUtil.getMainHandler().post {
      if (!TextUtils.isEmpty(errorMessage)) {
        ToastUtils.showCenter(errorMessage)
      }
      //上传失败
      onError.invoke(info)
    }
  }

  //阿里云OSS上传
  fun updaload(fileName: String, uploadFilePath: String,
    onSuccess: (String) -> Unit, onError: (String) -> Unit, dir: String? = OSS_DIR_CUSTOMAVATAR) {
    val stringBuilder = StringBuilder()
    // Only the Agora log directory sits at the bucket root, and any other dir value is prefixed
    // with release/.
    if (dir == OSS_DIR_AGORASDKLOG) {
      stringBuilder.append(dir)
    } else {
      stringBuilder.append("release/" + dir)
    }
    // For example, "a.png" gives start "a" and substring ".png". Note that start always drops
    // exactly four trailing characters, while the extension is taken from the last dot onward.
    if (fileName.contains(".") && fileName.length>4) {
      val start = fileName.subSequence(0, fileName.length-4).toString()
      val substring = fileName.subSequence(fileName.lastIndexOf("."), fileName.length).toString()
      //当上传的是gzp文件时直接使用原文件名
      stringBuilder.append(if (substring == ".gzp") start else MD5Utils.enCode("${System.currentTimeMillis()}$start"))
      stringBuilder.append(substring)
    } else {
      //文件名前加时间戳和下划线，防止同名文件在后台存储时被覆盖
      stringBuilder.append("${System.currentTimeMillis()}")
      stringBuilder.append("_")
      stringBuilder.append(fileName)
    }
    // The key built above is reused unchanged as the object name, as the suffix of the success
    // URL, and as the info passed to onError.
    val putObjectRequest =
        PutObjectRequest(Bucket, stringBuilder.toString(), uploadFilePath)
    val metadata = ObjectMetadata()
    putObjectRequest.metadata = metadata
    val topActivity = RunningActivityManager.getTopActivity()
    // If the top activity is not a BaseActivity, onError is called.
    if (topActivity is BaseActivity<*>) {
      // The first lambda receives the credential map, and the second receives an ApiException
      // whose errorMessage is also shown as a toast.
      topActivity.getOSSConfig({ data ->
        val token = data["securityToken"]?.toString()
        val accessKeyId = data["accessKeyId"]?.toString()
        val accessKeySecret = data["accessKeySecret"]?.toString()
        if (!TextUtils.isEmpty(token)) {
          val ossClient = getOSSClient(token, accessKeyId, accessKeySecret)
          if (ossClient==null){
            //上传失败
            invokeError(onError, info = stringBuilder.toString())
            return@getOSSConfig
          }
          // This call returns at once, and the outcome arrives later through one of the two
          // callback methods below.
          ossClient.asyncPutObject(
              putObjectRequest,
              object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                override fun onSuccess(
                    request: PutObjectRequest?,
                    result: PutObjectResult?
                ) {
                  // The key is appended to the CDN base with no separator added, and onSuccess is
                  // invoked directly here instead of being posted to the main handler.
                  val filePathUrl = "${getUrl()}${stringBuilder}"
                  //上传成功
                  onSuccess.invoke(filePathUrl)
                }

                override fun onFailure(
                    request: PutObjectRequest?,
                    clientException: ClientException?, serviceException: ServiceException?
                ) {
                  clientException?.printStackTrace()
                  serviceException?.printStackTrace()
                  //上传失败
                  invokeError(onError, info = stringBuilder.toString())
                }
              })
        } else {
          //上传失败
          invokeError(onError, info = stringBuilder.toString())
        }
      }, { apiException: ApiException ->
        invokeError(onError, apiException.errorMessage, stringBuilder.toString())
      })
    } else {
      //上传失败
      invokeError(onError, info = stringBuilder.toString())
    }
  }
}
