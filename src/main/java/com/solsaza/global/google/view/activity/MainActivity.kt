/*
 * Hosts the app's main WebView screen. It picks the first page from push, deep-link or plain
 * launch extras, loads pages with a Referer header, and hands detail links to ViewerActivity and
 * purchases to PurchaseActivity. Sign-in, login and app-info requests go to the server through
 * Retrofit. Every page start feeds checkLanguageChanged, which reads a two-letter language from
 * the URL and, when its locale tag differs from the stored one, saves it, swaps the localized
 * context and relabels the five bottom tabs. Results from the file, viewer and purchase screens
 * set one-shot flags and pending URLs. The next onResume uses them to skip, reload the page, or
 * load the home in a new language.
 */
package com.solsaza.global.google.view.activity

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.View
import android.webkit.JsResult
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.Button
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.android.billingclient.api.BillingClient
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.age.AgeCategory
import com.solsaza.global.google.age.AgeSignalsChecker
import com.solsaza.global.google.age.ApprovalStatus
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.ActivityMainBinding
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.network.ApiService
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResAppIdx
import com.solsaza.global.google.network.vo.ResAppInfo
import com.solsaza.global.google.network.vo.ResAppToken
import com.solsaza.global.google.view.component.AgeSignalsDialog
import com.solsaza.global.google.view.component.WebviewBase
import com.solsaza.global.google.view.viewmodel.MainViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import unnamed.ClickActionListener
import unnamed.CodeUtil
import unnamed.DialogClickListener
import unnamed.LiveDataSupplier
import unnamed.LoadPostUrlRunnable
import unnamed.LogHelper
import unnamed.MultiCallback
import unnamed.CallbackAdapter
import javax.inject.Inject
import kotlin.system.exitProcess

/**
 * Acts as the WebView's listener, so page events, JavaScript dialogs, file choosers and bridge
 * requests (viewer, purchase, login, browser) all come back into this activity.
 */
@AndroidEntryPoint
class MainActivity : Hilt_MainActivity(), WebviewBase.IListenerWebview {
    /**
     * EXPIRED_TIME is compared against elapsed days in showDialogFavoriteNoti. REQUEST_DETAIL tags
     * ViewerActivity launches whose results come back to onActivityResult. REDIRECT_URL is the
     * extra key read both from purchase results and from onNewIntent.
     */
    companion object {
        const val EXPIRED_TIME = 30
        const val REQUEST_DETAIL = 10
        const val REDIRECT_URL: String = "redirect_url"
    }

    /**
     * Localized context returned by setLocale. Every string, URL and tab label is read through it,
     * so it is replaced whenever the language changes and must be assigned before anything else in
     * onCreate.
     */
    private lateinit var context: Context

    private val purchaseViewModel by viewModels<PurchaseViewModel>()
    private val mainViewModel by viewModels<MainViewModel>()
    @Inject
    lateinit var ageSignalsChecker: AgeSignalsChecker

    lateinit var binding: ActivityMainBinding
    private lateinit var apiService: ApiService
    private lateinit var jsBridge: JSBridge

    /**
     * currentServer and homeUrl both hold the webview_url resource. checkLanguageChanged strips
     * currentServer from URLs, and homeUrl prefixes relative push and deep links.
     */
    private lateinit var currentServer: String
    private var homeUrl = ""
    private var lastServerLanguage = ""

    private lateinit var tabs: Array<Button>
    private var selectedTab = 0

    /**
     * Home URL in the starting language. navigateHome appends the install marker to it on first
     * launch, and that change stays on the field.
     */
    private lateinit var currentHomeUrl: String
    /**
     * currentLanguage follows the current URL. currentPageLanguage holds its value at the last
     * pause, or the language of the link the screen was opened with.
     */
    private var currentLanguage: String? = null
    private var currentPageLanguage: String? = null

    /**
     * Set when the activity is recreated from a saved bundle. onResume clears it once and skips
     * reloading, because onCreate has already restored the WebView's own history.
     */
    private var restoredFromState = false

    /**
     * Guard against re-entry while openViewer builds and starts the viewer intent.
     */
    var running = false

    /**
     * Set by file-chooser and viewer results. The next onResume clears each one and returns early,
     * so the page that opened the chooser or viewer is not reloaded.
     */
    var fromPickupFile = false
    private var fromViewer = false

    /**
     * WebView callback saved by onShowFileChooser. onActivityResult answers it and then sets it to
     * null, so each chooser request is answered once.
     */
    var filePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Filled in by the IN_APP_BILLING result and read by onResume, which runs after
     * onActivityResult. The redirect is loaded after the resume reload and the flag is then reset.
     */
    private var successInAppBilling = false
    private var inAppBillingRedirectUrl = ""

