/*
 * Wraps a Kotlin Function1 as a java.util.function.Function. Each kind applies the transform and
 * casts its result to the type that kind expects: CreateEntry for kinds 0 and 1,
 * AuthenticationAction for 2 and 8, CredentialEntry for 4 and 5, Action for 6 and 7, and
 * CredentialOption for any other kind. Only kind 3 hands both the transform and the argument to
 * BeginGetCredentialUtil.Companion.a.
 */
package unnamed;

import androidx.credentials.CredentialOption;
import androidx.credentials.provider.Action;
import androidx.credentials.provider.AuthenticationAction;
import androidx.credentials.provider.CreateEntry;
import androidx.credentials.provider.CredentialEntry;
import androidx.credentials.provider.utils.BeginGetCredentialUtil;

import java.util.function.Function;

import kotlin.jvm.functions.Function1;

public final class CredentialFunction implements Function {
    public final int kind;

    public final Function1 transform;

    public CredentialFunction(int i, Function1 function1) {
        this.kind = i;
        this.transform = function1;
    }

    @Override // java.util.function.Function
    public final Object apply(Object p0) {
        switch (this.kind) {
            case 0:
                // The cast throws ClassCastException if the transform returns another type, while
                // a null result passes through unchanged.
                Function1 transform = this.transform;
                return (CreateEntry) transform.invoke(p0);
            case 1:
                Function1 transform2 = this.transform;
                return (CreateEntry) transform2.invoke(p0);
            case 2:
                Function1 transform3 = this.transform;
                return (AuthenticationAction) transform3.invoke(p0);
            case 3:
                return BeginGetCredentialUtil.Companion.a(this.transform, p0);
            case 4:
                Function1 transform4 = this.transform;
                return (CredentialEntry) transform4.invoke(p0);
            case 5:
                Function1 transform5 = this.transform;
                return (CredentialEntry) transform5.invoke(p0);
            case 6:
                Function1 transform6 = this.transform;
                return (Action) transform6.invoke(p0);
            case 7:
                Function1 transform7 = this.transform;
                return (Action) transform7.invoke(p0);
            case 8:
                Function1 transform8 = this.transform;
                return (AuthenticationAction) transform8.invoke(p0);
            default:
                Function1 transform9 = this.transform;
                return (CredentialOption) transform9.invoke(p0);
        }
    }
}
