package com.solsaza.global.google.view.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewerViewModel_HiltModules {
  @Module
  public abstract static class BindsModule {
    /**
     * Adds ViewerViewModel to the ViewModel map under a class-name string key.
     */
    @Binds
    @IntoMap
    @LazyClassKey(ViewerViewModel.class)
    public abstract ViewModel binds(ViewerViewModel vm);
  }

  @Module
  public static final class KeyModule {
    /**
     * The true value only records ViewerViewModel's key.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ViewerViewModel.class)
    public static boolean provide() {
      return true;
    }
  }
}
