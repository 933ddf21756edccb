/*
 * Sends a web link card to WeChat chat or Moments. Both public methods call shareByCard with a
 * scene constant, and shareByCard posts to a background handler and loads a thumbnail bitmap with
 * ImageLoader. In the Glide callback it builds the webpage message and sends it through
 * BaseApplication.wx_api. Nothing is sent until the image has loaded, and nothing is sent if the
 * loaded bitmap is already recycled.
 */
package cn.calravio.share

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils

import cn.calravio.common.BaseApplication
import cn.calravio.common.R
import cn.calravio.common.image.ImageLoader
import cn.calravio.common.image.ImageUtil
import cn.calravio.common.utils.AppHandlerUtil
import cn.calravio.common.utils.AppResourcesUtil
import cn.calravio.common.utils.AppUtils
import cn.calravio.common.utils.ToastUtils
import cn.calravio.common.utils.UserUtils

import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject

import java.io.ByteArrayOutputStream

class WeChatShare : BaseShare() {
    companion object {
        private const val THUMB_SIZE = 150
    }

    private fun shareByCard(scene: Int, shareContent: ShareContent) {
        AppHandlerUtil.getBackgroundHandler().post {
            // A null or empty previewPic falls back to the current user's avatar as the card
            // image.
            val url = if (TextUtils.isEmpty(shareContent.previewPic)) UserUtils.getUserInfo().avatar else shareContent.previewPic
            ImageLoader.withBitmap(AppUtils.getContext(), url, object : CustomTarget<Bitmap>() {
                override fun onLoadCleared(placeholder: Drawable?) {

                }

                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    if (!resource.isRecycled) {
                        val webpageObject = WXWebpageObject()
                        webpageObject.webpageUrl = shareContent.webpageUrl
                        val msg = WXMediaMessage(webpageObject)
                        msg.title = shareContent.title
                        msg.description = shareContent.description
                        // A ready-made thumbData wins. Otherwise, bitmaps over 32768 bytes are
                        // shrunk with compressImage and encoded as JPEG, and smaller ones go
                        // through bmpToByteArray with 32768 as its limit argument. For example, a
                        // 150x150 ARGB_8888 bitmap is 150*150*4 = 90000 bytes, so it takes the
                        // compress path.
                        val thumbData = shareContent.thumbData ?: if (resource.byteCount > 32768) {
                            val newBitmap = ImageUtil.compressImage(resource, 104, 104, 32)
                            val baos = ByteArrayOutputStream()
                            newBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            // apply returns the array itself, so the close attempt inside does not
                            // change the value assigned to thumbData.
                            baos.toByteArray().apply {
                                try {
                                    baos.close()
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        } else {
                            ImageUtil.bmpToByteArray(resource, 32768)
                        }
                        msg.thumbData = thumbData
                        val req = SendMessageToWX.Req()
                        // Gives each request a transaction string taken from the current time in
                        // milliseconds.
                        req.transaction = System.currentTimeMillis().toString()
                        req.message = msg
                        req.scene = scene
                        // If wx_api is null no request is sent, yet the toast below is still
                        // shown.
                        BaseApplication.wx_api?.sendReq(req)
                        ToastUtils.showCenter(AppResourcesUtil.getString(R.string.sharing))
                    }
                }
            })
        }
    }

    override fun shareSceneSession(shareContent: ShareContent) {
        shareByCard(SendMessageToWX.Req.WXSceneSession, shareContent)
    }

    override fun shareToWXSceneTimeline(shareContent: ShareContent) {
        shareByCard(SendMessageToWX.Req.WXSceneTimeline, shareContent)
    }
}
