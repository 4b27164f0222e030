package com.valsato.common.network;

import com.valsato.common.preferences.AppSharedPreference;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Builds the {@link ApiService} on the server's address and runs its calls off the main thread,
 * delivering their results on it. Every request carries the signed-in user's session token.
 */
public class ApiManager {

    /**
     * The server's address is one setting: the system property {@code valsato.server.url}, by
     * default the stand-in server on this machine.
     */
    public static final String SERVER_URL_PROPERTY = "valsato.server.url";
    private static final String DEFAULT_SERVER_URL = "http://127.0.0.1:8080/pb/rest/";

    private static ApiManager sApiManager;

    private ApiService mApiService;
    private String mApiServiceUrl;

    private ApiManager() {
    }

    public static synchronized ApiManager getInstance() {
        if (sApiManager == null) {
            sApiManager = new ApiManager();
        }
        return sApiManager;
    }

    /**
     * @return the address of the REST server, ending with a slash.
     */
    public static String getBaseUrl() {
        return System.getProperty(SERVER_URL_PROPERTY, DEFAULT_SERVER_URL);
    }

    /**
     * @return the address of the app's web page of this name (e.g. about-us.html), which the
     * server serves beside its REST API: the server's address with the page in place of rest/.
     */
    public static String getPageUrl(String page) {
        return getBaseUrl().replaceFirst("rest/$", page);
    }

    /**
     * @return the address of a file that the server keeps (a document), by the file name that its
     * replies give, on the server's address.
     */
    public static String getFileUrl(String fileName) {
        return getBaseUrl() + "files/" + fileName;
    }

    public synchronized ApiService createService() {
        String url = getBaseUrl();
        if (mApiService == null || !url.equals(mApiServiceUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(NetworkConstants.TIME_OUT, TimeUnit.SECONDS)
                    .readTimeout(NetworkConstants.TIME_OUT, TimeUnit.SECONDS)
                    .writeTimeout(NetworkConstants.TIME_OUT, TimeUnit.SECONDS)
                    .addInterceptor(new Interceptor() {
                        @Override
                        public Response intercept(Chain chain) throws IOException {
                            Request request = chain.request().newBuilder()
                                    .header("session_token", AppSharedPreference.getInstance().getSessionToken())
                                    .build();
                            return chain.proceed(request);
                        }
                    })
                    .build();
            mApiService = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build()
                    .create(ApiService.class);
            mApiServiceUrl = url;
        }
        return mApiService;
    }

    /**
     * Runs the call on an I/O thread and hands its result to the main thread.
     */
    public <T> Observable<T> createObservable(Observable<T> observable) {
        return observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
