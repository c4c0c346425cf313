/*
 * Stand-in for okhttputils (com.zhy.http.okhttp), which no registry serves: the members this app
 * calls, over the served OkHttp 3. Requests run on OkHttp's threads; callbacks are delivered on the
 * main thread, as the library does.
 */
package com.zhy.http.okhttp;

import android.os.Handler;
import android.os.Looper;

import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class OkHttpUtils {
    private static OkHttpUtils instance;
    /**
     * Reads time out after 30 s in this stub, while the library's default client keeps OkHttp's 10
     * s defaults.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS).readTimeout(30, TimeUnit.SECONDS).build();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Executor delivery = new Executor() {
        @Override
        public void execute(Runnable command) {
            handler.post(command);
        }
    };

    public static synchronized OkHttpUtils getInstance() {
        if (instance == null) {
            instance = new OkHttpUtils();
        }
        return instance;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public Executor getDelivery() {
        return delivery;
    }

    public static RequestBuilder postString() {
        return new RequestBuilder("POST_STRING");
    }

    public static RequestBuilder post() {
        return new RequestBuilder("POST_FORM");
    }

    public static RequestBuilder get() {
        return new RequestBuilder("GET");
    }

    /** The one builder behind postString(), post() and get(). */
    public static class RequestBuilder {
        private final String kind;
        private String url;
        private String content = "";
        private Object tag;
        private MediaType mediaType = MediaType.parse("text/plain;charset=utf-8");
        private final MultipartBody.Builder form = new MultipartBody.Builder().setType(MultipartBody.FORM);

        RequestBuilder(String kind) {
            this.kind = kind;
        }

        public RequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        public RequestBuilder content(String content) {
            this.content = content;
            return this;
        }

        public RequestBuilder tag(Object tag) {
            this.tag = tag;
            return this;
        }

        public RequestBuilder mediaType(MediaType mediaType) {
            this.mediaType = mediaType;
            return this;
        }

        public RequestBuilder addParams(String key, String value) {
            // In this stub, form fields always go into a multipart body, even without files, where
            // the library then sends a URL-encoded form; on get() these params are dropped, where
            // the library appends them to the URL.
            form.addFormDataPart(key, value);
            return this;
        }

        public RequestBuilder addFile(String name, String filename, File file) {
            form.addFormDataPart(name, filename, RequestBody.create(MediaType.parse("application/octet-stream"), file));
            return this;
        }

        public RequestCall build() {
            Request.Builder b = new Request.Builder().url(url).tag(tag);
            if (kind.equals("POST_STRING")) {
                b.post(RequestBody.create(mediaType, content));
            } else if (kind.equals("POST_FORM")) {
                b.post(form.build());
            }
            return new RequestCall(b.build());
        }
    }

    public static class RequestCall {
        private final Request request;

        RequestCall(Request request) {
            this.request = request;
        }

        public <T> void execute(final Callback<T> callback) {
            final OkHttpUtils utils = getInstance();
            // The id is always 0 in this stub; the library passes the id set on the builder, which
            // this stub cannot set.
            final int id = 0;
            callback.onBefore(request, id);
            utils.client.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(final Call call, final IOException e) {
                    utils.delivery.execute(new Runnable() {
                        @Override
                        public void run() {
                            callback.onError(call, e, id);
                        }
                    });
                }

                @Override
                public void onResponse(final Call call, Response response) {
                    try {
                        if (!response.isSuccessful()) {
                            throw new IOException("request failed, response's code is : " + response.code());
                        }
                        final T result = callback.parseNetworkResponse(response, id);
                        utils.delivery.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onResponse(result, id);
                            }
                        });
                    } catch (final Exception e) {
                        utils.delivery.execute(new Runnable() {
                            @Override
                            public void run() {
                                callback.onError(call, e, id);
                            }
                        });
                    } finally {
                        response.close();
                    }
                }
            });
        }
    }
}
