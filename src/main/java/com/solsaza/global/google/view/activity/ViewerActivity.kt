/*
 * Shows one viewer page in a WebView with a top toolbar and one of two bottom bars, a normal one
 * and a reverse one, and hands the URL the user ended on back to the caller as an activity result.
 * onCreate builds the starting URL from intent extras and passes it to ViewerViewModel, whose
 * LiveData observers then drive the UI. The page talks back through the JSBridge registered as
 * "solsazaGlobal" and through the WebviewBase.IListenerWebview callbacks below. showController
 * holds the bar visibility, and btnReverse decides which bottom bar every bar and label update
 * touches. Purchases go to PurchaseActivity and come back under IN_APP_BILLING.
 */
package com.solsaza.global.google.view.activity

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.GestureDetector
import android.view.View
import android.view.WindowManager
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.ActivityViewerBinding
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.network.vo.ResDetailViewer
import com.solsaza.global.google.network.vo.URLObject
import com.solsaza.global.google.view.component.WebviewBase
import com.solsaza.global.google.view.viewmodel.ViewerViewModel

import dagger.hilt.android.AndroidEntryPoint
import unnamed.TouchListenerBinder
import unnamed.ViewerClickListener
import unnamed.ViewerUpdateFunction

@AndroidEntryPoint
class ViewerActivity : Hilt_ViewerActivity(), WebviewBase.IListenerWebview {

    /**
     * Extra keys shared by the intents that start this viewer and the bundles that arrive through
     * the WebView listener callbacks.
     */
    companion object {
        const val EXTRA_PARAM_URL = "extra_url"
        const val EXTRA_LIST_URL = "extra_list_url"
        const val EXTRA_URL_OBJ = "extra_url_obj"
        const val EXTRA_TOP_BOTTOM_BAR = "extra_bar_control"
        const val EXTRA_DETAIL = "extra_detail"

        /**
         * Moves the view by its own height, and the flag only picks the direction: true moves it
         * up by a negative offset and false moves it down. For example, a 150 px toolbar ends at
         * translationY -150, and a 150 px bottom bar ends at +150, off the bottom edge.
         */
        private fun slideVertically(view: View, hide: Boolean) {
            view.apply {
                animate().translationY(if (hide) -height.toFloat() else height.toFloat()).start()
            }
        }
    }

    val viewModel by viewModels<ViewerViewModel>()
    /**
     * Starts true because the bars are laid out visible. controlTopBottomBar compares each request
     * against it, so repeated "on" or "off" requests do not animate again.
     */
    private var showController = true
    lateinit var binding: ActivityViewerBinding
    /**
     * Overrides nothing, so the GestureDetector built from it in onCreate keeps
     * SimpleOnGestureListener's default answers.
     */
    private val mTouchListener = object : GestureDetector.SimpleOnGestureListener() {}
    /**
     * Created in onCreate before addJavascriptInterface and before any button can call
     * notiViewerPrev or notiViewerNext on it.
     */
    private lateinit var mJsBridge: JSBridge

    /**
     * Back always ends through finishWithUrl(false), so the result's list URL is listUrl. When
     * reloadUrl is empty, finishWithUrl does nothing and the viewer stays open.
     */
    private fun handleBackPressed() {
        LogUtil.e("# handleBackPressed ")
        finishWithUrl(false)
    }

    /**
     * Compares hosts case-insensitively. A relative path such as "/episode?id=3" has a null host,
     * so this returns false and callers prepend webview_url. If the webview_url string itself has
     * no host, every URL returns false.
     */
    private fun isWebviewUrl(url: String): Boolean {
        val baseHost = Uri.parse(mContext.getString(R.string.webview_url)).host ?: return false
        val host = Uri.parse(url).host ?: return false
        return host.equals(baseHost, ignoreCase = true)
    }

