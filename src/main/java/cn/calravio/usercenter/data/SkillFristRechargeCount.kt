/*
 * Keeps one mutable integer count in a singleton object, starting at zero.
 */
package cn.calravio.usercenter.data

object SkillFristRechargeCount {
    var count = 0
}
