/*
 * Empty marker type that the passport service interfaces extend.
 */
package com.solvimex.im.framework.passport.impl

interface IPassPortService
