package com.fenbetor.gad.jlrsapp;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import com.fenbetor.gad.jlrsapp.api.NetWorkApi;
import com.fenbetor.gad.jlrsapp.api.ResultCallback;
import com.fenbetor.gad.jlrsapp.api.bean.Result;
import com.fenbetor.gad.jlrsapp.model.User;

import java.io.IOException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.AppServer;

import static org.robolectric.Shadows.shadowOf;

/** Shared by the tests and the start command: the server replacement and screen helpers. */
public final class AppTesting {
    private static AppServer server;
    private static final AtomicInteger USERS = new AtomicInteger();

    private AppTesting() {
    }

    /** Starts the server replacement once, on a free port, and points the app at it. */
    public static synchronized AppServer server() throws IOException {
        if (server == null) {
            server = new AppServer(0).start();
        }
        AppHelper.getInstance().setProperty("server.url", server.url());
        // FileProvider keeps its roots in a static cache, but each test has new app folders
        ReflectionHelpers.setStaticField(FileProvider.class, "sCache", new HashMap<>());
        reopenClicks();
        return server;
    }

    /** An 18-digit ID card number with its check character (n tells users apart). */
    public static String idCard(int n) {
        String body = String.format("2201011990%07d", n);
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (body.charAt(i) - '0') * weights[i];
        }
        return body + "10X98765432".charAt(sum % 11);
    }

    /** Makes a request through the app's API and waits for its answer; a refusal fails. */
    public static Result call(Consumer<ResultCallback> request) {
        AtomicReference<Object> outcome = new AtomicReference<>();
        request.accept(new ResultCallback() {
            @Override
            public void onSuccess(Result result) {
                outcome.set(result);
            }

            @Override
            public void onError(Exception e) {
                outcome.set(e);
            }
        });
        waitFor(() -> outcome.get() != null);
        if (outcome.get() instanceof Exception) {
            throw new AssertionError(((Exception) outcome.get()).getMessage());
        }
        return (Result) outcome.get();
    }

    /**
     * Registers a new user with a resident ID card and logs in through the app's API, keeping the
     * user as the login screen does (the login screens have their own tests).
     */
    public static User logIn() throws Exception {
        server();
        int n = 50000 + USERS.incrementAndGet();
        String phone = String.format("138%08d", n), password = "abc123!@";
        call(NetWorkApi::renewAccessToken);
        call(cb -> NetWorkApi.sendRegCaptcha(phone, cb));
        call(cb -> NetWorkApi.register("tester" + n, "李" + n, "111", idCard(n), password, phone, server.lastSms(phone), cb));
        call(cb -> NetWorkApi.sendFirstCheckCode(phone, cb));
        Result result = call(cb -> NetWorkApi.loginByCode(phone, server.lastSms(phone), password,
                AppContext.getInstance().getAccessToken(), "android", cb));
        User user = new User();
        NetWorkApi.jsonToUser(result.resultBody, user);
        AppContext.getInstance().saveUserInfo(user);
        return user;
    }

    /** The web page at the address, as a browser would fetch it (an address without a page fails). */
    public static String page(String url) throws IOException {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** Runs the main looper until the condition holds (requests are answered on other threads). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out");
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        reopenClicks();
    }

    /**
     * ButterKnife shuts all clicks after one until a task posted to the clicked view opens them again;
     * a view that leaves its window first (a finished screen, a closed dialog) never runs it here, so
     * the next step's click would be lost.
     */
    private static void reopenClicks() {
        ReflectionHelpers.setStaticField(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
    }

    /** Starts an activity as the system would, through its whole start-up. */
    public static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static <T extends Activity> T start(Class<T> type) {
        return start(type, new Intent(RuntimeEnvironment.getApplication(), type));
    }

    /** The intent of the next activity that the given one started, checked to be of the type. */
    public static Intent next(Activity from, Class<? extends Activity> expected) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        if (intent == null || !expected.getName().equals(intent.getComponent().getClassName())) {
            throw new AssertionError("expected " + expected.getSimpleName() + " to start, got " + intent);
        }
        return intent;
    }

    /** Starts the activity that the given one started, as the system would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        return start(expected, next(from, expected));
    }

    /** Hands a finished activity's result back to the one that started it for result. */
    public static void returnResult(Activity child, Activity parent, Intent request) {
        shadowOf(parent).receiveResult(request, shadowOf(child).getResultCode(), shadowOf(child).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        reopenClicks();
    }

    public static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Waits until a toast with the text has been shown. */
    public static void waitForToast(String text) {
        try {
            waitFor(() -> text.equals(toast()));
        } catch (AssertionError e) {
            throw new AssertionError("expected toast " + text + ", last was " + toast());
        }
    }

    /** The texts a screen shows, one per line. */
    public static String texts(View root) {
        StringBuilder out = new StringBuilder();
        collect(root, out);
        return out.toString();
    }

    public static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    public static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                out.append(text).append('\n');
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), out);
            }
        }
    }
}
