/*
 * Abstract base fragment that runs on MainScope and cancels that scope in onDestroy, so coroutines
 * launched on it stop with the fragment. A resume/pause flag and an attachment check let
 * subclasses tell whether the fragment is usable. It also provides a status bar height lookup, a
 * loading dialog cached by its text, and wrappers that add or remove custom views on the host
 * activity through DecorViewDialogHelper.
 */
package com.syvonor.hearing.base

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.Fragment
import cn.ralvefen.commonlibrary.R
import com.syvonor.hearing.util.AppDialog
import com.syvonor.hearing.util.DecorViewDialogHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import uni.UNIBC9BF5E.databinding.DialogLoadingBinding

/**
 * Describe: 基础fragment，自身作为主线程协程作用域
 */

abstract class BaseFragment : Fragment(), CoroutineScope by MainScope() {
    @JvmField val TAG: String = this.javaClass.simpleName
    fun getTAG(): String = TAG
    // 添加一个标记变量
    protected var isCurrentFragmentActive = false

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    // 获取状态栏高度的方法
    protected fun getStatusBarHeight(context: Context): Int {
        var statusBarHeight = 0

        // 使用根视图的 WindowInsets 获取状态栏高度
        if (context is Activity) {
            // Root insets are null before the decor view is attached, which leaves the height at 0
            // and triggers the resource fallback.
            val rootWindowInsets = ViewCompat.getRootWindowInsets(context.window.decorView)
            val insets = rootWindowInsets?.getInsets(WindowInsetsCompat.Type.statusBars())
            statusBarHeight = insets?.top ?: 0
        }

        // 如果上面的方法没有获取到状态栏高度，尝试使用原生 API
        if (statusBarHeight <= 0) {
            // getIdentifier returns 0 when the system dimen is absent, and the method then returns
            // 0.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            statusBarHeight = if (resourceId > 0) {
                context.resources.getDimensionPixelSize(resourceId)
            } else {
                0
            }
        }

        return statusBarHeight
    }

    override fun onResume() {
        super.onResume()
        // True only between onResume and onPause.
        isCurrentFragmentActive = true
    }

    override fun onPause() {
        super.onPause()
        isCurrentFragmentActive = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the MainScope job; any coroutine launched on this fragment afterwards starts
        // already cancelled.
        cancel()
    }

    // 检查Fragment是否处于活动状态
    protected fun isFragmentActive(): Boolean {
        // True only while the fragment is added, not detached or being removed, and its host
        // activity is not finishing.
        return isAdded &&
                !isDetached &&
                !isRemoving &&
                activity?.isFinishing != true
    }

    private var loadingDialog: androidx.appcompat.app.AlertDialog? = null
    private var currentText: String? = null


    fun showLoadingDialog(text: String) {
        // Same reuse rule as the activity version: the dialog is rebuilt only when none exists or
        // the text changes; requireContext throws if the fragment is not attached.
        if (loadingDialog == null || currentText != text) {
            currentText = text
            val dialogView =
                DialogLoadingBinding.inflate(layoutInflater).apply {
                    txTip.text = text
                }

            loadingDialog?.dismiss()
            // Unlike the activity version, cancelable is not set here.
            loadingDialog = AppDialog.showLoadingDialog(requireContext(), dialogView.root)
        }

        loadingDialog!!.show()
    }

    fun dismissLoadingDialog() {
        // Dismisses whether or not the dialog is showing, and keeps it cached for reuse.
        loadingDialog?.let { dialog ->
            dialog.dismiss()
        }
    }

    fun showView(view: View) {
        // requireActivity throws if the fragment is not attached to an activity.
        DecorViewDialogHelper.showCustomDialog(requireActivity(), view)
    }

    fun showNoShadowView(view: View?) {
        view?.let {
            // A null view is ignored; otherwise the transparent colour resource is passed as the
            // helper's extra argument.
            DecorViewDialogHelper.showCustomDialog(requireActivity(), it,R.color.transparent)
        }

    }

    fun dismissView(view: View?) {
        // Only a non-null view that is currently visible is removed; hidden or gone views are left
        // in place.
        if (view != null && view.visibility == View.VISIBLE) {
            DecorViewDialogHelper.removeDialog(requireActivity(), view)
        }
    }
}
