/*
 * An exception that carries an integer code alongside its message.
 */
package cn.ixtelix.uki.nim.message.utils

class DialException(val code: Int, message: String) : Exception(message)
