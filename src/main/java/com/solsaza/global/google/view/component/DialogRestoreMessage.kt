/*
 * Shows a full-screen, non-cancelable progress view with a restore message and no button, so it
 * stays open until some other code dismisses it. @AndroidEntryPoint lets Hilt inject into it. The
 * locale context is taken in onCreate, which still runs before onCreateView, where the message is
 * set.
 */
package com.solsaza.global.google.view.component

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.solsaza.global.google.AppController
import com.solsaza.global.google.R
import com.solsaza.global.google.databinding.LayoutSolsazaProgressWithMsgBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DialogRestoreMessage: Hilt_DialogRestoreMessage() {
    private lateinit var mContext: Context
    private lateinit var binding: LayoutSolsazaProgressWithMsgBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = AppController.globalAppController.setLocale()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LayoutSolsazaProgressWithMsgBinding.inflate(inflater, container, false)
        isCancelable =false
        // Removes the title bar so the inflated layout fills the dialog window.
        dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
        binding.progressMessage.text = mContext.getString(R.string.restore_msg)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Copies the window's current attributes first, so only the width and height change and
        // every other attribute keeps its value.
        val params = WindowManager.LayoutParams().apply {
            copyFrom(dialog?.window?.attributes)
            width = WindowManager.LayoutParams.MATCH_PARENT
            height = WindowManager.LayoutParams.MATCH_PARENT
        }
        dialog?.window?.attributes = params
        dialog?.window?.setDimAmount(0.8f)
        // A color value of zero is fully transparent, so only the layout is drawn over the 80
        // percent dim.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
    }
}
