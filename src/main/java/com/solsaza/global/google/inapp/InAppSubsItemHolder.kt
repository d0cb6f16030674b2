/*
 * Fills one subscription row from an InAppInfo with its selection state, period name, price, an
 * optional discount with the original price, and the best-deal badge. It also shows the price
 * spread per month and sets the row's click listener. Both visibility branches are written on
 * every bind, because a recycled holder would otherwise keep a previous row's visibility.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.LayoutInappItemRowBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo.InAppInfo
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.Locale
import unnamed.ProductSelectListener

class InAppSubsItemHolder(private val ctx : Context, val binding : LayoutInappItemRowBinding, val viewModel: PurchaseViewModel)
    : RecyclerView.ViewHolder(binding.root)
{
    companion object {
        const val DEFAULT_VALUE  = 0
    }

    fun bind(inAppInfo: InAppInfo) {
        // The selected state comes from the item, so it follows the list data and not earlier
        // clicks on a recycled view.
        binding.layoutInappRow.isSelected = inAppInfo.isSelect
        binding.txtPeriod.text = inAppInfo.periodName


        // A non-empty discount field only switches the discount views on, and the percentage shown
        // is discountRatePerMonth. INVISIBLE keeps the badge's space, while GONE collapses the
        // original-price block.
        if(!inAppInfo.discount.isNullOrEmpty()){
            binding.txtDiscount.apply {
                visibility = View.VISIBLE
                text = "${inAppInfo.discountRatePerMonth}%"
            }
            binding.layoutOriginPrice.visibility = View.VISIBLE
            binding.txtPriceOriginal.text =
                ctx.getString(R.string.inapp_price_per, inAppInfo.currencyCode,
                  Util.getPriceFormat(inAppInfo.priceOriginPerMonth) )
        }else{
            binding.txtDiscount.visibility = View.INVISIBLE
            binding.layoutOriginPrice.visibility = View.GONE
        }

        binding.txtPrice.text = inAppInfo.price
        binding.imgBestDeal.run {
            text = ctx.getString(R.string.inapp_best_deal)
            // The badge appears for any hotIcon other than 0.
            visibility = if(inAppInfo.hotIcon != DEFAULT_VALUE) View.VISIBLE else View.GONE
        }
        binding.txtPerMonth.text = ctx.getString(R.string.inapp_per_month)
        // Used only for the log line below.
        val totalPrice = inAppInfo.priceAmountMicros / 1000000.toDouble()
        LogUtil.e("####### permonth :: ${inAppInfo.currencyCode} $totalPrice")
        // Converts micros to currency units and divides by the period's months: 59,990,000 micros
        // over 12 months gives 59.99 / 12 ≈ 5.00 per month before formatting.
        binding.txtPricePerPeriod.text =
            ctx.getString(R.string.inapp_price_per, inAppInfo.currencyCode,
                Util.getPriceFormat((inAppInfo.priceAmountMicros / 1000000.toDouble()) / inAppInfo.month))

        binding.layoutInappRow.setOnClickListener(ProductSelectListener(0, inAppInfo, this))
        DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US))

    }
}
