package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.EndpointPair;

/**
 * Pairs each input with the fixed node. Type 0 makes an input-to-node pair, type 1 a node-to-input
 * pair, and any other type an unordered pair.
 */
public final class EndpointPairFunction implements Function {
    public final int type;
    public final Object node;

    public EndpointPairFunction(Object obj, int i) {
        this.type = i;
        this.node = obj;
    }

    @Override
    public final Object apply(Object obj) {
        int i = this.type;
        Object node = this.node;
        switch (i) {
            case 0:
                return EndpointPair.ordered(obj, node);
            case 1:
                return EndpointPair.ordered(node, obj);
            default:
                return EndpointPair.unordered(node, obj);
        }
    }
}
