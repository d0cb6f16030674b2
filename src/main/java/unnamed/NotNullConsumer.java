/*
 * A Consumer that throws NullPointerException for null and otherwise does nothing.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NotNullConsumer implements Consumer {
   @Override
   public final void accept(Object value) {
      Preconditions.checkNotNull(value);
   }
}
