/*
 * Binds one consumable in-app item row layout to typed fields. The inflate overloads load
 * R.layout.layout_inapp_item_consumable_row and call bind, which looks up nine child views in a
 * fixed order and constructs the binding. The first lookup that returns null ends the sequence and
 * reports that id's resource name. Fields are final, so a binding keeps the views found when bind
 * ran. The returned instance's fields point into the inflated row's tree.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class LayoutInappItemConsumableRowBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Declared as TextView despite its img prefix; the lookup assigns to TextView, so a view of
   * another type with this id fails with a ClassCastException.
   */
  @NonNull
  public final TextView imgBestDeal;

  /**
   * An inner ConstraintLayout distinct from rootView, the root of the row layout.
   */
  @NonNull
  public final ConstraintLayout layoutInappRow;

  /**
   * A separate ConstraintLayout container, distinct from the txtPriceOriginal text view.
   */
  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final TextView txtCoin;

  @NonNull
  public final TextView txtCoinBase;

  @NonNull
  public final TextView txtCoinBonus;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceOriginal;

  /**
   * Stores the arguments as given; bind is the path that supplies views from successful lookups.
   */
  public LayoutInappItemConsumableRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgBestDeal, @NonNull ConstraintLayout layoutInappRow,
      @NonNull ConstraintLayout layoutOriginPrice, @NonNull TextView txtCoin,
      @NonNull TextView txtCoinBase, @NonNull TextView txtCoinBonus, @NonNull TextView txtDiscount,
      @NonNull TextView txtPrice, @NonNull TextView txtPriceOriginal) {
    this.rootView = rootView;
    this.imgBestDeal = imgBestDeal;
    this.layoutInappRow = layoutInappRow;
    this.layoutOriginPrice = layoutOriginPrice;
    this.txtCoin = txtCoin;
    this.txtCoinBase = txtCoinBase;
    this.txtCoinBonus = txtCoinBonus;
    this.txtDiscount = txtDiscount;
    this.txtPrice = txtPrice;
    this.txtPriceOriginal = txtPriceOriginal;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappItemConsumableRowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no layout params from a container, so root layout attributes in
    // the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappItemConsumableRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing a parent with attachToParent false gives the row correct layout params while leaving
    // attachment to the caller; the addView below runs only when attachToParent is true and then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_inapp_item_consumable_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutInappItemConsumableRowBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when its view is missing.
    int id;
    missingId: {
      // id is reset before each lookup so the failing id survives the break; e.g. if txt_coin_base
      // is missing after txt_coin is found, the message names txt_coin_base.
      id = R.id.img_best_deal;
      TextView imgBestDeal = ViewBindings.findChildViewById(rootView, id);
      if (imgBestDeal == null) {
        break missingId;
      }

      id = R.id.layout_inapp_row;
      ConstraintLayout layoutInappRow = ViewBindings.findChildViewById(rootView, id);
      if (layoutInappRow == null) {
        break missingId;
      }

      id = R.id.layout_origin_price;
      ConstraintLayout layoutOriginPrice = ViewBindings.findChildViewById(rootView, id);
      if (layoutOriginPrice == null) {
        break missingId;
      }

      id = R.id.txt_coin;
      TextView txtCoin = ViewBindings.findChildViewById(rootView, id);
      if (txtCoin == null) {
        break missingId;
      }

      id = R.id.txt_coin_base;
      TextView txtCoinBase = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinBase == null) {
        break missingId;
      }

      id = R.id.txt_coin_bonus;
      TextView txtCoinBonus = ViewBindings.findChildViewById(rootView, id);
      if (txtCoinBonus == null) {
        break missingId;
      }

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_price;
      TextView txtPrice = ViewBindings.findChildViewById(rootView, id);
      if (txtPrice == null) {
        break missingId;
      }

      id = R.id.txt_price_original;
      TextView txtPriceOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtPriceOriginal == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; a root that is not a ConstraintLayout makes
      // this cast throw ClassCastException.
      return new LayoutInappItemConsumableRowBinding((ConstraintLayout) rootView, imgBestDeal,
          layoutInappRow, layoutOriginPrice, txtCoin, txtCoinBase, txtCoinBonus, txtDiscount,
          txtPrice, txtPriceOriginal);
    }
    // Turns the failing id into its package:type/entry resource name for the message; this runs
    // only after a break out of the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
