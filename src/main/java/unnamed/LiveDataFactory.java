/*
 * Creates a new, empty MutableLiveData on each invoke. Every kind, unlisted values included, gives
 * the same result, so kind has no effect, and no instance is ever shared between calls.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;


import kotlin.jvm.functions.Function0;

public final class LiveDataFactory implements Function0 {
  public final int kind;

  public LiveDataFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public final Object invoke() {
    switch (this.kind) {
      case 0:
        return new MutableLiveData();
      case 1:
        return new MutableLiveData();
      case 2:
        return new MutableLiveData();
      case 3:
        return new MutableLiveData();
      case 4:
        return new MutableLiveData();
      case 5:
        return new MutableLiveData();
      case 6:
        return new MutableLiveData();
      case 7:
        return new MutableLiveData();
      case 8:
        return new MutableLiveData();
      default:
        return new MutableLiveData();
    }
  }
}