    /**
     * The order of setup matters: context, then the API service and binding, then the bridge and
     * billing, then language and URLs, then tabs and the back handler, and only then launch
     * routing, which relies on all of them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read by onResume to skip one reload after recreation.
        restoredFromState = savedInstanceState != null

        // Must come first; every getString below resolves through this context.
        context = AppController.globalAppController.setLocale()

        // API base is the webview_url resource joined with the api_url resource; it is shared with
        // the billing view model below.
        apiService = RetrofitBuilderGlobal(
            context,
            CodeUtil.joinTwo(
                context.getString(R.string.webview_url),
                context.getString(R.string.api_url)
            )
        ).apiService

        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The bridge must exist before addJavascriptInterface exposes it to the page under
        // JS_INTERFACE.
        jsBridge = JSBridge(mJsHandler)

        // The billing client is created before the connection is requested; the view model is
        // given the builder and the API service.
        purchaseViewModel.createBillingClient(BillingClient.newBuilder(context), apiService)
        purchaseViewModel.connectToPlayBillingService()

        binding.webview.addJavascriptInterface(jsBridge, JS_INTERFACE)

        // The extra_url resource is used as the starting language segment, so currentLanguage,
        // currentPageLanguage and the stored server language all start equal and the first
        // onResume sees no language change.
        val currentLan = context.getString(R.string.extra_url)
        currentLanguage = currentLan
        currentPageLanguage = currentLan
        LogUtil.e("=== onCreate :: extra url :: $currentLan")
        // Save language
        appPref.serverLanguage = currentLan

        // Save home URL
        currentServer = context.getString(R.string.webview_url)
        homeUrl = context.getString(R.string.webview_url)
        currentHomeUrl = CodeUtil.joinTwo(
            context.getString(R.string.webview_url),
            currentLan
        )

        ViewCompat.setOnApplyWindowInsetsListener(binding.baseTopLine, CallbackAdapter(26))
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootlayoutMainBottomBar, CallbackAdapter(27))

        // Tabs
        tabs = arrayOf(
            binding.layoutMainBottomBar.btnHome,
            binding.layoutMainBottomBar.btnGenre,
            binding.layoutMainBottomBar.btnWeekly,
            binding.layoutMainBottomBar.btnSearch,
            binding.layoutMainBottomBar.btnLibrary
        )
        // The fixed range 0..4 assumes exactly the five buttons listed above.
        for (i in 0..4) {
            tabs[i].setOnClickListener(ClickActionListener(this, 5))
        }
        // Labels can only be set after tabs is assigned, because updateTabLabels walks the array.
        updateTabLabels()

        binding.webview.setListener(this)

        // Back press: on the home page, ask before finishing; otherwise step back through WebView
        // history; with no history left, load the home page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val historyList = binding.webview.copyBackForwardList()
                LogUtil.d("historyList :: current idx :: ${historyList.currentIndex}")
                LogUtil.d("historyList :: getSize() :: ${historyList.size}")

                for (i in 0 until historyList.size) {
                    LogUtil.e("$i :: url :: ${historyList.getItemAtIndex(i).url}")
                }

                val currentUrl = binding.webview.url
                LogHelper.logValue(
                    "handleBackPressed :: mWebview.getUrl() :: ",
                    currentUrl,
                    LogUtil
                )

                LogHelper.logValue("handleBackPressed :: mCurrentServer :: ", currentServer, LogUtil)

                // The home URL is rebuilt from the extra_url resource, not from currentLanguage,
                // so only that home counts as home here.
                val url = CodeUtil.joinTwo(homeUrl, context.getString(R.string.extra_url))
                LogUtil.d("handleBackPressed :: homeUrl :: $url")

                // An exact string match, so the same page with a trailing slash or a query string
                // is treated as not home and goes back instead.
                if (binding.webview.url == url) {
                    makeMessageDialog(
                        context.getString(R.string.msg_finish),
                        context.getString(R.string.btn_ok),
                        context.getString(R.string.btn_cancel),
                        listener = object : IListenerDialog {
                            override fun onClickCancel() {
                                // Empty
                            }

                            override fun onClickOk() {
                                finish()
                            }

                            override fun onCancel() {
                                // Empty
                            }
                        }).show()
                    return
                }

                if (binding.webview.canGoBack()) {
                    LogUtil.e("goBack()")
                    binding.webview.goBack()
                } else {
                    LogUtil.i("#### handleBackPressed :: loadUrl :: $url")
                    // No history left: load home with itself as Referer.
                    loadWebview(url, url)
                }
            }
        })

        // Launch extras are handled only on a fresh start; on recreation the saved tab and WebView
        // state are restored instead.
        if (savedInstanceState == null) {
            //-- 0. Intent Action
            val intent = intent

            // Push is checked before scheme, so an intent with both flags follows the push branch.
            // Deferred links are honoured only inside the scheme branch.
            val fromPush = intent.getBooleanExtra("start_from", false)
            val fromScheme = intent.getBooleanExtra("start_scheme", false)
            val fromDeferredLink = intent.getBooleanExtra("deferred_deep_link", false)

            LogUtil.d("mFROM_PUSH :: $fromPush | mFROM_SCHEME :: $fromScheme | mFROM_DEFERRED_LINK :: $fromDeferredLink")

            if (fromPush) {
                // Push
                var redirectURL = intent.getStringExtra("link") ?: ""
                LogUtil.d("redirectURL :: $redirectURL")

                if (redirectURL.isNotEmpty()) {
                    // Relative links are put under homeUrl after dropping at most one leading
                    // slash. For example, with homeUrl H and link "/ab/list", the result is H +
                    // "ab/list"; a link already starting with H is left as it is.
                    if (!redirectURL.startsWith(homeUrl)) {
                        redirectURL = homeUrl + redirectURL.removePrefix("/")
                    }
                    // Detail links open ViewerActivity with startActivity, not for a result, so no
                    // REQUEST_DETAIL result comes back for pushes.
                    if (redirectURL.contains("webtoon/detail")) {
                        // Viewer
                        val intentDetail = Intent(this, ViewerActivity::class.java)
                        intentDetail.putExtra("extra_url", redirectURL)
                        startActivity(intentDetail)
                    } else {
                        LogUtil.i("#### loadUrl :: $redirectURL")
                        loadWebview(redirectURL, redirectURL)
                    }
                } else {
                    // Main
                    navigateHome()
                }
            } else if (fromScheme) {
                // Deep Link
                var deepLinkUrl = intent.getStringExtra("url") ?: ""
                if (deepLinkUrl.isNotEmpty()) {
                    LogUtil.d("## LINK_CAMPAIGN :: $deepLinkUrl")

                    // Language setting. The link's page is in that language, so onResume keeps it.
                    checkLanguageChanged(deepLinkUrl)
                    currentPageLanguage = currentLanguage

                    // Unlike the push branch, this launch is for a result, so the viewer's return
                    // passes through the REQUEST_DETAIL handling.
                    if (deepLinkUrl.contains("webtoon/detail")) {
                        // Episode list
                        if (!deepLinkUrl.startsWith(homeUrl)) {
                            deepLinkUrl = homeUrl + deepLinkUrl.removePrefix("/")
                        }

                        val intentDetail = Intent(this, ViewerActivity::class.java)
                        intentDetail.putExtra("extra_url", deepLinkUrl)

                        // The deferred-link event is logged before the viewer starts, with the
                        // same normalized URL.
                        if (fromDeferredLink) {
                            logDeferredDeepLink(deepLinkUrl)
                        }

                        startActivityForResult(intentDetail, REQUEST_DETAIL)
                    } else {
                        // etc
                        if (!deepLinkUrl.startsWith(homeUrl)) {
                            deepLinkUrl = homeUrl + deepLinkUrl.removePrefix("/")
                        }
                        LogUtil.i("####  mFROM_SCHEME :: loadUrl :: $deepLinkUrl")

                        if (fromDeferredLink) {
                            logDeferredDeepLink(deepLinkUrl)
                        }

                        loadWebview(deepLinkUrl, deepLinkUrl)
                    }
                } else {
                    // Main
                    navigateHome()
                }
            } else {
                // Main
                navigateHome()
            }
        } else {
            // Reads back the key written by onSaveInstanceState. Tab highlighting and WebView
            // history are restored without loading anything.
            selectedTab = savedInstanceState.getInt("SELECTED_TAB", 0)
            updateTabSelection(selectedTab)
            binding.webview.restoreState(savedInstanceState)
        }

        // The runtime notification permission exists only from API 33. The result is only logged
        // here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            checkNotiPermission(object : IPermissionResponseListener {
                override fun onResponsePermission(requestCode: Int, isGranted: Boolean) {
                    LogUtil.e("## checkNotiPermission :: onResponsePermission :: isGranted :: $isGranted")
                }
            })
        }

        // The age check runs once per device until appPref.isAgeSignalsVerified is set. The
        // coroutine is tied to the activity lifecycle, so it is cancelled if the activity is
        // destroyed first.
        lifecycleScope.launch {
            if (appPref.isAgeSignalsVerified) {
                LogUtil.d("[AgeSignals] already verified. Skip check.")
                return@launch
            }

            val ageCategory = ageSignalsChecker.check(this@MainActivity)
            LogUtil.d(
                """
                    [AgeSignals]
                    category=${ageCategory.category}
                    source=${ageCategory.ageRangeSource}
                    ageLower=${ageCategory.ageLower}
                    ageUpper=${ageCategory.ageUpper}
                """.trimIndent()
            )

            // Verified adults and supervised minors with NORMAL approval are passed to the view
            // model. Denied access and any other supervised approval status get the blocking
            // dialog. Declared and Unknown results do nothing.
            when (val cat = ageCategory.category) {
                AgeCategory.AdultVerified -> {
                    mainViewModel.ageCheck(ageCategory)
                }

                is AgeCategory.SupervisedMinor -> {
                    if (cat.approvalStatus == ApprovalStatus.NORMAL) {
                        mainViewModel.ageCheck(ageCategory)
                    } else {
                        showDeniedDialog()
                    }
                }

                AgeCategory.AccessDenied -> {
                    showDeniedDialog()
                }

                is AgeCategory.Declared,
                AgeCategory.Unknown,
                    -> {
                }
            }
        }
    }

    /**
     * The tag lookup keeps a second age-check result, for example after recreation, from stacking
     * another denied dialog over one already shown.
     */
    private fun showDeniedDialog() {
        if (supportFragmentManager.findFragmentByTag("DIALOG_AGE_ACCESS_DENIED") != null) return

        AgeSignalsDialog { LiveDataSupplier(9)() }.show(
            supportFragmentManager,
            "DIALOG_AGE_ACCESS_DENIED"
        )
    }

