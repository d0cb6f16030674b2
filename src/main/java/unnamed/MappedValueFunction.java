/*
 * Guava function with two modes: mode 0 looks up the value stored on a ValueGraph edge, and any
 * other mode escapes a String with the stored Escaper.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.escape.Escaper;
import com.google.common.graph.EndpointPair;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class MappedValueFunction implements Function {
  public final int mode;
  public final Object source;

  public MappedValueFunction(Object source, int mode) {
    this.mode = mode;
    this.source = source;
  }

  @Override
  public final Object apply(Object edge) {
    switch (this.mode) {
      case 0:
        Object value = ((ValueGraph) source).edgeValueOrDefault(((EndpointPair) edge).nodeU(), ((EndpointPair) edge).nodeV(), null);
        // An edge that is absent from the graph yields the null default, so the call throws
        // NullPointerException here rather than returning null.
        Objects.requireNonNull(value);
        return value;
      default:
        return ((Escaper) source).escape((String) edge);
    }
  }
}
