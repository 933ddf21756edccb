/*
 * Field-less login snapshot whose type alone marks a login timeout.
 */
package com.solvimex.im.nimlib.ipc

class LoginTimeoutSnapshot : NimIpcLoginSnapshot
