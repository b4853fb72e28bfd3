/*
 * Shows a web page in a WebView, with the address taken from mUrl, which ARouter injection fills
 * from the intent. onCreate sets the layout and then loads the page. The back key steps back
 * through the WebView's history before it closes the activity. Pause, resume and destroy are
 * passed on to the WebView.
 */
package com.pellazo.dravilio.meat.webview.activity

import android.os.Bundle
import android.view.KeyEvent
import android.webkit.WebView

import com.pellazo.dravilio.meat.R
import com.pellazo.dravilio.rice.ui.activity.BaseARouterActivity
import kotlinx.android.synthetic.main.activity_webview.*

class WebActivity : BaseARouterActivity() {
    private var mEndTime: Long = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_webview)
        init()
    }

    fun init() {
        loadEvents()
        // mUrl is read at this point, so it must already be filled by injection, or its default
        // value is loaded.
        mWebView.loadUrl(mUrl)
    }

    // Filled in by WebActivity$$ARouter$$Autowired from the "mUrl" intent extra
    @JvmField
    var mUrl: String = ""

    private fun loadEvents() {
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        when (keyCode) {
            // Both branches return true, so the default back handling never runs, and with no
            // history the activity finishes itself.
            KeyEvent.KEYCODE_BACK -> {
                if (mWebView.canGoBack()) {
                    mWebView.goBack()
                    return true
                } else {
                    finish()
                }
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onPause() {
        super.onPause()
        mWebView.onPause()
    }

    override fun onResume() {
        super.onResume()
        mWebView.onResume()
    }


    override fun onDestroy() {
        super.onDestroy()
        // Child views are removed before the WebView is destroyed.
        mWebView.removeAllViews()
        mWebView.destroy()
    }

}
