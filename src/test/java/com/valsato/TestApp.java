package com.valsato;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.FileProvider;

import com.valsato.common.network.ApiManager;
import com.valsato.server.StubServer;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Callable;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import rx.android.schedulers.AndroidSchedulers;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Sets up what Android would have for the app: the stand-in REST server (started once for the
 * test run, with the app's server setting pointed at it) and the content providers that the
 * manifest declares, which Robolectric does not create. Lets a test wait for the app's calls.
 */
public final class TestApp {

    private static StubServer sServer;
    private static Path sStorage;

    private TestApp() {
    }

    /**
     * The server, and the providers created as the system creates them when the app starts, on a
     * mounted external storage that stays the same for the whole run, as a device's does (a
     * FileProvider's paths are found again: each test has its own app folders).
     */
    public static StubServer start() {
        Application app = RuntimeEnvironment.getApplication();
        ((Map<?, ?>) ReflectionHelpers.getStaticField(FileProvider.class, "sCache")).clear();
        // a new process has no snackbar of the test before queued ahead of its own
        ReflectionHelpers.setStaticField(ReflectionHelpers.loadClass(TestApp.class.getClassLoader(),
                "android.support.design.widget.SnackbarManager"), "snackbarManager", null);
        try {
            if (sStorage == null) {
                sStorage = Files.createTempDirectory("storage");
            }
            ShadowEnvironment.setExternalStorageDirectory(sStorage);
            ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
            for (ProviderInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(),
                    PackageManager.GET_PROVIDERS | PackageManager.GET_META_DATA).providers) {
                ContentProvider provider = (ContentProvider) Class.forName(info.name).newInstance();
                provider.attachInfo(app, info);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        StubServer server = server();
        dropEarlierReplies();
        return server;
    }

    /**
     * Waits for the app's calls that the test before left running, then drops the replies that
     * they handed to the main thread, which would otherwise reach this test's app and its stores.
     */
    private static void dropEarlierReplies() {
        Retrofit retrofit = ReflectionHelpers.getField(
                Proxy.getInvocationHandler(ApiManager.getInstance().createService()), "this$0");
        Dispatcher dispatcher = ((OkHttpClient) retrofit.callFactory()).dispatcher();
        long end = System.currentTimeMillis() + 30000;
        try {
            do {
                Thread.sleep(20);
            } while (dispatcher.runningCallsCount() > 0 && System.currentTimeMillis() < end);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
        ((Handler) ReflectionHelpers.getField(AndroidSchedulers.mainThread(), "handler")).removeCallbacksAndMessages(null);
    }

    public static synchronized StubServer server() {
        if (sServer == null) {
            sServer = new StubServer();
            try {
                sServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        System.setProperty(ApiManager.SERVER_URL_PROPERTY, sServer.baseUrl());
        return sServer;
    }

    /** Runs the main looper until the condition holds (the server's reply has been handled). */
    public static void await(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 30000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) {
                    throw new AssertionError("timed out waiting for the app");
                }
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw e instanceof RuntimeException ? (RuntimeException) e : new IllegalStateException(e);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }
}
