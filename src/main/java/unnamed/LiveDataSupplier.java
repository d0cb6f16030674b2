package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.google.android.play.agesignals.testing.FakeAgeSignalsManager;
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel;
import com.solsaza.global.google.view.activity.MainActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;
import kotlin.text.CharDirectionality;

/**
 * Each invoke builds a new object, so callers must keep the result if it is to be shared. The
 * action picks what is built.
 */
public final class LiveDataSupplier implements Function0 {
    public final int action;

    public LiveDataSupplier(int action) {
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.action) {
            case 0:
                return new FakeAgeSignalsManager();
            case 2:
                // Cases 2 to 8, 11 to 28, and any action of 29 or more each return a fresh
                // MutableLiveData with no value set yet.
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
                MainActivity.Companion companion = MainActivity.Companion;
                // Cases 9 and 10 build nothing and return Unit.INSTANCE.
                return Unit.INSTANCE;
            case 10:
                return Unit.INSTANCE;
            case 11:
                PurchaseViewModel.Companion companion2 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 12:
                PurchaseViewModel.Companion companion3 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 13:
                PurchaseViewModel.Companion companion4 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 14:
                PurchaseViewModel.Companion companion5 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 15:
                PurchaseViewModel.Companion companion6 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 16:
                PurchaseViewModel.Companion companion7 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 17:
                PurchaseViewModel.Companion companion8 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 18:
                PurchaseViewModel.Companion companion9 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 19:
                PurchaseViewModel.Companion companion10 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 20:
                PurchaseViewModel.Companion companion11 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 21:
                PurchaseViewModel.Companion companion12 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 22:
                PurchaseViewModel.Companion companion13 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 23:
                PurchaseViewModel.Companion companion14 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 24:
                PurchaseViewModel.Companion companion15 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 25:
                PurchaseViewModel.Companion companion16 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 26:
                PurchaseViewModel.Companion companion17 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 27:
                PurchaseViewModel.Companion companion18 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            case 28:
                PurchaseViewModel.Companion companion19 = PurchaseViewModel.Companion;
                return new MutableLiveData();
            default:
                PurchaseViewModel.Companion companion20 = PurchaseViewModel.Companion;
                return new MutableLiveData();
        }
    }
}
