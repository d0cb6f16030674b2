/*
 * Opens the URL passed in the "extra_url" extra in the layout's WebView, and the close button
 * finishes the activity.
 */
package com.solsaza.global.google.view.activity

import android.os.Bundle
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.databinding.ActivityWebviewBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WebViewActivity : Hilt_WebViewActivity() {

    lateinit var binding: com.solsaza.global.google.databinding.ActivityWebviewBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWebviewBinding.inflate(layoutInflater)
        setContentView(binding.root)


        // A missing extra becomes an empty string, so nothing is loaded and the WebView stays
        // blank.
        val extra_url = intent.getStringExtra("extra_url") ?: ""
        LogUtil.e("onCreate :: url :: " + extra_url)

        if(extra_url.length > 0) {
            binding.webview.loadUrl(extra_url)
        }

        binding.btnClose.setOnClickListener{
            finish()
        }
    }
}
