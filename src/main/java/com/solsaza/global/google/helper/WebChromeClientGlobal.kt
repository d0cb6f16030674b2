package com.solsaza.global.google.helper

import android.webkit.WebChromeClient

/**
 * The app's WebChromeClient; WebviewBase extends it with its own dialog, progress and file
 * chooser handling.
 */
open class WebChromeClientGlobal : WebChromeClient()
