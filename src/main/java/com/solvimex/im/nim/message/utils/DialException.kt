/*
 * Exception carrying an integer code alongside the usual message.
 */
package com.solvimex.im.nim.message.utils

class DialException(val code: Int, message: String) : Exception(message)
