/*
 * Holds fan and follow counts, both nullable and zero by default.
 */
package com.galnoto.guoguo.entity

data class FollowAndFansBean(
    val fans: Int? = 0,
    val follow: Int? = 0
)
