/*
 * Hands a non-null completeOrderByBuddy result to a success callback that also accepts null.
 */
package com.bralazo.chat.view.viewholder

fun completeOrderByBuddySuccess(success: (Any?) -> Unit, value: Any) {
    success(value)
}
