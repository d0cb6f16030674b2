/*
 * Shows a non-cancelable access-denied dialog whose only button, OK, runs an optional retry
 * callback and then closes the dialog. onAttach stores a locale-adjusted context first.
 * onCreateView and onStart read their string and margin from that context, so they depend on
 * onAttach having run. onStart sizes the window to the screen width minus both side margins.
 */
package com.solsaza.global.google.view.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.databinding.DialogAgesignalsBinding

class AgeSignalsDialog(
    private val onRetry: (() -> Unit)? = null
) : DialogFragment() {

    /**
     * Assigned in onAttach, which runs before onCreateView and onStart, so both can read it
     * without an initialization check.
     */
    private lateinit var ctx: Context
    private lateinit var binding: DialogAgesignalsBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = AppController.globalAppController.setLocale()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAgesignalsBinding.inflate(inflater, container, false)
        // Stops back presses from closing the dialog, and onStart also blocks outside taps, so OK
        // is the only way out.
        isCancelable = false

        binding.tvMessage.text = ctx.getString(R.string.access_denied)

        // OK 버튼 클릭 시 재시도 콜백 실행
        binding.btnOk.setOnClickListener {
            onRetry?.invoke()
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            setCanceledOnTouchOutside(false)
        }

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
