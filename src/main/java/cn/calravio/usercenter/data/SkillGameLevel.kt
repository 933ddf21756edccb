/*
 * Holds one level entry: two mutable nullable integers and a name.
 */
package cn.calravio.usercenter.data

data class SkillGameLevel(
    var duan:Int?=0,
    var type:Int?=0,
    var name:String?="",
)
