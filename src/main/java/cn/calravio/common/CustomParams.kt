/*
 * Declares hooks for SDK setup and for supplying channel and extra user data.
 */
package cn.calravio.common

interface CustomParams {
    fun initJuliangSdk()
    fun initSMSdk()
    fun getHumeChannel(): String?
    fun getExtraUserInfoMap(): Map<String, String>?
}
