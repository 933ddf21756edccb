/*
 * Wraps a fragment in a function that returns that same fragment.
 */
package com.bralazo.chat.fragment

import androidx.fragment.app.Fragment

private class OwnerFragmentProducer(private val fragment: Fragment) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
