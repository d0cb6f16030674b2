/*
 * Binds a MainActivity to its layout: the constructor stores the web view and progress layout on
 * the activity, gives each of the four tab buttons its own click listener, then gathers the same
 * four buttons into the activity's mTabs array. Each lookup is required, so a missing id fails the
 * constructor with the description string in the error. The button views are kept in fields only
 * so unbind can detach their listeners.
 */
package com.solsaza.global.google.view.activity;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.solsaza.global.google.R;
import com.solsaza.global.google.view.component.WebviewBase;

public class MainActivity_ViewBinding implements Unbinder {
    private MainActivity target;

    private View homeTabView;
    private View recentlyReadTabView;
    private View favoriteTabView;
    private View recommendTabView;

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        View view;
        target.mWebview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebview'", WebviewBase.class);
        target.mProgress = Utils.findRequiredViewAsType(source, R.id.layout_progressbar, "field 'mProgress'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.btn_home, "method 'onClickTab'");
        homeTabView = view;
        view.setOnClickListener(new HomeTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_recently_read, "method 'onClickTab'");
        recentlyReadTabView = view;
        view.setOnClickListener(new RecentlyReadTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_favorite, "method 'onClickTab'");
        favoriteTabView = view;
        view.setOnClickListener(new FavoriteTabClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btn_recommend, "method 'onClickTab'");
        recommendTabView = view;
        view.setOnClickListener(new RecommendTabClickListener(this, target));
        // The tab buttons are looked up a second time here, and the array order is home, recently
        // read, favorite, recommend, so mTabs index 2 is the favorite button.
        target.mTabs = Utils.arrayOf(new Button[] {
          Utils.findRequiredViewAsType(source, R.id.btn_home, "field 'mTabs'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_recently_read, "field 'mTabs'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_favorite, "field 'mTabs'", Button.class), Utils.findRequiredViewAsType(source, R.id.btn_recommend, "field 'mTabs'", Button.class)
        });
    }

    @Override
    public void unbind() {
        // Releases the target and the click listeners set up in the constructor
        if (target == null) {
            return;
        }
        // Nulling the target first makes a repeated unbind return at the check above, while
        // mWebview, mProgress and mTabs stay set on the activity.
        target = null;
        homeTabView.setOnClickListener(null);
        homeTabView = null;
        recentlyReadTabView.setOnClickListener(null);
        recentlyReadTabView = null;
        favoriteTabView.setOnClickListener(null);
        favoriteTabView = null;
        recommendTabView.setOnClickListener(null);
        recommendTabView = null;
    }

}
