/*
 * Shows a fixed in-app notice whose OK button only dismisses it, reading its message and margin
 * from the locale-adjusted context captured in onAttach. Cancelable is left at its default, so a
 * back press or an outside tap can also close it.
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
import com.solsaza.global.google.databinding.DialogCommonBinding

class CommonDialog : DialogFragment() {

    private lateinit var ctx: Context
    private lateinit var binding: DialogCommonBinding

    override fun onAttach(context: Context) {
        super.onAttach(context)
        ctx = AppController.globalAppController.setLocale()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogCommonBinding.inflate(inflater, container, false)

        binding.tvMessage.text = ctx.getString(R.string.inapp_cant_app)

        binding.btnOk.setOnClickListener {
            dismiss()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()

        val sideMargin = Util.getDpValue(ctx, R.dimen.popup_margin_left_right_16)
        val deviceWidth = resources.displayMetrics.widthPixels
        // Leaves a margin on each side. For example, a 1080 px wide screen and a margin value of
        // 48 give 1080 - 96 = 984 px of width, while the height follows the content.
        val resultWidth = deviceWidth - (sideMargin * 2)
        dialog?.window?.apply {
            setLayout(resultWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            setDimAmount(0.8f)
            setBackgroundDrawable(ColorDrawable(0))
        }
    }
}
