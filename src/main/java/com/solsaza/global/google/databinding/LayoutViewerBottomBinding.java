/*
 * Binds the viewer's bottom bar: a ConstraintLayout root with a list ImageButton and next and
 * previous Buttons. inflate builds the layout and passes its top view to bind. bind finds the
 * three buttons by ID in the order list, next, previous, and either builds the binding or reports
 * the first ID it could not find.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class LayoutViewerBottomBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * An ImageButton, unlike the other two buttons. findChildViewById returns a generic view type,
   * so if the layout gives this ID to another widget type, the assignment in bind throws a
   * ClassCastException.
   */
  @NonNull
  public final ImageButton btnList;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final Button btnPrev;

  @NonNull
  public final ConstraintLayout layoutBottom;

  public LayoutViewerBottomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnList, @NonNull Button btnNext, @NonNull Button btnPrev,
      @NonNull ConstraintLayout layoutBottom) {
    this.rootView = rootView;
    this.btnList = btnList;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.layoutBottom = layoutBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutViewerBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so bind gets the bar's own root. When attachToParent is true,
    // parent must not be null.
    View root = inflater.inflate(R.layout.layout_viewer_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutViewerBottomBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If a lookup returns null, control leaves the block with id naming that button. If btn_list
      // is missing, for example, next and previous are not checked at all.
      id = R.id.btn_list;
      ImageButton btnList = ViewBindings.findChildViewById(rootView, id);
      if (btnList == null) {
        break missingId;
      }

      id = R.id.btn_next;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_prev;
      Button btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      // layoutBottom is the root itself, so it and rootView are one object.
      ConstraintLayout layoutBottom = (ConstraintLayout) rootView;

      return new LayoutViewerBottomBinding((ConstraintLayout) rootView, btnList, btnNext, btnPrev,
          layoutBottom);
    }
    // Converts the ID of the first missing button to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
