package com.solvimex.im.nim.entity

/**
 * 表示长宽的实体类
 *
 */
data class Size(
        val w: Float? = 0f,
        val h: Float? = 0f
)
