/*
 * Implements callbacks for several SDKs in one class, with kind choosing the behaviour where a
 * method has more than one branch, and adds static helpers that read Insets sides or build a
 * message and throw. extract reads a fact about the app or device from a Context, onCompleted
 * forwards a boolean to FacebookSdk, then maps any task to a fixed integer, and apply encodes a
 * session event to UTF-8 bytes. The EventGDTLogger constructor sets kind 5 and keeps none of its
 * arguments.
 */
package unnamed;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.graphics.Insets;
import android.util.Log;

import com.facebook.AccessToken;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.internal.FeatureManager;
import com.google.android.datatransport.Transformer;
import com.google.android.gms.common.server.response.FastParser;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.sessions.EventGDTLogger;
import com.google.firebase.sessions.SessionEvent;
import com.google.firebase.sessions.SessionEvents;

import java.io.IOException;
import java.nio.charset.Charset;
import java.security.InvalidParameterException;
import java.security.spec.InvalidParameterSpecException;

import kotlin.text.Charsets;

import org.json.JSONObject;

public final class MultiSdkCallbacks implements Transformer, FacebookSdk.GraphRequestCreator, FeatureManager.Callback, Continuation, LibraryVersionComponent.VersionExtractor, OnFailureListener {
   /**
    * The listed cases are 8 to 11 in onCompleted, 14 in then and 19 to 21 in extract; any other
    * value takes each method's default branch.
    */
   public final int kind;

   public static int insetRight(Insets insets) {
      return insets.right;
   }

   public static void throwIllegalArgumentWithNumber(int value, String message) {
      // Appends the number and then a period; value 3 with "Bad count: " gives "Bad count: 3.".
      String text = new StringBuilder(message).append(value).append('.').toString();
      throw new IllegalArgumentException(text.toString());
   }

   /**
    * Appends to the caller's own builder, so that builder still holds the added number after the
    * throw.
    */
   public static void throwIllegalStateWithNumber(int value, StringBuilder builder) {
      builder.append(value);
      String text = builder.toString();
      throw new IllegalStateException(text);
   }

   public static void throwIllegalArgument(Object message) {
      throw new IllegalArgumentException(message.toString());
   }

   public static void throwRuntime(Object value, String message) {
      throw new RuntimeException(new StringBuilder(message).append(value).toString());
   }

   public static void throwIllegalArgumentWithLong(Object suffix, String message, long value) {
      String text = new StringBuilder(message).append(value).append(suffix).toString();
      throw new IllegalArgumentException(text.toString());
   }

   public static void throwFacebookException(String message) {
      throw new FacebookException(message);
   }

   public static void throwIllegalArgumentWithValues(String message, Object first, Object second) {
      throw new IllegalArgumentException(new StringBuilder(message).append(first).append(second).toString());
   }

   public static void throwIllegalStateWithCause(String message, Throwable cause) {
      throw new IllegalStateException(message, cause);
   }

   public static void throwIllegalStateWithValues(StringBuilder builder, Object first, Object second) {
      builder.append(first);
      builder.append(second);
      String text = builder.toString();
      throw new IllegalStateException(text);
   }

   public static int insetBottom(Insets insets) {
      return insets.bottom;
   }

   /**
    * Declares the checked ParseException; the int is added as a character, so 65 appends "A".
    */
   public static void throwParseException(int character, String message) throws FastParser.ParseException {
      throw new FastParser.ParseException(new StringBuilder(message).append((char) character).toString());
   }

   public static void throwIllegalState(Object message) {
      throw new IllegalStateException(message.toString());
   }

