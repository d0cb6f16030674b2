/*
 * Click listener for an in-app product row that logs the chosen item and stores it as the selected
 * product in the holder's view model.
 */
package unnamed;

import android.view.View;

import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.inapp.InAppSubsItemHolder;
import com.solsaza.global.google.inapp.ItemHolderConsumable;
import com.solsaza.global.google.network.vo.ResInAppInfo;

public final class ProductSelectListener implements View.OnClickListener {
    public final Object holder;
    public final Object item;
    public final int action;



    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Action 0 expects a subscription item and an InAppSubsItemHolder, and action 1 a
        // consumable item and an ItemHolderConsumable; other values do nothing, and a mismatched
        // pair throws ClassCastException on click.
        switch (this.action) {
            case 0:
                ResInAppInfo.InAppInfo subsItem = ((ResInAppInfo.InAppInfo) this.item);
                InAppSubsItemHolder inAppSubsItemHolder = (InAppSubsItemHolder) this.holder;
                LogUtil.INSTANCE.e("## SubscriptionAdapter :: selected :: " + subsItem.getPeriodName() + " | "
                        + subsItem.getPrice());
                // The selection goes to the holder's view model, so it is kept in the view model
                // rather than in the view.
                inAppSubsItemHolder.getViewModel().setSelectedProduct(subsItem);
                return;
            case 1:
                ResInAppInfo.InAppConsumableInfo coinItem = ((ResInAppInfo.InAppConsumableInfo) this.item);
                ItemHolderConsumable itemHolderConsumable = (ItemHolderConsumable) this.holder;
                LogUtil.INSTANCE.e("## CoinConsumableAdapter :: selected :: " + coinItem.getCoin() + " | "
                        + coinItem.getPrice());
                itemHolderConsumable.getViewModel().setSelectedProduct(coinItem);
                return;
        }
    }

    /**
     * The argument order is action, item, holder, the opposite of how the fields are declared.
     */
    public ProductSelectListener(int action, Object item, Object holder) {
        this.action = action;
        this.item = item;
        this.holder = holder;
    }
}
