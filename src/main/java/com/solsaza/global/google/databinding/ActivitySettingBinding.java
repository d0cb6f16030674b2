/*
 * Inflates activity_setting and collects twenty child views, found by id, into final fields along
 * with the root, which is also stored as rootLayout. bind looks up each id in turn inside a
 * labeled block. The first null result breaks out with id naming that view, and its resource name
 * goes into a message for BillingCallbacks.throwNullPointer. The binding is constructed only when
 * every lookup succeeds.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

import unnamed.BillingCallbacks;

public final class ActivitySettingBinding implements ViewBinding {
  public final ConstraintLayout root;

  public final ImageButton btnBack;

  public final Button btnOpenDeviceSetting;

  public final TextView desc1;

  public final ConstraintLayout layoutNotiCs;

  public final ConstraintLayout layoutNotiEvent;

  public final ConstraintLayout layoutNotiNewEpisode;

  public final LinearLayout layoutSettingNotice;

  public final LinearLayout layoutTitleSetting;

  public final TextView notiCsDesc;

  public final TextView notiCsTitle;

  public final TextView notiEventDesc;

  public final TextView notiEventTitle;

  public final TextView notiNewTitle;

  public final TextView notiNewsDesc;

  /**
   * Not found by id: bind casts the inflated root into it, so it and root refer to one view.
   */
  public final ConstraintLayout rootLayout;

  /**
   * The layout must declare the androidx SwitchCompat class for these three switch ids, not the
   * framework Switch, or the assignment in bind fails with ClassCastException.
   */
  public final SwitchCompat switchNotiCs;

  public final SwitchCompat switchNotiEvent;

  public final SwitchCompat switchNotiNews;

  public final TextView titleSetting;

  public final RelativeLayout toolbar;

  public final TextView toolbarTitle;

  /**
   * Twenty-two positional arguments include long runs of one type (TextView pairs, three
   * SwitchCompats), so the call in bind must keep this exact order; a swap compiles and binds the
   * wrong views.
   */
  public ActivitySettingBinding(ConstraintLayout root, ImageButton btnBack,
      Button btnOpenDeviceSetting, TextView desc1,
      ConstraintLayout layoutNotiCs, ConstraintLayout layoutNotiEvent,
      ConstraintLayout layoutNotiNewEpisode, LinearLayout layoutSettingNotice,
      LinearLayout layoutTitleSetting, TextView notiCsDesc,
      TextView notiCsTitle, TextView notiEventDesc,
      TextView notiEventTitle, TextView notiNewTitle,
      TextView notiNewsDesc, ConstraintLayout rootLayout,
      SwitchCompat switchNotiCs, SwitchCompat switchNotiEvent,
      SwitchCompat switchNotiNews, TextView titleSetting,
      RelativeLayout toolbar, TextView toolbarTitle) {
    this.root = root;
    this.btnBack = btnBack;
    this.btnOpenDeviceSetting = btnOpenDeviceSetting;
    this.desc1 = desc1;
    this.layoutNotiCs = layoutNotiCs;
    this.layoutNotiEvent = layoutNotiEvent;
    this.layoutNotiNewEpisode = layoutNotiNewEpisode;
    this.layoutSettingNotice = layoutSettingNotice;
    this.layoutTitleSetting = layoutTitleSetting;
    this.notiCsDesc = notiCsDesc;
    this.notiCsTitle = notiCsTitle;
    this.notiEventDesc = notiEventDesc;
    this.notiEventTitle = notiEventTitle;
    this.notiNewTitle = notiNewTitle;
    this.notiNewsDesc = notiNewsDesc;
    this.rootLayout = rootLayout;
    this.switchNotiCs = switchNotiCs;
    this.switchNotiEvent = switchNotiEvent;
    this.switchNotiNews = switchNotiNews;
    this.titleSetting = titleSetting;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and is not
   * attached.
   */
  public static ActivitySettingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySettingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; with attachToParent
    // true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySettingBinding bind(View rootView) {
    // Declared outside the labeled block so its last value survives a break and can be read after
    // it.
    int id;
    missingId: {
      // First of twenty lookups. They run top to bottom and stop at the first absent view, so
      // later ids are never checked in that call.
      id = R.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_open_device_setting;
      Button btnOpenDeviceSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnOpenDeviceSetting == null) {
        break missingId;
      }

      // Lookups search only rootView's descendants, so an id set on the root itself would not be
      // found here.
      id = R.id.desc1;
      TextView desc1 = ViewBindings.findChildViewById(rootView, id);
      if (desc1 == null) {
        break missingId;
      }

      id = R.id.layout_noti_cs;
      ConstraintLayout layoutNotiCs = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotiCs == null) {
        break missingId;
      }

      id = R.id.layout_noti_event;
      ConstraintLayout layoutNotiEvent = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotiEvent == null) {
        break missingId;
      }

      id = R.id.layout_noti_new_episode;
      ConstraintLayout layoutNotiNewEpisode = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotiNewEpisode == null) {
        break missingId;
      }

      id = R.id.layout_setting_notice;
      LinearLayout layoutSettingNotice = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingNotice == null) {
        break missingId;
      }

      id = R.id.layout_title_setting;
      LinearLayout layoutTitleSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleSetting == null) {
        break missingId;
      }

      id = R.id.noti_cs_desc;
      TextView notiCsDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiCsDesc == null) {
        break missingId;
      }

      id = R.id.noti_cs_title;
      TextView notiCsTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiCsTitle == null) {
        break missingId;
      }

      id = R.id.noti_event_desc;
      TextView notiEventDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiEventDesc == null) {
        break missingId;
      }

      id = R.id.noti_event_title;
      TextView notiEventTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiEventTitle == null) {
        break missingId;
      }

      // The id is noti_new_title while its description partner is noti_news_desc; the two
      // spellings differ, and each must match the layout exactly.
      id = R.id.noti_new_title;
      TextView notiNewTitle = ViewBindings.findChildViewById(rootView, id);
      if (notiNewTitle == null) {
        break missingId;
      }

      id = R.id.noti_news_desc;
      TextView notiNewsDesc = ViewBindings.findChildViewById(rootView, id);
      if (notiNewsDesc == null) {
        break missingId;
      }

      // The cast runs between lookups and needs no id; a root that is not a ConstraintLayout fails
      // here with ClassCastException even after the earlier lookups succeeded.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.switch_noti_cs;
      SwitchCompat switchNotiCs = ViewBindings.findChildViewById(rootView, id);
      if (switchNotiCs == null) {
        break missingId;
      }

      id = R.id.switch_noti_event;
      SwitchCompat switchNotiEvent = ViewBindings.findChildViewById(rootView, id);
      if (switchNotiEvent == null) {
        break missingId;
      }

      id = R.id.switch_noti_news;
      SwitchCompat switchNotiNews = ViewBindings.findChildViewById(rootView, id);
      if (switchNotiNews == null) {
        break missingId;
      }

      id = R.id.title_setting;
      TextView titleSetting = ViewBindings.findChildViewById(rootView, id);
      if (titleSetting == null) {
        break missingId;
      }

      // Typed RelativeLayout, so the view under toolbar must be that class or a subclass, since
      // the lookup result is cast on assignment.
      id = R.id.toolbar;
      RelativeLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Last lookup; once it passes, every looked-up field handed to the constructor is non-null.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySettingBinding((ConstraintLayout) rootView, btnBack, btnOpenDeviceSetting,
          desc1, layoutNotiCs, layoutNotiEvent, layoutNotiNewEpisode, layoutSettingNotice,
          layoutTitleSetting, notiCsDesc, notiCsTitle, notiEventDesc, notiEventTitle, notiNewTitle,
          notiNewsDesc, rootLayout, switchNotiCs, switchNotiEvent, switchNotiNews, titleSetting,
          toolbar, toolbarTitle);
    }
    // Example: if btn_back and btn_open_device_setting are found but desc1 is missing, id still
    // equals R.id.desc1, and getResourceName gives its full package:id/desc1 name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    BillingCallbacks.throwNullPointer("Missing required view with ID: ".concat(missingId));
    return null;
  }
}
