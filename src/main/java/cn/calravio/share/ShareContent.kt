/*
 * Plain mutable holder: every field starts null, so each sharer must cope with any field the
 * caller leaves unset.
 */
package cn.calravio.share

/**
 * 分享内容：标题、描述、网页链接、预览图；thumbData 为微信缩略图（不给时由预览图生成）
 */
class ShareContent {
    var title: String? = null
    var text: String? = null
    var description: String? = null
    var webpageUrl: String? = null
    var previewPic: String? = null
    var thumbData: ByteArray? = null
}
