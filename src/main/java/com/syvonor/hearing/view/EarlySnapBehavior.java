/*
 * Lets an AppBarLayout take part of vertical nested scrolling before the list moves. The first
 * layout parks the bar snapOffsetPx pixels up, and onNestedPreScroll lets the bar itself absorb
 * scroll between offset 0 and that parked offset; the default behaviour handles all other cases.
 */
package com.syvonor.hearing.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.google.android.material.appbar.AppBarLayout;

/**
 * 防抖动：不管向上滑小距离还是大距离都让整个头部出现或折叠隐藏
 * <p>
 * 功能：自定义滑动吸附的Behavior，让列表早一点回弹（收起/展开），而不是完全折叠后再回弹
 * <p>
 * 原理：在列表滑动时积累额外的偏移量，滑到折叠高度时多“吸”一点，使得看起来更快回弹
 * <p>
 * 使用方法：在 XML 中指定 app:layout_behavior="com.your.package.EarlySnapBehavior"
 */
public class EarlySnapBehavior extends AppBarLayout.Behavior {

    private static final int SNAP_OFFSET_DP = 30; // 可调节参数，建议为折叠区高度的1/4到1/2
    private int snapOffsetPx = 0;                // 实际偏移量
    private boolean offsetInitialized = false;   // 是否已初始化 offset

    public EarlySnapBehavior() {
        super();
    }

    public EarlySnapBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, AppBarLayout child, int layoutDirection) {
        boolean layoutChild = super.onLayoutChild(parent, child, layoutDirection);
        if (!offsetInitialized) {
            // 30 dp at density 3.0 becomes 90 px, and the cast truncates any fraction.
            snapOffsetPx = (int) (SNAP_OFFSET_DP * child.getResources().getDisplayMetrics().density); // dp转px
            // The flag limits this to the first layout; later layouts keep whatever offset
            // scrolling produced.
            setTopAndBottomOffset(-snapOffsetPx); // 初始设置偏移量
            offsetInitialized = true;
        }
        return layoutChild;
    }

    /**
     * 当列表滑动时触发（用户手指带动）
     * 优先消耗 dy，让顶部逐渐收缩，提前吸附
     */
    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout,
                                  AppBarLayout abl,
                                  View target,
                                  int dx,
                                  int dy,
                                  int[] consumed,
                                  int type) {

        int topOffset = getTopAndBottomOffset(); // 当前顶部偏移位置

        // 情况1：AppBarLayout 没有展开到最大值，优先自己展开
        if (dy < 0 && topOffset < 0) { // 列表往下滑，头部还能继续展开
            // Example: offset -50 and dy -20 give -30, all consumed; dy -80 would give 30, so only
            // 50 is consumed and the bar stops at 0.
            int currentOffset = topOffset - dy; // 计算新的偏移位置
            if (currentOffset <= 0) { // 如果还没展开到顶
                consumed[1] = dy;   // 把滑动距离全部消耗掉
                setTopAndBottomOffset(currentOffset); // 更新头部偏移
            } else { // 如果本次滑动会导致 AppBarLayout 过度展开
                consumed[1] = -topOffset; // 消耗掉到刚好展开为止的距离
                setTopAndBottomOffset(0); // 设置偏移到最顶部
            }
        }

        // 情况2：AppBarLayout 还没折叠到指定位置（snapOffsetPx），提前吸附
        else if (dy > 0 && topOffset > -snapOffsetPx) {
            // With snapOffsetPx 90, offset -10 and dy 30 give -40, all consumed; dy 100 would give
            // -110, so 80 is consumed and the bar stops at -90.
            int currentOffset = topOffset - dy; // 计算折叠后的新偏移位置
            if (currentOffset >= -snapOffsetPx) { // 没折叠到位
                consumed[1] = dy;   // 把滑动距离全部消耗掉
                setTopAndBottomOffset(currentOffset); // 更新偏移
            } else { // 如果本次滑动会导致 AppBarLayout 过度折叠
                consumed[1] = topOffset + snapOffsetPx; // 只消耗到刚好折叠完
                setTopAndBottomOffset(-snapOffsetPx);   // 设置偏移到折叠完成位置
            }
        }

        // 其他情况交给父类处理，使头部可以继续完全折叠
        else {
            // A dy of 0, upward scrolls at or below -snapOffsetPx, and downward scrolls with the
            // bar already at 0 all land here.
            super.onNestedPreScroll(coordinatorLayout, abl, target, dx, dy, consumed, type);
        }
    }

    /**
     * 吸附判断，确保只处理垂直滚动
     */
    @Override
    public boolean onStartNestedScroll(
            CoordinatorLayout coordinatorLayout,
            AppBarLayout child,
            View directTargetChild,
            View target,
            int nestedScrollAxes,
            int type) {
        // Purely horizontal scrolls return false, so no pre-scroll calls arrive for them.
        return (nestedScrollAxes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }
}