    /**
     * Derives a two-letter server language from a URL and switches the app locale when it differs.
     * With currentServer S: S + "ja/webtoon/x" gives "ja"; S + "auth/..." keeps currentLanguage; a
     * relative "/ko/x" gives "ko"; an absolute URL on another host keeps currentLanguage, falling
     * back to "en" when that is null. A null URL gives "". The code is mapped through toLocaleTag
     * and compared with appPref.language.
     */
    private fun checkLanguageChanged(url: String?) {
        CodeUtil.logError("checkLanguageChanged :: url original :: ", url, LogUtil)

        var requestServerLanguage = ""
        if (url != null) {
            requestServerLanguage = "en"
            if (url.contains(currentServer, ignoreCase = false)) {
                val path = url.replace(currentServer, "")

                // Paths under auth/ carry no language segment, and a path shorter than two
                // characters, such as S itself, keeps the current language.
                requestServerLanguage = if (!path.startsWith("auth/") && path.length >= 2) {
                    path.substring(0, 2)
                } else {
                    currentLanguage ?: requestServerLanguage
                }
            } else {
                requestServerLanguage =
                    if (Uri.parse(url).scheme == null) {
                        if (url.startsWith("/")) {
                            url.substring(1, 3)
                        } else {
                            url.substring(0, 2)
                        }
                    } else {
                        currentLanguage ?: requestServerLanguage
                    }
            }
        }
        LogUtil.e("checkLanguageChanged :: requestServerLan :: $requestServerLanguage")

        val currentLocale = appPref.language
        val requestLocaleCode = toLocaleTag(requestServerLanguage)
        LogUtil.e("checkLanguageChanged :: currentLocale :: $currentLocale")
        LogUtil.e("checkLanguageChanged :: requestLocale :: $requestLocaleCode")

        // Locale tags are compared, not server codes, so two codes that map to the same tag cause
        // no switch.
        if (currentLocale != requestLocaleCode) {
            appPref.language = requestLocaleCode
            appPref.serverLanguage = requestServerLanguage
            currentLanguage = requestServerLanguage

            // Redirect setLocale
            context = AppController.globalAppController.setLocale()

            // Only the tab labels are refreshed here; the loaded page is left alone.
            updateTabLabels()
        }
    }

    /**
     * Built from the extra_url resource, so tab URLs and tab detection in onPageStarted always use
     * that language segment.
     */
    val baseUrl: String
        get() = context.getString(R.string.webview_url) + context.getString(R.string.extra_url)

    /**
     * Central page loader. URLs containing "/webtoon/detail" open the viewer instead of the
     * WebView. Other non-empty URLs are loaded with refererURL as the Referer header, and a null
     * or empty URL loads nothing.
     */
    private fun loadWebview(url: String?, refererURL: String?) {
        LogUtil.e("==== loadWebview :: url :: $url | originalUrl :: $refererURL")

        if (url?.contains("/webtoon/detail") == true) {
            // Viewer
            val bundle = Bundle()
            bundle.putString("extra_url", url)

            openViewer(bundle)
        } else {
            val headers = hashMapOf<String, String>()
            // The Referer header is added only when a referer is given; a null referer sends an
            // empty header map.
            refererURL?.run {
                headers["Referer"] = this
            }
            if (!url.isNullOrEmpty()) {
                binding.webview.loadUrl(url, headers)
            }
        }
    }

