/*
 * Holds direct references to the views of one in-app product row, so callers can set price, period
 * and discount text without looking views up again. A binding comes from inflate, which builds the
 * layout and passes its top view to bind, or from bind alone on a view that is already inflated.
 * bind finds each of the nine child views by ID and either builds the object or reports the first
 * ID it could not find. Every field is final and set once in the constructor, so a binding stays
 * tied to the view tree it was made from.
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

public final class LayoutInappItemRowBinding implements ViewBinding {
  /**
   * The top view of the layout, returned by getRoot. bind gets it by casting the view it is given,
   * so that view must be a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView imgBestDeal;

  @NonNull
  public final ConstraintLayout layoutInappRow;

  @NonNull
  public final ConstraintLayout layoutOriginPrice;

  @NonNull
  public final TextView txtDiscount;

  @NonNull
  public final TextView txtPerMonth;

  @NonNull
  public final TextView txtPeriod;

  @NonNull
  public final TextView txtPrice;

  @NonNull
  public final TextView txtPriceOriginal;

  @NonNull
  public final TextView txtPricePerPeriod;

  public LayoutInappItemRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView imgBestDeal, @NonNull ConstraintLayout layoutInappRow,
      @NonNull ConstraintLayout layoutOriginPrice, @NonNull TextView txtDiscount,
      @NonNull TextView txtPerMonth, @NonNull TextView txtPeriod, @NonNull TextView txtPrice,
      @NonNull TextView txtPriceOriginal, @NonNull TextView txtPricePerPeriod) {
    this.rootView = rootView;
    this.imgBestDeal = imgBestDeal;
    this.layoutInappRow = layoutInappRow;
    this.layoutOriginPrice = layoutOriginPrice;
    this.txtDiscount = txtDiscount;
    this.txtPerMonth = txtPerMonth;
    this.txtPeriod = txtPeriod;
    this.txtPrice = txtPrice;
    this.txtPriceOriginal = txtPriceOriginal;
    this.txtPricePerPeriod = txtPricePerPeriod;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutInappItemRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutInappItemRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // left false so the call returns the layout's own top view, which bind needs, rather than the
    // parent; attaching is done by hand below.
    View root = inflater.inflate(R.layout.layout_inapp_item_row, parent, false);
    // parent must not be null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutInappItemRowBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its ID in id before searching. A null result breaks out of this block and
    // skips the return, and id still holds the ID that failed. For example, if txt_period is
    // absent, the checks for img_best_deal through txt_per_month pass and the message names
    // txt_period.
    missingId: {
      id = R.id.img_best_deal;
      // findChildViewById searches only below rootView and never matches rootView itself, so every
      // view here must be a descendant of the row's top view.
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

      id = R.id.txt_discount;
      TextView txtDiscount = ViewBindings.findChildViewById(rootView, id);
      if (txtDiscount == null) {
        break missingId;
      }

      id = R.id.txt_per_month;
      TextView txtPerMonth = ViewBindings.findChildViewById(rootView, id);
      if (txtPerMonth == null) {
        break missingId;
      }

      id = R.id.txt_period;
      TextView txtPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPeriod == null) {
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

      id = R.id.txt_price_per_period;
      TextView txtPricePerPeriod = ViewBindings.findChildViewById(rootView, id);
      if (txtPricePerPeriod == null) {
        break missingId;
      }

      return new LayoutInappItemRowBinding((ConstraintLayout) rootView, imgBestDeal,
          layoutInappRow, layoutOriginPrice, txtDiscount, txtPerMonth, txtPeriod, txtPrice,
          txtPriceOriginal, txtPricePerPeriod);
    }
    // Turns the numeric ID into its resource name so the message says which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    // Reached only if BillingCallbacks.throwNullPointer returns. The caller then gets null even though bind is
    // otherwise non-null.
    return null;
  }
}
