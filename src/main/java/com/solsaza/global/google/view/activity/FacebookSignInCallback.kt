/*
 * Handles the Facebook login result. Cancel and error clear the activity's RUNNING_SNS_LOGIN flag,
 * and a success with an unexpired token starts an asynchronous Graph "me" request whose response
 * goes to FacebookMeCallback.
 */
package com.solsaza.global.google.view.activity

import android.os.Bundle
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.GraphRequest
import com.facebook.login.LoginResult
import com.solsaza.global.google.common.LogUtil
import unnamed.FacebookMeCallback

class FacebookSignInCallback(private val activity: WebviewBaseActivity) : FacebookCallback<LoginResult> {

    override fun onCancel() {
        LogUtil.d("## signInFacebook :: onCancel ")
        activity.RUNNING_SNS_LOGIN = false
    }

    override fun onError(error: FacebookException) {
        LogUtil.d("## signInFacebook :: onError :: $error")
        activity.RUNNING_SNS_LOGIN = false
    }

    override fun onSuccess(loginResult: LoginResult) {
        LogUtil.d("signInFacebook :: onSuccess :: loginResult.getAccessToken :: ${loginResult.accessToken}")

        // Only an unexpired token leads to a request; otherwise nothing further happens here.
        if (!loginResult.accessToken.isExpired) {
            val request = GraphRequest.newMeRequest(
                loginResult.accessToken,
                FacebookMeCallback(0, activity, loginResult))

            val parameters = Bundle()
            // Asks the Graph API for the id, name and email fields only.
            parameters.putString("fields", "id, name, email")
            request.parameters = parameters
            request.executeAsync()
        }
    }
}