    /**
     * The analytics event carries only the path: the webview_url prefix is removed, and osType is
     * fixed to "A".
     */
    private fun logDeferredDeepLink(url: String) {
        LogUtil.d("logDeferredDeepLink :: url :: $url")

        val bundle = Bundle()
        bundle.putString("osType", "A")
        bundle.putString("osItem", url.replace(getString(R.string.webview_url), ""))

        analyticsEventLogger.logFacebookEvent("FetchDeferredAppLink_Run", bundle)
    }

    /**
     * Loads the home page in the stored server language. It is used when the language changed
     * while the screen was away, for example with "ja" stored: webview_url joined with "ja".
     */
    private fun reloadWebview() {
        val url = CodeUtil.joinTwo(
            context.getString(R.string.webview_url),
            appPref.serverLanguage
        )

        LogUtil.d("#### reloadWebview :: loadUrl :: $url")
        loadWebview(url, url)
    }

    /**
     * Labels come from the current localized context, so the call is repeated after every locale
     * switch. The index cases must follow the order of the tabs array.
     */
    private fun updateTabLabels() {
        for (i in tabs.indices) {
            when (i) {
                0 -> tabs[0].text = context.getString(R.string.main_tab_home)
                1 -> tabs[1].text = context.getString(R.string.main_tab_genre)
                2 -> tabs[2].text = context.getString(R.string.main_tab_weekly)
                3 -> tabs[3].text = context.getString(R.string.main_tab_search)
                4 -> tabs[4].text = context.getString(R.string.main_tab_library)
            }
        }
    }

    /**
     * Highlights a tab and loads its page; for example 2 loads baseUrl + "/webtoon/ongoing_all".
     * An index outside 0..4 loads baseUrl with no tab highlighted, because updateTabSelection then
     * matches no button.
     */
    fun setTabSelected(selected: Int) {
        selectedTab = selected
        updateTabSelection(selected)

        val tabUrl = when (selected) {
            0 -> baseUrl
            1 -> "$baseUrl/webtoon/ranking"
            2 -> "$baseUrl/webtoon/ongoing_all"
            3 -> "$baseUrl/webtoon/search"
            4 -> "$baseUrl/webtoon/recent"
            else -> baseUrl
        }

        LogUtil.i("#### setTabSelected :: loadUrl :: $tabUrl")
        loadWebview(tabUrl, tabUrl)
    }

    /**
     * At most one tab ends up selected, and none when the index is outside the array.
     */
    private fun updateTabSelection(selected: Int) {
        for (i in tabs.indices) {
            tabs[i].isSelected = i == selected
        }
    }

    /**
     * Only the four known sns keys map to a sign-in path; any other key does nothing. The token
     * and code are sent as form data, and a missing key is written as the text "null" in postData.
     * The load is posted to the WebView's message queue rather than run inline.
     */
    override fun requestAuth(sns: String, responseExtraData: HashMap<String, String>) {
        LogUtil.d("loadSignInCompletedPostUrl ::  sns :: $sns")

        var uri: String
        when (sns) {
            "auth_facebook" -> uri = "/auth/facebook_app"
            "auth_google" -> uri = "/auth/google_app"
            "auth_twitter" -> uri = "/auth/twitter_app"
            "auth_line" -> uri = "/auth/line_app"
            else -> uri = ""
        }

        if (uri.isNotEmpty()) {
            val url = CodeUtil.joinThree(
                context.getString(R.string.webview_url),
                context.getString(R.string.extra_url),
                uri
            )

            LogUtil.d("loadSignInCompletedPostUrl ::  mCurrentHomeUrl :: $currentHomeUrl")
            LogUtil.d("loadSignInCompletedPostUrl ::  fullUrl :: $url")

            val token = responseExtraData["token"]
            val code = responseExtraData["code"]

            val postData = "token=$token&code=$code&os_type=A"
            LogUtil.d("# postData :: $postData")

            binding.webview.post(LoadPostUrlRunnable(url, this, postData, 0))
        }
    }

    /**
     * Finishes every activity in the task, then ends the process with status 0.
     */
    override fun forceClose() {
        LogUtil.d("# closeAppForce :: ")
        finishAffinity()
        System.runFinalization()
        exitProcess(0)
    }

