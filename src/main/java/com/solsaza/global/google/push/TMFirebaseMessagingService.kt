/*
 * Handles Firebase Cloud Messaging: each data message is reported to the server as received, shown
 * as a notification that opens IntroActivity, then reported as displayed. A refreshed token is
 * compared with the copy in AppPreferences and, when it differs, stored and followed by a
 * requestSetAppInfo call. Every server call builds a new RetrofitBuilderGlobal from the
 * webview_url plus api_url strings and runs asynchronously with callbacks that only log.
 * localizedContext is re-read from AppController before use so resource strings come from that
 * context, and appPref is injected by Hilt.
 */
package com.solsaza.global.google.push

import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager

import androidx.core.app.NotificationCompat

import com.bumptech.glide.Glide
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.AppPreferences
import com.solsaza.global.google.common.Const
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.network.RetrofitBuilderGlobal
import com.solsaza.global.google.network.vo.ResAppIdx
import com.solsaza.global.google.network.vo.ResBase
import com.solsaza.global.google.view.activity.IntroActivity

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * 구글 Push 서비스
 */
@AndroidEntryPoint
class TMFirebaseMessagingService : Hilt_TMFirebaseMessagingService() {

    /**
     * One channel id is shared by the notification builder and the channel created in
     * sendNotification, so both must keep using this constant.
     */
    companion object {
        //push channel id
        private const val CHANNEL_ID = "CHANNEL_GLOBAL_SOLSAZA"
    }

    /**
     * Filled by Hilt during super.onCreate, so it must not be read before that call; it holds the
     * stored push token and the Google ad id.
     */
    @Inject lateinit var appPref: AppPreferences

    /**
     * Context from AppController.globalAppController.setLocale(), used for every resource string
     * lookup; it is also reassigned at the start of onMessageReceived and notifySetPushToken.
     */
    private lateinit var localizedContext: Context

    override fun onCreate() {
        super.onCreate()

        LogUtil.e("====== onCreate")

        localizedContext = AppController.globalAppController.setLocale()

    }
    // fcm 으로 [push] 받았을때,
    override fun onMessageReceived(remoteMessage: RemoteMessage) {

        // Re-read here so each message resolves strings through a freshly returned context, not
        // only the one taken in onCreate.
        localizedContext = AppController.globalAppController.setLocale()

        LogUtil.e("onMessageReceived :: getMessageId() :: ${remoteMessage.messageId}")

        //
        // 1.1 수신된 push 의 데이터 체크
        //
        if (remoteMessage.data.isNotEmpty()) {

            // Only messages with a data payload are handled; a notification-only message skips
            // both status reports and sendNotification and goes straight to super.
            LogUtil.d("onMessageReceived :: Message data payload :: ${remoteMessage.data}")
            val messageId = remoteMessage.messageId
            // label and messageId may be null; both are passed as they are to the status API and
            // into the notification intent.
            val label = remoteMessage.data["label"]

            LogUtil.e("onMessageReceived :: messageId :: $messageId | label :: $label")
            //
            // 1.2. 푸시 수신 상태 전송
            //
            val appUrl = localizedContext.getString(R.string.webview_url)
            // The two strings are joined with no separator, so any slash between them must already
            // be part of one of them.
            val apiUrl = appUrl + localizedContext.getString(R.string.api_url)
            LogUtil.e("onMessageReceived :: apiUrl :: $apiUrl")

            //PUSH REQ/RES API
            val retrofitBuilder = RetrofitBuilderGlobal(applicationContext, apiUrl)
            val apiService = retrofitBuilder.apiService
            // Reports PUSH_STATUS_RECEIVED for this label and messageId before the notification is
            // built; the call may be null, hence the safe enqueue below.
            val call = apiService.requestNotifyMessageStatus(label, Const.PUSH_STATUS_RECEIVED, messageId)

            // enqueue is asynchronous, so the notification below is shown without waiting for this
            // report, and a failed report is only logged, never retried.
            call?.enqueue(object : Callback<ResBase> {
                override fun onFailure(call: Call<ResBase>, t: Throwable) {
                    LogUtil.e("requestNotifyMessageStatus :: onFailure :: " + t.message)
                }

                override fun onResponse(call: Call<ResBase>, response: Response<ResBase>) {
                    val entityResBase = response.body()

                    if (entityResBase?.resultCode == ResBase.SUCCESS) {
                        LogUtil.e("requestNotifyMessageStatus :: SUCCESS ")
                    } else {
                        LogUtil.e("requestNotifyMessageStatus :: ERROR :: ")
                    }
                }
            })


            //
            // 2. 푸시 수신 받은 공지
            //
            sendNotification(
                messageId,
                label,
                remoteMessage.data["title"],
                remoteMessage.data["message"],
                remoteMessage.data["image"],
                remoteMessage.data["link"]
            )
        }
        // super runs after the local handling, for every message including those without data.
        super.onMessageReceived(remoteMessage)
    }

