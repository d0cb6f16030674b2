package com.solsaza.global.google.inapp.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class PurchaseViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    /**
     * Adds PurchaseViewModel to the ViewModel map under a class-name string key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(PurchaseViewModel.class)
    public abstract ViewModel binds(PurchaseViewModel vm);
  }

  @Module
  public static final class KeyModule {
    /**
     * The true value only records PurchaseViewModel's key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(PurchaseViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
