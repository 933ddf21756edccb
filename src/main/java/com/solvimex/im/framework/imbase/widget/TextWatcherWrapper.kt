/*
 * Stores the optional callbacks that onTextChanged forwards text events to; any left null are
 * skipped.
 */
package com.solvimex.im.framework.imbase.widget

import android.text.Editable

/**
 * Holds the callbacks configured through [onTextChanged].
 */
class TextWatcherWrapper {
    /**
     * Receives the text, start, before and count in TextWatcher order.
     */
    var onChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    var beforeChanged: ((CharSequence, Int, Int, Int) -> Unit)? = null
    var afterChanged: ((Editable) -> Unit)? = null
}
