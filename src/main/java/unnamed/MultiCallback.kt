package unnamed

import android.animation.AnimatorSet
import android.content.ClipData
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.accessibility.AccessibilityManagerCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentResultListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesResponseListener
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.animation.AnimatableView
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.canvas.CanvasCompat
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.android.material.search.SearchBar
import com.google.firebase.auth.AuthCredential
import com.google.firebase.auth.AuthResult
import com.google.firebase.auth.OAuthCredential
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.Logger
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.messaging.FirebaseMessaging
import com.google.firebase.remoteconfig.interop.FirebaseRemoteConfigInterop
import com.google.gson.Gson
import com.linecorp.linesdk.dialog.internal.GetTargetUserTask
import com.linecorp.linesdk.dialog.internal.TargetListWithSearchView
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.inapp.billing.PurchaseSub
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.view.activity.BaseActivity
import com.solsaza.global.google.view.activity.MainActivity
import com.solsaza.global.google.view.activity.WebviewBaseActivity
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ScheduledFuture
import kotlinx.coroutines.CompletableDeferred
import kotlin.jvm.functions.Function2

// Shared callback; [kind] selects which behaviour runs on [target].
public class MultiCallback : OnCompleteListener<Any?>,
    com.google.android.gms.tasks.Continuation<Any?, Any?>,
    androidx.core.view.accessibility.AccessibilityViewCommand, DaemonRequest.Callback,
    Deferred.DeferredHandler<Any?>, FirebaseInstanceIdInternal.NewTokenListener,
    FragmentResultListener, InputConnectionCompat.OnCommitContentListener, LoginClient.OnCompletedListener,
    ActivityResultCallback<Any?>, CanvasCompat.CanvasOperation, FileDownloadTask.Callback,
    ImageRequest.Callback, com.android.billingclient.api.PurchasesResponseListener,
    AccessibilityManagerCompat.TouchExplorationStateChangeListener, AnimatableView.Listener,
    GetTargetUserTask.NextAction, SynchronizationGuard.CriticalSection<Any?>{

    /**
     * Selects the branch each interface method runs. Methods with no branches cast target to one
     * fixed type, so a target of the wrong type fails with ClassCastException only when that
     * method is called.
     */
    val kind: Int;
    val target: Any;

    /**
     * Nothing checks here that target's runtime type matches what the method used for this kind
     * expects.
     */
    public constructor(target: Any, kind: Int) {
        this.kind = kind;
        this.target = target;
    }

    override fun execute(): Any? {

        // Kinds 23, 24 and 25 have their own branches; every other kind runs the WorkInitializer
        // branch.
        when (this.kind) {
            23 -> {
                return (this.target as ClientHealthMetricsStore).loadClientMetrics();
            }
            24 -> {
                (this.target as Uploader).i.resetClientMetrics();
                return null;
            }
            25 -> {
                return (this.target as EventStore).cleanUp();
            }
            else -> {
                val initializer: WorkInitializer = this.target as WorkInitializer;
                for (context: TransportContext in initializer.b.loadActiveContexts()) {
                    // Every active context is scheduled once; an empty list schedules nothing.
                    initializer.c.schedule(context, 1);
                }
                return null;
            }

        }
    }

    override fun handle(provider: Provider<Any?>) {

        // Only kind 5 takes the native component path; any other kind registers the remote config
        // subscriber.
        when (this.kind) {
            5 -> {
                val proxy: CrashlyticsNativeComponentDeferredProxy = this.target as CrashlyticsNativeComponentDeferredProxy;
                Logger.getLogger().d("Crashlytics native component now available.");
                // The component is stored only once the deferred provider delivers it.
                proxy.b.set(provider.get() as CrashlyticsNativeComponent);
            }
            else -> {
                val listener: CrashlyticsRemoteConfigListener = this.target as CrashlyticsRemoteConfigListener;
                (provider.get() as FirebaseRemoteConfigInterop).registerRolloutsStateSubscriber("firebase", listener);
                Logger.getLogger().d("Registering RemoteConfig Rollouts subscriber");
            }

        }
    }

    override fun onComplete(task: com.google.android.gms.tasks.Task<Any?>) {

        // Kind 0 handles the sign-in result and kind 22 bridges the task into a coroutine
        // Deferred. Any other kind cancels a ScheduledFuture without interrupting it.
        when (this.kind) {
            0 -> {
                val _this: BaseActivity = this.target as WebviewBaseActivity;

                if (task.isSuccessful()) {
                    LogUtil.e("signInTwitter :: onSuccess :: ");
                    // A successful task can still carry a null result, and then no request is
                    // made.
                    val authResult: AuthResult? = task.getResult() as AuthResult?;
                    if (authResult != null) {
                        val credential: AuthCredential? = authResult.getCredential();
                        // The cast assumes an OAuthCredential; a null or different credential
                        // throws here.
                        val authToken: String? = (credential as OAuthCredential).accessToken;
                        val authSecret: String? = (credential as OAuthCredential).secret;
                        LogUtil.e("signInTwitter authResult :: authToken :: ***");
                        LogUtil.e("signInTwitter authResult :: authSecret :: ***");
                        // Token and secret must both be non-empty, otherwise the auth request is
                        // skipped without any log.
                        if (!authToken.isNullOrEmpty() && !authSecret.isNullOrEmpty()) {
                            LogUtil.d("requestTwitterSignInCompleted :: token :: *** | code :: ***");
                            val params: HashMap<String, String> = HashMap<String, String>();
                            params["token"] = authToken;
                            params["code"] = authSecret;
                            _this.requestAuth("auth_twitter", params);
                        }
                    }
                } else {
                    LogUtil.e("signInTwitter :: onFailure ERR :: ${task.getException()}");
                }
            }
            22 -> {
                val deferred = this.target as CompletableDeferred<Any?>;

                // An exception takes precedence, and cancellation is checked only without one. The
                // result is read last, since Task.getResult throws on a cancelled or failed task.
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

    override fun onCompleted(response: GraphResponse?) {

        // Kinds 2 and 3 pick the choose and create dialogs; every other kind is treated as a
        // switch dialog.
        when (this.kind) {
            2 -> {
                ContextChooseDialog.a(this.target as ContextChooseDialog, response);
            }
            3 -> {
                ContextCreateDialog.a(this.target as ContextCreateDialog, response);
            }
            else -> {
                ContextSwitchDialog.a(this.target as ContextSwitchDialog, response);
            }

        }
    }

    /**
     * The target must be a (String, Bundle) function; key and bundle are passed through unchanged.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) {

        (this.target as Function2<String, Bundle, Unit>).invoke(requestKey, result);
    }

    override fun onNewToken(token: String?) {

        (this.target as FirebaseMessaging).f(token);
    }

    override fun onQueryPurchasesResponse(billingResult: BillingResult, purchases: MutableList<Purchase>) {

        val _this: PurchaseViewModel = this.target as PurchaseViewModel;

        // Only an OK response walks the purchase list. Any other code is published to the error
        // LiveData and no purchase is touched.
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            LogUtil.e("queryPurchases :: SUCCESS :: purchase size :: ${purchases.size}");
            purchases.forEach() {
                LogUtil.w("## purchase :: ${it.originalJson}");
                // Only PURCHASED entries go on to be reported. Pending, unspecified and any other
                // state skip to the next purchase.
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

                // The raw purchase JSON is parsed and stamped with the order number and user ids
                // held by the view model before it is sent.
                val purchaseSub: PurchaseSub = Gson().fromJson(it.originalJson, PurchaseSub::class.java);
                purchaseSub.setOrderNum(_this.purchaseInfo.orderNum);
                purchaseSub.setUserIdx(_this.purchaseInfo.userIdx);
                purchaseSub.setWebUserIdx(_this.purchaseInfo.webUserIdx);
                LogUtil.e("### orderNum :: ${_this.purchaseInfo.orderNum}");
                val orderNum: String = _this.purchaseInfo.orderNum ?: "";
                // Without an order number the purchase is restored rather than completed.
                if (orderNum.isNullOrEmpty().not()) {
                    // A null or empty productId ends handling of this purchase, with neither
                    // completion nor restore.
                    val productType: String = purchaseSub.productId ?: "";
                    if (productType.isNullOrEmpty().not()) {
                        // Only the productId prefix before the first underscore is compared with
                        // the server language, e.g. "pt_coin100" gives "pt". An id with no
                        // underscore makes indexOf return -1, and substring then throws.
                        val productType: String = productType.substring(0, productType.indexOf("_"));
                        // Language codes are normalised before comparing: sc and tc match "zh", br
                        // matches "pt", and mx matches "es". Other values compare unchanged, and a
                        // null language never equals the prefix.
                        val mCheckServerType: String? = when (_this.purchaseInfo.serverLanguage) {
                            "sc" -> "zh"
                            "tc" -> "zh"
                            "br" -> "pt"
                            "mx" -> "es"
                            else -> _this.purchaseInfo.serverLanguage;
                        };

                        LogUtil.i("queryPurchases :: mCheckServerType :: ${mCheckServerType} / productType :: ${productType}");
                        // A matching prefix completes the purchase on the server. A mismatch sends
                        // it to restore instead.
                        if (mCheckServerType == productType) {
                            val api: ApiService = _this._apiService;
                            _this.requestCompletedToServer(api, purchaseSub, it);
                        } else {
                            LogUtil.w("## PurchaseState.PURCHASED :: mCheckServerType != productType");

                            val api: ApiService = _this._apiService;
                            _this.requestRestore(api, purchaseSub);
                        }
                    }

                } else {
                    LogUtil.w("## PurchaseState.PURCHASED :: OrderNum is NULL ");
                    val api: ApiService = _this._apiService;
                    _this.requestRestore(api, purchaseSub);
                }
            }

        } else {
            LogUtil.e("queryPurchase :: NOT SUCCESS :: responseCode :: ${billingResult.getResponseCode()} | debugMessage :: ${billingResult.getDebugMessage()}");

            _this._purchaseErrorBillingResultLiveData.value = billingResult;
        }
    }

    override fun onTouchExplorationStateChanged(enabled: Boolean) {

        val _this: SearchBar = this.target as SearchBar;

        // The bar is focusable in touch mode only while touch exploration is on.
        _this.setFocusableInTouchMode(enabled);
    }

    override fun perform(view: View?, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {

        return (this.target as BottomSheetDragHandleView).a();
    }

    override fun run(canvas: Canvas) {

        // Only kind 13 draws through MaskableFrameLayout; any other kind uses NavigationView.
        when (this.kind) {
            13 -> {
                MaskableFrameLayout.a(this.target as MaskableFrameLayout, canvas);
            }
            else -> {
                NavigationView.b(this.target as NavigationView, canvas);
            }

        }
    }

    /**
     * Kind 6 runs the Runnable and returns an already completed null task. Kind 7 chains a
     * SuccessContinuation. Any other kind counts down the latch and returns null.
     */
    override fun then(task: com.google.android.gms.tasks.Task<Any?>): Any? {

        when (this.kind) {
            6 -> {
                (this.target as Runnable).run();
                return com.google.android.gms.tasks.Tasks.forResult(null);
            }
            7 -> {
                val continuation = this.target as SuccessContinuation<Any?, Any?>;
                // The continuation only ever sees successful results. Failure and cancellation are
                // passed on as a failed or cancelled task.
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
                return null;
            }

        }
    }

    override fun run(list: MutableList<*>?) {

        val _this: TargetListWithSearchView = this.target as TargetListWithSearchView;

        _this.addTargetUsers(list);
    }

    override fun onCompleted(response: ImageResponse?) {

        ProfilePictureView.a(this.target as ProfilePictureView, response);
    }

    override fun onCompleted(result: LoginClient.Result?) {

        LoginFragment.g(this.target as LoginFragment, result);
    }

    override fun onActivityResult(result: Any?) {
        val _this: MainActivity = this.target as MainActivity;

        // The unchecked cast assumes a list of Uris. An empty result reaches the chooser callback
        // as null, not as an empty array.
        val resultList: List<Uri> = result as List<Uri>;
        if (!resultList.isNullOrEmpty()) {
            LogUtil.e("PhotoPicker :: Number of items selected :: ${resultList.size}");
            // If filePathCallback is null, the selection is dropped.
            _this.filePathCallback?.onReceiveValue(resultList.toList()?.toTypedArray())
        } else {
            LogUtil.e("PhotoPicker :: No media selected");
            _this.filePathCallback?.onReceiveValue(null);
        }
    }

    override fun onCommitContent(info: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {

        val _this: View = this.target as View;

        var opts: Bundle? = extras;
        // Flag bit 1 asks for read permission before the content is handed on. If granting fails,
        // the commit is refused.
        if (flags and 1 != 0) {
            try {
                info.requestPermission()
            } catch (e: Exception) {
                Log.w("InputConnectionCompat", "Can't insert content from IME; requestPermission() failed", e)
                return false
            }
            val inputContentInfo: Any? = info.unwrap();
            // The caller's extras are copied rather than changed in place before the wrapped info
            // is added.
            opts = (if (opts == null) Bundle() else Bundle(opts)) as Bundle;
            opts.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo as Parcelable?);
        }
        val clip: ClipData = ClipData(info.getDescription(), android.content.ClipData.Item(info.getContentUri()));
        // Source 2 is ContentInfoCompat's input method source.
        val payload: ContentInfoCompat = ContentInfoCompat.Builder(clip, 2).setLinkUri(info.getLinkUri()).setExtras(opts).build();
        // performReceiveContent returns the part not consumed, so null means the view took
        // everything and the commit succeeded.
        return androidx.core.view.ViewCompat.performReceiveContent(_this, payload) == null;
    }

    /**
     * The set is restarted every time the listener reports an animation end.
     */
    override fun onAnimationEnd() {

        (this.target as AnimatorSet).start();
    }

    override fun onComplete(file: File?) {

        ModelManager.TaskHandler.Companion.b(this.target as List<*>, file);
    }

}
