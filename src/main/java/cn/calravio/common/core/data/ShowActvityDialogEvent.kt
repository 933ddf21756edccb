/*
 * Holds one mutable isOpen flag, true unless the caller passes false.
 */
package cn.calravio.common.core.data

data class ShowActvityDialogEvent(
    var isOpen:Boolean = true,
)
