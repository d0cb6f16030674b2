/*
 * Guava predicate whose kind picks the test: kind 0 casts the subject to ClassPath.ClassInfo and
 * keeps top-level classes, and any other kind casts it to Class and keeps interfaces.
 */
package unnamed;

import com.google.common.base.Predicate;
import com.google.common.reflect.ClassPath;

public final class ClassFilterPredicate implements Predicate {
  public final int kind;

  public ClassFilterPredicate(int kind) {
    this.kind = kind;
  }

  @Override
  public final boolean apply(Object subject) {
    switch (this.kind) {
      case 0:
        return ((ClassPath.ClassInfo) subject).isTopLevel();
      default:
        return ((Class) subject).isInterface();
    }
  }
}
