/*
 * Runs a deferred step for the coin purchase screen: for type 0 it finds the item view at position
 * code in a LinearLayoutManager, reads its on-screen location and hands both to the fragment's
 * completion listener. Other type values do nothing.
 */
package unnamed;

import android.content.Intent;
import android.content.IntentSender;
import android.view.View;

import androidx.activity.result.ActivityResultRegistry;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solsaza.global.google.inapp.CoinFragment;
import com.solsaza.global.google.inapp.PurchaseActivity;

public final class RunnableDispatcher implements Runnable {
    public final int type;
    public final Object target;
    public final int code;
    public final Object argument;

    public RunnableDispatcher(int code, Object target, int type, Object argument) {
        this.type = type;
        this.target = target;
        this.code = code;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Object argument = this.argument;
        int code = this.code;
        Object target = this.target;
        switch (this.type) {
            case 0:
                LinearLayoutManager layoutManager = (LinearLayoutManager) target;
                CoinFragment fragment = (CoinFragment) argument;
                // The location stays at 0, 0 when no view is laid out at that position, and the
                // listener then receives a null view.
                int[] location = new int[2];
                View view = layoutManager.findViewByPosition(code);
                if (view != null) {
                    view.getLocationOnScreen(location);
                }
                PurchaseActivity.IListenerCompletedList listener = fragment.listener;
                // With no listener set, the location is computed and then dropped.
                if (listener != null) {
                    listener.onCompletedList(location, view);
                    return;
                }
                return;
        }
    }
}
