package cn.calravio.common.extension

import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.opensource.svgaplayer.SVGADrawable

/**
 * 以 SVGADrawable 为结果类型的 Glide 请求
 */
fun RequestManager.asSVGADrawable(): RequestBuilder<SVGADrawable> = `as`(SVGADrawable::class.java)
