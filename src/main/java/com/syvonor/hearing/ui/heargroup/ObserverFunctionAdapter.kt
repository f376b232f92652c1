/*
 * Wraps a Kotlin function as a lifecycle Observer, forwarding each changed value straight to that
 * function.
 */
package com.syvonor.hearing.ui.heargroup

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
         function.invoke(value)
    }

    /**
     * Two adapters are equal when they wrap the same function, so separate wrappers of one lambda
     * match each other, and hashCode follows the same delegate.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter){
            return this.functionDelegate == other.functionDelegate
        }
        return false
    }

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int {
        return this.functionDelegate.hashCode()
    }
}
