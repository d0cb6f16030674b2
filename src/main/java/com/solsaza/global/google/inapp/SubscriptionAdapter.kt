/*
 * Shows the ResInAppInfo.InAppInfo items submitted to this ListAdapter as rows. Each row gets an
 * InAppSubsItemHolder built with a context from AppController's setLocale() and the shared
 * PurchaseViewModel, and CallbackBillingSelectedChanged decides how list updates are diffed.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solsaza.global.google.AppController
import com.solsaza.global.google.databinding.LayoutInappItemRowBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo

class SubscriptionAdapter(private val viewModel: PurchaseViewModel) :
	ListAdapter<ResInAppInfo.InAppInfo, InAppSubsItemHolder>(CallbackBillingSelectedChanged()) {

	/**
	 * Both fields are overwritten on every onCreateViewHolder call, so they only hold the most
	 * recently created row's binding and context; each holder keeps its own.
	 */
	lateinit var binding: LayoutInappItemRowBinding
	lateinit var ctx: Context

	override fun getItemCount(): Int {
		return currentList.size
	}

	override fun onBindViewHolder(holder: InAppSubsItemHolder, position: Int) {
		holder.bind(currentList[position])
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InAppSubsItemHolder {
		ctx = AppController.globalAppController.setLocale()
		binding = LayoutInappItemRowBinding.inflate(
			LayoutInflater.from(ctx),
			parent,
			false
		)

		return InAppSubsItemHolder(ctx, binding, viewModel)
	}
}
