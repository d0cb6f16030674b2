/*
 * Drives the purchase screens end to end under Robolectric. Each test opens PurchaseActivity
 * through PurchaseFixture with a bridge JSON or with plain extras, reads the bound rows and taps
 * them, then checks three things: what the activity returns, what the server recorded and what
 * prefs holds. The PurchaseFixture helpers and Host.server share state within a test, so orders
 * and requests from an early step are still visible to the checks that follow. Store results reach
 * the view model through pay, and Host.idleUntil keeps running the main looper until a condition
 * holds, which lets asynchronous server replies land before the assertions.
 */
package com.solsaza.global.google.purchase

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import com.android.billingclient.api.BillingClient.BillingResponseCode
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.databinding.DialogPaymentPlanBinding
import com.solsaza.global.google.inapp.CoinFragment
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.inapp.SubscriptionFragment
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import com.solsaza.global.google.inapp.viewmodel.TryToServerCallback
import com.solsaza.global.google.purchase.PurchaseFixture.completedOrder
import com.solsaza.global.google.purchase.PurchaseFixture.connected
import com.solsaza.global.google.purchase.PurchaseFixture.dialog
import com.solsaza.global.google.purchase.PurchaseFixture.idle
import com.solsaza.global.google.purchase.PurchaseFixture.message
import com.solsaza.global.google.purchase.PurchaseFixture.ok
import com.solsaza.global.google.purchase.PurchaseFixture.open
import com.solsaza.global.google.purchase.PurchaseFixture.pay
import com.solsaza.global.google.purchase.PurchaseFixture.prefs
import com.solsaza.global.google.purchase.PurchaseFixture.purchase
import com.solsaza.global.google.purchase.PurchaseFixture.rows
import com.solsaza.global.google.purchase.PurchaseFixture.storeConnectsAfterTheFirstFrame
import com.solsaza.global.google.purchase.PurchaseFixture.tap
import com.solsaza.global.google.purchase.PurchaseFixture.text
import com.solsaza.global.google.view.activity.WebViewActivity
import com.solsaza.global.google.view.component.DialogRestoreMessage
import com.solsaza.global.google.view.component.PaymentPlanDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/** The purchase screens' jobs, each started as the app starts it, against the replacement server and the store stand-in. */
@RunWith(RobolectricTestRunner::class)
class PurchaseScreensTest {
    /**
     * Every test begins with PurchaseFixture.start, and the helpers imported from PurchaseFixture
     * rely on it having run.
     */
    @Before
    fun setUp() = PurchaseFixture.start()

    /**
     * This is a getter, so each use reads whatever Host.server holds at that moment, including
     * after the server is stopped and Host.start is called again.
     */
    private val server get() = Host.server
    /**
     * All expected page, link and WebView URLs in these tests are built from this base.
     */
    private val site = "http://127.0.0.1:18512/"

    /**
     * This is the shared end check for successful flows. It waits until the activity is finishing,
     * then requires RESULT_OK and the given redirect_url extra in the result intent.
     */
    private fun assertReturned(activity: Activity, redirect: String) {
        assertTrue(Host.idleUntil { activity.isFinishing })
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals(redirect, shadowOf(activity).resultIntent.getStringExtra("redirect_url"))
    }

    @Test
    fun opensFromTheBridgeWithItsTabBarBannerAndCatalogue_andReconnectsBilling() {
        // The bridge JSON asks for both tabs with recurring active and a 30-coin shortfall, so the
        // tab bar, the shortfall banner and the selected VIP tab all show.
        val a = open("""{"navType":"both","navActive":"recurring","insufficientCoins":30}""")
        assertEquals(View.VISIBLE, a.binding.layoutTabNav.visibility)
        assertEquals(View.VISIBLE, a.binding.layoutInsufficient.visibility)
        assertEquals("You need 30 more coins to unlock this episode.", a.binding.txtInsufficientCoin.text.toString())
        assertTrue(a.binding.tabVip.isSelected)
        assertEquals(listOf("\$6.99", "\$18.99", "\$49.99"), rows(a).map { text(it, R.id.txt_price) })
        // Opening sends exactly one get_pay_info request, and the reconnect below must raise the
        // count to two.
        assertEquals(1, server.requests("get_pay_info").size)

        // A dropped store connection is retried after a second, and the catalogue reloads.
        a.viewModel.onBillingServiceDisconnected()
        // This advances the main looper clock by the one-second retry delay; without it the
        // reconnect posted for later would not run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        assertTrue(Host.idleUntil { server.requests("get_pay_info").size == 2 })

        // With a single-tab navType and a shortfall of zero, both the tab bar and the banner are
        // GONE.
        val single = open("""{"navType":"recurring","insufficientCoins":0}""")
        assertEquals(View.GONE, single.binding.layoutTabNav.visibility)
        assertEquals(View.GONE, single.binding.layoutInsufficient.visibility)
    }

