/*
 * Binds a ViewerActivity to its layout: the constructor stores the web view, progress layout, top
 * and bottom bars, title and episode text on the activity, and sets a click listener on the
 * previous, next, close and list buttons. Previous and next are also kept as Button fields on the
 * activity, while close and list only get listeners. unbind detaches all four listeners but leaves
 * the activity's view fields set.
 */
package com.solsaza.global.google.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.component.WebviewBase;

public class ViewerActivity_ViewBinding implements Unbinder {
  private ViewerActivity target;

  private View closeButtonView;
  private View prevButtonView;
  private View nextButtonView;
  private View listButtonView;

  public ViewerActivity_ViewBinding(final ViewerActivity target, View source) {
    this.target = target;

    View view;
    target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebviewBase.class);
    target.mProgress = Utils.findRequiredViewAsType(source, R.id.layout_progressbar, "field 'mProgress'", RelativeLayout.class);
    target.mLayoutTop = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mLayoutTop'", RelativeLayout.class);
    target.mLayoutBottom = Utils.findRequiredViewAsType(source, R.id.layout_controller, "field 'mLayoutBottom'", LinearLayout.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'mTitle'", TextView.class);
    target.mEp = Utils.findRequiredViewAsType(source, R.id.txt_ep, "field 'mEp'", TextView.class);
    // One lookup serves both the field and the listener, and castView checks that the found view
    // is a Button before it is assigned.
    view = Utils.findRequiredView(source, R.id.btn_prev, "field 'mBtnPrev' and method 'onClickMove'");
    target.mBtnPrev = Utils.castView(view, R.id.btn_prev, "field 'mBtnPrev'", Button.class);
    prevButtonView = view;
    view.setOnClickListener(new PrevClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_next, "field 'mBtnNext' and method 'onClickMove'");
    target.mBtnNext = Utils.castView(view, R.id.btn_next, "field 'mBtnNext'", Button.class);
    nextButtonView = view;
    view.setOnClickListener(new NextClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_close, "method 'onClickClose'");
    closeButtonView = view;
    view.setOnClickListener(new CloseClickListener(this, target));
    // The list button is described with the same method as close but receives its own listener
    // object.
    view = Utils.findRequiredView(source, R.id.btn_list, "method 'onClickClose'");
    listButtonView = view;
    view.setOnClickListener(new ListClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Releases the target and the click listeners set up in the constructor
    if (target == null) {
      return;
    }
    target = null;
    // Listeners are cleared in a different order than they were set, which has no effect since
    // each view is handled on its own.
    closeButtonView.setOnClickListener(null);
    closeButtonView = null;
    prevButtonView.setOnClickListener(null);
    prevButtonView = null;
    nextButtonView.setOnClickListener(null);
    nextButtonView = null;
    listButtonView.setOnClickListener(null);
    listButtonView = null;
  }
}
