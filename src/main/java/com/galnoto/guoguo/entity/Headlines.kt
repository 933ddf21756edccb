/*
 * Maps one headline entry read from JSON. The field use-site target puts each serialized name on
 * the backing field, which is where Gson matches keys. No property has a default, so Kotlin code
 * must pass every value, though any of them may be null.
 */
package com.galnoto.guoguo.entity

import com.google.gson.annotations.SerializedName

data class Headlines(

	@field:SerializedName("avatar")
	val avatar: String?,

	@field:SerializedName("coverUrl")
	val coverUrl: String?,

	@field:SerializedName("createTime")
	val createTime: String?,

	@field:SerializedName("giftId")
	val giftId: String?,

	@field:SerializedName("giftName")
	val giftName: String?,

	@field:SerializedName("id")
	val id: String?,

	@field:SerializedName("name")
	val name: String?,

	@field:SerializedName("num")
	val num: Int?,

	@field:SerializedName("uid")
	val uid: String?,

	@field:SerializedName("roomId")
	val roomId: String?,

)
