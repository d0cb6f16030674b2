package com.solsaza.global.google.view.activity;

import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_WebViewActivity extends WebviewBaseActivity {
  public boolean injected4;

  Hilt_WebViewActivity() {
    super();
    addOnContextAvailableListener(new Hilt_WebViewActivity$1((WebViewActivity) this));
  }

  // Runs the members injection only once per instance.
  @Override
  public final void inject() {
    // This final override replaces the inherited inject(), so only injected4 guards injection
    // here.
    if (!injected4) {
      injected4 = true;
      WebViewActivity_GeneratedInjector injector = ((WebViewActivity_GeneratedInjector) ((GeneratedComponentManagerHolder) UnsafeCasts.unsafeCast(this)).generatedComponent());
      WebViewActivity webViewActivity = UnsafeCasts.unsafeCast(this);

      injector.injectWebViewActivity(webViewActivity);
    }
  }
}
