/*
 * Base class for MVP presenters that holds the bound view, set by bindView and cleared by
 * unBindView, and one NetExecute created with each presenter.
 */
package com.syvonor.hearing.http

/**
 * BasePresenter  MVP
 *
 */
abstract class BasePresenter<I> {

    //View层
    @get:JvmName("instanceOrNull")
    protected var instance: I? = null
    protected fun getInstance(): I? = instance
    @get:JvmName("instanceOfView")
    protected val Instance: I? get() = instance
    open fun bindView(instance: I) {
        this.instance = instance
    }

    open fun unBindView() {
        this.instance = null
    }

    @get:JvmName("netExecuteOf")
    protected val netExecute: NetExecute = NetExecute()
    protected fun getNetExecute(): NetExecute = netExecute
}
