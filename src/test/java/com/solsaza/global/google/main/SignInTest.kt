/*
 * Checks the four social sign-ins started from the page bridge. A successful Google, LINE, Twitter
 * or Facebook sign-in ends in one form POST of token, code and os_type A to that provider's auth
 * page, recorded from the web view. Each test launches MainActivity, starts recording posts and
 * signs Google out first. Provider screens are answered through the activity controller, and
 * Twitter reads a pending sign-in set on FirebaseAuth. Failed or cancelled sign-ins must post
 * nothing and clear RUNNING_SNS_LOGIN, so that a pause and resume reloads the page once.
 */
package com.solsaza.global.google.main

import android.app.Activity
import android.content.Intent
import android.util.Base64
import com.facebook.AccessToken
import com.facebook.FacebookActivity
import com.facebook.FacebookRequestError
import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.internal.CallbackManagerImpl
import com.facebook.login.LoginResult
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import com.google.firebase.auth.FirebaseAuth
import com.linecorp.linesdk.auth.LineLoginApi
import com.solsaza.global.google.Host
import com.solsaza.global.google.R
import com.solsaza.global.google.view.activity.MainActivity
import java.net.URLDecoder
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import unnamed.FacebookMeCallback

/** Job 5: each provider's sign-in ends in the POST of token and code to the site's /auth/<provider>_app page. */
@RunWith(RobolectricTestRunner::class)
class SignInTest {
    private lateinit var controller: ActivityController<MainActivity>
    private lateinit var main: MainActivity
    /**
     * Filled by recordPosts as (url, body) pairs after this point, which lets the helpers below
     * poll it without fetching it again.
     */
    private lateinit var posts: List<Pair<String, String>>

    /**
     * Posts are recorded from the screen launched here. signOut runs last, so an account still
     * signed in cannot skip the Google screen.
     */
    @Before fun start() {
        Host.start()
        controller = launchMain()
        main = controller.get()
        posts = main.binding.webview.recordPosts()
        signOut()
    }

    /** The Google stand-in keeps its account for the whole run: none is taken from or left to another test. */
    @After fun signOut() { GoogleSignIn.getClient(main, GoogleSignInOptions.DEFAULT_SIGN_IN).signOut() }

    private fun awaitPost(): Pair<String, String> {
        // single() fails if more than one post has arrived by the time the first is seen.
        Host.idleUntil { posts.isNotEmpty() }
        return posts.single()
    }

    /** A sign-in that ends without an account must leave the flag down, or onResume never reloads again. */
    private fun endsWithoutSignIn(step: () -> Unit) {
        step()
        // Idles for the full 300 with a condition that never holds, so late callbacks run before
        // the flag is read.
        Host.idleUntil(300) { false }
        assertFalse(main.RUNNING_SNS_LOGIN)
    }

    /** The form values of a POST body, decoded as the site decodes them. */
    private fun form(body: String) = body.split("&").associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    /** The LoginResult the SDK hands FacebookSignInCallback, which passes it on to FacebookMeCallback. */
    private fun facebookLogin() =
        LoginResult(AccessToken("fb-access", "app", "1029", null, null, null, null, null, null, null), null, emptySet(), emptySet())

    /**
     * code is Base64 of a JSON profile; it is decoded with DEFAULT flags and then parsed.
     */
    private fun profileOf(code: String) = JSONObject(String(Base64.decode(code, Base64.DEFAULT)))

    /**
     * The Google screen is started with request code 999. Its OK result makes the app post the id
     * token, the server_client_id string as code and os_type A, without a reload and with the flag
     * cleared.
     */
    @Test fun googleSignInPostsTheIdTokenWithoutReloadingThePage() {
        main.bridge.notifyNewGoogleSignIn()
        val screen = main.startedForResult()
        assertEquals(listOf(GoogleSignIn.ACTION_SIGN_IN, 999), listOf(screen.intent.action, screen.requestCode))
        val reloads = main.web.reloadInvocations
        // The email extra is given too, but only the token reaches the body.
        controller.answer(screen, Activity.RESULT_OK, Intent().putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-id-token").putExtra(GoogleSignIn.EXTRA_EMAIL, "mina@example.com"))
        val (url, body) = awaitPost()
        assertEquals("$HOME/auth/google_app", url)
        assertEquals("token=g-id-token&code=${main.getString(R.string.server_client_id)}&os_type=A", body)
        assertEquals(reloads, main.web.reloadInvocations)
        assertFalse(main.RUNNING_SNS_LOGIN)
        main.bridge.notifyNewGoogleSignIn() // signed in already: no screen, the token is posted again
        Host.idleUntil { posts.size == 2 }
        // Equal pairs show the second post reuses the same token and code.
        assertEquals(posts[0], posts[1])
    }

    /**
     * The access token is posted as token, and code is Base64 JSON of the user id, the EXTRA_NAME
     * value and the email; the display name Mina is not the name sent.
     */
    @Test fun lineSignInPostsTheTokenAndTheProfileAsCode() {
        main.bridge.notifyLineSignIn()
        val screen = main.startedForResult()
        assertEquals(listOf(LineLoginApi.ACTION_LOGIN, 1002), listOf(screen.intent.action, screen.requestCode))
        controller.answer(screen, Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_ACCESS_TOKEN, "line-access").putExtra(LineLoginApi.EXTRA_USER_ID, "U4af4980629")
            .putExtra(LineLoginApi.EXTRA_DISPLAY_NAME, "Mina").putExtra(LineLoginApi.EXTRA_NAME, "みな").putExtra(LineLoginApi.EXTRA_EMAIL, "mina@example.com"))
        val (url, body) = awaitPost()
        assertEquals("$HOME/auth/line_app", url)
        val values = form(body)
        assertEquals(listOf("line-access", "A"), listOf(values["token"], values["os_type"]))
        val profile = profileOf(values["code"]!!)
        assertEquals(listOf("U4af4980629", "みな", "mina@example.com"), listOf("id", "name", "email").map(profile::getString))
    }

