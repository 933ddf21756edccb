/*
 * A generic wrapper whose list field Gson fills from the JSON key list.
 */
package cn.calravio.entity

import com.google.gson.annotations.SerializedName

data class ListData <T>(@SerializedName("list") val list: List<T>?)
