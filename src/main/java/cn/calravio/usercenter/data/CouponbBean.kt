/*
 * Holds one coupon's id, name, amount, category, expiry time and an optional CouponLimit. The
 * mutable fields carry the selection and usability flags and the display text.
 */
package cn.calravio.usercenter.data

data class CouponbBean(
    val id: String? = "",
    val name: String? = "",
    val amount: Int? = 0,
    val category: Int? = 0,
    val expirationTime: Long  = 0L,
    val limit: CouponLimit? = null,
    var enableUse: Boolean = true,
    var isSelected: Boolean = false,
    var itemTitle: String? = "",
    var icon: String? = "",
    var categoryName: String? = ""
)
