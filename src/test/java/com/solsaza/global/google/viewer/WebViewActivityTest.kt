/*
 * Opens WebViewActivity with an absolute page URL in extra_url, checks that the webview loaded
 * that URL unchanged, and checks that the close button finishes the activity.
 */
package com.solsaza.global.google.viewer

import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.view.activity.WebViewActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The in-app web page, opened as openWebview and the terms link open it. */
@RunWith(RobolectricTestRunner::class)
class WebViewActivityTest {
    @Before fun setUp() { Host.start() }

    @Test fun loadsTheGivenPageAndCloses() {
        val app = ApplicationProvider.getApplicationContext<AppController>()
        // Given in full, so it must load as is, with nothing prefixed.
        val url = "http://127.0.0.1:18512/en/terms"
        val page = Robolectric.buildActivity(WebViewActivity::class.java,
            Intent(app, WebViewActivity::class.java).putExtra("extra_url", url)).setup().get()
        assertEquals(url, shadowOf(page.binding.webview).lastLoadedUrl)
        page.binding.btnClose.performClick()
        assertTrue(page.isFinishing)
    }
}
