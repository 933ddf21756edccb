/*
 * Handles a gender filter choice for the game fragment: it shows the label, stores the matching
 * sex code (an empty code for any other label or null), clears the paging cursor and reloads.
 */
package com.galnoto.guoguo.fragment

/**
 * 性别筛选确认：显示所选标签，按标签换成接口的 sex（男生 1、女生 2、不限空），从第一页重新加载。
 */
internal class GenderSelectedListener(private val fragment: GameFragment) : (String?) -> Unit {
    override fun invoke(label: String?) {
        fragment.binding?.tvGenderFilter?.text = label
        fragment.sex = when (label) {
            "\u7537\u751f" -> "1"
            "\u5973\u751f" -> "2"
            else -> ""
        }
        fragment.ping = ""
        fragment.loadGameUser()
    }
}
