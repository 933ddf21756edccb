/*
 * Plain, non-parcelable login failure record tagged with the login snapshot interface.
 */
package com.solvimex.im.nimlib.ipc

class LoginFailSnapshot(val code: Int, val msg: String) : NimIpcLoginSnapshot
