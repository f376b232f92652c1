/*
 * Casts whatever the wrapped producer returns to ViewModelStoreOwner. A null result or any other
 * type fails at runtime.
 */
package com.syvonor.hearing.ui.home.fragment

import androidx.lifecycle.ViewModelStoreOwner

private class ViewModelStoreOwnerProducer(
    private val ownerProducer: () -> Any?,
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer() as ViewModelStoreOwner
}
