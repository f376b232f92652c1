/*
 * Acts as the pull-down header of a SmartRefreshLayout: it inflates a status text and a progress
 * bar, and it rewrites them as the layout reports state changes. Pull, cancel and release states
 * only change the text. Refreshing shows the progress bar, and onFinish hides it again and shows a
 * success or failure label. The labels are public vars, so a caller can replace them before use.
 */
package com.syvonor.hearing.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.scwang.smart.refresh.layout.api.RefreshHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.constant.RefreshState
import com.scwang.smart.refresh.layout.simple.SimpleComponent
import uni.UNIBC9BF5E.R

class MyHeaderView (context: Context, attrs: AttributeSet?, defStyleAttr: Int) : SimpleComponent(context, attrs, defStyleAttr),
    RefreshHeader {
         /**
          * These are plain instance properties, not constants, so each header holds its own copy
          * of the texts.
          */
         var REFRESH_HEADER_DOWN_TO_TRFRESH = "下拉可以刷新"
         var REFRESH_HEADER_DOWN_CANCEL = "下拉取消"
         var REFRESH_HEADER_RELEASE = "释放立即刷新"
         var REFRESH_HEADER_LOADING = "正在加载..."
         var REFRESH_HEADER_FINISH = "刷新成功"
         var REFRESH_HEADER_FAILED = "刷新失败"

    private var titleTv: TextView? = null
    private var progressView: ProgressBar? = null

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    init {
        // Inflating with this as root adds the layout straight into this component, so
        // findViewById on the result finds the child views.
        val view = LayoutInflater.from(context).inflate(R.layout.custom_refresh_header, this)
        titleTv = view.findViewById(R.id.tv_status)
        progressView = view.findViewById(R.id.progress_bar)
    }

    override fun onFinish(layout: RefreshLayout, success: Boolean): Int {
        if (success) {
            titleTv?.text = REFRESH_HEADER_FINISH
            progressView?.visibility = View.GONE
        } else {
            titleTv?.text = REFRESH_HEADER_FAILED
            progressView?.visibility = View.GONE
        }
        super.onFinish(layout, success)
        // The 500 is returned to the refresh layout as the time in milliseconds to keep showing
        // the finished header before it closes.
        return 500
    }

    override fun onStateChanged(
        refreshLayout: RefreshLayout,
        oldState: RefreshState,
        newState: RefreshState
    ) {
        when (newState) {
            RefreshState.None -> {}
            RefreshState.PullDownToRefresh -> {
                // These three pull states use !!, so they throw if tv_status is missing from the
                // layout, while the other branches skip silently.
                titleTv!!.text = REFRESH_HEADER_DOWN_TO_TRFRESH
            }
            RefreshState.PullDownCanceled -> {
                titleTv!!.text = REFRESH_HEADER_DOWN_CANCEL
            }
            RefreshState.ReleaseToRefresh -> {
                titleTv!!.text = REFRESH_HEADER_RELEASE
            }
            // The progress bar becomes visible only here, and it stays visible until onFinish
            // hides it.
            RefreshState.Refreshing -> {
                titleTv?.text = REFRESH_HEADER_LOADING
                progressView?.visibility = View.VISIBLE
            }
            else -> {}
        }
    }
}
