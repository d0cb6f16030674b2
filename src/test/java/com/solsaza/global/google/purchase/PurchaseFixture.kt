package com.solsaza.global.google.purchase

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.solsaza.global.google.AppController
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.inapp.PurchaseActivity
import com.solsaza.global.google.inapp.PurchaseConsumeActivity
import com.solsaza.global.google.inapp.viewmodel.PurchaseViewModel
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** What the purchase tests share: a signed-in user, the screens started as the app starts them, and the store's part. */
object PurchaseFixture {
    val app: AppController get() = ApplicationProvider.getApplicationContext()
    val prefs get() = AppPreferences(app)

    /** Resets the server and signs user 77 in, as MainActivity leaves the preferences. */
    fun start() {
        Host.start()
        prefs.userIdx = "77"
        prefs.webUserIdx = "77"
        prefs.orderNum = ""
        prefs.serverLanguage = "en"
    }

    /** PurchaseActivity as MainActivity.openInAppPurchase starts it, waited for until its plan or pack rows are listed. */
    fun open(inAppObj: String?, vararg extras: Pair<String, String>): PurchaseActivity {
        val intent = Intent(app, PurchaseActivity::class.java)
        inAppObj?.let { intent.putExtra(PurchaseActivity.INAPP_OBJ, it) }
        extras.forEach { intent.putExtra(it.first, it.second) }
        val activity = Robolectric.buildActivity(PurchaseActivity::class.java, intent).setup().get()
        assertTrue("rows listed", Host.idleUntil { rows(activity).size > 0 })
        return activity
    }

    /** PurchaseConsumeActivity as started with the coin view's extras, waited for until its packs are listed. */
    fun openCoinScreen(shortfall: String): PurchaseConsumeActivity {
        val intent = Intent(app, PurchaseConsumeActivity::class.java)
            .putExtra("web_user_idx", "77").putExtra("insufficient_coins", shortfall)
        val activity = Robolectric.buildActivity(PurchaseConsumeActivity::class.java, intent).setup().get()
        assertTrue("packs listed", Host.idleUntil { rows(activity, R.id.recyclerview_consume).size == 4 })
        return activity
    }

    fun model(activity: PurchaseConsumeActivity) = ViewModelProvider(activity)[PurchaseViewModel::class.java]

    /**
     * On a device the store answers the connection well after the first frame; the stand-in answers at once, so the
     * answer is handled before the window attaches, where WebviewBase installs its own client over the screen's. The
     * store's answer is given again once the window is attached, as it comes on a device.
     */
    fun storeConnectsAfterTheFirstFrame(activity: PurchaseActivity) {
        activity.viewModel.onBillingSetupFinished(BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build())
        idle()
    }

    /** The rows of the list shown in the screen's plan area (or the coin screen's list). */
    fun rows(activity: Activity, id: Int = R.id.recyclerview): List<RecyclerView.ViewHolder> {
        val list = activity.findViewById<RecyclerView>(id) ?: return emptyList()
        val n = list.adapter?.itemCount ?: 0
        return (0 until n).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    fun text(holder: RecyclerView.ViewHolder, id: Int): String = holder.itemView.findViewById<TextView>(id).text.toString()

    fun tap(holder: RecyclerView.ViewHolder) {
        holder.itemView.findViewById<android.view.View>(R.id.layout_inapp_row).performClick()
    }

    /**
     * The PurchasesUpdatedListener the view model registered with its BillingClient (Builder.setListener),
     * read from the client that holds it: the store answers purchases to it.
     */
    fun storeListener(model: PurchaseViewModel): PurchasesUpdatedListener =
        BillingClient::class.java.getDeclaredField("listener").apply { isAccessible = true }
            .get(model.billingClient) as PurchasesUpdatedListener

    /** Whether the view model's billing client is still connected. */
    fun connected(model: PurchaseViewModel): Boolean =
        BillingClient::class.java.getDeclaredField("ready").apply { isAccessible = true }.getBoolean(model.billingClient)

    fun purchase(productId: String, orderId: String, token: String, acknowledged: Boolean = false) = Purchase(
        """{"orderId":"$orderId","packageName":"com.solsaza.global.google","productId":"$productId",""" +
            """"purchaseTime":1765000000000,"purchaseState":0,"purchaseToken":"$token","acknowledged":$acknowledged}""",
        "sig"
    )

    /** The store answers a finished purchase flow. */
    fun pay(model: PurchaseViewModel, vararg purchases: Purchase, code: Int = BillingClient.BillingResponseCode.OK, message: String = "") {
        storeListener(model).onPurchasesUpdated(
            BillingResult.newBuilder().setResponseCode(code).setDebugMessage(message).build(), purchases.toList())
    }

    fun dialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    fun message(d: AlertDialog): String = d.findViewById<TextView>(android.R.id.message)!!.text.toString()

    fun ok(d: AlertDialog) {
        d.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Opens and completes an order on the server, as an earlier purchase on another device did. */
    fun completedOrder(activity: PurchaseActivity, product: String, number: String, orderId: String, token: String) {
        val api = activity.apiService
        assertTrue(api.requestPayment("try", "77", "77", "5", product, number, null, null)!!.execute().body()!!.resultCode == "0000")
        assertTrue(api.requestPayment("complete", "77", "77", "5", product, number, orderId, token)!!.execute().body()!!.resultCode == "0000")
    }
}
