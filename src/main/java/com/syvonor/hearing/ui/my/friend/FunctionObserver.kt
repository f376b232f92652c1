package com.syvonor.hearing.ui.my.friend

import androidx.lifecycle.Observer

/**
 * Adapts a plain function to a LiveData Observer.
 */
internal class FunctionObserver<T>(
    private val function: (T) -> Unit
) : Observer<T> {
    override fun onChanged(value: T) {
        function(value)
    }

    // Observers wrapping the same function are treated as equal
    override fun equals(other: Any?): Boolean =
        other is FunctionObserver<*> && function == other.function

    /**
     * Must hash the wrapped function, matching equals, or equal wrappers could land in different
     * buckets.
     */
    override fun hashCode(): Int = function.hashCode()
}
