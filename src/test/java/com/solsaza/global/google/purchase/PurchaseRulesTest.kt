/*
 * Checks the purchase rules beneath the screens: which coin pack a shortfall preselects, and which
 * subscription purchases are completed by their language prefix. It also covers how order numbers
 * are formed, what happens when the server can neither restore nor complete a purchase, and that
 * the coin screen buys only on a tap. Each test resets through PurchaseFixture.start, opens a
 * screen, and answers as the store by calling the view model's purchase listener through pay.
 * Effects are read from the server's recorded requests, the preferences and the selected product.
 */
package com.solsaza.global.google.purchase

import android.app.Activity
import android.os.Looper
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.inapp.PurchaseCallback
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.purchase.PurchaseFixture.idle
import com.solsaza.global.google.purchase.PurchaseFixture.open
import com.solsaza.global.google.purchase.PurchaseFixture.pay
import com.solsaza.global.google.purchase.PurchaseFixture.prefs
import com.solsaza.global.google.purchase.PurchaseFixture.purchase
import com.solsaza.global.google.purchase.PurchaseFixture.rows
import com.solsaza.global.google.purchase.PurchaseFixture.tap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.text.SimpleDateFormat
import java.time.Duration
import java.util.Date
import java.util.Locale

/** The rules under the purchase screens' jobs. */
@RunWith(RobolectricTestRunner::class)
class PurchaseRulesTest {
    /**
     * Runs before every test, signing user 77 in with an empty order number and en as the server
     * language.
     */
    @Before
    fun setUp() = PurchaseFixture.start()

    /**
     * Read on each use, so it follows the server set up by setUp's Host.start.
     */
    private val server get() = Host.server

    @Test
    fun aShortfallPreselectsTheSmallestPackCoveringIt_noShortfallTheHotPack() {
        val a = open("""{"navType":"coin","insufficientCoins":0}""")
        assertEquals("solsaza_c_en_3", a.viewModel.selectedProductConsumable.value?.productId)
        // Packs hold 10, 55, 115 and 360 coins (bonus included): the next one up, the equal one, past the largest the largest.
        val picks = listOf(30, 55, 1000).map { shortfall ->
            a.insufficientCoin = shortfall.toString()
            // Running PurchaseCallback again on the products already loaded redoes the
            // preselection with the shortfall just set, without loading the catalogue again.
            PurchaseCallback(a, 1)(a.viewModel.resInAppProduct.value!!)
            idle()
            a.viewModel.selectedProductConsumable.value?.productId
        }
        // 30 picks the 55 pack, the first that covers it; 55 picks the equal pack; 1000 is past
        // 360, so the largest.
        assertEquals(listOf("solsaza_c_en_2", "solsaza_c_en_2", "solsaza_c_en_4"), picks)
    }

    @Test
    fun aSubscriptionIsCompletedOnlyWhenItsIdPrefixIsTheServerLanguage() {
        val a = open("""{"navType":"recurring"}""")
        // With an order number present, the purchases go to the payment request rather than to
        // restore.
        prefs.orderNum = "77_1"
        // br, mx and tc/sc sell under the pt, es and zh ids.
        for ((language, product) in listOf("br" to "pt_sub_monthly_a", "mx" to "es_sub_monthly_a", "tc" to "zh_sub_monthly_a", "en" to "en_sub_monthly_a")) {
            // Set on the activity before each purchase, paired with the id prefix that language
            // sells under.
            a.serverLanguage = language
            pay(a.viewModel, purchase(product, "GPA.$language", "tok-$language"))
        }
        // All four are completed, so the mapping holds for each language.
        assertTrue(Host.idleUntil { server.requests("payment").size == 4 })
        assertEquals(setOf("complete pt_sub_monthly_a", "complete es_sub_monthly_a", "complete zh_sub_monthly_a", "complete en_sub_monthly_a"),
            server.requests("payment").map { it.form()["behavior"] + " " + it.form()["product_id"] }.toSet())

        // Another language's purchase is not completed: the catalogue is loaded again instead.
        pay(a.viewModel, purchase("pt_sub_monthly_a", "GPA.x", "tok-x"))
        // The second get_pay_info is the reload caused by the mismatched prefix; the first came
        // from opening the screen.
        assertTrue(Host.idleUntil { server.requests("get_pay_info").size == 2 })
        // An acknowledged one was handled before.
        pay(a.viewModel, purchase("en_sub_monthly_a", "GPA.y", "tok-y", acknowledged = true))
        // Idles the full 300 with a condition that never holds, so any late request would have
        // arrived.
        Host.idleUntil(300) { false }
        assertEquals(4, server.requests("payment").size)
        // Both counts are unchanged: the acknowledged purchase started neither a payment nor a
        // catalogue load.
        assertEquals(2, server.requests("get_pay_info").size)
    }

