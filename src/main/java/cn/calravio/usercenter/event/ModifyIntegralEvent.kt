/*
 * Holds no data, so only the event's type carries the signal.
 */
package cn.calravio.usercenter.event

class ModifyIntegralEvent()
