package com.solsaza.global.google.main

import android.content.ContextWrapper
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.webkit.WebView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.helper.JSBridge
import com.solsaza.global.google.view.activity.MainActivity
import java.lang.reflect.Proxy
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity.IntentForResult
import org.robolectric.shadows.ShadowDialog

/** Shared steps of the main-screen tests: the screen started as the intro starts it, and what it did read back. */
const val HOST = "http://127.0.0.1:18512/"
const val HOME = HOST + "en"

val app: AppController get() = ApplicationProvider.getApplicationContext()

/** MainActivity with the intro's extras (unnamed/IntroActivityCallback), set up and idle. */
fun launchMain(push: Boolean = false, link: String? = null, scheme: Boolean = false, url: String? = null): ActivityController<MainActivity> {
    val intent = Intent(app, MainActivity::class.java).putExtra("start_from", push).putExtra("link", link)
        .putExtra("start_scheme", scheme).putExtra("deferred_deep_link", false).putExtra("url", url)
    val controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
    Host.idleUntil(200) { false }
    return controller
}

val MainActivity.web get() = shadowOf(binding.webview)
val MainActivity.bridge get() = web.getJavascriptInterface("solsazaGlobal") as JSBridge

/** The next screen the app started (the notification permission request aside), waiting [timeoutMs] at most. */
fun nextStarted(timeoutMs: Long = 2000): Intent? {
    var next: Intent? = null
    Host.idleUntil(timeoutMs) {
        do next = shadowOf(app).nextStartedActivity while (next?.action == PackageManager.ACTION_REQUEST_PERMISSIONS)
        next != null
    }
    return next
}

/** The screen this one started for a result (the notification permission request aside), waiting 2 s at most. */
fun MainActivity.startedForResult(): IntentForResult {
    var next: IntentForResult? = null
    Host.idleUntil(2000) {
        do next = shadowOf(this).nextStartedActivityForResult
        while (next?.intent?.action == PackageManager.ACTION_REQUEST_PERMISSIONS)
        next != null
    }
    return next!!
}

/** The user leaves the screen for [screen] and comes back with its result. */
fun ActivityController<MainActivity>.answer(screen: IntentForResult, code: Int, data: Intent?) {
    pause().stop()
    shadowOf(get()).receiveResult(screen.intent, code, data)
    start().resume()
}

/** Runs the main looper until the WebView was asked to load a URL that [predicate] accepts; returns the last one. */
fun MainActivity.awaitLoad(timeoutMs: Long = 5000, predicate: (String) -> Boolean): String? {
    Host.idleUntil(timeoutMs) { web.lastLoadedUrl?.let(predicate) == true }
    return web.lastLoadedUrl
}

/**
 * POSTs the WebView is asked for (url to body). WebView.postUrl hands them to its provider, which
 * Robolectric leaves empty; this one notes them and passes every call on.
 */
fun WebView.recordPosts(): List<Pair<String, String>> {
    val posts = mutableListOf<Pair<String, String>>()
    val field = WebView::class.java.getDeclaredField("mProvider").apply { isAccessible = true }
    val inner = field.get(this)
    val type = Class.forName("android.webkit.WebViewProvider")
    field.set(this, Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, m, args ->
        if (m.name == "postUrl") posts += args[0] as String to String(args[1] as ByteArray)
        m.invoke(inner, *(args ?: emptyArray()))
    })
    return posts
}

/** The dialog shown last, if it is still showing. */
fun shownDialog(): AlertDialog? = (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing }

val AlertDialog.message get() = findViewById<TextView>(android.R.id.message)?.text?.toString()

fun AlertDialog.click(which: Int = DialogInterface.BUTTON_POSITIVE) {
    getButton(which).performClick()
    Host.idleUntil(100) { false }
}

/** Whether the dialog was built on [activity] (a window of the screen, not of the application). */
fun AlertDialog.builtOn(activity: Any) = generateSequence(context) { (it as? ContextWrapper)?.baseContext }.any { it === activity }
