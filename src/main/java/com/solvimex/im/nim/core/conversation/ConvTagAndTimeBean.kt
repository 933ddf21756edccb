package com.solvimex.im.nim.core.conversation

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.android.parcel.Parcelize

/**
 * 标签以及用户时间是否活跃
 */
@Parcelize
public data class ConvTagAndTimeBean(

	@SerializedName("tagInfo")
	var tagInfo: TagInfo? = null,

	@SerializedName("userInfo")
	var userInfo: UserInfo? = null,

	@SerializedName("partyInfo")
	var partyInfo: PartyInfo? = null

): Parcelable
