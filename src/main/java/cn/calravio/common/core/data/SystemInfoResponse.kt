/*
 * Carries app upgrade info: the download url, the upgrade type code, remark text and the version
 * string.
 */
package cn.calravio.common.core.data

data class SystemInfoResponse(
    var app_url: String? = null,
    var upgrade_type: Int? = null,
    var remark: String? = null,
    var version: String = ""
) {
    /**
     * Known upgrade_type codes are 1 for recommended, 2 for normal and 3 for compulsory, and a
     * null or other value matches none of them.
     */
    companion object {
        /**
         * 推荐更新
         */
        const val RENEW_TYPE_RECOMMEND = 1

        /**
         * 普通更新
         */
        const val RENEW_TYPE_NORMAL = 2

        /**
         * 强制更新
         */
        const val RENEW_TYPE_COMPULSORY = 3
    }
}
