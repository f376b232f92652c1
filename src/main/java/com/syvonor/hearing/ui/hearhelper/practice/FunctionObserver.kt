/*
 * Adapts a Kotlin function to a LiveData Observer, forwarding each received value unchanged.
 */
package com.syvonor.hearing.ui.hearhelper.practice

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

private class FunctionObserver(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {
	override fun onChanged(value: Any?) {
		function(value)
	}

	/**
	 * Equality and hashCode both follow the wrapped function, so two wrappers of the same function
	 * compare equal and hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		return other is Observer<*> && other is FunctionAdapter && getFunctionDelegate() == other.getFunctionDelegate()
	}

	override fun hashCode(): Int {
		return getFunctionDelegate().hashCode()
	}

	override fun getFunctionDelegate(): Function<*> {
		return function
	}
}