    /**
     * Sets a result only when reloadUrl is non-empty. EXTRA_PARAM_URL always carries reloadUrl.
     * EXTRA_LIST_URL repeats reloadUrl when fromList is true and otherwise carries listUrl, which
     * may be null.
     */
    fun finishWithUrl(fromList: Boolean) {
        LogUtil.d("onClickClose :: reloadUrl :: ${viewModel.reloadUrl.value} | listUrl :: ${viewModel.listUrl.value}")
        if (!TextUtils.isEmpty(viewModel.reloadUrl.value)) {
            Intent().apply {
                putExtra(EXTRA_PARAM_URL, viewModel.reloadUrl.value)
                if (fromList) {
                    putExtra(EXTRA_LIST_URL, viewModel.reloadUrl.value)
                } else {
                    putExtra(EXTRA_LIST_URL, viewModel.listUrl.value)
                }
                setResult(Activity.RESULT_OK, this)
                finish()
            }
        }
    }

    /**
     * Prev is always forwarded to the page. Next is forwarded only while enabledNext is true, so a
     * false or null value closes the viewer instead. Any other view id is ignored.
     */
    fun onMoveButtonClick(view: View) {
        when (view.id) {
            R.id.btn_prev -> {
                mJsBridge.notiViewerPrev(binding.webview)
            }
            R.id.btn_next -> {
                LogUtil.e("onClickMove :: btn_next")
                if (viewModel.enabledNext.value == true) {
                    mJsBridge.notiViewerNext(binding.webview)
                } else {
                    finishWithUrl(false)
                }
            }
        }
    }

    /**
     * mContext is refreshed through setLocale first so the labels use the current locale. Only the
     * bar chosen by btnReverse is relabeled (null counts as false), so the other bar keeps
     * whatever text it had.
     */
    private fun updateMoveButtonText() {
        mContext = AppController.globalAppController.setLocale()
        LogUtil.e("### setMoveBtnLanguage :: prev :: ${mContext.getString(R.string.viewr_btn_prev)}")
        LogUtil.e("### setMoveBtnLanguage :: next :: ${mContext.getString(R.string.viewr_btn_next)}")
        val reverse = viewModel.btnReverse.value ?: false
        if (reverse) {
            binding.layoutIncludedBottomReverse.btnPrev.text = mContext.getString(R.string.viewr_btn_prev)
            binding.layoutIncludedBottomReverse.btnNext.text = mContext.getString(R.string.viewr_btn_next)
        } else {
            binding.layoutIncludedBottom.btnPrev.text = mContext.getString(R.string.viewr_btn_prev)
            binding.layoutIncludedBottom.btnNext.text = mContext.getString(R.string.viewr_btn_next)
        }
    }

