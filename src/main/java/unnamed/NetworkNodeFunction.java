/*
 * Maps an edge of the stored Guava Network to its endpoints: mode 0 returns the EndpointPair, mode
 * 1 its source and any other mode its target. source and target throw
 * UnsupportedOperationException on an undirected network's pair.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;

public final class NetworkNodeFunction implements Function {
  public final int mode;
  public final Network network;

  public NetworkNodeFunction(Network network, int mode) {
    this.mode = mode;
    this.network = network;
  }

  @Override
  public final Object apply(Object edge) {
    Network network = this.network;
    switch (this.mode) {
      case 0:
        return network.incidentNodes(edge);
      case 1:
        return network.incidentNodes(edge).source();
      default:
        return network.incidentNodes(edge).target();
    }
  }
}
