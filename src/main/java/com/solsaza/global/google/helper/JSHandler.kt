/*
 * Runs bridge messages on the main looper and forwards each one to the activity's handleMessage.
 * The activity is held weakly, so queued messages do not keep it alive.
 */
package com.solsaza.global.google.helper

import android.os.Handler
import android.os.Looper
import android.os.Message

import com.solsaza.global.google.view.activity.WebviewBaseActivity

import java.lang.ref.WeakReference

class JSHandler( activity: WebviewBaseActivity ) : Handler(Looper.getMainLooper()) {
    val activityRef = WeakReference(activity)

    override fun handleMessage( msg: Message ) {
        // If the activity has been collected, get() returns null and the message is dropped.
        activityRef.get()?.let { it.handleMessage( msg ) }
    }
}
