/*
 * Holds the dialog's header layout, countdown text, skip button, center ad view and in-app banner
 * image, which DialogAD_ViewBinding assigns, plus the two methods its descriptions name.
 */
package com.solsaza.global.google.view.component;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

public class DialogAD extends b.j.a.d_2 {
	RelativeLayout mLayoutHeader;
	TextView mTxtCountDesc;
	Button mBtnSkip;
	AdView mAdViewCenter;
	ImageView mImgBannerMoveInapp;

	public void onClickClose() {
		throw null;
	}

	public void onClickBannerMoveInApp() {
		throw null;
	}
}
