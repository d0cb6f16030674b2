/*
 * Routes many framework and library callbacks through one object that holds a target and an
 * integer kind. Each interface method casts the target to the type it needs, and the methods
 * shared by several behaviours switch on the kind. Data moves through it in several ways: task
 * outcomes feed a coroutine deferred, a future, a latch or a chained task; purchase query results
 * are checked and sent on through the view model; photo picker results reach the activity's file
 * callback; and content committed by the IME is offered to a view. The two fields are fixed at
 * construction, so the target's type must match the interface it is registered for, or the cast
 * throws when the callback fires.
 */
package unnamed

import android.animation.AnimatorSet
import android.content.ClipData
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.AnimatableView
import com.google.android.material.search.SearchBar
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.gson.Gson
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.view.activity.BaseActivity
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.activity.WebviewBaseActivity
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.functions.Function2

// Shared callback; [kind] selects which behaviour runs on [target].
public class MultiCallback : OnCompleteListener<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    Deferred.DeferredHandler<Any?>,
    FragmentResultListener, InputConnectionCompat.OnCommitContentListener,
    ActivityResultCallback<Any?>, com.android.billingclient.api.PurchasesResponseListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener,
    SynchronizationGuard.CriticalSection<Any?>{

    /**
     * Only execute, onComplete and then read this: 23 or anything else in execute; 0, 22 or
     * anything else in onComplete; 6, 7 or anything else in then. Every other callback ignores it.
     */
    val kind: Int;
    /**
     * Its runtime type must match the cast made by the callback that runs. For example, onComplete
     * with kind 22 needs a CompletableDeferred, and any other type throws ClassCastException.
     */
    val target: Any;

    public constructor(target: Any, kind: Int) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs as a synchronization guard critical section and returns what the store call returns to
     * the guard's caller.
     */
    override fun execute(): Any? {

        // Kind 23 loads the client metrics; every other kind cleans up the event store.
        when (this.kind) {
            23 -> {
                return (this.target as ClientHealthMetricsStore).loadClientMetrics();
            }
            else -> {
                return (this.target as EventStore).cleanUp();
            }

        }
    }

    /**
     * Called once the deferred provider has a value. That value is cast to the remote config
     * interop and the target listener is subscribed under the "firebase" namespace string.
     */
    override fun handle(provider: Provider<Any?>) {

        // Registers the remote config subscriber.
        val listener: CrashlyticsRemoteConfigListener = this.target as CrashlyticsRemoteConfigListener;
        (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener);
        // Logged only after the subscribe call returns, so if registration throws, nothing is
        // logged.
        Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
    }

    /**
     * Handles task completion for kinds 0 and 22. Any other kind cancels the target
     * ScheduledFuture without interrupting it, whatever the task's outcome was.
     */
    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {

        when (this.kind) {
            0 -> {
                // The cast needs a WebviewBaseActivity, but only BaseActivity members are used
                // below.
                val activity: BaseActivity = this.target as WebviewBaseActivity;

                if (task.isSuccessful()) {
                    LogUtil.e("signInTwitter :: onSuccess :: ");
                    // If the result is null, the branch ends without a server request and leaves
                    // RUNNING_SNS_LOGIN unchanged.
                    val authResult: AuthResult? = task.getResult() as AuthResult?;
                    if (authResult != null) {
                        val credential: AuthCredential? = authResult.getCredential();
                        // The cast throws if the credential is null or is not an OAuthCredential.
                        val authToken: String? = (credential as OAuthCredential).accessToken;
                        val authSecret: String? = credential.secret;
                        LogUtil.e("signInTwitter authResult :: authToken :: ***");
                        LogUtil.e("signInTwitter authResult :: authSecret :: ***");
                        // The server request needs both values. If either one is null or empty,
                        // nothing is sent and the flag stays as it is.
                        if (!authToken.isNullOrEmpty() && !authSecret.isNullOrEmpty()) {
                            LogUtil.d("requestTwitterSignInCompleted :: token :: *** | code :: ***");
                            val params: HashMap<String, String> = HashMap<String, String>();
                            // The contract on isNullOrEmpty smart-casts both values to non-null.
                            // The access token goes under "token" and the secret under "code".
                            params["token"] = authToken;
                            params["code"] = authSecret;
                            activity.requestAuth("auth_twitter", params);
                        }
                    }
                } else {
                    LogUtil.e("signInTwitter :: onFailure ERR :: ${task.getException()}");
                    // Only the failure path clears the activity's RUNNING_SNS_LOGIN flag here.
                    activity.RUNNING_SNS_LOGIN = false
                }
            }
            22 -> {
                // Connects the task to a coroutine that is waiting on the target deferred.
                val deferred = this.target as CompletableDeferred<Any?>;

                // The exception is checked first, so a failed task completes the deferred
                // exceptionally. A canceled task with no exception cancels it, and a task that
                // succeeded completes it with its result, even when that result is null.
                val e: Throwable? = task.getException();
                if (e == null) {
                    if (task.isCanceled()) {
                        deferred.cancel();
                    } else {
                        deferred.complete(task.getResult());
                    }
                } else {
                    deferred.completeExceptionally(e);
                }
            }
            else -> {
                (this.target as ScheduledFuture<Any?>).cancel(false);
            }

        }
    }

    /**
     * Passes the request key and bundle unchanged to the target function, and the cast needs a
     * (String, Bundle) -> Unit.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {

        (this.target as Function2<String, Bundle, Unit>).invoke(requestKey, result);
    }

    /**
     * Processes the result of a purchase query. Each purchase in the PURCHASED state is turned
     * into a server request, either a completion or a restore, through the target view model.
     */
    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {

        val _this: PurchaseViewModel = this.target as PurchaseViewModel;

        // Any code other than OK skips the whole list and posts the BillingResult to
        // purchaseErrorLive instead.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.e("queryPurchases :: SUCCESS :: purchase size :: ${purchases.size}");
            purchases.forEach() {
                LogUtil.w("## purchase :: ${it.originalJson}");
                // Only PURCHASED falls through to the processing below. Here return@forEach moves
                // on to the next purchase; it does not leave the method.
                when (it.purchaseState) {
                    Purchase.PurchaseState.PENDING -> {
                        LogUtil.w("## PurchaseState.PURCHASED :: ");

                        return@forEach;
                    }
                    Purchase.PurchaseState.PURCHASED -> {
                        LogUtil.w("## PurchaseState.PURCHASED :: ");
                    }
                    Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                        LogUtil.w("## PurchaseState.PURCHASED :: ");

                        return@forEach;
                    }
                    else -> {
                        LogUtil.w("## PurchaseState.PURCHASED :: ");

                        return@forEach;
                    }
                }

                // The purchase's original JSON is parsed into a PurchaseSub and then stamped with
                // the order number and user ids stored in appPref.
                val purchaseSub: PurchaseSub = Gson().fromJson(it.originalJson, PurchaseSub::class.java);
                purchaseSub.orderNum = _this.appPref.orderNum;
                purchaseSub.userIdx = _this.appPref.userIdx;
                purchaseSub.webUserIdx = _this.appPref.webUserIdx;
                LogUtil.e("### orderNum :: ${_this.appPref.orderNum}");
                // A null order number is treated as empty, which sends the purchase to the restore
                // branch.
                val orderNum: String = _this.appPref.orderNum ?: "";
                if (orderNum.isNullOrEmpty().not()) {
                    val productType: String = purchaseSub.productId ?: "";
                    // An empty product id ends processing of this purchase with no request at all.
                    if (productType.isNullOrEmpty().not()) {
                        // Keeps the product id text before the first underscore, so "en_monthly"
                        // becomes "en".
                        val productType: String = productType.substring(0, productType.indexOf("_"));
                        // Maps the server language to the product prefix form. "sc" and "tc"
                        // become "zh", "br" becomes "pt", "mx" becomes "es", and any other value
                        // is kept as it is, null included.
                        val mCheckServerType: String? = when (_this.appPref.serverLanguage) {
                            "sc" -> "zh"
                            "tc" -> "zh"
                            "br" -> "pt"
                            "mx" -> "es"
                            else -> _this.appPref.serverLanguage;
                        };

                        LogUtil.i("queryPurchases :: mCheckServerType :: ${mCheckServerType} / productType :: ${productType}");
                        // A matching prefix sends the completion request together with the
                        // Purchase. A mismatch, or a null language, sends a restore request
                        // instead.
                        if (mCheckServerType == productType) {
                            val api: ApiService = _this.apiService;
                            _this.requestCompletedToServer(api, purchaseSub, it);
                        } else {
                            LogUtil.w("## PurchaseState.PURCHASED :: mCheckServerType != productType");

                            val api: ApiService = _this.apiService;
                            _this.requestRestore(api, purchaseSub);
                        }
                    }

                } else {
                    // With no stored order number the purchase is still restored, whatever its
                    // product prefix.
                    LogUtil.w("## PurchaseState.PURCHASED :: OrderNum is NULL ");
                    val api: ApiService = _this.apiService;
                    _this.requestRestore(api, purchaseSub);
                }
            }

        } else {
            LogUtil.e("queryPurchase :: NOT SUCCESS :: responseCode :: ${billingResult.getResponseCode()} | debugMessage :: ${billingResult.getDebugMessage()}");

            // Assigning value goes through LiveData's setValue, which LiveData allows only on the
            // main thread.
            _this.purchaseErrorLive.value = billingResult;
        }
    }

    /**
     * Sets the search bar's focusable-in-touch-mode to the touch exploration state each time that
     * state changes.
     */
    override fun onTouchExplorationStateChanged(enabled: Boolean) {

        val searchBar: SearchBar = this.target as SearchBar;

        searchBar.setFocusableInTouchMode(enabled);
    }

    /**
     * Chains tasks according to the kind: 6 and 7 return a Task, and every other kind returns
     * null.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {

        when (this.kind) {
            // Kind 6 runs the target and then returns a completed null Task whatever the input
            // task's outcome.
            6 -> {
                (this.target as Runnable).run();
                return com.google.android.gms.tasks.Tasks.forResult(null);
            }
            // Kind 7 calls the success continuation only on success. A failure is passed on as a
            // failed Task with the same exception, and anything else becomes a canceled Task.
            7 -> {
                val continuation = this.target as SuccessContinuation<Any?, Any?>;
                if (task.isSuccessful) {
                    return continuation.then(task.getResult());
                }
                if (task.exception != null) {
                    return Tasks.forException<Any>(task.exception!!);
                }
                return Tasks.forCanceled<Any>();
            }
            else -> {
                (this.target as CountDownLatch).countDown();
                // Every other kind counts the latch down once for each completed task, so a latch
                // made with a count of 3 opens after three tasks.
                return null;
            }

        }
    }

    /**
     * Receives the photo picker's selection and passes it to the activity's pending file callback.
     */
    override fun onActivityResult(result: Any?) {
        val activity: MainActivity = this.target as MainActivity;

        // The cast throws if the result is null, so the check below only tests for emptiness.
        val resultList: List<Uri> = result as List<Uri>;
        // Picked or not, the page keeps its form: onResume skips its reload once.
        activity.fromPickupFile = true
        if (!resultList.isNullOrEmpty()) {
            LogUtil.e("PhotoPicker :: Number of items selected :: ${resultList.size}");
            // The selected Uris go to the callback as an array. If no callback is set, the
            // selection is dropped.
            activity.filePathCallback?.onReceiveValue(resultList.toList()?.toTypedArray())
        } else {
            LogUtil.e("PhotoPicker :: No media selected");
            // When nothing was picked the callback receives null.
            activity.filePathCallback?.onReceiveValue(null);
        }
    }

    /**
     * Turns content committed by the IME into a receive-content payload for the target view. It
     * returns true only if the view consumed all of the content.
     */
    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {

        val view: View = this.target as View;

        var opts: Bundle? = extras;
        // The read permission flag asks for permission before the content is handed on. If granting
        // fails, the commit is refused.
        if (flags and InputConnectionCompat.INPUT_CONTENT_GRANT_READ_URI_PERMISSION != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            // The unwrapped content info is placed in a copy of the extras, so the caller's Bundle
            // is not changed.
            val inputContentInfo: Any? = info.unwrap();
            opts = if (opts == null) Bundle() else Bundle(opts);
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo as Parcelable?);
        }
        // Wraps the content Uri as a single ClipData item under the content's own description.
        val clip: ClipData = ClipData(info.getDescription(), android.content.ClipData.Item(info.getContentUri()));
        val payload: ContentInfoCompat = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(info.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns whatever part the view did not consume, so null means
        // everything was taken.
        return androidx.core.view.ViewCompat.performReceiveContent(view, payload) == null;
    }

    /**
     * Starts the target AnimatorSet each time the animatable view reports its animation has ended.
     */
    override fun onAnimationEnd() {

        (this.target as AnimatorSet).start();
    }

}
