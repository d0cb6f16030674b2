/*
 * Groups static helpers that read Insets edges, cast Object to Android credential and
 * content-capture types, and build exceptions and throw them. As a Transformer it turns a
 * CrashlyticsReport into the UTF-8 bytes of its JSON form. As a ComponentRegistrarProcessor it
 * returns a registrar's components unchanged.
 */
package unnamed;

import android.credentials.CreateCredentialException;
import android.credentials.CreateCredentialResponse;
import android.credentials.GetCredentialException;
import android.credentials.GetCredentialResponse;
import android.graphics.Insets;
import android.view.contentcapture.ContentCaptureSession;

import com.google.android.datatransport.Transformer;
import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRegistrarProcessor;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;

import java.io.EOFException;
import java.nio.charset.Charset;
import java.security.InvalidKeyException;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.util.List;
import java.util.NoSuchElementException;

public final class ReportAdapter implements ComponentRegistrarProcessor, Transformer {
    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    /**
     * These casts are unchecked: a value of another type fails with ClassCastException, while null
     * passes through.
     */
    public static android.credentials.CreateCredentialException castToCreateCredentialException(Object obj) {
        return (android.credentials.CreateCredentialException) obj;
    }

    public static android.credentials.CreateCredentialResponse castToCreateCredentialResponse(Object obj) {
        return (android.credentials.CreateCredentialResponse) obj;
    }

    public static android.credentials.GetCredentialException castToGetCredentialException(Object obj) {
        return (android.credentials.GetCredentialException) obj;
    }

    public static android.credentials.GetCredentialResponse castToGetCredentialResponse(Object obj) {
        return (android.credentials.GetCredentialResponse) obj;
    }

    public static ContentCaptureSession castToContentCaptureSession(Object obj) {
        return (ContentCaptureSession) obj;
    }

    public static void throwNoSuchElement() {
        throw new NoSuchElementException();
    }

    /**
     * Example: (100, 4) throws EOFException with the message "DEF length 100 object truncated by
     * 4".
     */
    public static void throwTruncatedObject(int i, int i2) throws EOFException {
        StringBuilder sb = new StringBuilder("DEF length ");
        sb.append(i);
        sb.append(" object truncated by ");
        sb.append(i2);
        throw new EOFException(sb.toString());
    }

    /**
     * Example: (7, "bad tag ") gives the message "bad tag 7".
     */
    public static void throwIllegalArgumentWithValue(int i, String str) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * Uses obj.toString(), so a null obj throws NullPointerException instead of the key-spec
     * exception.
     */
    public static void throwInvalidKeySpec(Object obj) throws InvalidKeySpecException {
        throw new InvalidKeySpecException(obj.toString());
    }

    public static void throwIllegalArgumentConcat(Object obj, Object obj2, Object obj3, Object obj4) {
        // Starts from an empty builder, and a null part is appended as the text "null".
        StringBuilder sb = new StringBuilder();
        sb.append(obj);
        sb.append(obj2);
        sb.append(obj3);
        sb.append(obj4);
        throw new IllegalArgumentException(sb.toString());
    }

    /**
     * The parts go in the order str, i, obj, i2, so (" of ", "item ", 2, 7) gives "item 2 of 7".
     */
    public static void throwIllegalArgumentFormatted(Object obj, String str, int i, int i2) {
        StringBuilder sb = new StringBuilder(str);
        sb.append(i);
        sb.append(obj);
        sb.append(i2);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwIllegalArgumentBuilder(Object obj, StringBuilder sb) {
        // Appends to the caller's builder, so that builder still holds obj after the exception is
        // thrown.
        sb.append(obj);
        throw new IllegalArgumentException(sb.toString());
    }

    public static void throwRuntime(String str) {
        throw new RuntimeException(str);
    }

    public static void throwIllegalArgumentFloat(String str, float f, Object obj) {
        // Example: ("scale ", 1.5f, " too big") gives the message "scale 1.5 too big".
        throw new IllegalArgumentException(new StringBuilder(str).append(f).append(obj).toString());
    }

    public static void throwIllegalStateConcat(String str, Object obj, Object obj2, Object obj3) {
        throw new IllegalStateException(new StringBuilder(str).append(obj).append(obj2).append(obj3).toString());
    }

    public static void throwIllegalState(Throwable th) {
        throw new IllegalStateException(th);
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    /**
     * As in throwInvalidKeySpec, a null obj throws NullPointerException here.
     */
    public static void throwSignatureException(Object obj) throws SignatureException {
        throw new SignatureException(obj.toString());
    }

    /**
     * InvalidKeyException is checked, and sneakyThrow rethrows it unchanged although the method
     * declares no throws clause.
     */
    public static void throwInvalidKey(String str) {
        try {
            throw new InvalidKeyException(str);
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override
    public final Object apply(Object obj) {
        CrashlyticsReport crashlyticsReport = (CrashlyticsReport) obj;
        // The report passes through reportToJson on DataTransportCrashlyticsReportSender.c, and
        // the resulting text is encoded as UTF-8. An argument that is not a CrashlyticsReport
        // fails the cast.
        return DataTransportCrashlyticsReportSender.c.reportToJson(crashlyticsReport).getBytes(Charset.forName("UTF-8"));
    }

    @Override
    public final List processRegistrar(ComponentRegistrar componentRegistrar) {
        return componentRegistrar.getComponents();
    }

    /**
     * Unchecked cast that rethrows the throwable as it is. The return type only lets callers write
     * throw sneakyThrow(t).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable th) throws T {
        throw (T) th;
    }
}
