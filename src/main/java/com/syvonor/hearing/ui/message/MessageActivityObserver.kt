/*
 * Adapts a Kotlin function into a LiveData Observer, so each change is passed to that function.
 * Equality and the hash come from the wrapped function. Two wrappers around the same function
 * therefore count as the same observer, for example when it is removed.
 */
package com.syvonor.hearing.ui.message

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MessageActivityObserver(function: Function1<Any?, Unit?>) : Observer<Any?>,
    FunctionAdapter {
    private val function: Function1<Any?, Unit?>

    init {
        this.function = function
    }

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun equals(other: Any?): Boolean {
        return (other is Observer<*> && other is FunctionAdapter
                && getFunctionDelegate() == other.getFunctionDelegate())
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
