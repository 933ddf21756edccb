/*
 * Plain, non-parcelable login success record holding the uid, tagged as a login snapshot.
 */
package com.solvimex.im.nimlib.ipc

class LoginSuccessSnapshot(val uid: Long) : NimIpcLoginSnapshot
