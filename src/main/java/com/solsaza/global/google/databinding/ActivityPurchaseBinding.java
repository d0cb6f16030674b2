/*
 * Inflates activity_purchase and gathers seventeen child views, found by id, into final fields
 * along with the root. bind looks the ids up one at a time inside a labeled block. A null result
 * breaks out with id still naming that view, and the resource name goes into a message for
 * BillingCallbacks.throwNullPointer. Each field's declared type must match the class the layout
 * uses for that id.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.component.WebviewBase;

import unnamed.BillingCallbacks;

public final class ActivityPurchaseBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnClose;

  public final Button btnPurchase;

  public final ImageButton icInfoPaymentPlan;

  /**
   * A TextView, unlike the ImageButton icInfoPaymentPlan above it, although their ids differ only
   * by the ic_ prefix.
   */
  public final TextView infoPaymentPlan;

  public final RelativeLayout layoutBtnPurchase;

  public final ConstraintLayout layoutInsufficient;

  public final FrameLayout layoutPaymentPlan;

  public final ConstraintLayout layoutTabNav;

  public final ConstraintLayout layoutToolbar;

  public final FrameLayout layoutWebview;

  /**
   * Holds the same ConstraintLayout as root; bind fills it by casting the root, not by an id
   * lookup.
   */
  public final ConstraintLayout rootView;

  public final NestedScrollView scrollView;

  public final TextView tabCoin;

  public final TextView tabVip;

  public final TextView txtInsufficientCoin;

  public final TextView txtTopDesc;

  public final TextView txtTopTitle;

  /**
   * The lookup result is cast to WebviewBase on assignment, so a different view class under
   * webview_inapp fails with ClassCastException during bind.
   */
  public final WebviewBase webviewInapp;

  /**
   * Arguments are positional and many share a type (five TextViews in a row near the end), so
   * swapping two of them in the call from bind would still compile and silently bind the wrong
   * views.
   */
  public ActivityPurchaseBinding(ConstraintLayout root, ImageButton btnClose,
      Button btnPurchase, ImageButton icInfoPaymentPlan,
      TextView infoPaymentPlan, RelativeLayout layoutBtnPurchase,
      ConstraintLayout layoutInsufficient, FrameLayout layoutPaymentPlan,
      ConstraintLayout layoutTabNav, ConstraintLayout layoutToolbar,
      FrameLayout layoutWebview, ConstraintLayout rootView,
      NestedScrollView scrollView, TextView tabCoin, TextView tabVip,
      TextView txtInsufficientCoin, TextView txtTopDesc,
      TextView txtTopTitle, WebviewBase webviewInapp) {
    this.root = root;
    this.btnClose = btnClose;
    this.btnPurchase = btnPurchase;
    this.icInfoPaymentPlan = icInfoPaymentPlan;
    this.infoPaymentPlan = infoPaymentPlan;
    this.layoutBtnPurchase = layoutBtnPurchase;
    this.layoutInsufficient = layoutInsufficient;
    this.layoutPaymentPlan = layoutPaymentPlan;
    this.layoutTabNav = layoutTabNav;
    this.layoutToolbar = layoutToolbar;
    this.layoutWebview = layoutWebview;
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.tabCoin = tabCoin;
    this.tabVip = tabVip;
    this.txtInsufficientCoin = txtInsufficientCoin;
    this.txtTopDesc = txtTopDesc;
    this.txtTopTitle = txtTopTitle;
    this.webviewInapp = webviewInapp;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityPurchaseBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityPurchaseBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the layout root that bind expects, and the
    // manual addView below means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_purchase, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is not null-checked here; it is cast to ConstraintLayout for both root and rootView,
   * while the checks cover only the child lookups.
   */
  public static ActivityPurchaseBinding bind(View rootView) {
    int id;
    missingId: {
      // Lookups run in declaration order, so when several views are absent the message names only
      // the first, with btn_close checked before any other.
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btn_purchase;
      Button btnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (btnPurchase == null) {
        break missingId;
      }

      id = R.id.ic_info_payment_plan;
      ImageButton icInfoPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (icInfoPaymentPlan == null) {
        break missingId;
      }

      id = R.id.info_payment_plan;
      TextView infoPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (infoPaymentPlan == null) {
        break missingId;
      }

      id = R.id.layout_btn_purchase;
      RelativeLayout layoutBtnPurchase = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnPurchase == null) {
        break missingId;
      }

      id = R.id.layout_insufficient;
      ConstraintLayout layoutInsufficient = ViewBindings.findChildViewById(rootView, id);
      if (layoutInsufficient == null) {
        break missingId;
      }

      id = R.id.layout_payment_plan;
      FrameLayout layoutPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPlan == null) {
        break missingId;
      }

      id = R.id.layout_tab_nav;
      ConstraintLayout layoutTabNav = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabNav == null) {
        break missingId;
      }

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.layout_webview;
      FrameLayout layoutWebview = ViewBindings.findChildViewById(rootView, id);
      if (layoutWebview == null) {
        break missingId;
      }

      // Taken from the root by a cast between lookups and using no id; id still holds
      // R.id.layout_webview at this point but is reassigned before any later break.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.scrollView;
      // Typed as the androidx NestedScrollView, so a plain ScrollView under this id would fail the
      // cast on assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tab_coin;
      TextView tabCoin = ViewBindings.findChildViewById(rootView, id);
      if (tabCoin == null) {
        break missingId;
      }

      id = R.id.tab_vip;
      TextView tabVip = ViewBindings.findChildViewById(rootView, id);
      if (tabVip == null) {
        break missingId;
      }

      id = R.id.txt_insufficient_coin;
      TextView txtInsufficientCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtInsufficientCoin == null) {
        break missingId;
      }

      id = R.id.txt_top_desc;
      TextView txtTopDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtTopDesc == null) {
        break missingId;
      }

      id = R.id.txt_top_title;
      TextView txtTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTopTitle == null) {
        break missingId;
      }

      id = R.id.webview_inapp;
      // Control reaches the constructor only when webview_inapp is also found, so every looked-up
      // field in the returned binding is non-null.
      WebviewBase webviewInapp = ViewBindings.findChildViewById(rootView, id);
      if (webviewInapp == null) {
        break missingId;
      }

      return new ActivityPurchaseBinding((ConstraintLayout) rootView, btnClose, btnPurchase,
          icInfoPaymentPlan, infoPaymentPlan, layoutBtnPurchase, layoutInsufficient,
          layoutPaymentPlan, layoutTabNav, layoutToolbar, layoutWebview, rootView_, scrollView,
          tabCoin, tabVip, txtInsufficientCoin, txtTopDesc, txtTopTitle, webviewInapp);
    }
    // Reached only through a break. Example: with tab_coin and every earlier id found but tab_vip
    // absent, id equals R.id.tab_vip, and getResourceName gives its full name in
    // package:id/tab_vip form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
