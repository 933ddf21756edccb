/*
 * Wraps a nullable list of greeting text entries, one per text.
 */
package cn.calravio.usercenter.data

data class SayHelloTextBeanDTO(
    val text: List<SayHelloTextBean>?
)
