/*
 * Keeps the dialog's three click lambdas in a ViewModel so they survive configuration changes.
 */
package cn.calravio.common.dialog

import androidx.lifecycle.ViewModel

class CommDialogCallbacks : ViewModel() {
    var cancel: (() -> Unit)? = null
    var affirm: (() -> Unit)? = null
    var message: (() -> Unit)? = null
}
