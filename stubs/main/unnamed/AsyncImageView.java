package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for Coil's AsyncImage (renamed: AsyncImageView.render): an image node that loads its
 * address once per address over OkHttp, with the request's headers, and hands a decoded image to
 * onState's success handler on the main thread; nothing is drawn. Its description is the image's
 * address, as the call gives no content description.
 */
public final class AsyncImageView {
    private static final OkHttpClient client = new OkHttpClient();

    private AsyncImageView() {
    }

    public static void render(ImageState state, Modifier modifier, Function1 transform, StateCallbackAdapter onState, Alignment alignment,
            ScaleMode contentScale, Composer composer, int changed, int defaults) {
        LoadRequest request = state.request;
        if (!String.valueOf(request.data).equals(composer.rememberedValue())) {
            composer.updateRememberedValue(String.valueOf(request.data));
            if (onState != null) {
                load(request, onState.onSuccess);
            }
        }
        ComposeNode node = composer.emitNode(modifier);
        node.description = String.valueOf(request.data);
        composer.endGroup(true);
    }

    private static void load(LoadRequest request, Function1 onSuccess) {
        Request.Builder call = new Request.Builder().url(String.valueOf(request.data));
        if (request.headers != null) {
            call.headers(request.headers);
        }
        client.newCall(call.build()).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try (response) {
                    byte[] bytes = response.body().bytes();
                    Bitmap image = response.isSuccessful() ? BitmapFactory.decodeByteArray(bytes, 0, bytes.length) : null;
                    if (image != null) {
                        new Handler(Looper.getMainLooper()).post(() -> onSuccess.invoke(image));
                    }
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
            }
        });
    }
}
