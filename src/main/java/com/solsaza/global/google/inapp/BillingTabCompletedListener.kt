/*
 * Runs when a list finishes laying out. It checks whether a target row overlaps the activity's
 * visible scroll window and, if it does not, smooth-scrolls just far enough to show it.
 */
package com.solsaza.global.google.inapp

import android.view.View
import com.solsaza.global.google.common.LogUtil

class BillingTabCompletedListener(private val activity: PurchaseActivity): PurchaseActivity.IListenerCompletedList {
    override fun onCompletedList(targetViewLocation: IntArray, childAt: View?) {
        LogUtil.e("## onCompletedList ##")
        var isTargetItemVisible = false
        val targetViewTop = targetViewLocation[1]
        val targetViewBottom = targetViewTop + (childAt?.height ?: 0)
        LogUtil.i("## targetViewTop :: $targetViewTop | targetViewBottom :: $targetViewBottom")

        val nestedScrollViewTop = activity.binding.scrollView.scrollY
        val nestedScrollViewBottom = activity.binding.scrollView.run { scrollY + height }
        LogUtil.e("###### nestedScrollViewTop :: $nestedScrollViewTop | nestedScrollViewBottom :: $nestedScrollViewBottom")

        // The row counts as visible when its top or its bottom falls inside
        // scrollY..scrollY+height, edges included. With a null child, height is 0 and both edges
        // equal the top.
        if ((nestedScrollViewTop <= targetViewTop && targetViewTop <= nestedScrollViewBottom)
            || (nestedScrollViewTop <= targetViewBottom && targetViewBottom <= nestedScrollViewBottom)) {
            isTargetItemVisible = true
        }
        LogUtil.e("## isTargetItemVisible :: $isTargetItemVisible")

        if (!isTargetItemVisible) {
            var smoothScrollTop = 0
            // A row above the window has its top aligned with the window top; otherwise its bottom
            // is aligned with the window bottom. For example, scrollY 200, height 800 and a row at
            // 1100..1250 scroll to 1250-800 = 450.
            smoothScrollTop = if (targetViewTop < nestedScrollViewTop) { // 다음 포커스를 위해 위로 스크롤
                targetViewTop
            } else { // 다음 포커스를 위해 아래로 스크롤
                targetViewBottom - activity.binding.scrollView.height
            }
            activity.binding.scrollView.smoothScrollTo(0, smoothScrollTop)
        }
    }
}