    /**
     * Slides the tooltip up by its own height over 500 ms after a 200 ms delay.
     * controlTopBottomBar(false) hides it again by setting it GONE.
     */
    fun showTooltip() {
        LogUtil.d("## show Tooltip")
        // The tooltip sits on the bars, so hidden bars are brought back first.
        if (!showController) {
            controlTopBottomBar(true)
        }

        binding.apply {
            tooltipLayout.apply {
                animate()
                    .translationY(-tooltipLayout.height.toFloat())
                    .setDuration(500L)
                    .setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationStart(animation: Animator) {
                            super.onAnimationStart(animation)
                            // Visibility is set when the animation starts, so the tooltip appears
                            // only after the 200 ms delay.
                            visibility = View.VISIBLE
                        }
                    })
                    .setStartDelay(200)

            }
        }
    }

    /**
     * A null bundle or an empty URL leaves the viewer open. Unlike finishWithUrl, the result
     * carries only EXTRA_PARAM_URL and no list URL.
     */
    override fun closeViewer(data: Bundle?) {
        LogUtil.d("closeViewer :: data :: $data")
        data?.apply {
            val url = data.getString(EXTRA_PARAM_URL, "")
            // This return exits closeViewer itself, because apply is inline.
            if (0 == url.length) return

            Intent().apply {
                putExtra(EXTRA_PARAM_URL, url)
                setResult(RESULT_OK, this)
                finish()
            }
        }
    }

    override fun showViewerToolbar(data: Bundle?) {
        // The value is matched case-insensitively against "on" and "off". Any other value, a
        // missing key or a null bundle changes nothing.
        val barControl = data?.getString(EXTRA_TOP_BOTTOM_BAR, "") ?: ""
        if (barControl.equals("on", ignoreCase = true)) {
            controlTopBottomBar(true)
        } else if (barControl.equals("off", ignoreCase = true)) {
            controlTopBottomBar(false)
        }
    }

    /**
     * The early return makes repeated calls no-ops. Showing resets translationY to 0 for the
     * toolbar and for the bottom bar chosen by btnReverse. Hiding slides the toolbar up and that
     * bar down by their heights, and sets the tooltip GONE at once.
     */
    private fun controlTopBottomBar(visible: Boolean) {
        LogUtil.e("controlTopBottomBar :: visible :: $visible | mShowController :: $showController")
        if (visible == showController) return
        showController = visible
        if (visible) {
            binding.toolbar.animate().translationY(0F).start()
            val reverse = viewModel.btnReverse.value ?: false
            if (reverse) {
                binding.layoutIncludedBottomReverse.layoutBottom.animate().translationY(0F).start()
            } else {
                binding.layoutIncludedBottom.layoutBottom.animate().translationY(0F).start()
            }
        } else {
            slideVertically(binding.toolbar, true)
            val reverse = viewModel.btnReverse.value ?: false
            if (reverse) {
                slideVertically(binding.layoutIncludedBottomReverse.layoutBottom, false)
            } else {
                slideVertically(binding.layoutIncludedBottom.layoutBottom, false)
            }

            if (binding.tooltipLayout.visibility == View.VISIBLE) {
                LogUtil.d("## hide Tooltip ## ")
                binding.tooltipLayout.visibility = View.GONE
            }
        }
    }

    /**
     * IN_APP_BILLING is the request code used in openInAppPurchase. On success with a redirect_url,
     * MainActivity is brought to the top with CLEAR_TOP and SINGLE_TOP and this viewer closes. On
     * success without one the viewer stays.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            // in-app billing request
            BaseActivity.IN_APP_BILLING -> {
                LogUtil.i("onActivityResult :: requestCode :: IN_APP_BILLING")
                if (resultCode == Activity.RESULT_OK) {
                    LogUtil.i("=== resultCode :: RESULT OK ===")
                    // A successful purchase with no extras or an empty redirect_url keeps the
                    // viewer open on its current page.
                    if (data?.extras != null) {
                        val redirectUrl = data.extras!!.getString("redirect_url", "")
                        LogUtil.e("redirectUrl from PurchaseActivity :: $redirectUrl")
                        if (redirectUrl.isNotEmpty()) {
                            Intent(this, MainActivity::class.java).apply {
                                flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                                putExtra("redirect_url", redirectUrl)
                                startActivity(this)
                                finish()
                            }
                        }
                    }
                } else {
                    // Any non-OK result closes the viewer. If reloadUrl is set, it closes through
                    // finishWithUrl with a result. Otherwise finish runs with no result set, so
                    // the caller sees RESULT_CANCELED.
                    LogUtil.i("=== resultCode :: RESULT [NOT] OK ===")
                    val url = viewModel.reloadUrl.value
                    if (url?.isNotEmpty() == true) {
                        finishWithUrl(false)
                    } else {
                        finish()
                    }
                }
            }
            else -> {
                super.onActivityResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters here. The locale context comes first because updateMoveButtonText and
        // isWebviewUrl read it. The binding must exist before setContentView, and mJsBridge before
        // addJavascriptInterface.
        mContext = AppController.globalAppController.setLocale()
        binding = ActivityViewerBinding.inflate(layoutInflater)
        mJsBridge = JSBridge(mJsHandler)
        setContentView(binding.root)
        // FLAG_SECURE blocks screenshots and screen recording, and blanks the window in the
        // recent-apps view.
        window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)

        viewModel.apply {
            // Each LiveData gets its own ViewerUpdateFunction built from this activity and a
            // distinct index from 0 to 6. The observers follow the activity lifecycle.
            urls.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 0))
            title.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 1))
            epiTitle.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 2))
            btnReverse.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 3))
            enabledPrev.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 4))
            enabledNext.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 5))
            tooltipShow.observe(this@ViewerActivity, ViewerUpdateFunction(this@ViewerActivity, 6))
        }

        ViewCompat.setOnApplyWindowInsetsListener(binding.layoutBottomIncluded) { view, insets ->
            // keep the bottom bar above the system bars
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Only the bottom padding follows the system bars, and the other sides keep their
            // padding. The insets are returned unconsumed, so child views still receive them.
            view.setPadding(view.paddingLeft, view.paddingTop, view.paddingRight, bars.bottom)
            insets
        }

        binding.apply {
            // Every button gets a ViewerClickListener with its own index: close is 4, the normal
            // bar uses 0 to 2 and the reverse bar uses 3, 5 and 6. Both bars are wired because
            // btnReverse can switch between them.
            btnClose.setOnClickListener(ViewerClickListener(this@ViewerActivity, 4))
            layoutIncludedBottom.btnList.setOnClickListener(ViewerClickListener(this@ViewerActivity, 1))
            layoutIncludedBottom.btnPrev.setOnClickListener(ViewerClickListener(this@ViewerActivity, 0))
            layoutIncludedBottom.btnNext.setOnClickListener(ViewerClickListener(this@ViewerActivity, 2))

            layoutIncludedBottomReverse.btnList.setOnClickListener(ViewerClickListener(this@ViewerActivity, 5))
            layoutIncludedBottomReverse.btnPrev.setOnClickListener(ViewerClickListener(this@ViewerActivity, 3))
            layoutIncludedBottomReverse.btnNext.setOnClickListener(ViewerClickListener(this@ViewerActivity, 6))
        }

        updateMoveButtonText()
        binding.webview.setListener(this)
        binding.webview.apply {
            // Page scripts reach mJsBridge under the global name "solsazaGlobal".
            addJavascriptInterface(mJsBridge, "solsazaGlobal")
        }
        val detector = GestureDetector(this, mTouchListener)
        binding.webview.setOnTouchListener(TouchListenerBinder(detector, 2))

        // The callback is created enabled and never disabled, so system back always goes through
        // handleBackPressed instead of finishing directly.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(
            true) {
            override fun handleOnBackPressed() {
                handleBackPressed()
            }
        })

        intent?.apply {
           // 딥링크 또는 일반 페이지열기 형태의 URL
            var fullUrl = getStringExtra(EXTRA_PARAM_URL) ?: ""
            // A non-empty EXTRA_PARAM_URL wins. EXTRA_URL_OBJ is read only when it is missing or
            // empty. If neither is present, nothing is loaded.
            if (fullUrl.isNotEmpty()) {
                if (!isWebviewUrl(fullUrl)) {
                    // Plain concatenation: a path "/a" becomes webview_url followed by "/a". An
                    // absolute URL on another host is also prefixed.
                    fullUrl = mContext.getString(R.string.webview_url) + fullUrl
                }
                LogUtil.d("1 onCreate :: fullUrl :: $fullUrl")
                try {
                   // Failures are recorded to Crashlytics and not rethrown, so the activity stays
                   // up without a loaded page.
                   viewModel.setDetailUrl(fullUrl)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                // ViewerURL + ListURL
                val jsonURLObj = getStringExtra(EXTRA_URL_OBJ)
                if (jsonURLObj != null) {
                    val urlObj = Gson().fromJson(jsonURLObj, URLObject::class.java)
                    val viewerURL = urlObj.viewerUrl
                    val listURL = urlObj.listUrl
                    LogUtil.i("viewerURL :: $viewerURL | listURL :: $listURL")

                    // The list URL is stored before the detail URL is set, so it is already in the
                    // view model when the first page loads.
                    viewModel.setListUrl(listURL)
                    fullUrl = viewerURL

                    if (!isWebviewUrl(fullUrl)) {
                        fullUrl = mContext.getString(R.string.webview_url) + fullUrl
                    }
                    LogUtil.d("2 onCreate :: fullUrl :: $fullUrl")
                    try {
                       viewModel.setDetailUrl(fullUrl)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        LogUtil.d("## onDestroy ")
        // The WebView is torn down before super.onDestroy, while the binding still refers to it.
        binding.webview.destroyWebView()
        super.onDestroy()
    }

    /**
     * WebChromeClient
     */

    override fun onJsAlert(view: WebView?, url: String?, message: String, result: JsResult?): Boolean {
        LogUtil.e("onJsAlert :: message :: $message")

        // When the WebView's context is not an Activity, or is finishing or destroyed, the alert
        // is cancelled without a dialog. Returning true still tells the WebView the alert was
        // handled.
        val context = view?.context as? Activity
        if (context == null || context.isFinishing || context.isDestroyed) {
            result?.cancel()
            return true
        }

        // The message may be JSON with msg and btn_ok. When parsing yields null, the raw message
        // and the localized OK label are used.
        val oJson = Util.stringToMessageJson(message)
        val msg = oJson?.msg ?: message
        val btn = oJson?.btn_ok ?: context.getString(R.string.btn_ok)

        makeMessageDialog(msg, btn, "", listener = object : IListenerDialog {
            override fun onClickOk() { result?.confirm() }
            override fun onClickCancel() {}
            override fun onCancel() {}
        }).also {
            // The activity state is checked again after the dialog is built, so the dialog is
            // never shown on a closing activity.
            if (context.isFinishing || context.isDestroyed) {
                if (result != null) {
                    result.cancel()
                    return@also
                }
            } else {
                it.show()
            }

        }

        return true
    }

    /**
     * Same parsing as onJsAlert plus btn_cancel. OK confirms, so JavaScript's confirm() returns
     * true, and Cancel makes it return false. The labels come from mContext, and the dialog is
     * shown without checking the activity state.
     */
    override fun onJsConfirm(view: WebView?, url: String?, message: String, result: JsResult?): Boolean {
        LogUtil.e("onJsConfirm :: message :: $message")

        val oJson = Util.stringToMessageJson(message)
        val msg = oJson?.msg ?: message
        val btnOk = oJson?.btn_ok ?: mContext.getString(R.string.btn_ok)
        val btnCancel = oJson?.btn_cancel ?: mContext.getString(R.string.btn_cancel)

        makeMessageDialog(msg, btnOk, btnCancel, listener = object : IListenerDialog {
            override fun onClickOk() { result?.confirm() }
            override fun onClickCancel() { result?.cancel() }
            override fun onCancel() {}
        }).show()
        return true
    }


    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        // The overlay is hidden once progress reaches 60 of 100 rather than 100. At 45 it stays
        // visible, and at 60 it goes. onPageStarted shows it again for the next page.
        if (newProgress >= 60) {
            if (binding.layoutProgressbar.layoutProgressbar.visibility == View.VISIBLE)
                binding.layoutProgressbar.layoutProgressbar.visibility = View.GONE
        }

    }

    override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: WebChromeClient.FileChooserParams?) {

    }


    override fun onPageCommitVisible(view: WebView?, url: String?) {

    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        LogUtil.d("## onPageFinished ##")
        // Shows the progress overlay at the start of every page load, including in-page
        // navigations started by the site.
        if (binding.layoutProgressbar.layoutProgressbar.visibility != View.VISIBLE)
            binding.layoutProgressbar.layoutProgressbar.visibility = View.VISIBLE
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        LogUtil.d("## onPageFinished ##")
    }

    override fun onReceivedHttpError(view: WebView?, errBundle: Bundle) {

    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?, originalUrl: String?): Boolean {
        LogUtil.e("shouldOverrideUrlLoading :: url :: $url")

        url?.let {
            // This is a substring test against the whole webview_url string, unlike the host test
            // in isWebviewUrl. Matching URLs are reported to the view model with originalUrl.
            // Returning false lets the WebView load every URL itself.
            if (url.contains(mContext.getString(R.string.webview_url))) {
                viewModel.setDetailUrl(url, originalUrl)
            }
        }
        return false
    }

    /**
     * javascriptInterface
     */
    override fun openViewer(data: Bundle?) {
        LogUtil.d("openViewer")
        // Resolves the URL like onCreate does, but from the bundle, and a null bundle does
        // nothing. setListUrl runs only in the JSON branch, so a direct URL keeps the previous
        // listUrl.
        data?.apply {
            var fullUrl = data.getString(EXTRA_PARAM_URL, "")
            if (fullUrl.isNotEmpty()) {
                if (!isWebviewUrl(fullUrl)) {
                    fullUrl = mContext.getString(R.string.webview_url) + fullUrl
                }
                LogUtil.d("1 openViewer :: fullUrl :: $fullUrl")
                try {
                   viewModel.setDetailUrl(fullUrl)
                } catch (e: Exception) {
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
            } else {
                val jsonURLObj = getString(EXTRA_URL_OBJ)
                if (jsonURLObj != null) {
                    val urlObj = Gson().fromJson(jsonURLObj, URLObject::class.java)
                    val viewerURL = urlObj.viewerUrl
                    val listURL = urlObj.listUrl
                    LogUtil.i("viewerURL :: $viewerURL | listUrl :: $listURL")

                    viewModel.setListUrl(listURL)
                    fullUrl = viewerURL

                    if (!isWebviewUrl(fullUrl)) {
                        fullUrl = mContext.getString(R.string.webview_url) + fullUrl
                    }
                    LogUtil.i("2 openViewer :: fullUrl :: $fullUrl")
                    try {
                       viewModel.setDetailUrl(fullUrl)
                    } catch (e: Exception) {
                        FirebaseCrashlytics.getInstance().recordException(e)
                    }
                }
            }
        }
    }

    /**
     * The result comes back to onActivityResult under code IN_APP_BILLING. If inAppObj is absent, a null
     * string is passed.
     */
    override fun openInAppPurchase(data: Bundle?) {
        LogUtil.d("openInAppPurchase")
        // With a null bundle PurchaseActivity starts with no inAppObj extra at all.
        Intent(this, PurchaseActivity::class.java).apply {
            if (data != null) {
                putExtra("inAppObj", data.getString("inAppObj"))
            }

            // in-app billing request
            startActivityForResult(this, BaseActivity.IN_APP_BILLING)
        }
    }

    override fun consumeInAppPurchase(data: Bundle?) {
        // A null bundle does nothing. The defaults are "" for the user index and "0" for
        // insufficient_coins, both kept as strings. Both webUserIdx and userIdx are set to the
        // same value before PurchaseActivity starts. Because it uses plain startActivity and the
        // viewer finishes with no result set, nothing returns to onActivityResult.
        data?.let {
            val webUserIdx = data.getString("web_user_idx", "")
            val insufficientCoins = data.getString("insufficient_coins", "0")
            appPref.webUserIdx = webUserIdx
            appPref.userIdx = webUserIdx
            LogUtil.d("openInAppPurchaseConsume :: webUserIdx :: $webUserIdx | insufficientCoins :: $insufficientCoins")
            Intent(this, PurchaseActivity::class.java).apply {
                putExtra("web_user_idx", webUserIdx)
                putExtra("insufficient_coins", insufficientCoins)
                startActivity(this)
                finish()
            }
        }
    }

    override fun showViewerTooltip() {
        LogUtil.d("## showTooltip ## ")
        // Nothing is drawn here. Only the view model changes, and the UI reacts through the
        // observers registered in onCreate.
        viewModel.setTooltipStateOn()
    }

    override fun setViewer(data: Bundle?) {
        LogUtil.d("setViewerDetailInfo :: $data")
        // The toolbar is made visible even when the bundle is null or holds no detail.
        binding.toolbar.visibility = View.VISIBLE
        data?.apply {
            val jsonObj = getString(EXTRA_DETAIL, "")
            if (jsonObj.isNotEmpty()) {
                // EXTRA_DETAIL is JSON parsed into ResDetailViewer. A null parse is only logged.
                // On success the detail is stored first and the button labels are refreshed
                // afterwards.
                val result = Util.jsonToObj(jsonObj, ResDetailViewer::class.java)
                result?.apply {
                    viewModel.setDetailInfo(this)
                    updateMoveButtonText()
                } ?: run {
                    LogUtil.e("setViewerDetailInfo :: RETURN ## NULL ##")
                }
            }
        }
    }
}
