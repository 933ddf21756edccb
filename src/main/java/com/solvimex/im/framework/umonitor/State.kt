package com.solvimex.im.framework.umonitor

/**
 * NONE means never started, as distinct from STOP.
 */
enum class State {
  // 未启动
  NONE,
  // 启动
  START,
  // 停止
  STOP
}
