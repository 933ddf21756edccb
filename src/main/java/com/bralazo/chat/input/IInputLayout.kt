/*
 * Describes an input bar that exposes its text field and lets callers disable emoji, audio and
 * gift input separately.
 */
package com.bralazo.chat.input

import android.widget.EditText

interface IInputLayout {
    fun getInputText(): EditText?
    fun disableEmojiInput(disable: Boolean)
    fun disableAudioInput(disable: Boolean)
    fun disableGiftInput(disable: Boolean)
}
