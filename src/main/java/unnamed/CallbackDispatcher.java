/*
 * Holds static helpers that each build an exception and throw it, so none of them returns
 * normally. It also holds two callbacks that only log: one for an activity result carrying a
 * Boolean and one for a completed Task.
 */
package unnamed;

import android.service.credentials.Action;

import androidx.activity.result.ActivityResultCallback;
import androidx.fragment.app.Fragment;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.solsaza.global.google.common.LogUtil;

import java.io.EOFException;
import java.util.ConcurrentModificationException;

import org.apache.http.ParseException;

/**
 * Exception helpers that always throw, plus callbacks.
 */
public final class CallbackDispatcher implements OnCompleteListener, ActivityResultCallback {
    public final int kind;

    public CallbackDispatcher(int kind) {
        this.kind = kind;
    }

    /**
     * Unchecked cast: a value of another type fails here with ClassCastException, while null
     * passes through.
     */
    public static Action castToAction(Object value) {
        return (Action) value;
    }

    public static void throwConcurrentModification() {
        throw new ConcurrentModificationException();
    }

    /**
     * The order is prefix, first, second, third, then charCode cast to char. The cast keeps only
     * the low 16 bits, so 65 appends "A".
     */
    public static void throwIllegalArgumentChars(int charCode, String prefix, Object first, Object second, Object third) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(second);
        sb.append(third);
        sb.append((char) charCode);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Example: (42, "size: ") throws IllegalArgumentException with the message "size: 42".
     */
    public static void throwIllegalArgumentLong(long value, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(value);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The fragment's toString output sits between prefix and the fixed suffix.
     */
    public static void throwFragmentAlreadyAttached(Fragment fragment, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(fragment.toString());
        sb.append(" is already attached to a FragmentManager.");
        throw new IllegalStateException(sb.toString());
    }

    /**
     * If detail is itself a Throwable, the AssertionError also takes it as its cause.
     */
    public static void throwAssertionError(Object detail) {
        throw new AssertionError(detail);
    }

    public static void throwIndexOutOfBounds(String message) {
        throw new IndexOutOfBoundsException(message);
    }

    /**
     * A closing ")" is appended, so prefix should carry the opening one: ("range (", 1.0, ", ",
     * 2.0) gives "range (1.0, 2.0)".
     */
    public static void throwIllegalStateFloat(String prefix, float first, Object separator, float second) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append(first);
        sb.append(separator);
        sb.append(second);
        sb.append(")");
        throw new IllegalStateException(sb.toString());
    }

    public static void throwParseException(StringBuffer stringBuffer) {
        throw new ParseException(stringBuffer.toString());
    }

    public static void throwIllegalArgumentCause(Throwable cause) {
        throw new IllegalArgumentException(cause);
    }

    public static void throwIllegalArgumentEmpty() {
        throw new IllegalArgumentException();
    }

    /**
     * The cast keeps only the low 16 bits of charCode, so (66, "bad char ") gives "bad char B".
     */
    public static void throwIllegalArgumentChar(int charCode, String prefix) {
        StringBuilder sb = new StringBuilder(prefix);
        sb.append((char) charCode);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalState(String message) {
        throw new IllegalStateException(message);
    }

    /**
     * EOFException is checked, and sneakyThrow lets it leave a method with no throws clause. The
     * compiler then rejects catch (IOException) around a call to this method, so callers must
     * catch Exception or Throwable to handle it.
     */
    public static void throwEofException() {
        try {
            throw new EOFException();
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    public static void throwAssertionErrorEmpty() {
        throw new AssertionError();
    }

    @Override
    public final void onActivityResult(Object result) {
        // The result must be a Boolean, and the log line ends in its value, e.g.
        // "requestNotiPermissionLauncher :: isGranted :: true".
        boolean isGranted = ((Boolean) result).booleanValue();
        LogUtil.INSTANCE.e("requestNotiPermissionLauncher :: isGranted :: ".concat(String.valueOf(isGranted)));
    }

    @Override
    public final void onComplete(Task task) {
        // getClass serves only as a null check: a null task throws NullPointerException before
        // logging, and the task's outcome is never inspected.
        task.getClass();
        LogUtil.INSTANCE.d("## googleSignOut :: onCompleted :: google account Signed Out!");
    }

    /**
     * The cast to T is unchecked and erased, so the original throwable is rethrown as it is,
     * checked or not. The RuntimeException return type lets callers write throw sneakyThrow(t), so
     * the compiler sees that branch end.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }
}
