package com.solsaza.global.google.inapp

import androidx.recyclerview.widget.DiffUtil
import com.solsaza.global.google.network.vo.ResInAppInfo

/**
 * Plan rows are the same item when their productId matches; a row is redrawn when its selection,
 * price or labels change.
 */
class CallbackBillingSelectedChanged : DiffUtil.ItemCallback<ResInAppInfo.InAppInfo>() {
    override fun areItemsTheSame(oldItem: ResInAppInfo.InAppInfo, newItem: ResInAppInfo.InAppInfo): Boolean =
        oldItem.productId == newItem.productId

    override fun areContentsTheSame(oldItem: ResInAppInfo.InAppInfo, newItem: ResInAppInfo.InAppInfo): Boolean =
        oldItem.isSelect == newItem.isSelect && oldItem.price == newItem.price &&
            oldItem.periodName == newItem.periodName && oldItem.discountRatePerMonth == newItem.discountRatePerMonth
}
