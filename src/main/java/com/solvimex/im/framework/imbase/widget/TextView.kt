/*
 * Adds extensions for TextView and EditText: trimmed text reads, setters for color, size and text,
 * a copy-and-paste blocker, and a TextWatcher built from lambdas. onTextChanged collects callbacks
 * in a TextWatcherWrapper, then registers one listener that passes each event to whichever
 * callbacks were set. The setter-only properties return 0 from their getters.
 */
package com.solvimex.im.framework.imbase.widget

import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.solvimex.im.framework.imbase.content.color

/**
 * Strips leading and trailing whitespace, so "  ab " gives "ab".
 */
fun EditText.editText(): String = text.toString().trim()

var TextView.textColorRes: Int
    get() = 0
    set(@ColorRes value) {
        setTextColor(context.color(value))
    }

/*防止 编辑框 复制粘贴*/
fun EditText.blockCopyAndPaste(): EditText {
    // Consumes item clicks and refuses to create or prepare the selection action mode, so no copy
    // or paste menu appears.
    customSelectionActionModeCallback = object : ActionMode.Callback {
        override fun onActionItemClicked(mode: ActionMode?, item: MenuItem?): Boolean {
            return true//true表示处理过，消费了，那么弹出框就不显示系统默认给我们提供的复制等信息才。
        }

        override fun onCreateActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode?) {
        }

        override fun onPrepareActionMode(mode: ActionMode?, menu: Menu?): Boolean {
            return false
        }
    }
    // Turning off long press as well stops selection from being started that way.
    isLongClickable = false
    return this
}

fun TextView.onTextChanged(init: TextWatcherWrapper.() -> Unit) {
    TextWatcherWrapper().apply(init).run {
        addTextChangedListener(object : TextWatcher {
            // Null text skips the callback, and callbacks left unset do nothing.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) =
                    s?.let { onChanged?.invoke(it, start, before, count) } ?: Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) =
                    s?.let { beforeChanged?.invoke(it, start, count, after) } ?: Unit

            override fun afterTextChanged(s: Editable?) = s?.let { afterChanged?.invoke(it) } ?: Unit
        })
    }
}

fun TextView.textSize(value: Float, unit: Int = TypedValue.COMPLEX_UNIT_SP) {
    when (unit) {
        // The textSize property setter already works in sp, so the default unit takes this path.
        TypedValue.COMPLEX_UNIT_SP -> textSize = value
        else -> setTextSize(unit, value)
    }
}

var TextView.textResource: Int
    get() = 0
    set(@StringRes value) {
        setText(value)
    }

fun TextView.textColor(@ColorInt color: Int) = setTextColor(color)
