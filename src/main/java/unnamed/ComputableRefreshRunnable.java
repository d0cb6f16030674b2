/*
 * Runs one of two jobs on a ComputableLiveData, chosen by type. Type 0 recomputes through a() and
 * posts the result. Any other type sets flag c and, when the LiveData has active observers, hands
 * refreshRunnable to a.execute. Both jobs coordinate through the atomic flags c and d.
 */
package unnamed;

import androidx.lifecycle.ComputableLiveData;

import java.util.concurrent.atomic.AtomicBoolean;

public final class ComputableRefreshRunnable implements Runnable {
    public final int type;
    public final ComputableLiveData liveData;

    public ComputableRefreshRunnable(ComputableLiveData computableLiveData, int i) {
        this.type = i;
        this.liveData = computableLiveData;
    }

    @Override
    public final void run() {
        int i = this.type;
        ComputableLiveData computableLiveData = this.liveData;
        switch (i) {
            case 0:
                boolean computed;
                // Recompute while invalidated and post the latest value; retry if invalidated again meanwhile.
                do {
                    AtomicBoolean computing = computableLiveData.d;
                    computed = false;
                    // Only the thread that flips d from false to true computes; any other thread
                    // leaves computed false and exits the loop.
                    if (computing.compareAndSet(false, true)) {
                        Object obj = null;
                        try {
                            // Draining c in a loop collapses several requests into repeated
                            // computations, and only the last result is posted.
                            while (computableLiveData.c.compareAndSet(true, false)) {
                                obj = computableLiveData.a();
                                computed = true;
                            }
                            if (computed) {
                                computableLiveData.getLiveData().postValue(obj);
                            }
                        } finally {
                            // Resetting d in finally stops it staying true when a() throws, which
                            // would block every later run.
                            computing.set(false);
                        }
                    }
                } while (computed && computableLiveData.c.get());
                return;
            default:
                boolean hasActiveObservers = computableLiveData.getLiveData().hasActiveObservers();
                // c is set even when there are no active observers, but the refresh is queued only
                // by the call that flipped c from false.
                if (computableLiveData.c.compareAndSet(false, true) && hasActiveObservers) {
                    computableLiveData.a.execute(computableLiveData.refreshRunnable);
                    return;
                }
                return;
        }
    }
}
