/*
 * Wraps a Kotlin function as a LiveData Observer.
 */
package com.syvonor.hearing.ui.home.fragment

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(
    private val function: Function1<@ParameterName(name = "t") Any?, Unit>,
) : Observer<Any?>,
    FunctionAdapter {
    /**
     * Equality and hash both come from the wrapped function, so two wrappers around the same
     * function count as one observer in lookups based on equals.
     */
    override fun equals(other: kotlin.Any?): kotlin.Boolean = if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false

    override fun getFunctionDelegate(): kotlin.Function<*> = function

    override fun hashCode(): kotlin.Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: kotlin.Any?) {
        function(value)
    }
}
