/*
 * A WebView subclass that configures itself once and forwards page, error, navigation, dialog and
 * file-chooser events to a single optional listener. Zoom settings come from XML attributes in the
 * constructor; everything else is applied by initViews on the first attach to a window, which also
 * rewrites the user agent and installs both clients. Those later settings take precedence:
 * useWideViewPort is forced to false regardless of the attribute. Until setListener is called,
 * each callback skips forwarding, and URL loads are reported as handled.
 */
package com.solsaza.global.google.view.component

import android.content.Context
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.net.Uri
import android.net.http.SslError
import android.os.Bundle
import android.util.AttributeSet
import android.webkit.CookieManager
import android.webkit.JsResult
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.helper.WebChromeClientGlobal

import unnamed.CodeUtil
import unnamed.WebviewLongClickListener

class WebviewBase @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : WebView(context, attrs, defStyleAttr) {
    /**
     * Optional receiver for all forwarded events; it may be replaced or cleared at any time, and
     * every callback checks it for null on each call.
     */
    private var listener: IListenerWebview? = null
    /**
     * Guards initViews so that detaching and reattaching the view does not reinstall clients or
     * append the app agent again.
     */
    private var isInitialize = false
    private val pref = AppPreferences(context)

    init {
        // The style attributes are resolved with the given default style attribute, so a theme
        // style can supply the scalable flag.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.WebviewBase, defStyleAttr, 0)
        setTypedArray(typedArray)
        typedArray.recycle()
    }

    private fun setTypedArray(typedArray: TypedArray) {
        // Index 0 is the first attribute of the WebviewBase styleable; absent means false, leaving
        // zoom and overview mode off.
        val scalable = typedArray.getBoolean(0, false)
        LogUtil.e(":: setTypedArray :: scalable :: $scalable")
        settings.apply {
            loadWithOverviewMode = scalable
            useWideViewPort = scalable
            setSupportZoom(scalable)
            builtInZoomControls = scalable
        }
    }

    fun initViews() {
        setFocusable(true)
        setFocusableInTouchMode(true)
        // Long presses go to the listener class from the unnamed package instead of the default
        // WebView behaviour.
        this.setOnLongClickListener(WebviewLongClickListener())

        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        // Third-party cookies are set per WebView, so they need this instance, while the general
        // accept flag applies to the whole process.
        cookieManager.setAcceptThirdPartyCookies(this, true)

        settings.apply {
            javaScriptEnabled = true
            loadsImagesAutomatically = true
            useWideViewPort = false
            cacheMode = WebSettings.LOAD_DEFAULT
            displayZoomControls = false
            domStorageEnabled = true
            // With multiple windows enabled, pages that open new windows call the chrome client's
            // onCreateWindow instead of loading in place.
            setSupportMultipleWindows(true)
            databaseEnabled = true
            allowFileAccess = true
            allowContentAccess = true
        }
        setVerticalScrollBarEnabled(true)
        setHorizontalScrollBarEnabled(false)

        var originAgent: String = settings.getUserAgentString()
        LogUtil.d("## initView :: originAgent :: $originAgent")
        // Report Chrome 70 in the user agent when the WebView's Chrome version is older
        if (originAgent.contains("Chrome/")) {
            val verIdx = originAgent.indexOf("Chrome/")
            try {
                // Takes the span from "Chrome/" up to "Mobile". For "Chrome/65.0.3325.109 Mobile
                // Safari" that is "Chrome/65.0.3325.109 ", which the next step trims to "65". If
                // "Mobile" is missing, indexOf gives -1, substring throws, and the catch leaves
                // the agent unchanged.
                var verStr = originAgent.substring(verIdx, originAgent.indexOf("Mobile"))
                LogUtil.d("initView :: before :: $verStr")
                verStr = verStr.substring(verStr.indexOf("/") + 1, verStr.indexOf("."))
                LogUtil.d("initView :: verStr :: $verStr")
                // A major version that is not a number makes parseInt throw, which is also caught
                // and leaves the agent unchanged.
                if (Integer.parseInt(verStr) < 70) {
                    originAgent = originAgent.replace(originAgent.substring(verIdx, originAgent.indexOf("Mobile")), "Chrome/70.0.3538.110")
                    LogUtil.e("######## originAgent 11 :: originAgent :: $originAgent")
                }
            } catch (e: Exception) {
                CodeUtil.logConcat("initView :: Agent ERR :: ", e.message, LogUtil)
            }

        }

        if (originAgent.contains("wv")) {
            // Every "wv" substring is removed, not only the WebView marker, so other occurrences
            // in the string are lost too.
            originAgent = originAgent.replace("wv", "")
            CodeUtil.logConcat("initView :: originAgent :: ", originAgent, LogUtil)
        }

        val appCtr = AppController.globalAppController
        // The app-wide controller supplies an agent token and the app version, which are added to
        // the adjusted system agent.
        val userAgent = CodeUtil.joinThree(originAgent, appCtr.agent, appCtr.appVer)
        LogUtil.e("## initView after :: user agent TEMP :: $userAgent")
        LogUtil.e("## initView after :: user agent FINAL :: $userAgent")
        settings.userAgentString = userAgent
        webViewClient = object : WebViewClient() {
            override fun onPageCommitVisible(view: WebView, url: String) {
                if (listener != null) {
                    listener!!.onPageCommitVisible(view, url)
                }
                super.onPageCommitVisible(view, url)
            }

            override fun onPageFinished(view: WebView, url: String) {
                // Flushing after each finished page writes cookies from the load to persistent
                // storage so they survive the process.
                CookieManager.getInstance().flush()
                if (listener != null) {
                    listener!!.onPageFinished(view, url)
                }
                super.onPageFinished(view, url)
            }

            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
                if (listener != null) {
                    listener!!.onPageStarted(view, url, favicon)
                }
                super.onPageStarted(view, url, favicon)
            }

            // The older error callback for network failures uses the same bundle keys and the same
            // listener method as HTTP errors, so the listener cannot tell the two apart by method.
            override fun onReceivedError(view: WebView, err: Int, errDesc: String, failUrl: String) {
                LogUtil.e("onReceivedError :: 22")
                if (listener != null) {
                    val errBundle = Bundle()
                    errBundle.putString(ERR_CODE, err.toString())
                    errBundle.putString(ERR_URL, failUrl)
                    errBundle.putString(ERR_DESC, errDesc)
                    listener!!.onReceivedHttpError(view, errBundle)
                }
                super.onReceivedError(view, err, errDesc, failUrl)
            }

            override fun onReceivedHttpError(view: WebView, req: WebResourceRequest, errRes: WebResourceResponse) {
                LogUtil.e("onReceivedHttpError :: 11")
                if (listener != null) {
                    val errBundle = Bundle()
                    errBundle.putString(ERR_CODE, errRes.statusCode.toString())
                    errBundle.putString(ERR_URL, req.url.toString())
                    // The description slot gets the response encoding, not a status text, and may
                    // be null.
                    errBundle.putString(ERR_DESC, errRes.encoding)
                    listener!!.onReceivedHttpError(view, errBundle)
                }
                super.onReceivedHttpError(view, req, errRes)
            }

            override fun onReceivedSslError(view: WebView, handler: SslErrorHandler, err: SslError) {
                // Only the default handling runs here, and by default WebView cancels the load.
                super.onReceivedSslError(view, handler, err)
            }

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                if (listener != null) {
                    val originUrl = view.originalUrl
                    val url = request.url.toString()
                    LogUtil.d("shouldOverrideUrlLoading :: originalUrl :: $originUrl | request.getUrl() :: $url")
                    // The listener's boolean decides: true means the app handled the URL and the
                    // WebView does not load it.
                    return listener!!.shouldOverrideUrlLoading(view, url, originUrl)
                }
                // Without a listener every navigation is reported as handled, so no link loads
                // inside the view.
                return true
            }

