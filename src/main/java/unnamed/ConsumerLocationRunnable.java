/*
 * Delivers one stored Location to an androidx Consumer when run, so the delivery can be handed to
 * anything that accepts a Runnable.
 */
package unnamed;

import android.location.Location;

import androidx.core.location.LocationManagerCompat;
import androidx.core.util.Consumer;

public final class ConsumerLocationRunnable implements Runnable {
    public final int type;
    public final Location location;
    public final Consumer consumer;

    /**
     * The argument order (consumer, location) differs from the field order; type only chooses
     * between two identical deliveries.
     */
    public ConsumerLocationRunnable(Consumer consumer, Location location, int i) {
        this.type = i;
        this.consumer = consumer;
        this.location = location;
    }

    @Override
    public final void run() {
        int i = this.type;
        Location location = this.location;
        Consumer consumer = this.consumer;
        switch (i) {
            case 0:
                Class cls = LocationManagerCompat.a;
                consumer.accept(location);
                return;
            default:
                consumer.accept(location);
                return;
        }
    }
}
