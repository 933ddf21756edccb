/*
 * Serializable wrapper of a nullable list of Serializable LiteGame records.
 */
package com.galnoto.guoguo.entity

import java.io.Serializable

data class  LiteGameEntity(
    val list: List<LiteGame>?
) : Serializable
