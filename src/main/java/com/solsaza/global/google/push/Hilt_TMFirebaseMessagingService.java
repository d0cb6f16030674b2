/*
 * Hilt base for the push messaging service. The service component manager is created lazily on
 * first request. onCreate injects TMFirebaseMessagingService's fields before the Firebase
 * service's own onCreate runs. inject() can also be called directly, and the injected flag makes
 * only the first call inject.
 */
package com.solsaza.global.google.push;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Injects the service's members in onCreate, before TMFirebaseMessagingService's own onCreate body
 * runs.
 */
public abstract class Hilt_TMFirebaseMessagingService extends FirebaseMessagingService implements GeneratedComponentManagerHolder {
  /**
   * Volatile with double-checked locking in componentManager(), so concurrent first calls build a
   * single manager and readers see it fully constructed.
   */
  public volatile ServiceComponentManager componentManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  @Override
  public void onCreate() {
    inject();
    super.onCreate();
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ServiceComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((TMFirebaseMessagingService_GeneratedInjector) generatedComponent()).injectTMFirebaseMessagingService(UnsafeCasts.<TMFirebaseMessagingService>unsafeCast(this));
    }
  }
}
