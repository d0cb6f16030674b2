/*
 * Binds the viewer screen layout to typed fields. The inflate overloads load
 * R.layout.activity_viewer and pass the result to bind, which looks up the required children by
 * id, wraps the three included sub-layouts in their own binding classes, and builds the instance.
 * Lookups run in a fixed order, and the first one that returns null ends the sequence and reports
 * that id's resource name. All fields are final and set once in the constructor, so a binding
 * reflects the view tree as it stood when bind ran.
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
import com.solsaza.global.google.view.component.WebviewBase;

import unnamed.BillingCallbacks;

public final class ActivityViewerBinding implements ViewBinding {
  /**
   * getRoot returns this field; bind passes the same cast root view here and into rootView, so
   * both fields refer to one ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageButton btnClose;

  @NonNull
  public final ConstraintLayout layoutBottomIncluded;

  /**
   * Nested binding built by LayoutViewerBottomBinding.bind over the included view, so the included
   * layout's children are reached through it rather than from this class.
   */
  @NonNull
  public final LayoutViewerBottomBinding layoutIncludedBottom;

  @NonNull
  public final LayoutViewerBottomReverseBinding layoutIncludedBottomReverse;

  @NonNull
  public final LayoutSolsazaProgressBinding layoutProgressbar;

  /**
   * Same object as root: bind casts rootView once before the toolbar lookup and passes that cast
   * here.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tooltipCenter;

  @NonNull
  public final ConstraintLayout tooltipLayout;

  @NonNull
  public final TextView txtEp;

  @NonNull
  public final TextView txtTitle;

  @NonNull
  public final WebviewBase webview;

  /**
   * Stores the arguments without checks; bind is the path that ensures each argument came from a
   * successful lookup.
   */
  public ActivityViewerBinding(@NonNull ConstraintLayout root, @NonNull ImageButton btnClose,
      @NonNull ConstraintLayout layoutBottomIncluded,
      @NonNull LayoutViewerBottomBinding layoutIncludedBottom,
      @NonNull LayoutViewerBottomReverseBinding layoutIncludedBottomReverse,
      @NonNull LayoutSolsazaProgressBinding layoutProgressbar,
      @NonNull ConstraintLayout rootView, @NonNull ConstraintLayout toolbar,
      @NonNull TextView tooltipCenter, @NonNull ConstraintLayout tooltipLayout,
      @NonNull TextView txtEp, @NonNull TextView txtTitle, @NonNull WebviewBase webview) {
    this.root = root;
    this.btnClose = btnClose;
    this.layoutBottomIncluded = layoutBottomIncluded;
    this.layoutIncludedBottom = layoutIncludedBottom;
    this.layoutIncludedBottomReverse = layoutIncludedBottomReverse;
    this.layoutProgressbar = layoutProgressbar;
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tooltipCenter = tooltipCenter;
    this.tooltipLayout = tooltipLayout;
    this.txtEp = txtEp;
    this.txtTitle = txtTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root takes no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false here, so parent only supplies layout params; the addView
    // below does the attaching, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityViewerBinding bind(@NonNull View rootView) {
    // Each lookup breaks out to the error path when its view is missing.
    int id;
    missingId: {
      // id is reassigned before each lookup so that after a break it still holds the id that
      // failed; e.g. if btn_close is found but layoutBottomIncluded is not, the message names
      // layoutBottomIncluded's resource.
      id = R.id.btn_close;
      // findChildViewById searches below rootView and returns null when nothing has the id, which
      // triggers the break.
      ImageButton btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.layoutBottomIncluded;
      ConstraintLayout layoutBottomIncluded = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottomIncluded == null) {
        break missingId;
      }

      id = R.id.layout_included_bottom;
      View layoutIncludedBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludedBottom == null) {
        break missingId;
      }
      // The included view is handed to its own binding class, which runs its own lookups on that
      // sub-tree before this method continues.
      LayoutViewerBottomBinding binding_layoutIncludedBottom = LayoutViewerBottomBinding.bind(layoutIncludedBottom);

      id = R.id.layout_included_bottom_reverse;
      View layoutIncludedBottomReverse = ViewBindings.findChildViewById(rootView, id);
      if (layoutIncludedBottomReverse == null) {
        break missingId;
      }
      LayoutViewerBottomReverseBinding binding_layoutIncludedBottomReverse = LayoutViewerBottomReverseBinding.bind(layoutIncludedBottomReverse);

      id = R.id.layout_progressbar;
      View layoutProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgressbar == null) {
        break missingId;
      }
      LayoutSolsazaProgressBinding binding_layoutProgressbar = LayoutSolsazaProgressBinding.bind(layoutProgressbar);

      // The cast comes before the remaining lookups; if the root is not a ConstraintLayout it
      // throws ClassCastException rather than taking the missing-id path.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tooltip_center;
      TextView tooltipCenter = ViewBindings.findChildViewById(rootView, id);
      if (tooltipCenter == null) {
        break missingId;
      }

      id = R.id.tooltipLayout;
      ConstraintLayout tooltipLayout = ViewBindings.findChildViewById(rootView, id);
      if (tooltipLayout == null) {
        break missingId;
      }

      id = R.id.txt_ep;
      TextView txtEp = ViewBindings.findChildViewById(rootView, id);
      if (txtEp == null) {
        break missingId;
      }

      id = R.id.txt_title;
      TextView txtTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebviewBase webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      // Reached only after every lookup above has succeeded.
      return new ActivityViewerBinding((ConstraintLayout) rootView, btnClose, layoutBottomIncluded,
          binding_layoutIncludedBottom, binding_layoutIncludedBottomReverse,
          binding_layoutProgressbar, rootLayout, toolbar, tooltipCenter, tooltipLayout, txtEp,
          txtTitle, webview);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message; this
    // runs only when a break has left the labeled block.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
