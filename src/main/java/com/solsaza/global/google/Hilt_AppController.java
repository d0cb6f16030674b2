/*
 * Application base that owns the app-wide Hilt component. Other Hilt holders reach that component
 * through componentManager(). onCreate casts it to the app's injector so that AppController's
 * fields are filled in.
 */
package com.solsaza.global.google;

import android.app.Application;

import dagger.hilt.android.internal.managers.ApplicationComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Builds the singleton component on first use and injects AppController's members in onCreate,
 * before AppController's own onCreate body runs.
 */
public abstract class Hilt_AppController extends Application implements GeneratedComponentManagerHolder {
  /**
   * Set before injecting, so a second onCreate call on the same instance skips injection.
   */
  public boolean injected = false;

  /**
   * The lambda runs only when the component is first requested. It passes this Application to
   * ApplicationContextModule, which supplies the application context to the component.
   */
  public final ApplicationComponentManager componentManager = new ApplicationComponentManager(() ->
      DaggerAppController_HiltComponents_SingletonC.builder()
          .applicationContextModule(new ApplicationContextModule(Hilt_AppController.this))
          .build());

  @Override
  public final ApplicationComponentManager componentManager() {
    return componentManager;
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((AppController_GeneratedInjector) generatedComponent()).injectAppController(UnsafeCasts.<AppController>unsafeCast(this));
    }
    super.onCreate();
  }
}
