/*
 * Singleton entry point that builds one state holder and three services sharing it. It returns
 * services by class and forwards listener registration to the holder. The services are created
 * when the object loads, so every caller gets the same instances.
 */
package com.solvimex.im.framework.passport

import com.solvimex.im.framework.passport.impl.IPassPortService
import kotlin.reflect.KClass

object PassportManager {

    private val stateHolder = PassportStateHolder()
    private val connService = PassportConnService(stateHolder)
    private val bizService = PassportBizService(stateHolder)
    private val infoService = PassportInfoService(stateHolder)

    var isDebug = false

    fun <T : IPassPortService> getService(clazz: KClass<T>): T {
        val impl = when (clazz) {
            PassportBizService::class -> bizService
            PassportConnService::class -> connService
            PassportInfoService::class -> infoService
            else -> throw IllegalArgumentException("is not impl of IPassPortService")
        }
        // Unchecked cast; each branch returns the instance whose class was requested, e.g.
        // PassportInfoService::class yields infoService.
        return impl as T
    }

    /**
     * Only sets the debug flag; the services already exist.
     */
    fun init(debug: Boolean) {
        isDebug = debug
    }

    fun registerPassportEventListener(listener: PassportEventListener) {
        stateHolder.registerPassportEventListener(listener)
    }

    fun unRegisterPassportEventListener(listener: PassportEventListener) {
        stateHolder.unRegisterPassportEventListener(listener)
    }
}
