/*
 * Three constants; their ordinals follow declaration order, with CenterCrop as 0.
 */
package cn.calravio.common.image

/**
 * ImageLoader 的缩放方式
 */
enum class GlideScaleType {
    CenterCrop, CenterInside, FitCenter
}
