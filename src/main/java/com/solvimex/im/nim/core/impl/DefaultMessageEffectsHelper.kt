package com.solvimex.im.nim.core.impl

import com.solvimex.im.nim.service.utils.IMKitMsgEffectsHelper

/**
 * 消息特效实现
 */
class DefaultMessageEffectsHelper : IMKitMsgEffectsHelper()
