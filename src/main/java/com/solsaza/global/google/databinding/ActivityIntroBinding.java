/*
 * Inflates activity_intro and wraps its root view; bind looks up no child views, only checks the
 * root for null and casts it, and stores that one ConstraintLayout in both fields.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class ActivityIntroBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ConstraintLayout rootview;

  public ActivityIntroBinding(ConstraintLayout root,
      ConstraintLayout rootview) {
    this.root = root;
    this.rootview = rootview;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityIntroBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root rather than the
    // parent, and bind needs that root; the view is added by hand afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityIntroBinding bind(View rootView) {
    if (rootView == null) {
      BillingCallbacks.throwNullPointer("rootView");
      return null;
    }
    // A root that is not a ConstraintLayout fails here with ClassCastException.
    ConstraintLayout rootview = (ConstraintLayout) rootView;

    return new ActivityIntroBinding((ConstraintLayout) rootView, rootview);
  }
}
