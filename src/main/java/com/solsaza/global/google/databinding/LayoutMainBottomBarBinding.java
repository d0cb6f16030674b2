/*
 * Binds the main screen's bottom bar, exposing its five buttons and its top ConstraintLayout as
 * final fields. inflate builds the layout and passes its top view to bind. bind looks up the
 * buttons by ID in a fixed order and either builds the binding or reports the first ID it could
 * not find.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class LayoutMainBottomBarBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button btnGenre;

  @NonNull
  public final Button btnHome;

  @NonNull
  public final Button btnLibrary;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnWeekly;

  /**
   * The same object as rootView, because bind uses the cast top view for both.
   */
  @NonNull
  public final ConstraintLayout layoutMainBottomBar;

  public LayoutMainBottomBarBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnGenre,
      @NonNull Button btnHome, @NonNull Button btnLibrary, @NonNull Button btnSearch,
      @NonNull Button btnWeekly, @NonNull ConstraintLayout layoutMainBottomBar) {
    this.rootView = rootView;
    this.btnGenre = btnGenre;
    this.btnHome = btnHome;
    this.btnLibrary = btnLibrary;
    this.btnSearch = btnSearch;
    this.btnWeekly = btnWeekly;
    this.layoutMainBottomBar = layoutMainBottomBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMainBottomBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMainBottomBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the result is the bar's own root. If attaching is asked for,
    // addView does it and needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_main_bottom_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutMainBottomBarBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out here with id still set to that button's ID. The buttons are
    // checked in the order genre, home, library, search, weekly, so if home and search are both
    // missing, the message names home.
    missingId: {
      id = R.id.btn_genre;
      Button btnGenre = ViewBindings.findChildViewById(rootView, id);
      if (btnGenre == null) {
        break missingId;
      }

      id = R.id.btn_home;
      Button btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_library;
      Button btnLibrary = ViewBindings.findChildViewById(rootView, id);
      if (btnLibrary == null) {
        break missingId;
      }

      id = R.id.btn_search;
      Button btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_weekly;
      Button btnWeekly = ViewBindings.findChildViewById(rootView, id);
      if (btnWeekly == null) {
        break missingId;
      }

      // The bar container is not looked up by ID because it is the top view itself, and
      // findChildViewById searches only below rootView.
      ConstraintLayout layoutMainBottomBar = (ConstraintLayout) rootView;

      return new LayoutMainBottomBarBinding((ConstraintLayout) rootView, btnGenre, btnHome,
          btnLibrary, btnSearch, btnWeekly, layoutMainBottomBar);
    }
    // Reached only through a break, so id names the button whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
