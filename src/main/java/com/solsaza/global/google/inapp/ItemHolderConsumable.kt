/*
 * Fills one coin-pack row from an InAppConsumableInfo with its selection state, the coin count
 * through a format string, base and bonus coin text, and the store price. It also shows an
 * optional discount with the original price and the best-deal badge, then sets the row's click
 * listener. Each visibility is set in both branches, so a recycled holder does not keep a previous
 * pack's state.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.global.google.R
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.LayoutInappItemConsumableRowBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo.InAppConsumableInfo
import unnamed.ProductSelectListener

class ItemHolderConsumable(private val ctx: Context, val binding : LayoutInappItemConsumableRowBinding, val viewModel: PurchaseViewModel) :
    RecyclerView.ViewHolder(binding.root) {
    companion object{
        const val DEFAULT_VALUE = 0
    }

    fun bind(inAppCoinInfo: InAppConsumableInfo) {
        binding.layoutInappRow.isSelected = inAppCoinInfo.isSelect
        binding.txtCoin.text = ctx.getString(R.string.inapp_consumable_coins, inAppCoinInfo.coin)
        binding.txtCoinBase.text = inAppCoinInfo.baseCoin
        binding.txtCoinBonus.text = inAppCoinInfo.bonusCoin
        binding.txtPrice.text = inAppCoinInfo.price
        // The discount field only decides visibility. The values shown are discountRatePerCoin and
        // priceOriginPerCoin, which CoinFragment.makeList fills only when a per-coin price could
        // be computed.
        if(!inAppCoinInfo.discount.isNullOrEmpty()){
            binding.txtDiscount.apply {
                visibility = View.VISIBLE
                text = "${inAppCoinInfo.discountRatePerCoin}%"
            }
            binding.layoutOriginPrice.visibility = View.VISIBLE
            binding.txtPriceOriginal.text =
                ctx.getString(R.string.inapp_price_per, inAppCoinInfo.currencyCode,
                    Util.getPriceFormat(inAppCoinInfo.priceOriginPerCoin) )
        }else{
            binding.txtDiscount.visibility = View.INVISIBLE
            binding.layoutOriginPrice.visibility = View.GONE
        }
        binding.imgBestDeal.run {
            text = ctx.getString(R.string.inapp_best_deal)
            // Shown for any hotIcon other than 0.
            visibility = if(inAppCoinInfo.hotIcon != DEFAULT_VALUE) View.VISIBLE else View.GONE
        }
        binding.layoutInappRow.setOnClickListener(ProductSelectListener(1, inAppCoinInfo, this))
    }
}