   public static void throwIOException(Object value, String message) {
      // The checked IOException is rethrown through sneakyThrow, so the method needs no throws
      // clause.
      try {
         throw new IOException(new StringBuilder(message).append(value).toString());
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   public static void throwInvalidParameter(String message) {
      throw new InvalidParameterException(message);
   }

   public static void throwInvalidParameterSpec(String message) throws InvalidParameterSpecException {
      throw new InvalidParameterSpecException(message);
   }

   @Override // com.facebook.internal.FeatureManager.Callback
   public void onCompleted(boolean z) {
      // Each listed kind passes the flag to a different FacebookSdk static method, and any other
      // kind goes to h.
      switch (this.kind) {
         case 8:
            FacebookSdk.g(z);
            return;
         case 9:
            FacebookSdk.f(z);
            return;
         case 10:
            FacebookSdk.a(z);
            return;
         case 11:
            FacebookSdk.c(z);
            return;
         default:
            FacebookSdk.h(z);
            return;
      }
   }

   @Override // com.facebook.FacebookSdk.GraphRequestCreator
   public GraphRequest createPostRequest(AccessToken accessToken, String str, JSONObject graphObject, GraphRequest.Callback callback) {
      // Every argument goes to FacebookSdk.b unchanged, and kind is not read.
      GraphRequest requestWithGraphPath = FacebookSdk.b(accessToken, str, graphObject, callback);
      return requestWithGraphPath;
   }

   @Override // com.google.firebase.platforminfo.LibraryVersionComponent.VersionExtractor
   public String extract(Object obj) {
      int kind = this.kind;
      // value starts as the fallback result, returned when ApplicationInfo is missing, no listed
      // device feature is found or no installer is recorded.
      String value = "";
      Context context = (Context) obj;
      switch (kind) {
         case 19: {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return applicationInfo != null ? String.valueOf(applicationInfo.targetSdkVersion) : value;
         }
         case 20: {
            ApplicationInfo applicationInfo = context.getApplicationInfo();
            return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : value;
         }
         case 21:
            // The features are checked in order and the first one present wins, so a device that
            // reports both television and watch gives "tv".
            if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
               value = "tv";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
               value = "watch";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
               value = "auto";
            } else if (context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
               value = "embedded";
            }
            return value;
         default: {
            // getInstallerPackageName returns null when no installer is recorded, and that case
            // returns value instead of calling FirebaseCommonRegistrar.a.
            String installerPackageName = context.getPackageManager()
                  .getInstallerPackageName(context.getPackageName());
            return installerPackageName != null ? FirebaseCommonRegistrar.a(installerPackageName) : value;
         }
      }
   }

   @Override // com.google.android.gms.tasks.OnFailureListener
   public void onFailure(Exception exc) {
      // Only logs the failure through the Crashlytics logger; nothing is rethrown.
      Logger.getLogger().e("Error fetching settings.", exc);
   }

   @Override // com.google.android.gms.tasks.Continuation
   public Object then(Task task) {
      int result;
      // Kind 14 yields 403 and every other kind yields -1; the task is never read.
      switch (this.kind) {
         case 14:
            result = 403;
            break;
         default:
            result = -1;
            break;
      }
      return result;
   }

   @Override // com.google.android.datatransport.Transformer
   public Object apply(Object sessionEvent) {
      EventGDTLogger.Companion companion = EventGDTLogger.Companion;
      // Encodes the event with the shared session event encoder and logs the text at debug level
      // before returning its UTF-8 bytes.
      String encodedString = SessionEvents.INSTANCE.getSESSION_EVENT_ENCODER$com_google_firebase_firebase_sessions().encode((SessionEvent) sessionEvent);
      Log.d("EventGDTLogger", "Session Event: ".concat(encodedString));
      Charset charset = Charsets.UTF_8;
      byte[] bytes = encodedString.getBytes(charset);
      return bytes;
   }

   public MultiSdkCallbacks(EventGDTLogger eventGDTLogger) {
      this.kind = 5;
   }

   public MultiSdkCallbacks(int i) {
      this.kind = i;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast is erased, so the same throwable propagates; callers write throw
      // sneakyThrow(...) to end their own control flow.
      throw (T) thrown;
   }
}
