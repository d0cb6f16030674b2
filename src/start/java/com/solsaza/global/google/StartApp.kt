/*
 * Walks the app from the launcher's intro screen through the screens it starts in turn, for three
 * rounds at most. Each round waits for a new start or a showing dialog, prints the current screen,
 * and then builds the started activity from its own intent. The screen built in the third round is
 * never printed.
 */
package com.solsaza.global.google

import android.app.Activity
import android.content.Intent
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import com.solsaza.global.google.view.activity.IntroActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Not a test: starts the app under Robolectric, its host here, as the launcher does, against the
 * replacement server, and prints each screen reached. It asserts nothing. README: `mvn -B -Pstart test`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        Host.start()
        val app = ApplicationProvider.getApplicationContext<AppController>()
        var activity: Activity = Robolectric.buildActivity(IntroActivity::class.java,
            Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get()
        repeat(3) {
            var next: Intent? = null
            var dialog: android.app.Dialog? = null
            // Waiting stops as soon as either a start or a dialog appears. nextStartedActivity
            // removes the intent it returns, so each round sees only the starts made since the
            // round before.
            Host.idleUntil(8_000) {
                next = shadowOf(app).nextStartedActivity
                dialog = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }
                next != null || dialog != null
            }
            // The condition is never true, so this runs the main looper for a fixed second. Pages
            // that load after the start then show up in what is printed.
            Host.idleUntil(1_000) { false }
            print(activity, dialog)
            val intent = next ?: return
            // An intent without a component cannot be built as an activity here, so it is printed
            // and the walk ends.
            val target = intent.component?.className ?: run { println("started: $intent"); return }
            activity = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), intent).setup().get()
        }
    }

    private fun print(activity: Activity, dialog: android.app.Dialog?) {
        println("screen: ${activity.javaClass.simpleName}")
        webViews(activity.window.decorView).forEach { println("  web page: ${shadowOf(it).lastLoadedUrl}") }
        if (dialog is AlertDialog) {
            val msg = dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text
            println("  dialog: $msg [${dialog.getButton(AlertDialog.BUTTON_POSITIVE)?.text}]")
        }
    }

    /**
     * Searches the view tree depth first; the children of a WebView are not searched.
     */
    private fun webViews(view: android.view.View): List<WebView> =
        if (view is WebView) listOf(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { webViews(g.getChildAt(it)) } } ?: emptyList()
}
