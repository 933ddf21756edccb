/*
 * Supplies a view model factory. The owner from ownerProducer is asked first, and fragment's
 * default factory is used only when that owner does not implement
 * HasDefaultViewModelProviderFactory.
 */
package com.bralazo.chat.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

private class ViewModelFactoryProducer(
    private val ownerProducer: () -> Fragment,
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved again on every call, not cached.
        val owner = ownerProducer()
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelProviderFactory
        } else {
            fragment.defaultViewModelProviderFactory
        }
    }
}
