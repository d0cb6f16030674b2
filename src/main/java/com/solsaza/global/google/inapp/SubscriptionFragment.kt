/*
 * Builds the subscription list in a RecyclerView from Play Billing ProductDetails and server-side
 * ResInAppInfo entries. Once the view exists, two observers are registered on the activity-scoped
 * PurchaseViewModel. makeList copies each product's name, offer token and first pricing phase into
 * the matching InAppInfo, publishes the lookup maps to the view model and submits the result to a
 * fresh SubscriptionAdapter. A null or empty product list is tolerated once; the next one ends the
 * process.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.billingclient.api.ProductDetails
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.FragmentSubscriptionBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo
import dagger.hilt.android.AndroidEntryPoint
import kotlin.system.exitProcess
import unnamed.SubscriptionFragmentObserver

@AndroidEntryPoint
class SubscriptionFragment : Hilt_SubscriptionFragment() {

	companion object {
		fun newInstance(): SubscriptionFragment {
			val fragment = SubscriptionFragment()

			val bundle = Bundle()
			bundle.putString("", "")
			fragment.arguments = bundle
			return fragment
		}
	}

	private lateinit var ctx: Context
	private lateinit var binding: FragmentSubscriptionBinding
	private lateinit var mSubscriptionAdapter: SubscriptionAdapter
	/**
	 * Set by the first empty product list; nothing resets it, so a non-empty list in between does
	 * not clear it.
	 */
	private var exitPending = false
	/**
	 * activityViewModels shares this instance with the host activity and its other fragments.
	 */
	val viewModel: PurchaseViewModel by activityViewModels()

	val itemList = ArrayList<ResInAppInfo.InAppInfo>()

	override fun onAttach(context: Context) {
		super.onAttach(context)
		LogUtil.e("## onAttach ## ")

		this.ctx = context
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = FragmentSubscriptionBinding.inflate(inflater, container, false)
		binding.recyclerview.isNestedScrollingEnabled = false
		// ctx comes from onAttach, which the fragment lifecycle runs before onCreateView.
		binding.recyclerview.layoutManager = LinearLayoutManager(ctx)

		return binding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// Bound to viewLifecycleOwner so the observers are removed when the view is destroyed and
		// do not touch a stale binding.
		viewModel.productDetailList.observe(viewLifecycleOwner, SubscriptionFragmentObserver(this, 0))
		viewModel.selectedProduct.observe(viewLifecycleOwner, SubscriptionFragmentObserver(this, 1))
	}

	fun makeList(list: List<ProductDetails>?, infoList: ArrayList<ResInAppInfo.InAppInfo>) {
		LogUtil.e("## makeList ##")
		// Cleared first so repeated calls do not add items twice; on the empty path it stays
		// empty, but the current adapter is not updated.
		this@SubscriptionFragment.itemList.clear()

		if (list != null && list.isNotEmpty()) {
			val firstProduct = list[0]

			// The first product's first offer and first phase set the per-unit reference; for
			// example, 4,990,000 micros becomes 4.99.
			val monthPrice = firstProduct.subscriptionOfferDetails?.get(0)?.pricingPhases?.pricingPhaseList?.get(0)
				?.let {
					val microToUnit = 1_000_000
					it.priceAmountMicros / microToUnit.toDouble()
				}
			LogUtil.e("#### makeList :: pricePerMonth :::: $monthPrice ####")

			val productDetailsMap = HashMap<String, ProductDetails>()
			list.forEach {
				productDetailsMap[it.productId] = it
				// The same growing map is passed after each product, so the last call carries all
				// of them.
				viewModel.setMapOfProductDetail(productDetailsMap)
			}

			val resInfoMap = HashMap<String, ResInAppInfo.InAppInfo>()
			infoList.forEach { item ->
				val subsProductDetailMap = viewModel.mapOfSubsProductDetail.value
				// Lookups read the view model's mapOfSubsProductDetail. Entries with no matching
				// product, or with no first offer, are left out of itemList.
				val product = subsProductDetailMap?.get(item.productId)
				if (product != null) {
					item.periodName = product.name

					val offerDetails = product.subscriptionOfferDetails?.get(0)
					if (offerDetails != null) {
						item.offerToken = offerDetails.offerToken

						val pricingPhase = offerDetails.pricingPhases.pricingPhaseList[0]
						item.price = pricingPhase.formattedPrice
						item.currencyCode = pricingPhase.priceCurrencyCode
						// Kept in micros, only converted to Double.
						item.priceAmountMicros = pricingPhase.priceAmountMicros.toDouble()

						if (monthPrice != null) {
							// With a reference of 4.99 and item.month 12, this gives 59.88.
							item.priceOriginPerMonth = monthPrice * item.month
							item.discountRatePerMonth = Util.getDiscountRate(item.priceOriginPerMonth, item.priceAmountMicros)
						}

						resInfoMap[item.productId] = item
						viewModel.setMapOfInAppSubDesc(resInfoMap)

						this@SubscriptionFragment.itemList.add(item)
					}
				}
			}
			// A new adapter replaces the previous one on every non-empty call.
			mSubscriptionAdapter = SubscriptionAdapter(viewModel)
			binding.recyclerview.adapter = mSubscriptionAdapter

			mSubscriptionAdapter.submitList(this@SubscriptionFragment.itemList)
		} else {
			// first empty result is ignored, a second one quits the app
			if (exitPending) {
				exitProcess(0)
			} else {
				exitPending = true
			}
		}
	}
}
