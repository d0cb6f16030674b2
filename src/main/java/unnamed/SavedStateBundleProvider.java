/*
 * Saved-state provider that builds its Bundle from the owner, chosen by kind: ComponentActivity.c
 * for kind 0, the FragmentManager's T for kind 1, and SavedStateHandle.a for any other kind.
 */
package unnamed;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class SavedStateBundleProvider implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final Object owner;

    /**
     * The owner's type must match the kind, or saveState fails its cast with ClassCastException.
     */
    public SavedStateBundleProvider(Object obj, int i) {
        this.kind = i;
        this.owner = obj;
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.owner;
        switch (i) {
            case 0:
                return ComponentActivity.c((ComponentActivity) obj);
            case 1:
                return ((FragmentManager) obj).T();
            default:
                return SavedStateHandle.a((SavedStateHandle) obj);
        }
    }
}
