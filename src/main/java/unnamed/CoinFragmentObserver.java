/*
 * Rebuilds a CoinFragment's coin product list when its data changes, acting both as a LiveData
 * observer and as a Kotlin one-argument function. The type code picks the branch: type 0 receives
 * a new product-detail list, and any other type receives a selected consumable product. Both
 * branches read the view model's current in-app info and call makeList only when that info and its
 * coin data are non-null, so an update that arrives before the info is loaded changes nothing.
 */
package unnamed;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.CoinFragment;
import com.solsaza.global.google.network.vo.ResInAppInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoinFragmentObserver implements Function1, Observer<Object> {
    public final int type;
    public final CoinFragment fragment;

    public CoinFragmentObserver(CoinFragment coinFragment, int type) {
        this.type = type;
        this.fragment = coinFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        invoke(value);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        CoinFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) value;
                LogUtil.INSTANCE.e("## observe productDetailConsumable ## ");
                ResInAppInfo resInAppInfo = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (resInAppInfo != null) {
                    ArrayList<ResInAppInfo.InAppConsumableInfo> coinData = resInAppInfo.getCoinData();
                    if (coinData != null) {
                        fragment.makeList(list, coinData, null);
                    }
                }
                // Unit.INSTANCE satisfies the Function1 return type; onChanged discards it.
                return Unit.INSTANCE;
            default:
                // Here the list is not in the input, so it is re-read from the view model's
                // product-detail value and the selected product goes in as makeList's third
                // argument, where type 0 passes null.
                ResInAppInfo.InAppConsumableInfo selectedProduct = (ResInAppInfo.InAppConsumableInfo) value;
                LogUtil.INSTANCE.i("## selected Consumable Product :: coin :: " + selectedProduct.getCoin() + " | price :: " + selectedProduct.getPrice());
                ResInAppInfo currentInfo = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (currentInfo != null) {
                    ArrayList<ResInAppInfo.InAppConsumableInfo> currentCoinData = currentInfo.getCoinData();
                    if (currentCoinData != null) {
                        fragment.makeList((List) fragment.getViewModel().getProductDetailConsumeList().getValue(), currentCoinData, selectedProduct);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