    @Test
    fun opensFromTheCoinViewBridgeWithPlainExtras() {
        // With no bridge JSON, the user index and the shortfall arrive as string extras, and the
        // user index is copied into prefs.webUserIdx.
        val a = open(null, "web_user_idx" to "88", "insufficient_coins" to "12")
        assertEquals("88", prefs.webUserIdx)
        assertEquals("You need 12 more coins to unlock this episode.", a.binding.txtInsufficientCoin.text.toString())
        assertEquals(3, rows(a).size)
    }

    @Test
    fun plansShowPlayPricePerMonthDiscountAndBestDeal_andATapSelects() {
        val a = open("""{"navType":"recurring"}""")
        val r = rows(a)
        assertEquals(listOf("VIP 1 Month", "VIP 3 Months", "VIP 12 Months"), r.map { text(it, R.id.txt_period) })
        // The per-month prices are consistent with the Play price divided by the plan length:
        // 18.99 / 3 = 6.33 and 49.99 / 12 ≈ 4.17.
        assertEquals(listOf("USD 6.99", "USD 6.33", "USD 4.17"), r.map { text(it, R.id.txt_price_per_period) })
        // The one-month plan has no discount, but its view stays INVISIBLE rather than GONE, so it
        // still takes up its space.
        assertEquals(View.INVISIBLE, r[0].itemView.findViewById<View>(R.id.txt_discount).visibility)
        // The expected discounts equal 1 − price / (6.99 × months): 1 − 18.99 / 20.97 ≈ 9% and 1 −
        // 49.99 / 83.88 ≈ 40%, and those products are the originals asserted next.
        assertEquals(listOf("9%", "40%"), r.drop(1).map { text(it, R.id.txt_discount) })
        assertEquals(listOf("USD 20.97", "USD 83.88"), r.drop(1).map { text(it, R.id.txt_price_original) })
        // Only the twelve-month plan shows the best-deal badge, and it is also the row selected on
        // opening.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE), r.map { it.itemView.findViewById<View>(R.id.img_best_deal).visibility })
        assertTrue(r[2].itemView.findViewById<View>(R.id.layout_inapp_row).isSelected)

        // The tap changes the view model's selected product, and the rows are fetched again after
        // idle so the selection checks see the redrawn list.
        tap(r[0])
        idle()
        assertEquals("en_sub_monthly_a", a.viewModel.selectedProduct.value?.productId)
        val after = rows(a)
        assertTrue(after[0].itemView.findViewById<View>(R.id.layout_inapp_row).isSelected)
        assertFalse(after[2].itemView.findViewById<View>(R.id.layout_inapp_row).isSelected)
    }

    @Test
    fun coinPacksShowCoinsBonusPriceAndDiscount_thePackCoveringTheShortfallPreselectedAndScrolledIntoView() {
        // A 300-coin shortfall preselects the 360-coin pack, the first listed pack that covers
        // 300.
        val a = open("""{"navType":"coin","insufficientCoins":300}""")
        val r = rows(a)
        assertEquals(listOf("10 Coins", "55 Coins", "115 Coins", "360 Coins"), r.map { text(it, R.id.txt_coin) })
        assertEquals(listOf("0", "5", "15", "60"), r.map { text(it, R.id.txt_coin_bonus) })
        assertEquals(listOf("\$0.99", "\$4.99", "\$9.99", "\$27.99"), r.map { text(it, R.id.txt_price) })
        // The discounts match the 10-coin price scaled by coin count. 55 coins at 0.99 per 10 is
        // 5.445, so 4.99 is about 8% less; 115 gives 11.385 against 9.99, about 12%; and 360 gives
        // 35.64 against 27.99, about 21%.
        assertEquals(listOf("8%", "12%", "21%"), r.drop(1).map { text(it, R.id.txt_discount) })
        assertEquals("USD 35.64", text(r[3], R.id.txt_price_original))
        assertEquals("solsaza_c_en_4", a.viewModel.selectedProductConsumable.value?.productId)
        assertTrue(r[3].itemView.findViewById<View>(R.id.layout_inapp_row).isSelected)
        // The preselected (last) pack lies below the fold until the list scrolls it into view.
        assertTrue(Host.idleUntil { a.binding.scrollView.scrollY > 0 })

        tap(r[0])
        idle()
        assertEquals("solsaza_c_en_1", a.viewModel.selectedProductConsumable.value?.productId)
    }

