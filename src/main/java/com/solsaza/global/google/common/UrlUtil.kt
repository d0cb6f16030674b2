package com.solsaza.global.google.common

import android.app.Activity
import android.content.Intent
import android.net.Uri

/**
 * URL helpers for links tapped in the purchase screen's WebView.
 */
object UrlUtil {
    fun getScheme(url: String): String? = Uri.parse(url).scheme

    /** The Intent an intent:// link describes. */
    fun getIntentScheme(url: String): Intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME)

    /** Whether url holds the given site path, e.g. "/purchase/complete". */
    fun check(url: String?, pattern: String): Boolean = url?.contains(pattern) == true

    /** Any other link is opened by whichever app handles it, this app's own links included. */
    fun openDeepLink(activity: Activity, url: String) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }
}
