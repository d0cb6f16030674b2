/*
 * Binds a PurchaseActivity to its layout: the constructor looks up three description text views in
 * the source view and stores them on the activity, then wires a click listener onto the test
 * button, and unbind later detaches that listener.
 */
package com.solsaza.global.google.inapp;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsaza.global.google.R;

public class PurchaseActivity_ViewBinding implements Unbinder {
    private PurchaseActivity target;

    private View testBillingView;

    public PurchaseActivity_ViewBinding(final PurchaseActivity target, View source) {
        this.target = target;

        View view;
        target.mTxtDescTop1 = Utils.findRequiredViewAsType(source, R.id.txt_top_desc1, "field 'mTxtDescTop1'", TextView.class);
        target.mTxtDescTop2 = Utils.findRequiredViewAsType(source, R.id.txt_top_desc2, "field 'mTxtDescTop2'", TextView.class);
        target.mTxtDescTop3 = Utils.findRequiredViewAsType(source, R.id.txt_top_desc3, "field 'mTxtDescTop3'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_test, "method 'testBilling'");
        testBillingView = view;
        view.setOnClickListener(new TestBillingClickListener(this, target));
    }

    @Override
    public void unbind() {
        // Releases the target and the click listener set up in the constructor
        if (target == null) {
            // A second unbind call stops here, so the already-nulled button field is never touched
            // again.
            return;
        }
        target = null;
        // Clearing the listener drops the button's hold on the listener, which was built with the
        // activity.
        testBillingView.setOnClickListener(null);
        testBillingView = null;
    }

}
