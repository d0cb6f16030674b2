/*
 * Shows the purchasable coin packs. Once the view exists, it observes the activity-scoped purchase
 * view model's consumable product details and selected pack through observer objects. makeList
 * turns store product details and the server's pack descriptions into priced rows, and publishes
 * lookup maps keyed by product id back to the view model. It then installs a new adapter and,
 * after the list is applied, runs a task with the description list. The context saved in onAttach
 * is needed by onCreateView, which the fragment lifecycle always calls later.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.FragmentCoinBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo.InAppConsumableInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess
import unnamed.CoinFragmentObserver
import unnamed.MultiTaskRunnable

@AndroidEntryPoint
class
CoinFragment : Hilt_CoinFragment() {
    val viewModel by activityViewModels<PurchaseViewModel>()
    lateinit var binding: FragmentCoinBinding
    private val consumableList = ArrayList<InAppConsumableInfo>()
    private lateinit var mCoinAdapter: CoinConsumableAdapter
    // Set by the first empty result and never cleared, so from then on any empty result ends the
    // process, even if full lists arrived in between.
    private var exitRequested = false
    private var insufficientCoin : String = "0"
    private lateinit var ctx:Context
    @JvmField var listener : PurchaseActivity.IListenerCompletedList? = null


    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtil.e("## onAttach ## ")
        this.ctx = context
    }



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCoinBinding.inflate(inflater, container, false)
        arguments?.let{
            // A missing argument or value falls back to "0", the same default newInstance uses.
            insufficientCoin = it.getString("insufficient_coins") ?: "0"
            LogUtil.e("## insufficientCoin :: $insufficientCoin")
        }
        binding.recyclerview.apply {
            layoutManager = LinearLayoutManager(ctx)
            isNestedScrollingEnabled = false
        }
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and are not stacked when the view is recreated.
        viewModel.productDetailConsumeList.observe(viewLifecycleOwner, CoinFragmentObserver(this, 0))
        viewModel.selectedProductConsumable.observe(viewLifecycleOwner, CoinFragmentObserver(this, 1))
    }

    fun setListener(listener: PurchaseActivity.IListenerCompletedList?) {
        this.listener = listener
    }

    // Rebuilds the rows from scratch. A description is kept only if a product with the same id has
    // a one-time offer, and kept rows take that offer's formatted price, currency and micro
    // amount. Descriptions without a match are dropped, and selectedItem is only logged.
    fun makeList(productList: List<ProductDetails>?, productListWithDesc: ArrayList<InAppConsumableInfo>, selectedItem : InAppConsumableInfo?){
        LogUtil.e("## makeList ## {selectedItem :: $selectedItem}")
        consumableList.clear()
        if(productList.isNullOrEmpty() || productListWithDesc.isEmpty()){
            // The first empty result is tolerated, a repeated one terminates the app
            if(!exitRequested){
                exitRequested = true
            }else{
                exitProcess(0)
            }
            return
        }
        // Pairs the first entry of each list to get the price of one coin: 1,990,000 micros for
        // 100 coins gives 1990000 / 100 / 1000000 = 0.0199. It is null when that product has no
        // one-time offer.
        val pricePerCoin = productList[0].oneTimePurchaseOfferDetails?.let{ offer ->
            ((offer.priceAmountMicros / productListWithDesc[0].coin.toDouble()) / 1000000L) }
        LogUtil.e( "===== pricePerCoin :: $pricePerCoin")
        LogUtil.e( "===== price :: ${productList[0].oneTimePurchaseOfferDetails?.priceAmountMicros?.div(
            1000000L)}")
        LogUtil.e( "===== Coin :: ${productListWithDesc[0].coin.toInt()}")



        // Each product is filed under its productId, with later duplicates replacing earlier ones.
        // The map is handed to the view model on every pass, so after the loop the view model
        // holds all products.
        hashMapOf<String, ProductDetails>().let{ map ->
             for(item in productList){
                 map[item.productId] = item
                 viewModel.setMapOfConsumableProductDetail(map)
             }
        }
        hashMapOf<String, InAppConsumableInfo>().let{ map ->
            for(item in productListWithDesc) {
                // Reads the product through the view model's map rather than the local one, so it
                // relies on the value set above being readable at once.
                viewModel.mapOfConsumableProductDetail.value?.get(item.productId)
                    ?.let { info ->
                        info.oneTimePurchaseOfferDetails?.let { offerInfo ->
                            item.let {
                                it.price = offerInfo.formattedPrice
                                it.currencyCode = offerInfo.priceCurrencyCode
                                it.priceAmountMicros = offerInfo.priceAmountMicros.toDouble()
                                LogUtil.e("######## COIN :: ${it.coin}")
                                if(pricePerCoin != null){
                                    // Undiscounted price of this pack at the base rate: at 0.0199
                                    // per coin, a 500-coin pack gives 9.95, which getDiscountRate
                                    // then weighs against the pack's actual micro amount. When
                                    // pricePerCoin is null, these two fields keep whatever values
                                    // they had.
                                    it.priceOriginPerCoin = (pricePerCoin * it.coin.toInt())
                                    LogUtil.e("######## priceOriginPerCoin :: ${it.priceOriginPerCoin}")
                                    it.discountRatePerCoin = Util.getDiscountRate(it.priceOriginPerCoin, it.priceAmountMicros )
                                }
                                map[it.productId] = it
                                viewModel.setMapOfConsumableInAppDesc(map)
                                consumableList.add(it)
                            }
                        }
                    }
            }
        }


        // A new adapter is made on every successful call, so earlier rows are replaced rather than
        // diffed.
        mCoinAdapter = CoinConsumableAdapter(viewModel)
        binding.recyclerview.adapter = mCoinAdapter
        mCoinAdapter.run {
            this.submitList(consumableList) {
                // Once the list is applied, the selected pack is scrolled into view.
                MultiTaskRunnable(5, this@CoinFragment, productListWithDesc).run()
            }
        }
    }

    companion object {
        /**
         * Passes the shortfall as the "insufficient_coins" argument that onCreateView reads back.
         */
        @JvmStatic
        fun newInstance(inSufficientCoin : String = "0") =
            CoinFragment().apply {
                arguments = Bundle().apply {
                    putString("insufficient_coins", inSufficientCoin)
                }
            }
    }

}
