/*
 * Shows and hides an empty-state layout inside a parent view, using one app-wide instance from
 * getInstance. Each EmptyStateType maps to an icon, and registerEmptyStateIcon changes that
 * mapping for all later calls. Showing hides every direct child of the parent except the
 * empty-state container, reuses that container or inflates and adds it, then sets the icon and
 * makes it visible. Hiding reverses this: the container becomes GONE and every other direct child
 * becomes VISIBLE.
 */
package com.syvonor.hearing.http

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.syvonor.hearing.bean.EmptyStateType
import uni.UNIBC9BF5E.R

/**
 * 空页面状态管理器
 */
class EmptyStateManager private constructor() {

    // Map to store icons for different empty states
    private val emptyStateIcons = mutableMapOf(
        EmptyStateType.DATA_EMPTY to R.mipmap.iv_empty_view,
        EmptyStateType.BLOCKED_USER to R.mipmap.iv_blocked_user,
        EmptyStateType.NETWORK_ERROR to R.mipmap.iv_network_error,
        EmptyStateType.SEARCH_EMPTY to R.mipmap.iv_search_empty
    )

    /**
     * 注册自定义页面icon
     * @param emptyStateType 空数据状态
     * @param iconRes 图标资源
     */
    fun registerEmptyStateIcon(emptyStateType: EmptyStateType, iconRes: Int) {
        emptyStateIcons[emptyStateType] = iconRes
    }

    /**
     * 根据预定义状态类型显示空页面
     * @param parentView 父视图实例
     * @param emptyStateType 空数据状态类型
     * @return 空页面视图
     */
    fun showEmptyState(parentView: View, emptyStateType: EmptyStateType): View {
        // A type missing from the map falls back to the generic empty icon.
        val iconRes = emptyStateIcons[emptyStateType] ?: R.mipmap.iv_empty_view
        return showCustomEmptyState(parentView, iconRes)
    }

    /**
     * 为parentView添加emptyState布局,并指定图标
     * @param parentView 父视图实例
     * @param iconRes 图标资源
     * @return 空页面视图
     */
    fun showCustomEmptyState(parentView: View, iconRes: Int): View {
        // The container is skipped by its id, so on a repeated call it is not hidden along with
        // the content.
        hideContentViews(parentView)
        val context = parentView.context
        // 判断是否已经添加过该空视图
        val emptyView: View = getOrCreateEmptyView(context, parentView)
        val ivEmptyView = emptyView.findViewById<ImageView>(R.id.empty_view)

        ivEmptyView.setImageResource(iconRes)
        emptyView.visibility = View.VISIBLE
        return emptyView
    }

    /**
     * 隐藏空状态视图并显示原始内容
     * @param parentView 父视图实例
     */
    fun hideEmptyState(parentView: View) {
        val emptyView = parentView.findViewById<View>(R.id.empty_state_container)
        // If no container was ever added, this only re-shows the children.
        emptyView?.visibility = View.GONE
        // Children are set VISIBLE regardless of the visibility they had before showEmptyState hid
        // them.
        showContentViews(parentView)
    }

    /**
     * 检查空页面是否正在显示
     * @param parentView 父视图实例
     * @return 是否正在显示
     */
    fun isEmptyStateShowing(parentView: View): Boolean {
        // Returns false when no container exists, because the null lookup never equals VISIBLE.
        return parentView.findViewById<View>(R.id.empty_state_container)?.visibility == View.VISIBLE
    }

    /**
     * 获取当前已经添加的空视图,如果没有则创建
     * @param context 上下文
     * @param parentView 父视图实例
     * @return 空视图
     */
    private fun getOrCreateEmptyView(context: Context, parentView: View): View {
        // 判断是否已经添加过该空视图
        var emptyView = parentView.findViewById<View>(R.id.empty_state_container)
        // Reuse depends on the inflated layout's root carrying the empty_state_container id,
        // because later lookups search for that id.
        if (emptyView == null && parentView is ViewGroup) {
            val inflater = LayoutInflater.from(context)
            // Inflating against the parent without attaching gives the view layout params from
            // that parent, and addView then appends it as the last child.
            emptyView = inflater.inflate(R.layout.empty_view, parentView, false)
            parentView.addView(emptyView)
        }
        // A parent that is not a ViewGroup and has no container cannot host one, so this throws.
        return emptyView ?: throw IllegalStateException("Parent view must be a ViewGroup to add empty state")
    }

    /**
     * 隐藏父视图中除空视图之外的所有内容视图
     * @param parentView 父视图实例
     */
    private fun hideContentViews(parentView: View) {
        if (parentView is ViewGroup) {
            val viewGroup: ViewGroup = parentView
            for (i in 0 until viewGroup.childCount) {
                val child: View = viewGroup.getChildAt(i)
                if (child.id != R.id.empty_state_container) { // Skip empty state layout
                    child.visibility = View.GONE
                }
            }
        }
    }

    /**
     * 显示父视图中所有内容视图
     * @param parentView 父视图实例
     */
    private fun showContentViews(parentView: View) {
        if (parentView is ViewGroup) {
            val viewGroup: ViewGroup = parentView
            for (i in 0 until viewGroup.childCount) {
                val child: View = viewGroup.getChildAt(i)
                if (child.id != R.id.empty_state_container) {
                    child.visibility = View.VISIBLE
                }
            }
        }
    }

    companion object {
        private var instance: EmptyStateManager? = null
        /**
         * 获取 EmptyStateManager 实例
         * @return EmptyStateManager 实例
         */
        fun getInstance(): EmptyStateManager {
            // Double-checked creation: the lock on the companion is taken only while no instance
            // exists yet.
            return instance ?: synchronized(this) {
                instance ?: EmptyStateManager().also { instance = it }
            }
        }
    }
}
