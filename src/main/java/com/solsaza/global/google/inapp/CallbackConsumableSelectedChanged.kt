package com.solsaza.global.google.inapp

import androidx.recyclerview.widget.DiffUtil
import com.solsaza.global.google.network.vo.ResInAppInfo.InAppConsumableInfo

/**
 * Coin rows are the same item when their productId matches; a row is redrawn when its selection,
 * price or coin counts change.
 */
class CallbackConsumableSelectedChanged : DiffUtil.ItemCallback<InAppConsumableInfo>() {
    override fun areItemsTheSame(oldItem: InAppConsumableInfo, newItem: InAppConsumableInfo): Boolean =
        oldItem.productId == newItem.productId

    override fun areContentsTheSame(oldItem: InAppConsumableInfo, newItem: InAppConsumableInfo): Boolean =
        oldItem.isSelect == newItem.isSelect && oldItem.price == newItem.price &&
            oldItem.coin == newItem.coin && oldItem.bonusCoin == newItem.bonusCoin
}
