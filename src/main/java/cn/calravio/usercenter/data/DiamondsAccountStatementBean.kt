/*
 * Holds one diamond account statement row; itemType marks it as a title or a content row and
 * defaults to content.
 */
package cn.calravio.usercenter.data

data class DiamondsAccountStatementBean(
    val words: String? = "",
    val createTime: String? = "",
    val diamonds: Int? = 0,
    val integral: Int? = 0,
    var incomeType: String? = "",
    var itemType: Int = CONTENT,// 0 title 1 content
    var ts: Long = 0L,
){
    companion object{
        const val TITLE = 0
        const val CONTENT = 1
    }
}
