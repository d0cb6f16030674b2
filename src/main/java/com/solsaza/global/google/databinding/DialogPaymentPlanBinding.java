/*
 * Binds the payment plan dialog layout to typed fields. The inflate overloads load
 * R.layout.dialog_payment_plan and call bind, which looks up the close button, a divider, an inner
 * layout and eight text views in a fixed order. The first lookup that returns null ends the
 * sequence, and that id's resource name goes into the error message. On success the root is cast
 * to ConstraintLayout and passed to the constructor with the found views. The fields are final, so
 * a binding reflects the tree as it stood when bind ran.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class DialogPaymentPlanBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseDialog;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  /**
   * A ConstraintLayout inside the dialog, distinct from rootView, which is the layout's root.
   */
  @NonNull
  public final ConstraintLayout layoutPaymentPlan;

  @NonNull
  public final TextView txtDescCoin;

  @NonNull
  public final TextView txtDescCoin2;

  @NonNull
  public final TextView txtDescVip1;

  @NonNull
  public final TextView txtDescVip2;

  @NonNull
  public final TextView txtDescVip3;

  @NonNull
  public final TextView txtDot;

  @NonNull
  public final TextView txtTitleCoin;

  @NonNull
  public final TextView txtTitleVip;

  /**
   * Assigns the arguments as given; bind is the path that guarantees they come from successful
   * lookups.
   */
  public DialogPaymentPlanBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseDialog, @NonNull View divider,
      @NonNull ConstraintLayout layoutPaymentPlan,
      @NonNull TextView txtDescCoin, @NonNull TextView txtDescCoin2, @NonNull TextView txtDescVip1,
      @NonNull TextView txtDescVip2, @NonNull TextView txtDescVip3, @NonNull TextView txtDot,
      @NonNull TextView txtTitleCoin, @NonNull TextView txtTitleVip) {
    this.rootView = rootView;
    this.btnCloseDialog = btnCloseDialog;
    this.divider = divider;
    this.layoutPaymentPlan = layoutPaymentPlan;
    this.txtDescCoin = txtDescCoin;
    this.txtDescCoin2 = txtDescCoin2;
    this.txtDescVip1 = txtDescVip1;
    this.txtDescVip2 = txtDescVip2;
    this.txtDescVip3 = txtDescVip3;
    this.txtDot = txtDot;
    this.txtTitleCoin = txtTitleCoin;
    this.txtTitleVip = txtTitleVip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPaymentPlanBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the dialog root is not attached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPaymentPlanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false; parent only supplies layout params, and addView below
    // attaches the view, needing a non-null parent.
    View root = inflater.inflate(R.layout.dialog_payment_plan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPaymentPlanBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when its view is missing.
    int id;
    missingId: {
      // id is set before every lookup so that after a break it names the view that was missing;
      // e.g. a missing divider leaves id equal to R.id.divider.
      id = R.id.btn_close_dialog;
      ImageButton btnCloseDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseDialog == null) {
        break missingId;
      }

      id = R.id.divider;
      // The lookup accepts any view type with this id, because the field is declared as View.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_payment_plan;
      ConstraintLayout layoutPaymentPlan = ViewBindings.findChildViewById(rootView, id);
      if (layoutPaymentPlan == null) {
        break missingId;
      }

      id = R.id.txt_desc_coin;
      TextView txtDescCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtDescCoin == null) {
        break missingId;
      }

      // The resource id txt_desc_coin_2 maps to the field txtDescCoin2; the names differ only by
      // the underscore.
      id = R.id.txt_desc_coin_2;
      TextView txtDescCoin2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescCoin2 == null) {
        break missingId;
      }

      id = R.id.txt_desc_vip_1;
      TextView txtDescVip1 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescVip1 == null) {
        break missingId;
      }

      id = R.id.txt_desc_vip_2;
      TextView txtDescVip2 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescVip2 == null) {
        break missingId;
      }

      id = R.id.txt_desc_vip_3;
      TextView txtDescVip3 = ViewBindings.findChildViewById(rootView, id);
      if (txtDescVip3 == null) {
        break missingId;
      }

      id = R.id.txt_dot;
      TextView txtDot = ViewBindings.findChildViewById(rootView, id);
      if (txtDot == null) {
        break missingId;
      }

      id = R.id.txt_title_coin;
      TextView txtTitleCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleCoin == null) {
        break missingId;
      }

      id = R.id.txt_title_vip;
      TextView txtTitleVip = ViewBindings.findChildViewById(rootView, id);
      if (txtTitleVip == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new DialogPaymentPlanBinding((ConstraintLayout) rootView, btnCloseDialog, divider,
          layoutPaymentPlan, txtDescCoin, txtDescCoin2, txtDescVip1, txtDescVip2,
          txtDescVip3, txtDot, txtTitleCoin, txtTitleVip);
    }
    // Converts the failing id to its resource name for the message; this line runs only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
