/*
 * Holds fixed string option lists; both level lists start with 不限, the guild list does not.
 */
package cn.calravio.common.core.data

object PickerDatas {
    val wealthLevel = arrayListOf(
        "不限",
        "2级",
        "3级",
        "4级",
        "5级",
        "6级",
        "7级",
        "8级",
        "9级",
    )
    val guildPosition = arrayListOf(
        "副会长",
        "名誉会长",
        "管理",
        "成员",
    )

    val charmLevel: ArrayList<String> = ArrayList<String>().apply {
        add("不限")
        // Adds 0级 through 100级 after 不限, so the list holds 102 entries.
        for (i in 0 until 101) {
            add("${i}级")
        }
    }


}
