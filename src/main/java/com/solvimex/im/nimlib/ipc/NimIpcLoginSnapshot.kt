/*
 * Empty marker interface shared by the success, failure and timeout login snapshot classes.
 */
package com.solvimex.im.nimlib.ipc

interface NimIpcLoginSnapshot
