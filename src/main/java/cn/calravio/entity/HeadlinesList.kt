/*
 * A page of headline entries together with its pageToken.
 */
package cn.calravio.entity

import androidx.annotation.Keep
import java.io.Serializable

@Keep
data class HeadlinesList(
    val list:MutableList<HeadlinesEntity>? =null,
    val pageToken: String? ="",
) : Serializable
