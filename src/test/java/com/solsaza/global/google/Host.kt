package com.solsaza.global.google

import android.os.Looper
import android.provider.Settings
import androidx.test.core.app.ApplicationProvider
import androidx.startup.InitializationProvider
import com.facebook.internal.FacebookInitProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.ReplacementServer

/**
 * The host's part under Robolectric, done as Android does it for the app: the manifest's content
 * providers are created (Robolectric does not), and the VM reports itself as Android's, so the
 * network libraries deliver their callbacks on the main thread as on a device. The app's server is
 * the replacement server on this machine, reset for each test. The device has an ANDROID_ID.
 */
object Host {
    const val DEVICE_ID = "5c8d3f1a9b2e4d60"

    lateinit var server: ReplacementServer

    fun start(): ReplacementServer {
        System.setProperty("java.vm.name", "Dalvik")
        server = ReplacementServer.start(ReplacementServer.DEFAULT_PORT)
        server.reset()
        val app = ApplicationProvider.getApplicationContext<AppController>()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE_ID)
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.solsaza.global.google.androidx-startup")
        Robolectric.setupContentProvider(FacebookInitProvider::class.java, "com.solsaza.global.google.FacebookInitProvider")
        return server
    }

    /** Runs the main looper until the condition holds (background work such as HTTP goes on meanwhile). */
    fun idleUntil(timeoutMs: Long = 10_000, condition: () -> Boolean): Boolean {
        val end = System.currentTimeMillis() + timeoutMs
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return true
            Thread.sleep(10)
        }
        return false
    }
}
