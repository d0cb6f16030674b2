/*
 * Binds the views of the layout_dialog_ad_center layout to typed fields. Both inflate overloads
 * inflate that layout and hand the root to bind, which looks up six required children by ID and
 * builds the immutable holder. If any child is absent, bind throws rather than returning a partial
 * binding.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solsaza.global.google.R;

public final class LayoutDialogAdCenterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSkip;

  @NonNull
  public final ImageView imgTemp;

  @NonNull
  public final ImageView inappBanner;

  @NonNull
  public final LinearLayout layoutAdContent;

  @NonNull
  public final RelativeLayout layoutHeader;

  @NonNull
  public final TextView txtCountDesc;

  /**
   * Private, so instances come only from bind, after each argument has been found non-null in the
   * same root.
   */
  private LayoutDialogAdCenterBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSkip,
      @NonNull ImageView imgTemp, @NonNull ImageView inappBanner,
      @NonNull LinearLayout layoutAdContent, @NonNull RelativeLayout layoutHeader,
      @NonNull TextView txtCountDesc) {
    this.rootView = rootView;
    this.btnSkip = btnSkip;
    this.imgTemp = imgTemp;
    this.inappBanner = inappBanner;
    this.layoutAdContent = layoutAdContent;
    this.layoutHeader = layoutHeader;
    this.txtCountDesc = txtCountDesc;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutDialogAdCenterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutDialogAdCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so the parent still supplies layout
    // params while addView below does the attaching. parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_dialog_ad_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutDialogAdCenterBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, and only a complete set of
    // views reaches the return. Because id is set before each lookup, after a break it still names
    // the missing view.
    missingId: {
      id = R.id.btn_skip;
      Button btnSkip = ViewBindings.findChildViewById(rootView, id);
      if (btnSkip == null) {
        break missingId;
      }

      id = R.id.img_temp;
      ImageView imgTemp = ViewBindings.findChildViewById(rootView, id);
      if (imgTemp == null) {
        break missingId;
      }

      id = R.id.inapp_banner;
      ImageView inappBanner = ViewBindings.findChildViewById(rootView, id);
      if (inappBanner == null) {
        break missingId;
      }

      id = R.id.layout_ad_content;
      LinearLayout layoutAdContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutAdContent == null) {
        break missingId;
      }

      id = R.id.layout_header;
      RelativeLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.txt_count_desc;
      TextView txtCountDesc = ViewBindings.findChildViewById(rootView, id);
      if (txtCountDesc == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout; any other root type fails with
      // ClassCastException.
      return new LayoutDialogAdCenterBinding((RelativeLayout) rootView, btnSkip, imgTemp,
          inappBanner, layoutAdContent, layoutHeader, txtCountDesc);
    }
    // For example, if img_temp is missing, id still holds R.id.img_temp and the exception message
    // carries its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
