/*
 * Checks that an install referrer broadcast reaches the app's receiver. The package manager must
 * list SolsazaGlobalReceiver as the only receiver for that action in this package, and the
 * registered instance is found among the app's receivers. The broadcast is sent and the main
 * looper idled so it gets handled, and the only effect checked is the receiver's private mContext
 * field, read by reflection, which must hold the application.
 */
package com.solsaza.global.google.push

import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.SolsazaGlobalReceiver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InstallReferrerReceiverTest {
    @Test fun installReferrerBroadcastReachesTheReceiver() {
        Host.start()
        val app = ApplicationProvider.getApplicationContext<AppController>()
        val referrer = Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "pid=ads&channel=web")
        val declared = app.packageManager.queryBroadcastReceivers(Intent(referrer).setPackage(app.packageName), 0)
        assertEquals(listOf(SolsazaGlobalReceiver::class.java.name), declared.map { it.activityInfo.name })

        val receiver = shadowOf(app).registeredReceivers.map { it.broadcastReceiver }.filterIsInstance<SolsazaGlobalReceiver>().single()
        app.sendBroadcast(referrer)
        shadowOf(Looper.getMainLooper()).idle()
        // Handling it keeps the app's context; there is nothing else to see.
        val kept = SolsazaGlobalReceiver::class.java.getDeclaredField("mContext").apply { isAccessible = true }
        assertSame(app, kept.get(receiver))
    }
}
