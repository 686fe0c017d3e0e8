/*
 * A coroutine lambda whose byte kind selects the body: kind 0 returns the running thread's
 * Choreographer, kind 1 returns Unit, and any other kind runs an update-policy check over HTTPS.
 * invoke always builds a fresh instance of the same kind through create and runs invokeSuspend on
 * it with Unit, so nothing carries over between calls. The check parses the built-in version
 * "2.6.3" into numbers and posts a JSON description of the app and device. A 2xx reply becomes an
 * UpdatePolicyResult, and any other status returns null. Failures propagate as thrown exceptions.
 */
package unnamed;

import android.os.Build;
import android.util.Log;
import android.view.Choreographer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.nio.charset.Charset;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONObject;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.io.TextStreamsKt;
import kotlin.jvm.functions.Function2;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

public final class UpdatePolicyCheck extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * Set at construction and copied into every instance that create makes; every value other than
    * 0 and 1 means the policy check.
    */
   public final byte kind;

   public UpdatePolicyCheck(int arity, Continuation completion, byte kind) {
      super(arity, completion);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object receiver, Object completion) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
         case 0: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((UpdatePolicyCheck)this.create(scope, (Continuation)completion)).invokeSuspend(unit);
         }
         case 1: {
            CoroutineScope scope = (CoroutineScope)receiver;
            ((UpdatePolicyCheck)this.create(scope, (Continuation)completion)).invokeSuspend(unit);
            // Kind 1 returns Unit whatever the body produced.
            return unit;
         }
         default: {
            CoroutineScope scope = (CoroutineScope)receiver;
            return ((UpdatePolicyCheck)this.create(scope, (Continuation)completion)).invokeSuspend(unit);
         }
      }
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      // The receiver value is ignored; arity 2 matches the two-argument invoke.
      switch(this.kind) {
         case 0:
            return new UpdatePolicyCheck(2, completion, (byte)0);
         case 1:
            return new UpdatePolicyCheck(2, completion, (byte)1);
         default:
            return new UpdatePolicyCheck(2, completion, (byte)2);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         switch(this.kind) {
            case 0:
               ResultKt.throwOnFailure(result);
               // Choreographer.getInstance is per thread and needs a Looper on the calling thread,
               // so kind 0 must run on such a thread.
               return Choreographer.getInstance();
            case 1:
               ResultKt.throwOnFailure(result);
               return Unit.INSTANCE;
            default: {
               ResultKt.throwOnFailure(result);
               // Each of the first three dot-separated parts becomes an int, and a missing or
               // non-numeric part becomes 0: "2.6.3" gives 2, 6, 3, while "2.x" would give 2, 0,
               // 0.
               List versionParts = StringUtil.split("2.6.3", new char[]{'.'});
               String majorText = (String)ListUtil.getOrNull(0, versionParts);
               Integer majorValue;
               int major;
               if (majorText != null && (majorValue = StringsKt.toIntOrNull(majorText)) != null) {
                  major = majorValue;
               } else {
                  major = 0;
               }

               String minorText = (String)ListUtil.getOrNull(1, versionParts);
               Integer minorValue;
               int minor;
               if (minorText != null && (minorValue = StringsKt.toIntOrNull(minorText)) != null) {
                  minor = minorValue;
               } else {
                  minor = 0;
               }

               String patchText = (String)ListUtil.getOrNull(2, versionParts);
               Integer patchValue;
               int patch;
               if (patchText != null && (patchValue = StringsKt.toIntOrNull(patchText)) != null) {
                  patch = patchValue;
               } else {
                  patch = 0;
               }

               JSONObject request = new JSONObject();
               // The version numbers appear both at top level and under installed_version; the SDK
               // level is sent too, and the default locale goes as a BCP 47 tag.
               request.put("schema_version", 2).put("package", "com.example.monitor.instant").put("major", major).put("minor", minor).put("patch", patch).put("internal", false).put("android_sdk", Build.VERSION.SDK_INT).put("installed_version", new JSONObject().put("name", "2.6.3").put("code", 173).put("major", major).put("minor", minor).put("patch", patch)).put("channel", "direct").put("android", new JSONObject().put("sdk", Build.VERSION.SDK_INT)).put("locale", Locale.getDefault().toLanguageTag());
               String payload = request.toString();
               Charset charset = Charsets.UTF_8;
               // Encoded once as UTF-8 so that the streaming length set below is a byte count, not
               // a character count.
               byte[] bytes = payload.getBytes(charset);
               Log.i("UpdatePolicyClient", "Checking update policy from existing check_version.php endpoint");
               URLConnection urlConnection = new URL("https://api.vendor.example/api/consumer/check_version.php").openConnection();
               HttpsURLConnection connection = (HttpsURLConnection)urlConnection;
               // The read timeout is 10 s and the connect timeout 15 s; either one expiring throws
               // out of this method.
               connection.setReadTimeout(10000);
               connection.setConnectTimeout(15000);
               connection.setDoOutput(true);
               connection.setRequestMethod("POST");
               connection.setRequestProperty("Content-Type", "application/json");
               connection.setRequestProperty("Accept", "application/json");
               connection.setRequestProperty("Connection", "close");
               connection.setUseCaches(false);
               // Fixed-length mode streams the body without buffering it and requires exactly
               // bytes.length bytes to be written.
               connection.setFixedLengthStreamingMode(bytes.length);

               int responseCode;
               String body;
               try {
                  OutputStream output = connection.getOutputStream();
                  try {
                     output.write(bytes);
                     output.flush();
                  } catch (Throwable error) {
                     CloseableKt.closeFinally(output, error);
                     throw error;
                  }

                  // The request stream is closed before getResponseCode, so the request is
                  // complete when the status is read.
                  output.close();
                  responseCode = connection.getResponseCode();
                  InputStream input;
                  // Non-2xx replies are read from the error stream, which can be null; a null
                  // stream ends up as an empty body.
                  if (200 <= responseCode && responseCode < 300) {
                     input = connection.getInputStream();
                  } else {
                     input = connection.getErrorStream();
                  }

                  if (input == null) {
                     body = null;
                  } else {
                     BufferedReader reader = new BufferedReader(new InputStreamReader(input, charset), 8192);
                     String text;
                     try {
                        text = TextStreamsKt.readText(reader);
                     } catch (Throwable error) {
                        CloseableKt.closeFinally(reader, error);
                        throw error;
                     }

                     reader.close();
                     body = StringsKt.trim(text).toString();
                  }

                  if (body == null) {
                     body = "";
                  }
               } catch (Throwable error) {
                  // A failure while writing or reading disconnects before rethrowing; the normal
                  // path disconnects right after reading.
                  connection.disconnect();
                  throw error;
               }

               connection.disconnect();
               UpdatePolicyResult policy = null;
               if (200 <= responseCode && responseCode < 300) {
                  JSONObject response;
                  // A blank 2xx body counts as an empty JSON object and reaches the parser;
                  // malformed non-blank text throws JSONException.
                  if (StringsKt.isBlank(body)) {
                     response = new JSONObject();
                  } else {
                     response = new JSONObject(body);
                  }

                  if (response.has("error_code")) {
                     // An error_code takes precedence over a 2xx status and becomes an
                     // IOException; a missing error_message shows as Unknown API error.
                     throw new IOException("Update policy API error " + response.optInt("error_code") + ": " + response.optString("error_message", "Unknown API error"));
                  }

                  // Keeps both the parsed policy and the response re-serialized as a JSON string.
                  policy = new UpdatePolicyResult(UpdatePolicyParser.parse(response), Objects.requireNonNull(response.toString()));
               } else {
                  // Non-2xx statuses are reported rather than thrown, and the method returns null.
                  Diagnostics.report(FileNameBuilder.append(responseCode, "Update policy request failed with HTTP status "));
               }

               return policy;
            }
         }
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows checked exceptions without declaring them.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
