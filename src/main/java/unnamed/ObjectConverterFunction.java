/*
 * Applies one of seven conversions chosen by kind: read a ClosingFuture's c field, open an
 * Iterable's iterator, quote a string when needed, copy into an ImmutableMultiset, pass a
 * collection to Multimaps.a, turn milliseconds into a Duration, or iterate a map's keys.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.Multimaps;
import com.google.common.net.MediaType;
import com.google.common.util.concurrent.ClosingFuture;

import java.time.Duration;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class ObjectConverterFunction implements Function {
  public final int kind;

  public ObjectConverterFunction(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object apply(Object source) {
    switch (this.kind) {
      case 0:
        return ((ClosingFuture) source).c;
      case 1:
        Iterator it = ((Iterable) source).iterator();
        return it;
      case 2:
        // A string is quoted when it is empty or has any character that MediaType.h rejects;
        // otherwise it is returned unchanged.
        if (!MediaType.h.matchesAllOf((String) source) || ((String) source).isEmpty()) {
          StringBuilder sb = new StringBuilder(((String) source).length() + 16);
          sb.append('\"');
          for (int i = 0; i < ((String) source).length(); i++) {
            char charAt = ((String) source).charAt(i);
            // Carriage return, backslash and double quote each get a backslash before them, so a"b
            // becomes "a\"b".
            if (charAt == '\r' || charAt == '\\' || charAt == '\"') {
              sb.append('\\');
            }
            sb.append(charAt);
          }
          sb.append('\"');
          return sb.toString();
        }
        return source;
      case 3:
        ImmutableMultiset copyOf = ImmutableMultiset.copyOf((Collection) source);
        return copyOf;
      case 4:
        return Multimaps.a((Collection) source);
      case 5:
        // Duration.ofMillis(1500) is 1.5 seconds; a null source throws NullPointerException on
        // unboxing.
        Duration ofMillis = Duration.ofMillis(((Long) source).longValue());
        return ofMillis;
      default:
        Iterator it2 = ((Map) source).keySet().iterator();
        return it2;
    }
  }
}
