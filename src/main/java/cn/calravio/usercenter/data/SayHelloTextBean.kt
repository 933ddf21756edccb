/*
 * Holds one greeting text with edit and check flags, a status and an optional list of image
 * strings.
 */
package cn.calravio.usercenter.data

data class SayHelloTextBean(val text: String? = "", var isEdit: Boolean = false, var isCheck: Boolean? = false
, val status: String? = "", val img: List<String>? = null) {
    /**
     * Returns the first entry of img that is not blank, trimmed; for example, a list of a blank
     * entry and " a.png " gives "a.png", and a null or all-blank list gives null.
     */
    val imageUrl: String?
        get() = img?.firstOrNull { !it.isNullOrBlank() }?.trim()
}
