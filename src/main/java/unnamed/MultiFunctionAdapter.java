/*
 * Groups static helpers that build a message and throw, most by appending their arguments to a
 * StringBuilder seeded with the message, with instance callbacks for several interfaces. The
 * CornerSize apply swaps absolute corner sizes for clamped ones. The Object apply either
 * serializes a MessagingClientEventExtension or reports whether a String is non-empty, as kind
 * decides. Each throw helper ends in a throw, and checked exceptions leave through sneakyThrow, so
 * callers need not declare them.
 */
package unnamed;

import android.adservices.measurement.MeasurementManager;

import androidx.arch.core.util.Function;

import com.google.android.datatransport.Transformer;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.ClampedCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.firebase.inject.Deferred;
import com.google.firebase.inject.Provider;
import com.google.firebase.messaging.reporting.MessagingClientEventExtension;
import com.linecorp.linesdk.openchat.ui.OpenChatInfoViewModel;

import java.io.IOException;
import java.util.NoSuchElementException;

import org.spongycastle.jce.provider.AnnotatedException;

public final class MultiFunctionAdapter implements ShapeAppearanceModel.CornerSizeUnaryOperator, Transformer, Function, Deferred.DeferredHandler {
  public final int kind;

  /**
   * A non-null object of another type fails here with ClassCastException.
   */
  public static MeasurementManager asMeasurementManager(Object manager) {
    return (MeasurementManager) manager;
  }

  public static Class measurementManagerClass() {
    return MeasurementManager.class;
  }

  public static void throwRuntime() {
    throw new RuntimeException();
  }

  public static void throwIllegalArgumentWithChar(Object value, int character, String message) {
    // The int is cast to char and added as a character, not a number; value 5, character 46 and
    // message "x=" give "x=5.".
    throw new IllegalArgumentException(new StringBuilder(message).append(value).append((char) character).toString());
  }

  /**
   * The message shows the operation and both operands; operation "add" with 1 and 2 gives
   * "overflow: add(1, 2)".
   */
  public static void throwOverflow(Object operation, long left, long right) {
    throw new ArithmeticException("overflow: " + operation + "(" + left + ", " + right + ")");
  }

  public static void throwIllegalArgumentConcat(Object first, Object second) {
    String text = "" + first + second;
    throw new IllegalArgumentException(text);
  }

  public static void throwIOException(Object value, String message) {
    // IOException is checked, so it is caught at once and rethrown through sneakyThrow; the method
    // needs no throws clause, and callers still get the same IOException.
    try {
      String text = new StringBuilder(message).append(value).toString();
      throw new IOException(text);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void throwIllegalStateWithFour(Object first, String message, Object second, Object third, Object fourth) {
    String text = new StringBuilder(message).append(first).append(second).append(third).append(fourth).toString();
    throw new IllegalStateException(text.toString());
  }

  public static void throwArithmetic(String message) {
    throw new ArithmeticException(message);
  }

  /**
   * Parts are appended as message, first, middle, second, suffix; "Index ", 5, " out of ", 3 and
   * "" give "Index 5 out of 3".
   */
  public static void throwIndexOutOfBounds(String message, int first, Object middle, int second, Object suffix) {
    throw new IndexOutOfBoundsException(new StringBuilder(message).append(first).append(middle).append(second).append(suffix).toString());
  }

  public static void throwIllegalStateWithValues(String message, Object first, Object second) {
    String text = new StringBuilder(message).append(first).append(second).toString();
    throw new IllegalStateException(text);
  }

  /**
   * The cause stays attached, and sneakyThrow rethrows the same AnnotatedException object.
   */
  public static void throwAnnotatedWithCause(String message, Throwable cause) {
    try {
      throw new AnnotatedException(message, cause);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void throwIndexOutOfBoundsFromBuffer(StringBuffer buffer) {
    String text = buffer.toString();
    throw new IndexOutOfBoundsException(text);
  }

  public static void throwIllegalStateWithValue(Object value, String message) {
    String text = new StringBuilder(message).append(value).toString();
    throw new IllegalStateException(text);
  }

  public static void throwIllegalArgument(String message) {
    throw new IllegalArgumentException(message);
  }

  public static void throwIllegalArgumentWithIndices(String message, int first, Object middle, int second, Object suffix) {
    throw new IllegalArgumentException(new StringBuilder(message).append(first).append(middle).append(second).append(suffix).toString());
  }

  public static void throwNoSuchElement(String message, Object first, Object second) {
    throw new NoSuchElementException(new StringBuilder(message).append(first).append(second).toString());
  }

  public static void throwIllegalArgumentWithValue(Object value, String message) {
    throw new IllegalArgumentException(new StringBuilder(message).append(value).toString());
  }

  public static void throwIOExceptionMessage(String message) {
    try {
      throw new IOException(message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  public static void throwAnnotated(String message) {
    try {
      throw new AnnotatedException(message);
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  @Override
  public CornerSize apply(CornerSize cornerSize) {
    int i = MaskableFrameLayout.g;
    // Only AbsoluteCornerSize instances are replaced by a ClampedCornerSize built from them; every
    // other size is returned as given.
    if (cornerSize instanceof AbsoluteCornerSize) {
      return ClampedCornerSize.createFromCornerSize((AbsoluteCornerSize) cornerSize);
    }
    return cornerSize;
  }

  public MultiFunctionAdapter(int i) {
    this.kind = i;
  }

  @Override
  public Object apply(Object obj) {
    // Kind 9 returns the message's serialized bytes. Kind 20 and every other kind return whether
    // the String is non-empty, so "" gives false and a null string throws NullPointerException.
    switch (this.kind) {
      case 9:
        MessagingClientEventExtension messagingClientEventExtension = (MessagingClientEventExtension) obj;
        return messagingClientEventExtension.toByteArray();
      case 20:
        String str = (String) obj;
        OpenChatInfoViewModel.Companion companion = OpenChatInfoViewModel.Companion;
        return Boolean.valueOf(str.length() > 0);
      default:
        String str2 = (String) obj;
        OpenChatInfoViewModel.Companion companion2 = OpenChatInfoViewModel.Companion;
        return Boolean.valueOf(str2.length() > 0);
    }
  }

  @Override // com.google.firebase.inject.Deferred.DeferredHandler
  public void handle(Provider provider) {
  }

  // Rethrows a checked exception without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // The cast to T is unchecked and erased, so the original throwable leaves unchanged; the
    // RuntimeException return type only lets callers write throw sneakyThrow(...).
    throw (T) thrown;
  }
}
