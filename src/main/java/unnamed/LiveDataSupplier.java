/*
 * Function0 that builds a new object on each call, chosen by the stored action number: a
 * FakeAgeSignalsManager, Unit.INSTANCE, or an empty MutableLiveData.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.CharDirectionality;

public final class LiveDataSupplier implements Function0 {
    public final int action;

    public LiveDataSupplier(int action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Action 1 has no case, so it goes to the default branch and yields a MutableLiveData, as
        // does any value above 28 or below 0.
        switch (this.action) {
            case 0:
                // A fresh fake manager is built on every call, so callers that need one shared
                // instance must keep the first result.
                return new FakeAgeSignalsManager();
            case 2:
                // The no-argument MutableLiveData starts with no value set, so getValue returns
                // null until a value is posted or set.
                return new MutableLiveData();
            case 3:
                return new MutableLiveData();
            case 4:
                return new MutableLiveData();
            case 5:
                return new MutableLiveData();
            case 6:
                return new MutableLiveData();
            case 7:
                return new MutableLiveData();
            case 8:
                return new MutableLiveData();
            case 9:
                // Actions 9 and 10 create nothing and return only the Kotlin unit value.
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                return new MutableLiveData();
            case 12:
                return new MutableLiveData();
            case 13:
                return new MutableLiveData();
            case 14:
                return new MutableLiveData();
            case 15:
                return new MutableLiveData();
            case 16:
                return new MutableLiveData();
            case 17:
                return new MutableLiveData();
            case 18:
                return new MutableLiveData();
            case 19:
                return new MutableLiveData();
            case 20:
                return new MutableLiveData();
            case 21:
                return new MutableLiveData();
            case 22:
                return new MutableLiveData();
            case 23:
                return new MutableLiveData();
            case 24:
                return new MutableLiveData();
            case 25:
                return new MutableLiveData();
            case 26:
                return new MutableLiveData();
            case 27:
                return new MutableLiveData();
            case 28:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