            @Suppress("OVERRIDE_DEPRECATION")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                LogUtil.d("shouldOverrideUrlLoading :: url :: $url")
                if (listener != null) {
                    listener!!.shouldOverrideUrlLoading(view, url, view.originalUrl)
                }
                // On the older API path the listener's return value is ignored, and true is always
                // returned.
                return true
            }
        }

        webChromeClient = object : WebChromeClientGlobal() {
            override fun onJsAlert(view: WebView, url: String, message: String, result: JsResult): Boolean {
                LogUtil.e("onJsAlert")
                if (listener != null) {
                    listener!!.onJsAlert(view, url, message, result)
                }
                // Returning true tells WebView the app shows the dialog itself, so the listener
                // must confirm or cancel the JsResult.
                return true
            }

            override fun onJsConfirm(view: WebView, url: String, message: String, result: JsResult): Boolean {
                LogUtil.e("onJsConfirm")
                if (listener != null) {
                    listener!!.onJsConfirm(view, url, message, result)
                }
                // The same contract as for alerts: the listener's return value is not used, and
                // the JsResult is left for the listener to resolve.
                return true
            }

            override fun onProgressChanged(view: WebView, progress: Int) {
                if (listener != null) {
                    listener!!.onProgressChanged(view, progress)
                }
            }

            override fun onShowFileChooser(
                webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: WebChromeClient.FileChooserParams
            ): Boolean {
                if (listener != null) {
                    listener!!.onShowFileChooser(webView, filePathCallback, fileChooserParams)
                }
                // Returning true means the app owns filePathCallback and must call onReceiveValue
                // exactly once, even with null, before another chooser can open.
                return true
            }
        }

        // Hardware layer rendering is applied last, after all settings and clients are installed.
        setLayerType(LAYER_TYPE_HARDWARE, null)
    }

    fun destroyWebView() {
        LogUtil.d("## destroyWebView")
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The flag is set before the call, so an exception in initViews is logged and not retried
        // on a later attach.
        if (!isInitialize) {
            isInitialize = true
            try {
                initViews()
            } catch (e: Exception) {
                CodeUtil.logConcat("WebviewBase::initViews Exception: ", e.message, LogUtil)
            }

        }
    }

    /**
     * Can be called before or after attach, because callbacks read the field at event time.
     */
    fun setListener(listener: IListenerWebview?) {
        this.listener = listener
    }

    /**
     * Events forwarded from both clients; nullable parameters let Java callers implement it
     * without null checks.
     */
    interface IListenerWebview {
        fun onJsConfirm(view: WebView?, url: String?, message: String, result: JsResult?): Boolean

        fun onPageCommitVisible(view: WebView?, url: String?)

        fun onPageFinished(view: WebView?, url: String?)

        fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?)

        fun onProgressChanged(view: WebView?, newProgress: Int)

        fun shouldOverrideUrlLoading(view: WebView?, url: String?, originalUrl: String?): Boolean

        /**
         * Receives both network and HTTP errors as a Bundle keyed by the companion constants.
         */
        fun onReceivedHttpError(view: WebView?, errBundle: Bundle)

        fun onJsAlert(view: WebView?, url: String?, message: String, result: JsResult?): Boolean

        fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: WebChromeClient.FileChooserParams?
        )
    }

    companion object {
        /**
         * Bundle keys shared with listeners that read the error details.
         */
        const val ERR_CODE = "errCode"
        const val ERR_URL = "errUrl"
        const val ERR_DESC = "errDesc"
    }
}
