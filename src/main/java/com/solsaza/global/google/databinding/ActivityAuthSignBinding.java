/*
 * Wraps the activity_auth_sign layout in a view binding whose root is a LinearLayout and which
 * holds no other view references. Both inflate overloads end in bind, which wraps the root view.
 * The one-argument overload inflates with no parent and no attaching.
 */
package com.solsaza.global.google.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.solsaza.global.google.R;

public final class ActivityAuthSignBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private ActivityAuthSignBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static ActivityAuthSignBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAuthSignBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own view, not the parent, so bind
        // always gets the LinearLayout; attaching is then done by hand.
        View root = inflater.inflate(R.layout.activity_auth_sign, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAuthSignBinding bind(@NonNull View rootView) {
        // @NonNull is not enforced at runtime, so a null still needs this explicit check.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            // The cast throws ClassCastException if the view is not a LinearLayout.
            return new ActivityAuthSignBinding((LinearLayout) rootView);
        }
    }
}
