/*
 * Binds a small progress layout whose RelativeLayout root holds one ProgressBar. inflate creates
 * the layout and hands its top view to bind. bind casts the root, finds the progress bar by ID,
 * and builds the binding or reports that ID as missing.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

/**
 * Binding for R.layout.layout_solsaza_progress. rootView and layoutProgressbar refer to the same
 * RelativeLayout.
 */
public final class LayoutSolsazaProgressBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Set from the same cast as rootView in bind, so both fields hold one view.
   */
  @NonNull
  public final RelativeLayout layoutProgressbar;

  @NonNull
  public final ProgressBar progress;

  public LayoutSolsazaProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgressbar, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.layoutProgressbar = layoutProgressbar;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolsazaProgressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolsazaProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the returned view is the layout's own root. Attaching,
    // if asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_solsaza_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSolsazaProgressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast comes before any ID is stored. A root of another type fails here with a
      // ClassCastException and never reaches the missing-view message.
      RelativeLayout layoutProgressbar = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      return new LayoutSolsazaProgressBinding((RelativeLayout) rootView, layoutProgressbar,
          progress);
    }
    // The only break follows the progress lookup, so id is always R.id.progress here.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
