/*
 * Both targets take the whole ShareContent, so each implementation picks which fields it sends.
 */
package cn.calravio.share

/**
 * 分享渠道：发给好友与发到朋友圈
 */
abstract class BaseShare {
    abstract fun shareSceneSession(shareContent: ShareContent)

    abstract fun shareToWXSceneTimeline(shareContent: ShareContent)
}
