package unnamed;

import android.view.View;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.InAppSubsItemHolder;
import com.solsaza.global.google.inapp.ItemHolderConsumable;
import com.solsaza.global.google.network.vo.ResInAppInfo;

/**
 * What item and holder hold depends on action. Each case casts them to its own types, so a
 * mismatched pair throws ClassCastException.
 */
public final class ProductSelectListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int action;



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                ResInAppInfo.InAppInfo item = ((ResInAppInfo.InAppInfo) this.item);
                InAppSubsItemHolder inAppSubsItemHolder = (InAppSubsItemHolder) this.holder;
                // The selection is logged with its period name and price before the view model is
                // updated.
                LogUtil.INSTANCE.e("## SubscriptionAdapter :: selected :: " + item.getPeriodName() + " | "
                        + item.getPrice());
                inAppSubsItemHolder.getViewModel().setSelectedProduct(item);
                return;
            case 1:
                ResInAppInfo.InAppConsumableInfo item2 = ((ResInAppInfo.InAppConsumableInfo) this.item);
                ItemHolderConsumable itemHolderConsumable = (ItemHolderConsumable) this.holder;
                LogUtil.INSTANCE.e("## CoinConsumableAdapter :: selected :: " + item2.getCoin() + " | "
                        + item2.getPrice());
                itemHolderConsumable.getViewModel().setSelectedProduct(item2);
                return;
        }
    }

    /**
     * The argument order is action, item, holder.
     */
    public ProductSelectListener(int i, Object obj, Object obj2) {
        this.action = i;
        this.item = obj;
        this.holder = obj2;
    }
}
