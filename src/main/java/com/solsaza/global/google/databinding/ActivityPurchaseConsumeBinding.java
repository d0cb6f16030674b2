/*
 * View binding for the coin purchase layout. inflate() inflates activity_purchase_consume and
 * passes the root to bind(), which looks up each required child by ID and builds the binding from
 * all seven views. If any child is missing, bind() calls BillingCallbacks.throwNullPointer with
 * that view's resource name instead of building the binding. The fields then stay fixed references
 * to the close button, titles, coin list, insufficient-coin label and web view.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.component.WebviewBase;

import unnamed.BillingCallbacks;

/**
 * Binds activity_purchase_consume, the coin-only purchase screen.
 */
public final class ActivityPurchaseConsumeBinding implements ViewBinding {
  /**
   * Cast from the inflated root in bind(), so the layout's root element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final TextView inappBillingSubtitle;

  @NonNull
  public final TextView inappBillingTitle;

  @NonNull
  public final RecyclerView recyclerviewConsume;

  @NonNull
  public final TextView txtInsufficientCoin;

  @NonNull
  public final WebviewBase webviewInappConsume;

  public ActivityPurchaseConsumeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnClose, @NonNull TextView inappBillingSubtitle,
      @NonNull TextView inappBillingTitle, @NonNull RecyclerView recyclerviewConsume,
      @NonNull TextView txtInsufficientCoin, @NonNull WebviewBase webviewInappConsume) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.inappBillingSubtitle = inappBillingSubtitle;
    this.inappBillingTitle = inappBillingTitle;
    this.recyclerviewConsume = recyclerviewConsume;
    this.txtInsufficientCoin = txtInsufficientCoin;
    this.webviewInappConsume = webviewInappConsume;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPurchaseConsumeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPurchaseConsumeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. Attaching is done below with addView, and bind() still receives the root.
    View root = inflater.inflate(R.layout.activity_purchase_consume, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPurchaseConsumeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching, so a break leaves id naming the first
    // missing view. For example, a layout without txt_insufficient_coin breaks with id =
    // R.id.txt_insufficient_coin.
    missingId: {
      id = R.id.btn_close;
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.inapp_billing_subtitle;
      TextView inappBillingSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (inappBillingSubtitle == null) {
        break missingId;
      }

      id = R.id.inapp_billing_title;
      TextView inappBillingTitle = ViewBindings.findChildViewById(rootView, id);
      if (inappBillingTitle == null) {
        break missingId;
      }

      id = R.id.recyclerview_consume;
      RecyclerView recyclerviewConsume = ViewBindings.findChildViewById(rootView, id);
      if (recyclerviewConsume == null) {
        break missingId;
      }

      id = R.id.txt_insufficient_coin;
      TextView txtInsufficientCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtInsufficientCoin == null) {
        break missingId;
      }

      id = R.id.webview_inapp_consume;
      WebviewBase webviewInappConsume = ViewBindings.findChildViewById(rootView, id);
      if (webviewInappConsume == null) {
        break missingId;
      }

      // Reached only when all six child lookups found their views.
      return new ActivityPurchaseConsumeBinding((ConstraintLayout) rootView, btnClose,
          inappBillingSubtitle, inappBillingTitle, recyclerviewConsume, txtInsufficientCoin,
          webviewInappConsume);
    }
    // Turns the numeric ID into its full resource name, so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
