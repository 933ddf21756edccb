/*
 * Wraps a VisitCountBean callback so that it can be invoked like a function.
 */
package com.galnoto.guoguo.viewmodel

import com.galnoto.guoguo.entity.VisitCountBean

class VisitCountSuccess internal constructor(private val success: (VisitCountBean) -> Unit) {
    operator fun invoke(bean: VisitCountBean) {
        success(bean)
    }
}
