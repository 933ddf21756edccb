package cn.calravio.chatroom.utils

import android.view.View

/**
 * 可见锚点数据类，保存当前可见区域的锚点视图及其信息。
 *
 * @property position 锚点在列表中的位置。
 * @property targetView 锚点视图。
 * @property centerX 锚点视图中心的 x 坐标。
 */
data class VisibleAnchor(val position: Int, val targetView: View, val centerX: Int)
