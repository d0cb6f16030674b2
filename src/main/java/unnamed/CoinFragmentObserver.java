package unnamed;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.CoinFragment;
import com.solsaza.global.google.network.vo.ResInAppInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Type 0 handles a new consumable product detail list; any other type handles a selected coin
 * product.
 */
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
    public final Object invoke(Object consumableProductDetailList) {
        CoinFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) consumableProductDetailList;
                CoinFragment.Companion companion = CoinFragment.Companion;
                LogUtil.INSTANCE.e("## observe productDetailConsumable ## ");
                // Without a product response carrying coin data the update is skipped, and the
                // current list is left as it was.
                ResInAppInfo resInAppInfo = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (resInAppInfo != null) {
                    ArrayList<ResInAppInfo.InAppConsumableInfo> coinData = resInAppInfo.getCoinData();
                    if (coinData != null) {
                        // The third argument is null because a list update carries no selection.
                        fragment.makeList(list, coinData, null);
                    }
                }
                return Unit.INSTANCE;
            default:
                ResInAppInfo.InAppConsumableInfo selectedProduct = (ResInAppInfo.InAppConsumableInfo) consumableProductDetailList;
                CoinFragment.Companion companion2 = CoinFragment.Companion;
                LogUtil.INSTANCE.i("## selected Consumable Product :: coin :: " + selectedProduct.getCoin() + " | price :: " + selectedProduct.getPrice());
                ResInAppInfo resInAppInfo2 = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (resInAppInfo2 != null) {
                    ArrayList<ResInAppInfo.InAppConsumableInfo> coinData2 = resInAppInfo2.getCoinData();
                    if (coinData2 != null) {
                        // On selection the list is read from the view model, not from the
                        // argument, and the chosen product is passed along.
                        fragment.makeList((List) fragment.getViewModel().getProductDetailConsumeList().getValue(), coinData2, selectedProduct);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
