package com.syvonor.hearing.http

/**
 * BasePresenter  MVP
 *
 */
abstract class BasePresenter<I> {

    //View层
    protected var instance: I? = null
    open fun bindView(instance: I) {
        this.instance = instance
    }

    /**
     * Drops the view reference; until bindView runs again, instance is null.
     */
    open fun unBindView() {
        this.instance = null
    }

    protected val netExecute: NetExecute = NetExecute()
}
