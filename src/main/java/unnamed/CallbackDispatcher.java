package unnamed;

import android.service.credentials.Action;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solsaza.global.google.common.LogUtil;
import com.solsaza.global.google.view.activity.BaseActivity;

import java.io.EOFException;
import java.util.ConcurrentModificationException;

import org.apache.http.ParseException;

/**
 * Exception helpers that always throw, plus callbacks.
 */
public final class CallbackDispatcher implements OnCompleteListener, ActivityResultCallback {
    public final int kind;

    public CallbackDispatcher(int i) {
        this.kind = i;
    }

    public static Action castToAction(Object obj) {
        return (Action) obj;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The order is str, obj, obj2, obj3, then i cast to char. The cast keeps only the low 16 bits,
     * so 65 appends "A".
     */
    public static void throwIllegalArgumentChars(int i, String str, Object obj, Object obj2, Object obj3) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentLong(long j, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(j);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The fragment's toString output sits between str and the fixed suffix.
     */
    public static void throwFragmentAlreadyAttached(Fragment fragment, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwAssertionError(Object obj) {
        throw new AssertionError(obj);
    }

    public static void throwIndexOutOfBounds(String str) {
        throw new IndexOutOfBoundsException(str);
    }

    /**
     * A closing ")" is appended, so str should carry the opening one: ("range (", 1.0, ", ", 2.0)
     * gives "range (1.0, 2.0)".
     */
    public static void throwIllegalStateFloat(String str, float f, Object obj, float f2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(f);
        sb.append(obj);
        sb.append(f2);
        sb.append(")");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwParseException(StringBuffer stringBuffer) {
        throw new ParseException(stringBuffer.toString());
    }

    public static void throwIllegalArgumentCause(Throwable th) {
        throw new IllegalArgumentException(th);
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    public static void throwIllegalArgumentChar(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append((char) i);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String str) {
        throw new IllegalStateException(str);
    }

    /**
     * EOFException is checked but escapes undeclared through sneakyThrow.
     */
    public static void throwEofException() {
        try {
            throw new EOFException();
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public static void throwAssertionErrorEmpty() {
        throw new AssertionError();
    }

    @Override
    public final void onActivityResult(Object obj) {
        // A null result throws NullPointerException on unboxing before anything is logged.
        boolean booleanValue = ((Boolean) obj).booleanValue();
        BaseActivity.Companion companion = BaseActivity.Companion;
        LogUtil.INSTANCE.e("requestNotiPermissionLauncher :: isGranted :: ".concat(String.valueOf(booleanValue)));
    }

    @Override
    public final void onComplete(Task task) {
        BaseActivity.Companion companion = BaseActivity.Companion;
        // This is only a null check. The sign-out message is logged whether the task succeeded or
        // failed.
        task.getClass();
        LogUtil.INSTANCE.d("## googleSignOut :: onCompleted :: google account Signed Out!");
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
