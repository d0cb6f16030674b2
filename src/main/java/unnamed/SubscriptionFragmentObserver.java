/*
 * Rebuilds a SubscriptionFragment's product list when its data changes, acting both as a LiveData
 * observer and as a Kotlin one-argument function. Type 0 handles a new product-detail list; any
 * other type handles a selected subscription product and logs its index in the fragment's item
 * list, its period name and its price. Both branches re-read the view model's in-app info and call
 * makeList only when that info and its data list are non-null.
 */
package unnamed;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.SubscriptionFragment;
import com.solsaza.global.google.network.vo.ResInAppInfo;

import java.util.ArrayList;
import java.util.List;

import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SubscriptionFragmentObserver implements Function1, Observer<Object> {
    public final int type;
    public final SubscriptionFragment fragment;

    public SubscriptionFragmentObserver(SubscriptionFragment subscriptionFragment, int type) {
        this.type = type;
        this.fragment = subscriptionFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        // Delegates to invoke so observer and function calls share the same branches.
        invoke(value);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        SubscriptionFragment fragment = this.fragment;
        switch (this.type) {
            case 0:
                List list = (List) value;
                LogUtil.INSTANCE.e("## observe :: productDetailList ## ");
                ResInAppInfo resInAppInfo = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (resInAppInfo != null) {
                    ArrayList<ResInAppInfo.InAppInfo> data = resInAppInfo.getData();
                    if (data != null) {
                        fragment.makeList(list, data);
                    }
                }
                return Unit.INSTANCE;
            default:
                ResInAppInfo.InAppInfo selectedProduct = (ResInAppInfo.InAppInfo) value;
                // indexOf gives -1 when the selected product is not in the item list; that index
                // appears only in this log line.
                LogUtil.INSTANCE.e("## selectedProduct :: index :: " + fragment.getItemList().indexOf(selectedProduct) + " | " + selectedProduct.getPeriodName() + " | " + selectedProduct.getPrice());
                ResInAppInfo currentInfo = (ResInAppInfo) fragment.getViewModel().getResInAppProduct().getValue();
                if (currentInfo != null) {
                    ArrayList<ResInAppInfo.InAppInfo> currentData = currentInfo.getData();
                    if (currentData != null) {
                        // makeList takes no selected item here, so the selection reaches it only
                        // through state the fragment holds; the list is re-read from the view
                        // model's product-detail value.
                        fragment.makeList((List) fragment.getViewModel().getProductDetailList().getValue(), currentData);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
