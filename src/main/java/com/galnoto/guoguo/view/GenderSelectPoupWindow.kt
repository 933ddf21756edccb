/*
 * Declares an empty class with no members, state or behavior.
 */
package com.galnoto.guoguo.view

class GenderSelectPoupWindow  {}
