/*
 * Binds a progress layout with a RelativeLayout root that holds a ProgressBar and a message
 * TextView. inflate creates the layout and passes its top view to bind. bind casts the root, then
 * finds the progress bar and then the message view by ID, and reports the first one it cannot
 * find.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

/**
 * Binding for R.layout.layout_solsaza_progress_with_msg. It has the same root and progress as the
 * plain progress binding, plus a message TextView.
 */
public final class LayoutSolsazaProgressWithMsgBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout layoutProgressbar;

  @NonNull
  public final ProgressBar progress;

  /**
   * Looked up by R.id.progressMessage. If that ID is renamed in the layout without regenerating
   * this lookup, bind cannot find the view.
   */
  @NonNull
  public final TextView progressMessage;

  public LayoutSolsazaProgressWithMsgBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout layoutProgressbar, @NonNull ProgressBar progress,
      @NonNull TextView progressMessage) {
    this.rootView = rootView;
    this.layoutProgressbar = layoutProgressbar;
    this.progress = progress;
    this.progressMessage = progressMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSolsazaProgressWithMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSolsazaProgressWithMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. The returned view is the layout's own root, and
    // attaching is a separate addView that needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_solsaza_progress_with_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutSolsazaProgressWithMsgBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast rather than looked up, so rootView and layoutProgressbar refer to the
      // same view.
      RelativeLayout layoutProgressbar = (RelativeLayout) rootView;

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Checked only after progress is found. If both views are missing, the message names
      // progress, because the block is left at the first null.
      id = R.id.progressMessage;
      TextView progressMessage = ViewBindings.findChildViewById(rootView, id);
      if (progressMessage == null) {
        break missingId;
      }

      return new LayoutSolsazaProgressWithMsgBinding((RelativeLayout) rootView, layoutProgressbar,
          progress, progressMessage);
    }
    // id holds whichever of the two IDs failed, progress or progressMessage.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
