package net.lanvifen.lanvifen;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TableLayout;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

import stubs.ShopBackend;

/** Runs the stand-in backend for a test, and waits on the main looper for the app's answers. */
final class Shop {
    /**
     * Compared with the site_url the app stores, which the backend builds from the request's Host
     * header.
     */
    static final String SITE = "https://app-backend.example";
    private static ShopBackend backend;

    static void start(Path data) throws IOException {
        backend = new ShopBackend(data);
        // Port 443 is the https default, so the app's URLs need no port.
        backend.start("localhost", 443);
    }

    static void start() throws IOException {
        start(ShopBackend.DEFAULT_DATA);
    }

    /** Starts the stand-in on a copy of its data with one text replaced. */
    static void start(String text, String replacement) throws IOException {
        // Each call writes a new temp file, so the default data file is never changed.
        Path data = Files.createTempFile("shop", ".json");
        String shop = new String(Files.readAllBytes(ShopBackend.DEFAULT_DATA), StandardCharsets.UTF_8);
        // String.replace changes every occurrence of the text, not only the first.
        Files.write(data, shop.replace(text, replacement).getBytes(StandardCharsets.UTF_8));
        start(data);
    }

    /**
     * Needs an earlier start; before any start, backend is null.
     */
    static void stop() {
        backend.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The 15 s is wall time. The condition is checked before the first idle, so a condition
        // that already holds returns at once.
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the app");
            }
            shadowOf(Looper.getMainLooper()).idle();
            // The sleep gives the app's network threads time to answer; idle alone only runs tasks
            // already queued on the main looper.
            Thread.sleep(20);
        }
    }

    /** Starts the app at its launcher, which stores the site's settings, and waits for them. */
    static SplashScreenActivity splash(final Context context) throws InterruptedException {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Calls length() on the stored site, so this relies on getString giving a non-null string
        // before the site is stored.
        waitFor(() -> Configuration.getInstance().getString(context, Configuration.SharedPrefsTypes.SITE_URL).length() > 0);
        return splash;
    }

    /** Starts the app at its launcher and returns the Intent with which the splash opens the next screen. */
    static Intent next(Context context) throws InterruptedException {
        SplashScreenActivity splash = splash(context);
        // Moves the looper's clock on 2 s, so that the splash's delayed start of the next screen
        // runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        return shadowOf(splash).getNextStartedActivity();
    }

    /** Starts the app at its launcher and opens the home screen from the Intent that the splash started. */
    static DashboardActivity home(Context context) throws InterruptedException {
        return open(next(context));
    }

    /** Builds the dashboard from an Intent that the app started, and waits until its home is filled. */
    static DashboardActivity open(Intent intent) throws InterruptedException {
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class, intent).setup().get();
        // All three conditions must hold in the same check. They are polled together because each
        // can become true at a different time.
        waitFor(() -> dashboard.mPageNumber == 2 && ((TableLayout) dashboard.findViewById(R.id.drawer_table)).getChildCount() == 3
                && ((RecyclerView) dashboard.findViewById(R.id.menu_expandableRecyclerView)).getAdapter() != null);
        return dashboard;
    }

    /** Measures and lays the view out at a phone's size, so that lists make their rows. */
    static void layout(View view) {
        // EXACTLY fixes the size, whatever the views ask for.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
    }
}
