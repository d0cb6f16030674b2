/*
 * Inflates activity_main and binds six child views by id into final fields, with the bottom bar
 * wrapped in its own nested binding. bind runs the lookups in a fixed order inside a labeled
 * block. The first absent id breaks out, and its resource name is built into a message for
 * BillingCallbacks.throwNullPointer. The root is held twice, as root and as rootView.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.component.WebviewBase;

import unnamed.BillingCallbacks;

public final class ActivityMainBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final View baseTopLine;

  public final View divider;

  public final LayoutMainBottomBarBinding layoutMainBottomBar;

  public final ProgressBar layoutProgress;

  /**
   * Same object as root; bind casts the layout root instead of searching for it.
   */
  public final ConstraintLayout rootView;

  public final ConstraintLayout rootlayoutMainBottomBar;

  public final WebviewBase webview;

  public ActivityMainBinding(ConstraintLayout root, View baseTopLine,
      View divider, LayoutMainBottomBarBinding layoutMainBottomBar,
      ProgressBar layoutProgress, ConstraintLayout rootView,
      ConstraintLayout rootlayoutMainBottomBar, WebviewBase webview) {
    this.root = root;
    this.baseTopLine = baseTopLine;
    this.divider = divider;
    this.layoutMainBottomBar = layoutMainBottomBar;
    this.layoutProgress = layoutProgress;
    this.rootView = rootView;
    this.rootlayoutMainBottomBar = rootlayoutMainBottomBar;
    this.webview = webview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while still returning the root itself, which bind needs.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    // Set just before each lookup, so after a break it still names the view that was missing.
    int id;
    missingId: {
      id = R.id.baseTopLine;
      View baseTopLine = ViewBindings.findChildViewById(rootView, id);
      if (baseTopLine == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_main_bottom_bar;
      View layoutMainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutMainBottomBar == null) {
        break missingId;
      }
      // The raw bottom-bar view goes to LayoutMainBottomBarBinding.bind, and that binding, not the
      // view, is what gets stored.
      LayoutMainBottomBarBinding binding_layoutMainBottomBar = LayoutMainBottomBarBinding.bind(layoutMainBottomBar);

      id = R.id.layout_progress;
      ProgressBar layoutProgress = ViewBindings.findChildViewById(rootView, id);
      if (layoutProgress == null) {
        break missingId;
      }

      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rootlayout_main_bottom_bar;
      ConstraintLayout rootlayoutMainBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (rootlayoutMainBottomBar == null) {
        break missingId;
      }

      id = R.id.webview;
      WebviewBase webview = ViewBindings.findChildViewById(rootView, id);
      if (webview == null) {
        break missingId;
      }

      return new ActivityMainBinding((ConstraintLayout) rootView, baseTopLine, divider,
          binding_layoutMainBottomBar, layoutProgress, rootView_, rootlayoutMainBottomBar, webview);
    }
    // Example: if baseTopLine and divider are found but layout_main_bottom_bar is not, id still
    // holds R.id.layout_main_bottom_bar, the later lookups never run, and the message carries that
    // resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
