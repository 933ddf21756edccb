/*
 * Holds one bank card record whose fields are all nullable strings.
 */
package cn.calravio.usercenter.data

data class BankBean(
    val bankName: String?,
    val card: String?,
    val id: String?,
    val mobile: String?,
    val openBank: String?,
    val uid: String?,
    val updateTime: String?
){
    /**
     * Declared in the body, so equals, hashCode and copy ignore both flags.
     */
    var select:Boolean = false
    var editSelect:Boolean = false
}
