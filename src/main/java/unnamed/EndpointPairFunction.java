/*
 * Pairs each input with a fixed graph node as a Guava EndpointPair: type 0 makes an ordered pair
 * from the input to the node, type 1 an ordered pair from the node to the input, and any other
 * type an unordered pair.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

public final class EndpointPairFunction implements Function {
    public final int type;
    public final Object node;

    public EndpointPairFunction(Object node, int type) {
        this.type = type;
        this.node = node;
    }

    @Override
    public final Object apply(Object input) {
        Object node = this.node;
        switch (this.type) {
            case 0:
                return EndpointPair.ordered(input, node);
            case 1:
                return EndpointPair.ordered(node, input);
            default:
                return EndpointPair.unordered(node, input);
        }
    }
}
