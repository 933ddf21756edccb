/*
 * Holds first-recharge display settings whose constructor defaults are switches off, empty text
 * and a zero price.
 */
package cn.calravio.common.core.data

data class RirstRechargeContent(
	// 首页隐藏/显示
	val firstPageSwitch: Boolean? = false,
	// 二级页面隐藏/显示
	val secondPageSwitch: Boolean? = false,
	val imgUrl: String? = "",
	// 老用户弹窗链接
	val popUpUrl: String? = "",
	// 老用户入口按钮链接
	val buttonUrl: String? = "",
	// 新用户弹窗
	val newPopUpUrl: String? = "",
	// 首冲金额
	val price: Int? = 0,
)
