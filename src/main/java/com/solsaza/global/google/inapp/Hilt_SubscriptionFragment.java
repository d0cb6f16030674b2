/*
 * Attaches a SubscriptionFragment to Hilt. Both onAttach overloads build a wrapped context and
 * inject the fragment once through a component from a lazily created FragmentComponentManager.
 * getContext and onGetLayoutInflater expose that wrapper, so views and lookups see Hilt's context.
 * The default ViewModel factory is wrapped so that Hilt view models resolve.
 */
package com.solsaza.global.google.inapp;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;
import dagger.hilt.internal.UnsafeCasts;

public abstract class Hilt_SubscriptionFragment extends Fragment implements GeneratedComponentManagerHolder {
    public ContextWrapper contextWrapper;

    /**
     * Set from the host context when the wrapper is built. If it is true, getContext returns the
     * wrapper even after the fragment loses its base context.
     */
    public boolean contextFixDisabled = false;

    /**
     * Read without the lock first; volatile makes a manager created under componentManagerLock
     * visible to other threads.
     */
    public volatile FragmentComponentManager componentManager;

    public final Object componentManagerLock = new Object();

    /**
     * Shared by both onAttach overloads, so injection happens only on the first attach, even when
     * both run.
     */
    public boolean injected = false;

    @Override
    @Deprecated
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        // Rejects attaching to a different activity than the one the existing wrapper points at,
        // since the wrapper is built only once.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SubscriptionFragment_GeneratedInjector) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        ensureContextWrapper();
        if (!injected) {
            injected = true;
            ((SubscriptionFragment_GeneratedInjector) generatedComponent()).injectSubscriptionFragment(UnsafeCasts.<SubscriptionFragment>unsafeCast(this));
        }
    }

    public final void ensureContextWrapper() {
        if (contextWrapper == null) {
            contextWrapper = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            // Checked only on this first build, so later context changes do not alter the flag.
            contextFixDisabled = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Returns null for a fragment without a base context unless the fix is disabled, matching
        // a plain Fragment.
        if (super.getContext() == null && !contextFixDisabled) {
            return null;
        }
        ensureContextWrapper();
        return contextWrapper;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned into a wrapped context so that views it inflates can reach this
        // fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public final FragmentComponentManager componentManager() {
        // Double-checked locking means concurrent first calls still create only one
        // FragmentComponentManager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = new FragmentComponentManager(this);
                }
            }
        }
        return componentManager;
    }

    // Wraps the default factory so Hilt view models can be created
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
