/*
 * Serializable IMKitMessage built with code "305"; it declares no fields of its own.
 */
package com.solvimex.im.nim.message

import java.io.Serializable

class IMKitViolationMessage(conversationId: String) : IMKitMessage("305", conversationId),
    Serializable
