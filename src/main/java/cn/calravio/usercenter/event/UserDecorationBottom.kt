/*
 * Holds one immutable flag, isShowBottom, which defaults to true.
 */
package cn.calravio.usercenter.event

data class UserDecorationBottom(
    val isShowBottom: Boolean = true
)