    // 토큰 갱신
    override fun onNewToken(newToken: String) {
        super.onNewToken(newToken)

        LogUtil.d("### onNewToken :: newToken :: $newToken")

        setRegistration(newToken)
    }

    /**
     * Token 이 신규라면 갱신한다.
     * @param token
     */
    private fun setRegistration(token: String) {

        LogUtil.d("### setRegistration :: token :: " + token)

        var prevToken: String? = appPref.pushToken

        // && binds tighter than ||, so this reads (stored token is empty) or (token differs). E.g.
        // stored abc, new abc: false, nothing is sent; stored null, new xyz: true because null !=
        // xyz; stored empty, new empty: true through the first clause.
        if (prevToken != null && prevToken.isEmpty() || token != prevToken) {
            //새로운 토큰으로 교체
            appPref.pushToken = token

            LogUtil.e("notifySetPushToken :: token :: $token")
            // Called only after the new token is saved, so a read of appPref.pushToken during the
            // request sees the new value.
            notifySetPushToken(token)
        }
    }

    /**
     * 푸시 토큰 데이터 갱신
     */
    fun notifySetPushToken(pushToken: String) {

        localizedContext = AppController.globalAppController.setLocale()
        //PUSH REQ/RES API
        val appUrl   = localizedContext.getString(R.string.webview_url)
        val apiUrl   = appUrl + localizedContext.getString(R.string.api_url)
        // Unlike the status reports, this builder receives localizedContext rather than
        // applicationContext.
        val retrofitBuilder = RetrofitBuilderGlobal(localizedContext, apiUrl)
        val apiService = retrofitBuilder.apiService
        // The request sends appPref.googleAdId as read at call time.
        val call = apiService.requestSetAppInfo(appPref.googleAdId)


        call?.enqueue(object : Callback<ResAppIdx> {
            override fun onFailure(call: Call<ResAppIdx>, t: Throwable) {
                LogUtil.e("### notifySetPushToken :: onFailure :: ERR :: " + t.message)
            }

            // The ResAppIdx body is never read; success and failure are only logged.
            override fun onResponse(call: Call<ResAppIdx>, response: Response<ResAppIdx>) {
                LogUtil.i("### notifySetPushToken :: onResponse  ")
            }
        })
    }
    /**
     * Create and show a notification containing the received FCM message.
     * @param link : 클릭시 실행한 LINK
     */
    private fun  sendNotification( messageId: String?, label: String?, title: String?, msg: String?, img: String?, link: String?) {
        LogUtil.e("sendNotification :: isBackground :: ${AppController.globalAppController.isAppInBackground}")

        val intentActivity = Intent(this, IntroActivity::class.java)

        //푸시 메세지 클릭시 링크 이동
        intentActivity.putExtra("link", link)
        // These extras ride on the IntroActivity intent, marking the launch as start_push and
        // passing link, label and messageId.
        intentActivity.putExtra("start_from", "start_push")
        intentActivity.putExtra("label", label)
        intentActivity.putExtra("messageId", messageId)

        // NEW_TASK is required to start an activity from a service; CLEAR_TASK drops any existing
        // task, so a tap always starts fresh at IntroActivity.
        intentActivity.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK

        // Fixed request code 100 with FLAG_UPDATE_CURRENT reuses one PendingIntent whose extras
        // are replaced by the latest push; FLAG_IMMUTABLE is mandatory when targeting Android 12
        // or later.
        val pendingIntent = PendingIntent.getActivity(
            this,
            100,
            intentActivity,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )

        val mBuilder = NotificationCompat.Builder(applicationContext, CHANNEL_ID)
        mBuilder.color = Util.getColor(applicationContext, R.color.color_noti_bg)
        // The second argument is the drawable level, used when ic_noti is a level-list.
        mBuilder.setSmallIcon(R.drawable.ic_noti, 100)

        // get() blocks until the bitmap is decoded and Glide rejects it on the main thread; FCM
        // calls onMessageReceived on a background thread. The launcher icon stays the large icon
        // unless a pushed image loads.
        val largeIcon = Glide.with(applicationContext)
            .asBitmap()
            .load(R.mipmap.ic_launcher)
            .submit()
            .get()
        mBuilder.setLargeIcon(largeIcon)
        mBuilder.setContentTitle(title)
        mBuilder.setContentText(msg)
        mBuilder.setTicker(msg)
        mBuilder.setAutoCancel(true)
        // Priority only affects devices below Android 8; from there the channel's
        // IMPORTANCE_DEFAULT decides how the notification appears.
        mBuilder.priority = NotificationCompat.PRIORITY_MAX

        mBuilder.setContentIntent(pendingIntent)

        val alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        mBuilder.setSound(alarmSound)

        var bm: Bitmap? = null
        // 이미지 로딩에 실패하면 텍스트(BigText) 알림으로 띄운다
        var styledBuilder: NotificationCompat.Builder? = null

        // setStyle returns this same builder, so every branch leaves styledBuilder pointing at
        // mBuilder with a style applied.
        mBuilder.apply {
            if (img == null || img.isEmpty()) {
                styledBuilder = setStyle(
                    NotificationCompat.BigTextStyle()
                        .bigText(msg))
            } else {
                try {
                    // Load exceptions are caught and leave bm null, which falls through to the
                    // text style below.
                    bm = Glide.with(applicationContext)
                        .asBitmap()
                        .load(img)
                        .submit()
                        .get()
                } catch (e: Exception) {
                    LogUtil.e("sendNotification :: PUSH IMAGE LOADING ERR :: " + e.message)
                }

                if (bm != null) {

                    // The pushed image replaces the launcher icon as the collapsed large icon.
                    mBuilder.setLargeIcon(bm)
                    val bigPictureStyle = NotificationCompat.BigPictureStyle()
                    bigPictureStyle.setSummaryText(msg)
                    bigPictureStyle.bigPicture(bm)
                    // Clearing the large icon in the expanded view keeps the image from showing
                    // twice; the cast selects the Bitmap overload.
                    bigPictureStyle.bigLargeIcon(null as Bitmap?)
                    styledBuilder = setStyle(bigPictureStyle)
                } else {
                    styledBuilder = setStyle(NotificationCompat.BigTextStyle().bigText(msg))
                }
            }
        }

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Created on every notification; re-creating an existing id leaves user-changed settings
        // intact. Its visible name comes from shared_preference_name.
        val channel = NotificationChannel(
            CHANNEL_ID,
            localizedContext.getString(R.string.shared_preference_name),
            NotificationManager.IMPORTANCE_DEFAULT
        )
        notificationManager.createNotificationChannel(channel)
        val notifyBuilder = styledBuilder
        // Posts only when a style branch assigned the builder; notification id 100 is fixed, so
        // each push replaces the previous one.
        if (notifyBuilder?.extras != null) {
            notificationManager.notify(100, notifyBuilder.build())
        }


        /**
         * 푸시 종료 처리
         */
        val appUrl = localizedContext.getString(R.string.webview_url)
        val apiUrl = appUrl + localizedContext.getString(R.string.api_url)
        LogUtil.e("## apiUrl :: $apiUrl")
        LogUtil.e("onMessageReceived :: messageId :: $messageId | label :: $label")

        //PUSH REQ/RES API
        val retrofitBuilder = RetrofitBuilderGlobal(applicationContext, apiUrl)
        val apiService = retrofitBuilder.apiService
        // Reports that the notification was shown.
        val call = apiService.requestNotifyMessageStatus(label, Const.PUSH_STATUS_DISPLAYED, messageId)

        // This DISPLAYED report is sent whether or not notify ran above; like the RECEIVED report
        // it is asynchronous and only logged.
        call?.enqueue(object : Callback<ResBase> {
            override fun onFailure(call: Call<ResBase>, t: Throwable) {
                LogUtil.e("requestNotifyMessageStatus :: onFailure :: " + t.message)
            }

            override fun onResponse(call: Call<ResBase>, response: Response<ResBase>) {
                val entityResBase = response.body()

                if (entityResBase?.resultCode == ResBase.SUCCESS) {
                    LogUtil.e("requestNotifyMessageStatus :: SUCCESS ")
                } else {
                    LogUtil.e("requestNotifyMessageStatus :: ERROR :: ")
                }
            }
        })
    }

}
