/*
 * Explains the VIP and coin purchase options in a dialog of styled text that is closed by a single
 * button. onAttach captures the locale-adjusted context, and onCreateView fills the text views
 * through it. Util.setStringColorLink colors parts of the text with the emphasis color and gives
 * one VIP line a clickable terms-of-use link. onStart sizes the window to the screen width minus
 * both side margins and sets a dim, transparent background.
 */
package com.solsaza.global.google.view.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.DialogPaymentPlanBinding
import dagger.hilt.android.AndroidEntryPoint
import unnamed.CodeUtil
import unnamed.LiveDataSupplier
import unnamed.OpenLinkAction

@AndroidEntryPoint
class PaymentPlanDialog : Hilt_PaymentPlanDialog(){

    /**
     * Unlike the binding, this field is not private. It is set in onAttach and read in
     * onCreateView and onStart.
     */
    lateinit var ctx: Context
    private lateinit var binding: DialogPaymentPlanBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = AppController.globalAppController.setLocale()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogPaymentPlanBinding.inflate(inflater, container, false)


        binding.txtTitleVip.text = ctx.getString(R.string.inapp_dialog_vip_title)
        binding.txtTitleCoin.text = ctx.getString(R.string.inapp_dialog_coin_title)

        // The terms-of-use address is built from three string resources by CodeUtil.joinThree and
        // is the target passed to OpenLinkAction below.
        val termOfUseUrl = CodeUtil.joinThree(
            getString(R.string.webview_url),
            ctx.getString(R.string.extra_url),
            ctx.getString(R.string.terms_of_use)
        )
        val vipDesc1 = ctx.getString(R.string.inapp_dialog_vip_desc1)
        // Passes null and empty link text, and the trailing lambda creates a LiveDataSupplier with
        // 10 and invokes it as the action.
        val vipDesc1Style = Util.setStringColorLink(
            ctx,
            vipDesc1,
            null, "",
            color = ctx.getColor(R.color.color_emphasis),
            { LiveDataSupplier(10)() })

        binding.txtDescVip1.text = vipDesc1Style

        val linkStr = ctx.getString(R.string.inapp_dialog_link_str)
        // linkStr is inserted into the description and also passed as linkText, so the link text
        // appears inside the string being styled.
        val vipDesc2 = ctx.getString(R.string.inapp_dialog_vip_desc2, linkStr)
        val vipDesc2Style = Util.setStringColorLink(
            ctx,
            vipDesc2,
            null,
            linkText = linkStr,
            color = ctx.getColor(R.color.color_emphasis),
            OpenLinkAction(termOfUseUrl, this))
        
        binding.txtDescVip2.text = vipDesc2Style
        binding.txtDescVip2.apply {
            text = vipDesc2Style
            // LinkMovementMethod lets clickable spans in a TextView receive taps; without it, the
            // link would show but would not respond.
            movementMethod = LinkMovementMethod.getInstance()
        }

        binding.txtDescVip3.text = ctx.getString(R.string.inapp_dialog_vip_desc3)

        val coinDesc = ctx.getString(R.string.inapp_dialog_coin_desc)
        // Only a color is passed here, with no link text or action, so these coin lines are styled
        // without a click target.
        val coinDescStyle = Util.setStringColorLink(
            ctx,
            coinDesc,
            null,
            color = ctx.getColor(R.color.color_emphasis))
        binding.txtDescCoin.text = coinDescStyle

        val coinDesc2 = ctx.getString(R.string.inapp_dialog_coin_desc2)
        val coinDesc2Style = Util.setStringColorLink(
            ctx,
            coinDesc2,
            null,
            color = ctx.getColor(R.color.color_emphasis))
        binding.txtDescCoin2.text = coinDesc2Style

        binding.btnCloseDialog.setOnClickListener{
            dismiss()
        }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        val sideMargin = Util.getDpValue(ctx, R.dimen.popup_margin_left_right_16)
        val deviceWidth = resources.displayMetrics.widthPixels
        val resultWidth = deviceWidth - (sideMargin * 2)
        dialog?.window?.apply {
            setLayout(resultWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.8f)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