    /**
     * Results come back here before onResume, so the flags and pending URLs set below are what
     * onResume reads.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            REQUEST_INPUT_FILE -> {
                // Set even on cancel, so the next onResume never reloads the page that opened the
                // chooser.
                fromPickupFile = true
                if (resultCode == RESULT_OK) {
                    LogUtil.e("## onActivityResult ##")
                    LogUtil.e("## REQUEST_INPUT_FILE :: mFilePathCallback :: $filePathCallback")
                    LogUtil.e("## REQUEST_INPUT_FILE :: data :: $data")

                    // With no pending WebView callback there is nothing to answer; super is called
                    // and the method returns so it is not called twice.
                    if (filePathCallback == null) {
                        super.onActivityResult(requestCode, resultCode, data)
                        return
                    }
                    var results: Array<Uri> = arrayOf()
                    if (data != null) {
                        // A single pick arrives in dataString; several picks arrive in clipData,
                        // one URI per item.
                        if (data.dataString != null && data.dataString!!.isNotEmpty()) {
                            val dataString = data.dataString
                            CodeUtil.logError("getResultUri :: filePath :: ", dataString, LogUtil)
                            if (dataString != null) {
                                results = arrayOf(dataString.toUri())
                            } else {
                                LogUtil.e("getResultUri :: filePath is Empty !!")
                            }
                        } else if (data.clipData != null) {
                            val count = data.clipData!!.itemCount
                            results = Array(count) { i -> data.clipData!!.getItemAt(i).uri }
                        } else {
                            LogUtil.e("getResultUri :: data is NULL")
                        }
                    }

                    // After a non-empty delivery the callback is cleared, so the null answer below
                    // is skipped.
                    if (results.isNotEmpty()) {
                        filePathCallback?.onReceiveValue(results)
                        filePathCallback = null
                    }
                }

                // A cancel or empty pick still answers with null, because the WebView waits for
                // every chooser callback to be answered.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = null
            }

            // fromViewer keeps onResume from reloading. It is cleared again when the viewer
            // returns no extra_list_url, so that case reloads. With a list URL, for example
            // "/fr/webtoon/list", one leading slash is dropped, "fr" becomes the candidate
            // language, and the page loads at webview_url + "fr/webtoon/list".
            REQUEST_DETAIL -> {
                fromViewer = true
                if (resultCode == RESULT_OK) {
                    if (data != null) {
                        val listUrl = data.getStringExtra("extra_list_url")
                        var extraUrl = data.getStringExtra("extra_url") ?: ""

                        if (listUrl.isNullOrEmpty()) {
                            fromViewer = false
                        } else if (extraUrl.isNotEmpty()) {
                            // URLs of length two or less skip the language check and are loaded
                            // unchanged.
                            if (extraUrl.length > 2) {
                                if (extraUrl.startsWith("/")) {
                                    extraUrl = extraUrl.substring(1, extraUrl.length)
                                }

                                // Check language changed
                                val language = extraUrl.substring(0, 2)
                                val currentLocale = appPref.language

                                val locale = toLocaleTag(language)
                                // An empty toLocaleTag result counts as an unknown language and
                                // changes nothing.
                                if (locale.isNotEmpty() && currentLocale != locale) {
                                    appPref.language = locale
                                    appPref.serverLanguage = language
                                    currentLanguage = language

                                    context = AppController.globalAppController.setLocale()
                                    updateTabLabels()
                                }
                            }

                            val targetUrl =
                                CodeUtil.joinTwo(context.getString(R.string.webview_url), extraUrl)
                            // Load failures are sent to Crashlytics instead of ending the
                            // activity.
                            try {
                                LogUtil.i("#### onActivityResult :: REQUEST_DETAIL loadUrl :: $targetUrl")
                                loadWebview(targetUrl, targetUrl)
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                            }
                        }
                    }
                }
            }

            // lastServerLanguage is recorded when a purchase opens. If the language changed during
            // the purchase, the home reloads in the new one. A redirect such as "/coin/done" is
            // joined to homeUrl minus its last character and left for onResume to load.
            IN_APP_BILLING -> {
                if (appPref.serverLanguage != lastServerLanguage) {
                    reloadWebview()
                }
                if (resultCode == RESULT_OK && data != null) {
                    val redirectUrl = data.getStringExtra(REDIRECT_URL) ?: ""

                    LogUtil.d("onActivityResult :: IN_APP_BILLING :: redirectUrl :: $redirectUrl")

                    if (redirectUrl.isNotEmpty()) {
                        val url = homeUrl.substring(0, homeUrl.length - 1) + redirectUrl
                        LogUtil.d("onActivityResult :: IN_APP_BILLING :: reloadUrl :: $url")
                        successInAppBilling = true
                        inAppBillingRedirectUrl = url
                    }
                }
            }
        }
        // super is reached for every request code here, including file results that were already
        // answered.
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onPageCommitVisible(view: WebView?, url: String?) {
        // Empty
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // Empty
    }

    /**
     * Runs on every navigation. It shows the progress overlay, updates the language, hides the
     * bottom bar on episode pages, and otherwise shows it and highlights the matching tab.
     */
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        CodeUtil.logError("## onPageStarted :: url :: ", url, LogUtil)

        binding.layoutProgress.visibility = View.VISIBLE

        // Check language changed
        checkLanguageChanged(url)

        // Select tab if needed
        LogUtil.d("checkTabSelectedOnPageFinished :: $url")

