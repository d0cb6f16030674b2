/*
 * IntConsumer that turns each int into an object through a stored IntFunction and passes the
 * result to a stored Consumer.
 */
package unnamed;

import java.util.function.Consumer;
import java.util.function.IntConsumer;
import java.util.function.IntFunction;

/**
 * 함수형 연산을 연결하기 위한 중간 래퍼 클래스다.
 * primitive <-> object 간 도메인 변환을 수행하는 데 사용된다.
 */
public final class IntConsumerMapper implements IntConsumer {
    public final int action;
    public final Consumer consumer;
    public final IntFunction mapper;

    public IntConsumerMapper(Consumer consumer, IntFunction mapper, int action) {
        this.action = action;
        this.consumer = consumer;
        this.mapper = mapper;
    }

    public final void accept(int value) {
        IntFunction mapper = this.mapper;
        Consumer consumer = this.consumer;
        // Every action takes the same path; for example, with mapper i -> "#" + i, accept(7) gives
        // "#7" to the consumer.
        switch (this.action) {
            case 0:
                consumer.accept(mapper.apply(value));
                return;
            default:
                consumer.accept(mapper.apply(value));
                return;
        }
    }
}
