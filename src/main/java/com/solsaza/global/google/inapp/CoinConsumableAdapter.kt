/*
 * Feeds the coin-pack list into a RecyclerView. Each row holder is built over a freshly inflated
 * row binding and the shared purchase view model, and binding a position passes that position's
 * pack to the holder. ListAdapter compares items with the given diff callback, so submitting a new
 * list updates only the rows that changed.
 */
package com.solsaza.global.google.inapp

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.solsaza.global.google.AppController
import com.solsaza.global.google.databinding.LayoutInappItemConsumableRowBinding
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.vo.ResInAppInfo.InAppConsumableInfo

class CoinConsumableAdapter(private val viewModel: PurchaseViewModel) :
    ListAdapter<InAppConsumableInfo, ItemHolderConsumable>(CallbackConsumableSelectedChanged()) {
    private lateinit var ctx: Context
    /**
     * Overwritten on every onCreateViewHolder, so it refers only to the most recently inflated
     * row, not to any particular bound row.
     */
    lateinit var binding: LayoutInappItemConsumableRowBinding
    override fun onBindViewHolder(holder: ItemHolderConsumable, position: Int) {
        holder.bind(getItem(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemHolderConsumable {
        // Rows are inflated with the app context carrying the selected locale
        ctx = AppController.globalAppController.setLocale()
        binding = LayoutInappItemConsumableRowBinding.inflate(LayoutInflater.from(ctx), parent, false)

        return ItemHolderConsumable(ctx, binding, viewModel)
    }
}