    @Test fun twitterSignInPostsTheTokenAndSecret() {
        // Set before the bridge call so the sign-in finds a finished pending result; the secret is
        // posted as code.
        FirebaseAuth.setPendingSignIn("tw-token", "tw-secret")
        main.bridge.notifyTwitterSignIn()
        assertEquals("$HOME/auth/twitter_app" to "token=tw-token&code=tw-secret&os_type=A", awaitPost())
    }

    /**
     * The bridge starts FacebookActivity with the SDK's login request code, and even a cancelled
     * answer clears the flag. The profile step is driven by calling FacebookMeCallback directly.
     * Its post carries the login's access token and Base64 JSON of id, name and email.
     */
    @Test fun facebookSignInRunsUpToTheSdkAndItsProfilePostsTheCode() {
        main.bridge.notifyFacebookSignIn()
        val screen = main.startedForResult()
        assertEquals(listOf(FacebookActivity::class.java.name, CallbackManagerImpl.RequestCodeOffset.Login.toRequestCode()), listOf(screen.intent.component?.className, screen.requestCode))
        controller.answer(screen, Activity.RESULT_CANCELED, null) // the SDK's answer reaches the app's callback
        assertFalse(main.RUNNING_SNS_LOGIN)
        val me = JSONObject().put("id", "1029").put("name", "みな").put("email", "mina@example.com")
        // The login result's access token, fb-access, is what the post must carry as token.
        FacebookMeCallback(0, main, facebookLogin()).onCompleted(me, GraphResponse(GraphRequest(), null, me.toString(), me))
        val (url, body) = awaitPost()
        assertEquals("$HOME/auth/facebook_app", url)
        val values = form(body)
        assertEquals("fb-access", values["token"])
        assertEquals(listOf("1029", "みな", "mina@example.com"), listOf("id", "name", "email").map(profileOf(values["code"]!!)::getString))
    }

    /**
     * Five failures in turn: Google cancelled, LINE cancelled, LINE OK with a NETWORK_ERROR
     * response code, Twitter with no pending result, and a Facebook profile call that fails with
     * an OAuthException. Each must leave the flag down.
     */
    @Test fun failedSignInsPostNothingAndLetThePageReloadAgain() {
        endsWithoutSignIn { main.bridge.notifyNewGoogleSignIn(); controller.answer(main.startedForResult(), Activity.RESULT_CANCELED, Intent()) }
        endsWithoutSignIn { main.bridge.notifyLineSignIn(); controller.answer(main.startedForResult(), Activity.RESULT_CANCELED, null) }
        // An OK result code is not enough: the response code extra marks this one as failed.
        endsWithoutSignIn { main.bridge.notifyLineSignIn(); controller.answer(main.startedForResult(), Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_RESPONSE_CODE, "NETWORK_ERROR")) }
        endsWithoutSignIn { main.bridge.notifyTwitterSignIn() } // no pending sign-in: the provider's page was closed
        endsWithoutSignIn {
            main.RUNNING_SNS_LOGIN = true // as while the SDK asks for the profile
            FacebookMeCallback(0, main, facebookLogin())
                .onCompleted(null, GraphResponse(GraphRequest(), null, FacebookRequestError(190, "OAuthException", "expired")))
        }
        val reloads = main.web.reloadInvocations
        controller.pause().resume()
        // One reload here shows that none of the five left the flag up, and the empty list shows
        // none of them posted.
        assertEquals(reloads + 1, main.web.reloadInvocations)
        assertTrue(posts.isEmpty())
    }
}
