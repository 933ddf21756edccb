/*
 * Hands a non-null follow result to the sucess callback, which also accepts null.
 */
package com.bralazo.chat.view.viewholder

fun followSuccess(sucess: (Any?) -> Unit, value: Any) {
    sucess(value)
}
