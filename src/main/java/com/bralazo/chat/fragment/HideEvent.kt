/*
 * Declares an empty class with no fields, constructor parameters or methods.
 */
package com.bralazo.chat.fragment

class HideEvent
