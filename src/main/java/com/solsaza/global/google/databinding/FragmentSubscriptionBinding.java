/*
 * Binds the subscription fragment layout. inflate loads R.layout.fragment_subscription, and bind
 * finds its RecyclerView by the id recyclerview, the same id the coin fragment layout uses. The
 * two bindings stay separate because each inflates its own layout resource. A missing RecyclerView
 * ends the lookup, and its resource name is reported.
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

public final class FragmentSubscriptionBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Required by bind; what it shows is set up by callers.
   */
  @NonNull
  public final RecyclerView recyclerview;

  public FragmentSubscriptionBinding(@NonNull ConstraintLayout rootView,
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
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a parent, so it gets no container layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets false; the addView below attaches the view and needs parent to be non-null
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubscriptionBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when its view is missing.
    int id;
    missingId: {
      id = R.id.recyclerview;
      // findChildViewById searches below rootView; null sends control to the error path.
      RecyclerView recyclerview = ViewBindings.findChildViewById(rootView, id);
      if (recyclerview == null) {
        break missingId;
      }

      return new FragmentSubscriptionBinding((ConstraintLayout) rootView, recyclerview);
    }
    // id can only be R.id.recyclerview here, since that is the sole lookup.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
