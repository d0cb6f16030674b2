/*
 * Each get returns a new non-fair Semaphore with the stored permit count, so no two callers share
 * one.
 */
package unnamed;

import com.google.common.base.Supplier;

import java.util.concurrent.Semaphore;

public final class SemaphoreSupplier implements Supplier {
  public final int permits;

  public SemaphoreSupplier(int permits) {
    this.permits = permits;
  }

  @Override
  public final Object get() {
    return new Semaphore(this.permits, false);
  }
}
