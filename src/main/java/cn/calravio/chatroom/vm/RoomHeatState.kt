/*
 * Exposes a room's heat as a shared display string and a raw count, both observed as LiveData.
 */
package cn.calravio.chatroom.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class RoomHeatState(
    private val onlineNum: MutableLiveData<String>,
) {
    private val mutableRawHeat = MutableLiveData<Long>()

    val displayValue: LiveData<String> = onlineNum
    val rawHeat: LiveData<Long> = mutableRawHeat

    fun update(rawHeat: Long?, displayValue: String) {
        if (onlineNum.value != displayValue) onlineNum.value = displayValue
        // A null or negative raw heat is dropped, so observers keep the last valid count.
        rawHeat?.takeIf { it >= 0L }?.let { mutableRawHeat.value = it }
    }
}
