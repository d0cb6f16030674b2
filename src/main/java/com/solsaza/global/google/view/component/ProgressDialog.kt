/*
 * Shows a progress layout as a full-screen dialog that cannot be cancelled. onCreateView inflates
 * the layout through view binding, turns off cancelling and removes the title bar. onStart then
 * stretches the window to match its parent, dims what lies behind it to 0.8 and makes the window
 * background transparent so only the layout is drawn. onDestroyView clears the binding.
 */
package com.solsaza.global.google.view.component

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.DialogFragment

import com.solsaza.global.google.databinding.LayoutSolsazaProgressBinding

class ProgressDialog: DialogFragment() {

    private var binding: LayoutSolsazaProgressBinding?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSolsazaProgressBinding.inflate(inflater, container, false)
        isCancelable = false
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return binding?.root
    }

    override fun onStart() {
        super.onStart()
        val lp = WindowManager.LayoutParams()
        // Copying the current attributes first keeps every other window setting, so only the width
        // and height change.
        lp.copyFrom(dialog?.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.MATCH_PARENT
        dialog?.window?.attributes = lp
        dialog?.window?.setDimAmount(0.8f)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }


    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

}
