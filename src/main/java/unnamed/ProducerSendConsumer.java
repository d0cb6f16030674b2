/*
 * Forwards each ProfilingResult it receives into a coroutine ProducerScope, bridging a
 * java.util.function.Consumer callback to that channel.
 */
package unnamed;

import android.os.ProfilingResult;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerSendConsumer implements Consumer {
    public final ProducerScope scope;

    public ProducerSendConsumer(ProducerScope scope) {
        this.scope = scope;
    }

    @Override
    public final void accept(Object value) {
        ProfilingResult profilingResult = (ProfilingResult) value;
        // A null result throws NullPointerException here, before anything is sent.
        profilingResult.getClass();
        // offer never suspends inside this callback.
        this.scope.offer(profilingResult);
    }
}
