/*
 * Adapts a one-argument function to LiveData's Observer and passes each changed value straight to
 * that function.
 */
package com.syvonor.hearing.ui.home.fragment.listenercheck.record

import androidx.lifecycle.Observer

import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: Function1<Any?, Unit>) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Equality and hashing follow the wrapped function, so two adapters around one function count
     * as the same observer, and observers that are not FunctionAdapters never match.
     */
    override fun equals(other: Any?): Boolean {
        return when (other) {
            is Observer<*> -> {
                if (other is FunctionAdapter) {
                    functionDelegate == other.functionDelegate
                } else {
                    false
                }
            }

            else -> {
                false
            }
        }
    }

    override fun hashCode(): Int {
        return functionDelegate.hashCode()
    }
}
