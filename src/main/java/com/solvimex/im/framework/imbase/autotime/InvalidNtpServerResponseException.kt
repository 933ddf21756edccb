/*
 * Signals a bad NTP server reply, optionally recording which property failed with its actual and
 * expected values.
 */
package com.solvimex.im.framework.imbase.autotime

import java.io.IOException
import java.util.Locale

class InvalidNtpServerResponseException : IOException {

    val property: String
    val expectedValue: Float
    val actualValue: Float

    constructor(detailMessage: String) : super(detailMessage) {
        // Message-only failures get the placeholder values "na" and 0.
        property = "na"
        expectedValue = 0f
        actualValue = 0f
    }

    constructor(message: String, property: String, actualValue: Float, expectedValue: Float) :
        super(String.format(Locale.getDefault(), message, property, actualValue, expectedValue)) {
        this.property = property
        this.actualValue = actualValue
        this.expectedValue = expectedValue
    }
}
