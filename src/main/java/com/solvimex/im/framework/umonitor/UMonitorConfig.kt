/*
 * Global monitor settings are built through Builder and read statically through the companion's
 * config field, which callers must assign before using any static accessor. Builder starts in
 * debug mode with TOAST warnings, and build() does not set config itself.
 */
package com.solvimex.im.framework.umonitor

import android.app.Application
import android.content.Context

class UMonitorConfig private constructor(builder: Builder) {
  enum class SCOPE {
    LOCAL,
    OVERSEAS
  }

  enum class WarningStyle {
    CRASH,
    TOAST,
    LOG,
  }

  val isDebug: Boolean
  val application: Application
  val scope: SCOPE
  val warningStyle: WarningStyle

  companion object {
    var config: UMonitorConfig? = null

    fun context(): Context {
      // requireNotNull throws IllegalArgumentException while config is still null, and the same
      // check guards each static accessor below.
      requireNotNull(config)
      return config!!.application
    }

    val isDebug: Boolean
      get() {
        requireNotNull(config)
        return config!!.isDebug
      }

    fun scope(): SCOPE {
      requireNotNull(config)
      return config!!.scope
    }

    fun warningStyle(): WarningStyle {
      requireNotNull(config)
      return config!!.warningStyle
    }
  }

  /**
   * Builder.context() and Builder.scope() must be called before build(), because reading an unset
   * lateinit property here throws UninitializedPropertyAccessException.
   */
  init {
    isDebug = builder.mIsDebugMode
    application = builder.application
    scope = builder.mScope
    warningStyle = builder.warningStyle
  }

  override fun toString(): String {
    return "UMonitorConfig(isDebug=$isDebug, scope=$scope, warningStyle=$warningStyle)"
  }
  class Builder {

    var mIsDebugMode = true
      private set
    var warningStyle: WarningStyle = WarningStyle.TOAST
    lateinit var application: Application
      private set
    lateinit var mScope: SCOPE

    fun debug(isDebug: Boolean): Builder {
      mIsDebugMode = isDebug
      return this
    }

    fun context(app: Application): Builder {
      application = app
      return this
    }

    fun scope(scope: SCOPE): Builder {
      mScope = scope
      return this
    }

    fun warningStyle(warningStyle: WarningStyle): Builder {
      this.warningStyle = warningStyle
      return this
    }

    fun build(): UMonitorConfig {
      return UMonitorConfig(this)
    }
  }
}
