/*
 * Binds the coin fragment layout. inflate loads R.layout.fragment_coin and hands the root to bind,
 * which finds the RecyclerView by id and wraps it with the root cast to ConstraintLayout. If the
 * RecyclerView is missing, the lookup stops and its resource name is reported.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class FragmentCoinBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The one child this binding exposes; bind requires it, and its adapter and contents are left to
   * callers.
   */
  @NonNull
  public final RecyclerView recyclerview;

  public FragmentCoinBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerview) {
    this.rootView = rootView;
    this.recyclerview = recyclerview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root stays detached and takes no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCoinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only; attaching is left to the addView below, which fails with a
    // NullPointerException if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.fragment_coin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCoinBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when its view is missing.
    int id;
    missingId: {
      // This is the only lookup, so a failure here always reports recyclerview.
      id = R.id.recyclerview;
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      // Casting the root throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new FragmentCoinBinding((ConstraintLayout) rootView, recyclerview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