        if (url != null) {
            // On episode pages the tab highlight is left as it was.
            if (url.contains("/webtoon/episode")) {
                hideMenuBar()
            } else {
                showMenuBar()

                // -1 means no tab matches, and then every tab is deselected.
                var selected = -1

                // Checks run in order and the first match wins. Recent, favorite and
                // collected-series pages all select the library tab. Home is selected only by
                // exact equality with baseUrl.
                if (url.contains(baseUrl + "/webtoon/ranking")) {
                    selected = 1
                } else if (url.contains(baseUrl + "/webtoon/ongoing_all")) {
                    selected = 2
                } else if (url.contains(baseUrl + "/webtoon/search")) {
                    selected = 3
                } else if (url.contains(baseUrl + "/webtoon/recent") || url.contains(
                        baseUrl + "/webtoon/favorite"
                    ) || url.contains(
                        baseUrl + "/webtoon/collected_series"
                    )
                ) {
                    selected = 4
                } else if (url == baseUrl) {
                    selected = 0
                }

                LogUtil.e("checkTabSelectedOnPageFinished :: selectedTab :: $selected")

                if (selected > -1) {
                    selectedTab = selected
                    updateTabSelection(selected)
                } else {
                    for (i in tabs.indices) {
                        tabs[i].isSelected = false
                    }
                }
            }
        }
    }

    /**
     * The alert text may be a JSON message carrying its own text and button label; otherwise the
     * raw text and the default OK label are used. The empty cancel label is passed as "".
     * Returning true tells the WebView the app shows the alert itself.
     */
    override fun onJsAlert(
        view: WebView?,
        url: String?,
        message: String,
        result: JsResult?
    ): Boolean {
        LogUtil.d("onJsAlert :: msg :: $message")

        val msgJson = Util.stringToMessageJson(message)

        makeMessageDialog(
            msgJson?.msg ?: message,
            msgJson?.btn_ok ?: context.getString(R.string.btn_ok),
            "",
            listener = object : IListenerDialog {
                override fun onClickCancel() {
                    // Empty
                }

                override fun onClickOk() {
                    // The page's alert call returns only when OK confirms the result.
                    result?.confirm()
                }

                override fun onCancel() {
                    // Empty
                }
            }
        ).show()

        return true
    }

    /**
     * Same handling as onJsAlert, but with a cancel button; its label can also come from the JSON,
     * and pressing it cancels the page's confirm.
     */
    override fun onJsConfirm(
        view: WebView?,
        url: String?,
        message: String,
        result: JsResult?
    ): Boolean {
        LogUtil.d("onJsConfirm :: msg :: $message")

        val msgJson = Util.stringToMessageJson(message)

        makeMessageDialog(
            msgJson?.msg ?: message,
            msgJson?.btn_ok ?: context.getString(R.string.btn_ok),
            msgJson?.btn_cancel ?: context.getString(R.string.btn_cancel),
            listener = object : IListenerDialog {
                override fun onClickCancel() {
                    result?.cancel()
                }

                override fun onClickOk() {
                    result?.confirm()
                }

                override fun onCancel() {
                    // Empty
                }
            }
        ).show()

        return true
    }

    /**
     * A new intent with a REDIRECT_URL extra loads that path under webview_url after dropping one
     * leading slash; intents without it are ignored.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        LogUtil.d("onNewIntent")

        val bundle = intent.extras
        if (bundle != null) {
            var redirectUrl = bundle.getString(REDIRECT_URL, "")
            if (redirectUrl.isNotEmpty()) {
                if (redirectUrl.isNotEmpty() && redirectUrl.startsWith("/")) {
                    redirectUrl = redirectUrl.substring(1)
                }

                val url = CodeUtil.joinTwo(context.getString(R.string.webview_url), redirectUrl)
                LogUtil.i("reloadThankyou :: url :: $url")
                loadWebview(url, url)
            }
        }
    }

    /**
     * Snapshot of the page language at pause. onResume compares it with the stored server language
     * to decide between a page reload and loading the home.
     */
    override fun onPause() {
        super.onPause()

        currentPageLanguage = currentLanguage
        CodeUtil.logError("onPause :: mCurrentPageLan :: ", currentPageLanguage, LogUtil)
    }

    /**
     * The overlay is hidden once loading reaches 80 percent rather than waiting for 100.
     */
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        if (newProgress >= 80) {
            if (binding.layoutProgress.visibility == View.VISIBLE) {
                binding.layoutProgress.visibility = View.GONE
            }
        }
    }

    /**
     * A retry dialog is shown only when the description contains INTERNET_DISCONNECTED or the
     * error code equals "-2"; other errors are ignored.
     */
    override fun onReceivedHttpError(view: WebView?, errBundle: Bundle) {
        val errCode = errBundle.getString("errCode")
        val errUrl = errBundle.getString("errUrl")
        val errDesc = errBundle.getString("errDesc")

        if ((!TextUtils.isEmpty(errDesc) && errDesc?.contains("INTERNET_DISCONNECTED") == true)
            || errCode == "-2"
        ) {
            val dlgBuilder =
                AlertDialog.Builder(this)
            dlgBuilder.setMessage(context.getString(R.string.retry_msg))
                .setPositiveButton(
                    context.getString(R.string.retry),
                    DialogClickListener(this, 2)
                )
                .create()

            // No dialog while finishing. Failures from show are logged, not raised.
            if (!isFinishing) {
                try {
                    dlgBuilder.show()
                } catch (e: Exception) {
                    CodeUtil.logError("## onReceivedHttpError :: ERR :: ", e.message, LogUtil)
                }
            }
        }
    }

    /**
     * The early returns are checked in order: recreation, SNS login, file pick, viewer. Each
     * one-shot flag is cleared when used, so only one return happens per resume.
     */
    override fun onResume() {
        super.onResume()

        // State restored from savedInstanceState — skip reload
        if (restoredFromState) {
            restoredFromState = false
            LogUtil.i("onResume :: restored instance state. Skip reload.")
            return
        }

        LogUtil.i("onResume :: RUNNING_SNS_LOGIN :: $RUNNING_SNS_LOGIN")
        if (RUNNING_SNS_LOGIN) {
            return
        }

        LogUtil.d("onResume :: mFromPickupFile :: $fromPickupFile")
        if (fromPickupFile) {
            fromPickupFile = false
            return
        }

        LogUtil.d("onResume :: mFromViewer :: $fromViewer")
        if (fromViewer) {
            fromViewer = false
            return
        }

        LogUtil.e("onResume :: mCurrentPageLan :: $currentPageLanguage")

        // Check language changed
        currentLanguage = appPref.serverLanguage
        CodeUtil.logError("onResume :: mCurrentLan :: ", currentLanguage, LogUtil)

        if (currentPageLanguage != currentLanguage) {
            reloadWebview()
        } else {
            binding.webview.reload()
        }

        // The purchase redirect is loaded after the reload above, so it is the page left showing.
        if (successInAppBilling) {
            LogUtil.e("## onResume :: mSuccessInAppBilling :: $successInAppBilling | mInAppBillingRedirectURL :: $inAppBillingRedirectUrl")
            if (!TextUtils.isEmpty(inAppBillingRedirectUrl)) {
                LogUtil.i("#### onResume :: mSuccessInAppBilling :: loadUrl :: $inAppBillingRedirectUrl")
                loadWebview(inAppBillingRedirectUrl, inAppBillingRedirectUrl)
            }
            successInAppBilling = false
        }

        intent = null
    }

    override fun onStart() {
        super.onStart()
        LogUtil.i("==== onStart ====")
    }

    /**
     * WebView history and the selected tab are written before super so that onCreate can read both
     * back from the same bundle.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        binding.webview.saveState(outState)
        outState.putInt("SELECTED_TAB", selectedTab)
        super.onSaveInstanceState(outState)
    }

    /**
     * Saves the WebView callback for the result handlers and opens the system photo picker for
     * images only.
     */
    override fun onShowFileChooser(
        webView: WebView?,
        filePathCallback: ValueCallback<Array<Uri>>?,
        fileChooserParams: WebChromeClient.FileChooserParams?
    ) {
        LogUtil.e("onShowFileChooser")

        this.filePathCallback = filePathCallback

        this.pickMediaLauncher.launch(
            PickVisualMediaRequest(
                ActivityResultContracts.PickVisualMedia.ImageOnly
            )
        )
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts, which
     * registerForActivityResult requires. The contract accepts up to five items.
     */
    private val pickMediaLauncher =
        registerForActivityResult<PickVisualMediaRequest, List<Uri>>(
            ActivityResultContracts.PickMultipleVisualMedia(5),
            MultiCallback(this, 12) as ActivityResultCallback<List<Uri>>)

    /**
     * Records the language so the IN_APP_BILLING result can tell whether it changed during the
     * purchase.
     */
    override fun openInAppPurchase(bundle: Bundle?) {
        LogUtil.i("### openInAppPurchase")
        lastServerLanguage = appPref.serverLanguage

        // Passes the page's inAppObj string through to PurchaseActivity unchanged.
        val intent = Intent(this, PurchaseActivity::class.java)
        if (bundle != null) {
            val inAppObj = bundle.getString("inAppObj")
            intent.putExtra("inAppObj", inAppObj)
        }
        startActivityForResult(intent, IN_APP_BILLING)
    }

    /**
     * The web user index is stored as both webUserIdx and userIdx before the purchase screen
     * starts. insufficient_coins defaults to "0". A null bundle starts nothing.
     */
    override fun consumeInAppPurchase(bundle: Bundle?) {
        LogUtil.i("### openInAppPurchaseConsume")
        lastServerLanguage = appPref.serverLanguage

        if (bundle != null) {
            val webUserIdx = bundle.getString("web_user_idx", "")
            val insufficientCoins = bundle.getString("insufficient_coins", "0")

            appPref.webUserIdx = webUserIdx
            appPref.userIdx = webUserIdx

            LogUtil.i("### openInAppPurchaseConsume :: webUserIdx :: $webUserIdx | insufficientCoins :: $insufficientCoins")

            val intent = Intent(this, PurchaseActivity::class.java)
            intent.putExtra("web_user_idx", webUserIdx)
            intent.putExtra("insufficient_coins", insufficientCoins)
            startActivityForResult(intent, IN_APP_BILLING)
        }
    }

    /**
     * viewer_ab is saved to preferences before the viewer starts. Missing URL extras are passed on
     * as empty strings, and the result returns under REQUEST_DETAIL.
     */
    override fun openViewer(bundle: Bundle?) {
        if (!running) {
            running = true
            LogUtil.d("openViewer ")

            if (bundle != null) {
                val isViewerAB = bundle.getBoolean("viewer_ab")
                appPref.viewerAb = isViewerAB

                val extraUrl = bundle.getString("extra_url", "")
                val extraUrlObj = bundle.getString("extra_url_obj", "")

                val intent = Intent(this, ViewerActivity::class.java)
                intent.putExtra("extra_url", extraUrl)
                intent.putExtra("extra_url_obj", extraUrlObj)
                startActivityForResult(intent, REQUEST_DETAIL)

                running = false
            }
        }
    }

    /**
     * Opens the URL in an outside app in a new task. Exceptions, such as no app able to handle the
     * URL, are ignored.
     */
    override fun openBrowser(bundle: Bundle?) {
        LogUtil.d("openBrowser :: ")
        try {
            if (bundle != null) {
                val url = bundle.getString("browser_url", "")
                LogUtil.d("openBrowser :: url :: $url")

                if (url.isNotEmpty()) {
                    val intent = Intent(Intent.ACTION_VIEW, url.toUri())
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    context.startActivity(intent)
                }
            }
        } catch (e: Exception) {
            // Empty
        }
    }

    /**
     * Sends the page's token and the current WebView URL to the server. Only on resultCode "0000"
     * it loads webview_url + server language + app_login_url, joined with the returned token.
     * Failures go to Crashlytics.
     */
    override fun tryLogin(bundle: Bundle?) {
        LogUtil.d("## tryLogin")

        if (bundle != null) {
            val appToken = bundle.getString("token", "")
            LogUtil.d("## tryLogin :: appToken :: $appToken")

            if (appToken.isNotEmpty()) {
                val currentWebviewUrl = binding.webview.url
                LogHelper.logValue(
                    "## tryLogin :: currentWebviewUrl :: ",
                    currentWebviewUrl,
                    LogUtil
                )

                val retrofit = RetrofitBuilderGlobal(
                    context,
                    CodeUtil.joinTwo(
                        context.getString(R.string.webview_url),
                        context.getString(R.string.api_url)
                    )
                )

                val call = retrofit.apiService.requestTryLogin(appToken, currentWebviewUrl)
                call?.enqueue(object : Callback<ResAppToken> {
                    override fun onResponse(
                        call: Call<ResAppToken>,
                        response: Response<ResAppToken>
                    ) {
                        LogUtil.d("tryLogin :: requestTryLogin :: onResponse")

                        val data = response.body()
                        if (data != null && data.resultCode == "0000") {
                            LogUtil.d("tryLogin :: requestTryLogin :: onResponse :: SUCCESS")
                            CodeUtil.logError(
                                "tryLogin :: RECEIVED ::: appToken :: ",
                                data.token,
                                LogUtil
                            )

                            val receivedToken: String? = data.token

                            if (!(isFinishing && isDestroyed)) {
                                LogHelper.logValue("reloadWebview :: token :: ", receivedToken, LogUtil)

                                val reloadUrl = CodeUtil.joinTwo(
                                    CodeUtil.joinThree(
                                        context.getString(R.string.webview_url),
                                        appPref.serverLanguage,
                                        context.getString(R.string.app_login_url)
                                    ), receivedToken
                                )
                                LogUtil.i("#### reloadWebview :: loadUrl :: $reloadUrl")
                                loadWebview(reloadUrl, reloadUrl)
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResAppToken>, t: Throwable) {
                        LogUtil.e("## ERR tryLogin :: requestTryLogin :: onFailure :: ${t.message}")
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                })
            }
        }
    }

    /**
     * Both bar toggles check the current visibility first, so repeated calls change nothing.
     */
    override fun hideMenuBar() {
        LogUtil.d("## menuBarDown")
        if (binding.layoutMainBottomBar.layoutMainBottomBar.visibility == View.VISIBLE) {
            binding.layoutMainBottomBar.layoutMainBottomBar.visibility = View.GONE
        }
    }

    override fun showMenuBar() {
        LogUtil.d("## menuBarUp")
        if (binding.layoutMainBottomBar.layoutMainBottomBar.visibility != View.VISIBLE) {
            binding.layoutMainBottomBar.layoutMainBottomBar.visibility = View.VISIBLE
        }
    }

    /**
     * A missing bundle, an empty user_idx or a null call clears the stored user index. Otherwise
     * the index is stored and the ad ID is sent; when the reply code starts with "00", it is
     * passed to the page through notifyLoginUserInfo.
     */
    override fun onLoginEvent(bundle: Bundle?) {
        if (bundle != null) {
            val userIdx = bundle.getString("user_idx", "")
            LogUtil.d("setUserStatus :: userIdx :: $userIdx")

            if (userIdx.isEmpty()) {
                appPref.userIdx = ""
                return
            }
            appPref.userIdx = userIdx

            val retrofit: RetrofitBuilderGlobal = RetrofitBuilderGlobal(
                context,
                CodeUtil.joinTwo(
                    context.getString(R.string.webview_url),
                    context.getString(R.string.api_url)
                )
            )

            val call = retrofit.apiService.requestSetAppInfo(appPref.googleAdId)
            if (call != null) {
                call.enqueue(object : Callback<ResAppIdx> {
                    override fun onResponse(
                        call: Call<ResAppIdx>,
                        response: Response<ResAppIdx>
                    ) {
                        val data = response.body()
                        if (data != null) {
                            if (data.resultCode.startsWith("00")) {
                                jsBridge.notiToSvrCallback(
                                    binding.webview,
                                    "notifyLoginUserInfo",
                                    data.resultCode
                                )
                            }
                        }
                    }

                    override fun onFailure(call: Call<ResAppIdx>, t: Throwable) {
                        LogUtil.e("### onFailure :: requestSetAppInfo :: ${t.message}")
                        FirebaseCrashlytics.getInstance().recordException(t)
                    }
                })
            } else {
                appPref.userIdx = ""
            }
        } else {
            appPref.userIdx = ""
        }
    }

    /**
     * URLs under webview_url go through loadWebview, so detail links open the viewer and the
     * Referer is kept. Returning true stops the WebView's own load. Other URLs return false and
     * the WebView loads them itself.
     */
    override fun shouldOverrideUrlLoading(
        view: WebView?,
        url: String?,
        refererUrl: String?
    ): Boolean {
        if (url != null) {
            val homeUrl = context.getString(R.string.webview_url)
            if (url.startsWith(homeUrl)) {
                loadWebview(url, refererUrl)
                return true
            }
        }
        return false
    }

    /**
     * The app-info JSON is Base64-encoded and returned to the page through the bridge callback
     * getAppInfo.
     */
    override fun getAppInfo() {
        val appInfo = ResAppInfo(context).toJSON()
        LogHelper.logValue("sendAppInfoToSvr :: data :: ", appInfo, LogUtil)

        val encoded = Util.encodeBase64(appInfo)
        LogHelper.logValue("sendAppInfoToSvr :: encoded :: ", encoded, LogUtil)

        jsBridge.notiToSvrCallback(binding.webview, "getAppInfo", encoded)
    }

    /**
     * Asks the user to turn on notifications. A null saved date never shows the dialog; an empty
     * date, or one more than EXPIRED_TIME days old, does. For example 31 days shows it, 30 does
     * not. The positive button carries the settings label and the negative button the OK label, so
     * pressing OK records today's date.
     */
    override fun showDialogFavoriteNoti() {
        if (checkNotiPermission()) {
            LogUtil.e("### showDialogFavoriteNoti :: { DEVICE } Notification permission is ⭕ GRANTED ⭕ ")

            // With device permission granted, the app-level flag decides; OK sets it to "Y" and
            // reports it to the server together with appNotiCS.
            if (appPref.appNotiEventRecommend != "Y") {
                val latestDateFavoriteNotiApp = appPref.latestDateFavoriteNotiApp
                if (latestDateFavoriteNotiApp != null && (latestDateFavoriteNotiApp.isEmpty() || Util.getElapsedDays(
                        latestDateFavoriteNotiApp
                    ) > EXPIRED_TIME)
                ) {
                    val msg = context.getString(
                        R.string.permission_msgNotiForFavorite,
                        context.getString(R.string.permission_msgON)
                    )
                    val highlightText = context.getString(R.string.permission_msgON)
                    val spnnMsg = Util.setStringColor(
                        msg,
                        highlightText,
                        ContextCompat.getColor(context, R.color.color_permission_ON),
                        bold = true
                    )

                    val setting = context.getString(R.string.permission_btnSetting)
                    val ok = context.getString(R.string.permission_btnOK)

                    val dialog = makeMessageDialog(
                        "",
                        setting,
                        ok,
                        listener = object : IListenerDialog {
                            override fun onCancel() {
                                // Empty
                            }

                            override fun onClickCancel() {
                                appPref.latestDateFavoriteNotiApp = Util.getToday().toString()
                            }

                            override fun onClickOk() {
                                appPref.appNotiEventRecommend = "Y"

                                showToastNotiOn()

                                // setting sever info on flag Y
                                requestSettingInfo(
                                    "Y",
                                    appPref.appNotiCS
                                )
                            }
                        })
                    // The title and message are given as empty strings when the dialog is built,
                    // then replaced here by the highlighted message.
                    dialog.setMessage(spnnMsg)
                    dialog.setTitle("")
                    dialog.show()
                }
            }
        } else {
            LogUtil.d("### showDialogFavoriteNoti :: { DEVICE } Notification permission is ❌ NOT GRANTED ❌ ###")

            // Without device permission, a separate date is tracked, and the positive button opens
            // the system notification settings for this package.
            val latestDateFavoriteNotiDevice = appPref.latestDateFavoriteNotiDevice
            if (latestDateFavoriteNotiDevice != null && (latestDateFavoriteNotiDevice.isEmpty() || Util.getElapsedDays(
                    latestDateFavoriteNotiDevice
                ) > EXPIRED_TIME)
            ) {
                val msg = context.getString(
                    R.string.permission_msgNotiForFavorite,
                    context.getString(R.string.permission_msgON)
                )
                val highlightText = context.getString(R.string.permission_msgON)
                val spnnMsg = Util.setStringColor(
                    msg,
                    highlightText,
                    ContextCompat.getColor(context, R.color.color_permission_ON),
                    bold = true
                )

                val setting = context.getString(R.string.permission_btnSetting)
                val ok = context.getString(R.string.permission_btnOK)

                val dialog = makeMessageDialog(
                    "",
                    setting,
                    ok,
                    listener = object : IListenerDialog {
                        override fun onCancel() {
                            // Empty
                        }

                        override fun onClickCancel() {
                            appPref.latestDateFavoriteNotiDevice = Util.getToday().toString()
                        }

                        override fun onClickOk() {
                            val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                            intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                            startActivityForResult(intent, REQUEST_NOTI_FAVORITE)
                        }
                    })
                dialog.setMessage(spnnMsg)
                dialog.setTitle("")
                dialog.show()
            }
        }
    }

    /**
     * On first launch, "/?appinst=" and the device ID are appended to currentHomeUrl, which is
     * loaded, and the flag is cleared so this happens once. Later launches select the home tab,
     * which loads baseUrl.
     */
    private fun navigateHome() {
        if (appPref.firstLaunch) {
            currentHomeUrl = CodeUtil.joinThree(currentHomeUrl, "/?appinst=", appPref.deviceId)
            LogUtil.d("mCurrentHomeUrl :: $currentHomeUrl")
            appPref.firstLaunch = false

            loadWebview(currentHomeUrl, currentHomeUrl)
        } else {
            setTabSelected(0)
        }
    }
}
