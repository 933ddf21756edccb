/*
 * Keeps the picker's current selection in one process-wide ArrayList of LocalMedia, whose
 * insertion order is the numbering order the grid shows. Only the selectedResult getter is
 * synchronized; add, remove and clear change the list directly.
 */
package com.bralazo.chat.input

import com.luck.picture.lib.entity.LocalMedia

/**
 * 选择图片，保存选中的图片
 */
object SelectorConfig {

    @get:Synchronized
    val selectedResult = ArrayList<LocalMedia>()
        get

    val selectCount: Int
        get() = selectedResult.size


    /**
     * Gives the first selected item's mimeType, or an empty string when nothing is selected.
     */
    val resultFirstMimeType: String
        get() = if (selectedResult.size > 0) {
            selectedResult[0].mimeType
        } else ""

    /**
     * 更新选择的结果
     */

    fun addAllSelectResult(result: ArrayList<LocalMedia>) {
        selectedResult.addAll(result)
    }

    fun addSelectResult(media: LocalMedia) {
        selectedResult.add(media)
    }

    fun removeSelectResult(media: LocalMedia) {
        selectedResult.remove(media)
    }

    /**
     * 清空选择的结果
     */

    fun clear() {
        selectedResult.clear()
    }
}
