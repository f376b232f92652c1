package com.syvonor.hearing.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * Fragment counterpart of BaseNewActivity: the subclass supplies its view binding, which becomes
 * the fragment's view and stays reachable as binding.
 */
abstract class BaseNewFragment<T : ViewBinding> : BaseFragment() {

    protected abstract fun getViewBinding(): T

    lateinit var binding: T
        protected set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = getViewBinding()
        return binding.root
    }
}
