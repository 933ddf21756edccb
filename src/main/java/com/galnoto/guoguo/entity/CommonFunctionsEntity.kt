/*
 * Describes one common-function entry: an Int icon, a title, and a type string that is compared
 * with the constants below.
 */
package com.galnoto.guoguo.entity

import androidx.annotation.Keep

@Keep
data class CommonFunctionsEntity(
    val icon: Int = 0,
    val title: String = "",
    val type: String = ""
) {
    companion object {
        /**
         * TYPE_NONE equals the default value of type, so an entry built without a type matches it.
         */
        const val TYPE_NONE = ""
        const val TYPE_TASK_CENTER = "task_center"
        const val TYPE_TALENT_CENTER = "talent_center"
        const val TYPE_GIFT_BACKPACK = "gift_backpack"
        const val TYPE_ACCOUNT_MANAGEMENT = "account_management"
        const val TYPE_DRESS_UP_CENTER = "dress_up_center"
        const val TYPE_GUILD_HALL = "guild_hall"
        const val TYPE_CONTACT_CUSTOMER_SERVICE = "contact_customer_service"
        const val TYPE_ORDER_RECORD = "order_record"
        const val TYPE_COUPONS = "coupons"

        /**
         * Type is kept only in source, so it does not appear in compiled classes.
         */
        @Retention(AnnotationRetention.SOURCE)
        annotation class Type
    }
}
