/*
 * The nullable list has no default and must be passed; total and light default to zero.
 */
package cn.calravio.usercenter.data

class UerGiftWallDTO(
    val list: List<UerGiftWallBean>?,
    val total: Int? = 0,
    val light: Int? = 0
)
