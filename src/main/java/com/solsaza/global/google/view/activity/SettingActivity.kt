/*
 * Shows the notification settings screen: it labels its views with strings from a locale-adjusted
 * context and mirrors the system notification permission in a notice panel and two switches.
 * Switch state is kept as "Y"/"N" strings in appPref. A tap writes the new value there and passes
 * both values to requestSettingInfo. setNotiData takes a Setting and copies it back into appPref
 * and the switches. notifyNotificationStatus runs at the end of onCreate so the screen matches the
 * current permission as soon as it opens.
 */
package com.solsaza.global.google.view.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Button
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.widget.SwitchCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.ActivitySettingBinding
import com.solsaza.global.google.network.vo.Setting
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SettingActivity : Hilt_SettingActivity(), View.OnClickListener {

    /**
     * Context returned by setLocale in onCreate; every label string on this screen is read from it
     * rather than from the activity itself.
     */
    lateinit var context: Context
    lateinit var binding: ActivitySettingBinding


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        context = AppController.globalAppController.setLocale()
        binding = ActivitySettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Pads the root layout by the system bars, display cutout and keyboard so content stays
        // clear of them; returning CONSUMED keeps child views from applying the same insets again.
        ViewCompat.setOnApplyWindowInsetsListener(binding.rootLayout) { v, insets ->

            val safeDrawingInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.displayCutout() or WindowInsetsCompat.Type.ime())
            v.setPadding(safeDrawingInsets.left, safeDrawingInsets.top, safeDrawingInsets.right, safeDrawingInsets.bottom)
            WindowInsetsCompat.CONSUMED
        }


        binding.toolbarTitle.setText(context.getString(R.string.toolbar_title_setting))
        binding.titleSetting.setText(context.getString(R.string.title_setting))

        val notice_device_setting_desc1 = context.getString(R.string.notice_device_setting_desc1)
        val notice_device_setting_desc2 = context.getString(R.string.notice_device_setting_desc2)
        // The notice text is built from two strings and one color by Util.setStringColor.
        val desc1_txt = Util.setStringColor(notice_device_setting_desc1, notice_device_setting_desc2, Util.getColor(context, R.color.color_title_setting), false, false)
        binding.desc1.setText(desc1_txt)
        binding.btnOpenDeviceSetting.setText(context.getString(R.string.notice_device_setting_btn))
        binding.notiEventTitle.setText(context.getString(R.string.noti_event_title))
        binding.notiEventDesc.setText(context.getString(R.string.noti_event_desc))
        binding.notiNewTitle.setText(context.getString(R.string.noti_new_title))
        binding.notiNewsDesc.setText(context.getString(R.string.noti_new_desc))
        binding.notiCsTitle.setText(context.getString(R.string.noti_cs_title))
        binding.notiCsDesc.setText(context.getString(R.string.noti_cs_desc))


        // Every other click listener on the screen goes to onClick below.
        binding.btnBack.setOnClickListener{ finish()}


        binding.btnOpenDeviceSetting.setOnClickListener(this)
        binding.switchNotiEvent.setOnClickListener(this)
        binding.switchNotiNews.setOnClickListener(this)
        binding.switchNotiCs.setOnClickListener(this)


        // Must run after binding and the listeners are set, because it reads the permission and
        // changes the switches.
        notifyNotificationStatus()
    }


    // 알림 스위치 상태 변경
    fun setNotiViewsEnabled(enabled: Boolean) {
        // When enabled, each switch's checked state is restored from appPref, where only "Y"
        // counts as on. When disabled, only enabled flags change and the checked state is left as
        // it was.
        if(enabled) {
            binding.notiEventTitle.isEnabled = true
            binding.notiEventDesc.isEnabled = true
            binding.switchNotiEvent.isEnabled = true
            binding.switchNotiEvent.isChecked = (appPref.appNotiEventRecommend == "Y")
            binding.notiCsTitle.isEnabled = true
            binding.notiCsDesc.isEnabled = true
            binding.switchNotiCs.isEnabled = true
            binding.switchNotiCs.isChecked = (appPref.appNotiCS == "Y")
        } else {
            binding.notiEventTitle.isEnabled = false
            binding.notiEventDesc.isEnabled = false
            binding.switchNotiEvent.isEnabled = false
            binding.notiCsTitle.isEnabled = false
            binding.notiCsDesc.isEnabled = false
            binding.switchNotiCs.isEnabled = false
        }
    }


    // 푸시 알림 ON/OFF 상태 적용(by Dynamic Permission)
    // -> 해당 요청을 확인후 리턴이 온경우.
    override fun notifyNotificationStatus() {
        super.notifyNotificationStatus()

        LogUtil.e("#### [SettingActivity] notifyNotificationStatus :: Foreground #### ")

        // A granted permission hides the notice panel and turns on the switches. A missing
        // permission shows the panel with its button to the device settings and greys the switches
        // out.
        val isNotiPermission = checkNotiPermission()

        if(isNotiPermission) {
            LogUtil.e("#### permission ON ####")
            binding.layoutSettingNotice.visibility = View.GONE
            setNotiViewsEnabled(true)
        } else {
            LogUtil.e("#### permission OFF ####")
            binding.layoutSettingNotice.visibility = View.VISIBLE
            setNotiViewsEnabled(false)
        }

    }

    override fun onClick(v: View?) {
        // SwitchCompat is itself a Button subclass, so this check must come before the Button
        // branch or switch taps would fall into it.
        if(v is SwitchCompat) {
            val view = v
            when(view.id) {
                R.id.switch_noti_event -> {
                    val isChecked = view.isChecked
                    LogUtil.e("### switch EVENT :: isChecked :: " + isChecked)
                    // A switch maps to "Y" when checked and "N" otherwise, and appPref is written
                    // only when that differs. Example: checking the event switch while appNotiCS
                    // is "N" calls requestSettingInfo("Y", "N").
                    var PUSH_EVT = "N"
                    if(isChecked) {
                        showToastNotiOn()
                        PUSH_EVT = "Y"
                    }
                    if(appPref.appNotiEventRecommend != PUSH_EVT) {
                        appPref.appNotiEventRecommend = PUSH_EVT
                    }
                    requestSettingInfo(PUSH_EVT, appPref.appNotiCS)
                }
                R.id.switch_noti_cs -> {
                    val isChecked = view.isChecked
                    LogUtil.e("### switch CS :: isChecked :: " + isChecked + " ")
                    var PUSH_CS = "N"
                    if(isChecked) {
                        PUSH_CS = "Y"
                        showToastNotiOn()
                    }
                    if(appPref.appNotiCS != PUSH_CS) {
                        appPref.appNotiCS = PUSH_CS
                    }
                    // The event value comes from appPref, so it is whatever the event switch last
                    // stored.
                    requestSettingInfo(appPref.appNotiEventRecommend, PUSH_CS)
                }
            }

        } else if (v is Button) {
            if(v.id == R.id.btn_open_device_setting) {
                // Opens the system notification settings page for this app's own package.
                val intent = Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                startActivity(intent)
            }
        }
    }

    override fun setNotiData(data: Setting?) {
        LogUtil.w("## [SettingActivity] setNotiData :: onResponse :: event :: " + data?.event + " | cs :: " + data?.cs)

        // A null Setting changes nothing.
        if(data != null) {

            run {
                if(appPref.appNotiEventRecommend != data.event) {
                    appPref.appNotiEventRecommend = data.event
                }
                // Any event value other than "Y" unchecks the switch.
                val isChecked = (data.event == "Y")
                val switch_noti_event = binding.switchNotiEvent
                // Setting isChecked from code does not run the click listener, so this sync does
                // not trigger another requestSettingInfo.
                if(switch_noti_event.isChecked != isChecked) {
                    switch_noti_event.isChecked = isChecked
                }
            }
            run {
                if(appPref.appNotiCS != data.cs) {
                    appPref.appNotiCS = data.cs
                }
                val isChecked = data.cs.equals("Y")
                val switch_noti_cs = binding.switchNotiCs
                if(switch_noti_cs.isChecked != isChecked) {
                    switch_noti_cs.isChecked = isChecked
                }
            }
        }
    }


    /**
     * Draws behind the system bars, with dark bar icons for a light background; the padding set in
     * onCreate keeps the content clear of the bars.
     */
    override fun setupWindowInsetsEnableEdge() {
        enableEdgeToEdge()

        WindowCompat.getInsetsController(window, window.decorView).apply{
            isAppearanceLightStatusBars = true
            isAppearanceLightNavigationBars = true
        }
    }

}
