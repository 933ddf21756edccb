/*
 * Wraps statement rows with expense and income totals and a pageToken; the list may be null.
 */
package cn.calravio.usercenter.data

class DiamondsAccountStatementDTO(
    val list: List<DiamondsAccountStatementBean>?,
    val expendVal: Int? = 0,//支出
    val incomeVal: Int? = 0,//收入
    var pageToken: String? = "",
)
