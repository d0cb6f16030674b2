/*
 * Tests the Firebase messaging service as Robolectric builds it. deliver builds a data-message
 * bundle, runs onMessageReceived on a separate thread, waits until the server has logged two
 * events for that message id, and returns the notification posted under id 100. Each test starts
 * the server through Host.start; the service reports events to it and may load images from its
 * URLs. The token test calls onNewToken directly and compares AppPreferences with the push_id
 * values of the set_app_info requests the server received.
 */
package com.solsaza.global.google.push

import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.os.Bundle
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.messaging.RemoteMessage
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.view.activity.IntroActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/** The messaging service built as the system builds it: messages arriving and token changes. */
@RunWith(RobolectricTestRunner::class)
class PushServiceTest {
    private lateinit var server: ReplacementServer
    private val app get() = ApplicationProvider.getApplicationContext<AppController>()
    /**
     * The image is given as a data URL, so the big-picture case needs no image fetched from the
     * server.
     */
    private val png = "data:image/png;base64,iVBORw0KGgoAAAANSUhEUgAAAAQAAAAECAIAAAAmkwkpAAAAEElEQVR4nGP4z8AARwzEcQCukw/x0F8jngAAAABJRU5ErkJggg=="

    @Before fun setUp() { server = Host.start() }

    private fun service() = Robolectric.buildService(TMFirebaseMessagingService::class.java).create().get()

    /** Delivers the message off the main thread, as Firebase does, and returns the notification shown. */
    private fun deliver(id: String, image: String?): Notification {
        val bundle = Bundle().apply {
            putString("google.message_id", id)
            putString("label", "promo")
            putString("title", "New episode")
            putString("message", "Chapter 12 is out")
            putString("link", "/en/webtoon/detail?id=3")
            image?.let { putString("image", it) }
        }
        val service = service()
        var failure: Throwable? = null
        // Any throwable on the worker is saved and rethrown on the test thread below, because an
        // exception on another thread would not fail the test.
        val worker = Thread { try { service.onMessageReceived(RemoteMessage(bundle)) } catch (t: Throwable) { failure = t } }
        worker.start()
        assertTrue(Host.idleUntil { !worker.isAlive })
        failure?.let { throw it }
        assertTrue(Host.idleUntil { server.pushEvents().count { it.get("message_id").asString == id } == 2 })
        // Each message must produce exactly event 1 and then event 2, in that order.
        assertEquals(listOf("1", "2"), server.pushEvents().filter { it.get("message_id").asString == id }.map { it.get("event").asString })
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The notification is read from the id 100 slot, so each delivery in a loop is checked
        // before the next one posts.
        return shadowOf(manager).getNotification(100)
    }

    @Test fun messageIsReportedAndShownAndItsTapOpensTheIntro() {
        val notification = deliver("m-1", png)
        assertEquals("New episode", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("Chapter 12 is out", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(Notification.BigPictureStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(IntroActivity::class.java.name, tap.component?.className)
        assertEquals("start_push", tap.getStringExtra("start_from"))
        assertEquals("/en/webtoon/detail?id=3", tap.getStringExtra("link"))
        assertEquals("promo", tap.getStringExtra("label"))
        assertEquals("m-1", tap.getStringExtra("messageId"))
    }

    @Test fun messageWithoutALoadableImageIsShownAsText() {
        // One image URL has no file on the server and the other message has no image at all; both
        // must fall back to big-text style.
        for ((id, image) in listOf("m-2" to "http://127.0.0.1:18512/img/missing.png", "m-3" to null)) {
            val notification = deliver(id, image)
            assertEquals(Notification.BigTextStyle::class.java.name, notification.extras.getString(Notification.EXTRA_TEMPLATE))
            assertEquals("Chapter 12 is out", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT).toString())
            assertEquals(id, shadowOf(notification.contentIntent).savedIntent.getStringExtra("messageId"))
        }
    }

    @Test fun aChangedTokenIsStoredAndSentAnUnchangedOneIsNot() {
        val service = service()
        AppPreferences(app).pushToken = "tok-1"
        // This lists the push_id of each set_app_info request in arrival order.
        val sent = { server.requests("set_app_info").map { it.query()["push_id"] } }
        service.onNewToken("tok-2")
        assertEquals("tok-2", AppPreferences(app).pushToken)
        assertTrue(Host.idleUntil { sent() == listOf("tok-2") })
        // Repeating the stored token must send nothing; only tok-3 adds a request, which the exact
        // list check below proves.
        service.onNewToken("tok-2")
        service.onNewToken("tok-3")
        assertTrue(Host.idleUntil { "tok-3" in sent() })
        assertEquals(listOf("tok-2", "tok-3"), sent())
        assertEquals("tok-3", AppPreferences(app).pushToken)
    }
}
