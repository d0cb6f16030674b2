/*
 * Binds a DialogAD to its layout: the constructor assigns the header, countdown text, skip button,
 * ad view and banner image fields on the dialog, and sets click listeners on the skip button and
 * the banner image. Those two views are held in fields so unbind can remove the listeners, while
 * the dialog's own fields remain set.
 */
package com.solsaza.global.google.view.component;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.gms.ads.AdView;
import com.solsaza.global.google.R;

public class DialogAD_ViewBinding implements Unbinder {
  private DialogAD target;

  private View skipButtonView;
  private View bannerView;

  public DialogAD_ViewBinding(final DialogAD target, View source) {
    this.target = target;

    View view;
    target.mLayoutHeader = Utils.findRequiredViewAsType(source, R.id.layout_header, "field 'mLayoutHeader'", RelativeLayout.class);
    target.mTxtCountDesc = Utils.findRequiredViewAsType(source, R.id.txt_count_desc, "field 'mTxtCountDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_skip, "field 'mBtnSkip' and method 'onClickClose'");
    target.mBtnSkip = Utils.castView(view, R.id.btn_skip, "field 'mBtnSkip'", Button.class);
    skipButtonView = view;
    view.setOnClickListener(new SkipClickListener(this, target));
    // The AdView field is filled from the layout id for a top banner view, so the field name and
    // the id differ.
    target.mAdViewCenter = Utils.findRequiredViewAsType(source, R.id.viewer_adview_top_banner, "field 'mAdViewCenter'", AdView.class);
    view = Utils.findRequiredView(source, R.id.inapp_banner, "field 'mImgBannerMoveInapp' and method 'onClickBannerMoveInApp'");
    target.mImgBannerMoveInapp = Utils.castView(view, R.id.inapp_banner, "field 'mImgBannerMoveInapp'", ImageView.class);
    bannerView = view;
    view.setOnClickListener(new BannerClickListener(this, target));
  }

  @Override
  public void unbind() {
    // Releases the target and the click listeners set up in the constructor
    if (target == null) {
      return;
    }
    // After target is nulled, a repeated unbind returns early instead of touching the
    // already-nulled view fields.
    target = null;
    skipButtonView.setOnClickListener(null);
    skipButtonView = null;
    bannerView.setOnClickListener(null);
    bannerView = null;
  }

}
