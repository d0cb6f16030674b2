package unnamed

import com.facebook.GraphRequest
import com.facebook.GraphResponse
import com.facebook.login.LoginResult
import com.solsaza.global.google.common.LogUtil
import com.solsaza.global.google.common.Util
import com.solsaza.global.google.network.vo.ResLoginProfile
import com.solsaza.global.google.view.activity.WebviewBaseActivity
import java.net.URLEncoder
import org.json.JSONObject

/**
 * Receives the Facebook profile after login. Kind 0: the profile (id, name, email) becomes the
 * "code" sent with the access token, as JSON, Base64 and URL encoding; an error or a profile
 * without an id ends the sign-in.
 */
class FacebookMeCallback(
    val kind: Int,
    private val activity: WebviewBaseActivity,
    private val loginResult: LoginResult
) : GraphRequest.GraphJSONObjectCallback {

    override fun onCompleted(obj: JSONObject?, response: GraphResponse?) {
        val id = obj?.optString("id")
        if (response?.error != null || id.isNullOrEmpty()) {
            LogUtil.e("## signInFacebook :: me :: kind :: $kind | error :: ${response?.error}")
            activity.RUNNING_SNS_LOGIN = false
            return
        }
        val profile = ResLoginProfile(id, obj.optString("name"), obj.optString("email"))
        val code = URLEncoder.encode(Util.encodeBase64(Util.objectToJsonString(profile)), "UTF-8")
        activity.requestFacebookSignInCompleted(loginResult.accessToken.token, code)
    }
}
