package unnamed;

import android.os.ProfilingResult;

import java.util.function.Consumer;

import kotlinx.coroutines.channels.ProducerScope;

public final class ProducerSendConsumer implements Consumer {
    public final ProducerScope scope;

    public ProducerSendConsumer(ProducerScope producerScope) {
        this.scope = producerScope;
    }

    @Override
    public final void accept(Object obj) {
        ProfilingResult profilingResult = (ProfilingResult) obj;
        // A null result throws a NullPointerException here before anything reaches the channel.
        profilingResult.getClass();
        // offer never suspends inside this callback.
        this.scope.offer(profilingResult);
    }
}
