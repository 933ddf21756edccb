/*
 * Abstract source of the current time, which subclasses supply through realTime.
 */
package com.solvimex.im.nim.service.utils

/**
 * 描述：通过IMKit模块获取 系统时间、
 */

abstract class IMKitTimeHelper {
  abstract fun realTime(): Long


}
