/*
 * A Guava Function bound to a graph and a fixed node that maps its input to a neighbour or to an
 * edge value.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

import java.util.Objects;

public final class GraphFunction implements Function {
   public final int kind;
   public final Object graph;
   public final Object node;

   public GraphFunction(int kind, Object graph, Object node) {
      this.kind = kind;
      this.graph = graph;
      this.node = node;
   }

   @Override
   public final Object apply(Object input) {
      Object node = this.node;
      Object graph = this.graph;
      switch(this.kind) {
      case 0:
         // Input is an edge, and adjacentNode returns its endpoint opposite node; it throws
         // IllegalArgumentException when node is not on that edge.
         return ((Network)graph).incidentNodes(input).adjacentNode(node);
      default:
         // With null as the default, a missing edge from node to input makes requireNonNull throw
         // NullPointerException.
         Object edgeValue = ((ValueGraph)graph).edgeValueOrDefault(node, input, null);
         return Objects.requireNonNull(edgeValue);
      }
   }
}
