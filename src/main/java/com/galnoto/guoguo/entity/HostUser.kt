/*
 * Serializable user record: sex defaults to 0, other fields to null.
 */
package com.galnoto.guoguo.entity

import java.io.Serializable

data class HostUser(
    var uid: String? = null,
    var name: String? = null,
    var avatar: String? = null,
    var sex: Int = 0
) : Serializable