    @Test
    fun theOrderNumberIsTheUserAndTheTimeToTheMillisecond_andNoOrderWithoutAUser() {
        val before = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        val number = Util.generateOrderNum("77")
        val after = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(Date())
        // 77_ followed by 15 to 17 digits: the user, then the time down to the millisecond.
        assertTrue(number, Regex("77_\\d{15,17}").matches(number))
        // substring(3, 17) skips 77_ and keeps the yyyyMMddHHmmss part. Equal-length digit strings
        // order as numbers do, so the range check places it between the two times taken.
        assertTrue(number, number.substring(3, 17) in before..after)

        val a = open("""{"navType":"recurring"}""")
        // The user is cleared after the screen opened, so the check happens at tap time: no
        // payment request is made and no order number is saved.
        prefs.userIdx = ""
        a.binding.btnPurchase.performClick()
        Host.idleUntil(300) { false }
        assertTrue(server.requests("payment").isEmpty())
        assertEquals("", prefs.orderNum)
    }

    @Test
    fun aPurchaseTheServerCannotRestoreOrCompleteLeavesTheScreenOpen() {
        // Neither purchase can be handled by the server, and the screen must stay open without an
        // OK result.
        val a = open("""{"navType":"recurring"}""")
        // Owned, with no open order here, and unknown to the server.
        pay(a.viewModel, purchase("en_sub_monthly_a", "GPA.5-1", "tok-5"))
        assertTrue(Host.idleUntil { server.requests("restoreInAppSubscription").size == 1 })
        // Paid for an order number the server never opened.
        prefs.orderNum = "77_2"
        pay(a.viewModel, purchase("en_sub_monthly_a", "GPA.5-2", "tok-6"))
        // The purchase with an order number tries payment first and then falls back to restore as
        // well.
        assertTrue(Host.idleUntil { server.requests("payment").size == 1 && server.requests("restoreInAppSubscription").size == 2 })
        idle()
        assertFalse(a.isFinishing)
        assertEquals(Activity.RESULT_CANCELED, shadowOf(a).resultCode)
    }

    /**
     * A tall screen lets all four pack rows be laid out together, since rows lists only the
     * holders the list has bound.
     */
    @Test
    @Config(qualifiers = "h1000dp")
    fun theCoinScreenStartsAPurchaseOnlyWhenAPackIsTapped() {
        val a = PurchaseFixture.openCoinScreen("0")
        val model = PurchaseFixture.model(a)
        tap(rows(a, R.id.recyclerview_consume)[1])
        // Tapping the second pack makes exactly one payment request and returns the billing state
        // to ready.
        assertTrue(Host.idleUntil { server.requests("payment").size == 1 && model.state.value == PurchaseViewModel.BillingState.STATE_READY })
        // The store connection drops and comes back; the catalogue and the list load again.
        val list = a.binding.recyclerviewConsume.adapter
        model.onBillingServiceDisconnected()
        // Advances the main looper by a second so work queued after the disconnect can run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // A new adapter object shows the list was rebuilt after the connection came back.
        assertTrue(Host.idleUntil { a.binding.recyclerviewConsume.adapter !== list })
        // Waits up to 500 for a second payment: reconnecting must not repeat the earlier tap's
        // purchase.
        assertFalse(Host.idleUntil(500) { server.requests("payment").size > 1 })
    }
}
