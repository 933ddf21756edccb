/*
 * Pairs a view with x and y coordinates that stay mutable for in-place updates.
 */
package cn.calravio.chatroom.entity

import android.view.View

data class LowGiftBean(val view: View, var x: Int, var y: Int)