    @Test
    fun tabsSwitchListTitleButtonAndInfoPage_theInfoIconOpensThePlanDialogWhoseTermsLinkOpensTheWebView() {
        // The screen opens on the coin tab, so the coin fragment, the coin titles and the coin
        // info page come first.
        val a = open("""{"navType":"both","navActive":"coin"}""")
        val web = shadowOf(a.binding.webviewInapp)
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.layout_payment_plan) is CoinFragment)
        assertEquals("Coins" to "Buy Coins", a.binding.txtTopTitle.text.toString() to a.binding.btnPurchase.text.toString())
        assertEquals("${site}en/purchase/info?product_type=coin", web.lastLoadedUrl)

        // Waiting for three rows makes sure the subscription list has replaced the coin list
        // before the fragment, titles and page are checked.
        a.binding.tabVip.performClick()
        assertTrue(Host.idleUntil { rows(a).size == 3 })
        assertTrue(a.supportFragmentManager.findFragmentById(R.id.layout_payment_plan) is SubscriptionFragment)
        assertEquals("VIP" to "Start VIP", a.binding.txtTopTitle.text.toString() to a.binding.btnPurchase.text.toString())
        assertEquals("${site}en/purchase/info?product_type=recurring", web.lastLoadedUrl)

        // The idle lets the dialog's fragment transaction run, so requireView below has a view to
        // return.
        a.binding.icInfoPaymentPlan.performClick()
        idle()
        val plan = a.supportFragmentManager.findFragmentByTag("DIALOG_PAYMENT_PLAN") as PaymentPlanDialog
        // Calling single() fails the test unless the terms text holds exactly one link, and
        // onClick is called on it directly.
        val terms = DialogPaymentPlanBinding.bind(plan.requireView()).txtDescVip2
        (terms.text as Spanned).let { it.getSpans(0, it.length, ClickableSpan::class.java).single().onClick(terms) }
        val started = shadowOf(a).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component?.className)
        assertEquals("${site}en/policy/terms", started.getStringExtra("extra_url"))
    }

    @Test
    fun buysASubscription_unpaidTheScreenStays_paidItCompletesAndReturnsTheRedirect() {
        val a = open("""{"navType":"recurring"}""")
        tap(rows(a)[0])
        a.binding.btnPurchase.performClick()
        // Both conditions are needed: the server must hold the order, and the view model must be
        // back in STATE_READY, so the try round trip has finished before the screen is checked.
        assertTrue(Host.idleUntil { server.orders().isNotEmpty() && a.viewModel.state.value == PurchaseViewModel.BillingState.STATE_READY })
        val order = server.orders().single()
        // The open order's number sits in prefs until the payment completes; it is then reset to
        // an empty string, as the end of this test asserts.
        val number = prefs.orderNum!!
        assertTrue(number.startsWith("77_"))
        assertEquals(listOf(number, "en_sub_monthly_a", "77", "open"),
            listOf("order_number", "product_id", "app_user_idx", "status").map { order[it].asString })
        // Creating the order must not close the screen; only a paid purchase does.
        assertFalse(a.isFinishing)

        val seen = mutableListOf<String?>() // what an observer of the completed payment sees of its purchase
        // This records the purchase token carried by each completion event, so the check below
        // proves exactly one event carried tok-1.
        a.viewModel.resPaymentComplete.observeForever { seen += it.purchaseSub?.purchaseToken }
        pay(a.viewModel, purchase("en_sub_monthly_a", "GPA.1-1", "tok-1"))
        assertReturned(a, "/payment/complete?order_number=$number&product_id=en_sub_monthly_a")
        assertEquals(listOf("tok-1"), seen)
        val done = server.order(number)
        assertEquals(listOf("complete", "GPA.1-1", "tok-1"),
            listOf("status", "play_order_id", "purchase_token").map { done[it].asString })
        assertEquals("", prefs.orderNum)
        // Once the payment is complete, the view model no longer holds a store connection.
        assertFalse(connected(a.viewModel))
    }

    @Test
    fun buysCoins_unpaidTheScreenStays_paidItCompletesAndReturnsTheRedirect() {
        val a = open("""{"navType":"coin","insufficientCoins":0}""")
        // With no shortfall, the third pack is the one preselected.
        assertEquals("solsaza_c_en_3", a.viewModel.selectedProductConsumable.value?.productId)
        val prices = mutableListOf<Double>() // the pack's price as stored for the purchase log
        // This reads prefs.selectedPrice when the try result is published, so the list holds the
        // price stored for this try: 9.99, the third pack's price.
        a.viewModel.resPaymentTry.observeForever { prices += prefs.selectedPrice }
        a.binding.btnPurchase.performClick()
        assertTrue(Host.idleUntil { server.orders().isNotEmpty() && a.viewModel.state.value == PurchaseViewModel.BillingState.STATE_READY })
        val number = prefs.orderNum!!
        assertEquals("solsaza_c_en_3", server.order(number)["product_id"].asString)
        assertEquals(listOf(9.99), prices)
        assertFalse(a.isFinishing)

        pay(a.viewModel, purchase("solsaza_c_en_3", "GPA.2-1", "tok-2"))
        assertReturned(a, "/payment/complete?order_number=$number&product_id=solsaza_c_en_3")
        assertEquals("tok-2", server.order(number)["purchase_token"].asString)
    }

    @Test
    fun restoresAnOwnedSubscriptionTheServerKnows() {
        val a = open("""{"navType":"recurring"}""")
        // This prepares order 9_1 for this product with the given Play order id and token; the
        // restore redirect below must name that order number.
        completedOrder(a, "en_sub_monthly_c", "9_1", "GPA.9-1", "tok-9")
        // The store reports the owned subscription while no order of this device is open.
        pay(a.viewModel, purchase("en_sub_monthly_c", "GPA.9-1", "tok-9"))
        assertReturned(a, "/payment/restore?order_number=9_1")
        // The restore request is a form post, and its fields must carry the user index, the
        // product, the store order id and the token.
        val asked = server.requests("restoreInAppSubscription").single().form()
        assertEquals(listOf("77", "en_sub_monthly_c", "GPA.9-1", "tok-9"),
            listOf("app_user_idx", "product_id", "order_id", "bill_info").map { asked[it] })
    }

    @Test
    fun aSubscriptionWhoseCompleteTheServerRefusesIsRestoredInstead() {
        val a = open("""{"navType":"recurring"}""")
        completedOrder(a, "en_sub_monthly_c", "9_2", "GPA.9-2", "tok-92")
        // The order number this device stored is one the server never opened.
        prefs.orderNum = "77_2026121700000042"
        // Completing fails for the stored number, so the purchase ends through restore, which
        // finds order 9_2 by its token.
        pay(a.viewModel, purchase("en_sub_monthly_c", "GPA.9-2", "tok-92"))
        assertReturned(a, "/payment/restore?order_number=9_2")
        assertEquals("tok-92", server.requests("restoreInAppSubscription").single().form()["bill_info"])
    }

    @Test
    fun thePagesRestoreLinkRestoresTheHistoryAndShowsTheResult() {
        val a = open("""{"navType":"recurring"}""")
        // This is called before the link is followed, matching the sequence in which the screen
        // runs.
        storeConnectsAfterTheFirstFrame(a)
        val web = a.binding.webviewInapp
        // A true return means the WebView client handles the restore URL itself instead of loading
        // it.
        assertTrue(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "${site}en/purchase/restore"))
        a.supportFragmentManager.executePendingTransactions()
        val shown = a.supportFragmentManager.findFragmentByTag("DIALOG_RESTORE_MESSAGE") as DialogRestoreMessage
        // The test waits for the restore message dialog to close before reading the result dialog.
        assertTrue(Host.idleUntil { shown.dialog?.isShowing != true })
        val d = dialog()
        assertEquals("There is no purchase to restore.", message(d))
        ok(d)
        // Confirming the result dialog closes the screen.
        assertTrue(a.isFinishing)
    }

    @Test
    fun storeServerAndNetworkErrorsShowADialogWhoseOkDisconnectsAndCloses() {
        val a = open("""{"navType":"recurring"}""")
        // Each pay call below delivers only a response code, and every code gets its own dialog
        // text, which is read straight after the call.
        pay(a.viewModel, code = 7)
        assertEquals("Restoring your purchase. Please wait a moment.", message(dialog()))
        pay(a.viewModel, code = BillingResponseCode.BILLING_UNAVAILABLE, message = "Billing is unavailable.")
        assertEquals("Billing is unavailable.", message(dialog()))
        pay(a.viewModel, code = 6)
        assertEquals("The product list could not be loaded. Please try again later.", message(dialog()))

        // The server refuses a try for an order number that is already complete.
        completedOrder(a, "en_sub_monthly_c", "77_1", "GPA.7-1", "tok-7")
        // This sends a try for the already completed order 77_1 and passes the reply to
        // TryToServerCallback, as the screen does. The !! lookups need the catalogue to hold
        // en_sub_monthly_c and a product to be selected.
        a.apiService.requestPayment("try", "77", "77", "5", "en_sub_monthly_c", "77_1", null, null)!!.enqueue(
            TryToServerCallback(a.viewModel, a, a.viewModel.mapOfSubsProductDetail.value!!["en_sub_monthly_c"]!!, a.viewModel.selectedProduct.value!!))
        assertTrue(Host.idleUntil { message(dialog()) == "Order 77_1 is already complete." })
        ok(dialog())
        assertTrue(a.isFinishing)
        // OK on an error dialog both closes the screen and drops the store connection.
        assertFalse(connected(a.viewModel))

        // The network fails: the server is down while the screen loads its catalogue.
        server.stop()
        // A second activity is built while the server is stopped, and the finally block restarts
        // Host even if the wait fails, so later steps have a running server.
        val b = try {
            Robolectric.buildActivity(PurchaseActivity::class.java, Intent(PurchaseFixture.app, PurchaseActivity::class.java)).setup().get()
                .also { b -> assertTrue(Host.idleUntil { b.viewModel.networkError.value == true }) }
        } finally {
            Host.start()
        }
        // The network failure shows the general server error text.
        assertEquals("A server error occurred. Please try again later.", message(dialog()))
        ok(dialog())
        assertTrue(b.isFinishing)
    }

    @Test
    fun linksInTheScreensWebView() {
        val a = open("""{"navType":"recurring"}""")
        storeConnectsAfterTheFirstFrame(a)
        val web = a.binding.webviewInapp
        val client = shadowOf(web).webViewClient
        client.shouldOverrideUrlLoading(web, "intent://open#Intent;scheme=solsaza;package=com.solsaza.global.google;end")
        assertEquals("solsaza://open", shadowOf(a).nextStartedActivity.dataString)
        // A purchase page on the site stays inside the WebView.
        client.shouldOverrideUrlLoading(web, "${site}en/purchase/user?page=2")
        assertEquals("${site}en/purchase/user?page=2", shadowOf(web).lastLoadedUrl)
        // Any other site page leaves the WebView as an ACTION_VIEW start, and the screen stays
        // open.
        client.shouldOverrideUrlLoading(web, "${site}en/comic/12")
        val deep = shadowOf(a).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW to "${site}en/comic/12", deep.action to deep.dataString)
        assertFalse(a.isFinishing)
        // Finishing the purchase complete page closes the screen.
        client.onPageFinished(web, "${site}en/purchase/complete")
        assertTrue(a.isFinishing)
    }

    @Test
    @Config(qualifiers = "h1000dp")
    fun theCoinScreenListsPacksAndBuysTheTappedOne_againAfterACancel() {
        // This opens the separate coin screen with a shortfall of 40. Here a tap on a pack is
        // enough to start an order, with no purchase button.
        val a = PurchaseFixture.openCoinScreen("40")
        assertEquals(View.VISIBLE, a.binding.txtInsufficientCoin.visibility)
        assertEquals("${site}en/purchase/info", shadowOf(a.binding.webviewInappConsume).lastLoadedUrl)
        val r = rows(a, R.id.recyclerview_consume)
        assertEquals(listOf("10 Coins", "55 Coins", "115 Coins", "360 Coins"), r.map { text(it, R.id.txt_coin) })

        tap(r[1])
        assertTrue(Host.idleUntil { server.orders().isNotEmpty() })
        assertEquals("solsaza_c_en_2", server.order(prefs.orderNum!!)["product_id"].asString)
        idle()
        assertFalse(a.isFinishing)

        // The user cancels the store's checkout and taps the same pack again.
        pay(PurchaseFixture.model(a), code = BillingResponseCode.USER_CANCELED)
        tap(r[1])
        assertTrue(Host.idleUntil { server.requests("payment").size == 2 })
        val number = prefs.orderNum!!

        // pay needs the coin screen's view model, which PurchaseFixture.model supplies.
        pay(PurchaseFixture.model(a), purchase("solsaza_c_en_2", "GPA.3-1", "tok-3"))
        assertReturned(a, "/payment/complete?order_number=$number&product_id=solsaza_c_en_2")
    }
}
