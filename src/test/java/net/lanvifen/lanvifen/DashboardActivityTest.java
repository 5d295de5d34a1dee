/*
 * Robolectric tests of DashboardActivity. They cover filling the home from the site, paging the
 * newest items, a failed request, ending the countdown, taps on panels and lists, and which pages
 * load inside the web view and which open outside. They also cover the back key, search, the
 * basket, the file chooser and the drawer. A Shop runs for each test, and most tests open the home
 * through Shop.home. They then read the activity's fields directly, such as mWebview, mPageNumber
 * and mAdapterKalaNew, so those fields must keep their names.
 */
package net.lanvifen.lanvifen;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.webkit.ValueCallback;
import android.widget.TableLayout;
import android.widget.TextView;

import com.android.volley.NetworkDispatcher;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowWebView;

import tabs.CategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private DashboardActivity dashboard;

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    @After
    public void stopShop() {
        Shop.stop();
    }

    private void open() throws Exception {
        dashboard = Shop.home(app);
    }

    /**
     * The shadow records the last loaded URL and the clients set on mWebview.
     */
    private ShadowWebView webView() {
        return shadowOf(dashboard.mWebview);
    }

    private String nextStarted() {
        // Explicit intents become their class name, and implicit ones become the action, a space
        // and the data, so one string compares both kinds.
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return next.getComponent() != null ? next.getComponent().getClassName() : next.getAction() + " " + next.getDataString();
    }

    private RecyclerView list(int id) {
        RecyclerView list = (RecyclerView) dashboard.findViewById(id);
        // Holders exist only after layout, so findViewHolderForAdapterPosition needs this first.
        Shop.layout(list);
        return list;
    }

    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    private void swipeUp(View grid) {
        long now = SystemClock.uptimeMillis();
        // Sends a down at y 500 and, 100 ms later, a cancel at y 100, then gives the main looper a
        // second so posted work runs.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 500, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_CANCEL, 100, 100, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void homeFillsFromTheIndexAndPagesTheNewItems() throws Exception {
        open();
        // After open, the waiting view is invisible.
        assertEquals(View.INVISIBLE, dashboard.findViewById(R.id.webview_wating).getVisibility());
        RecyclerView categories = list(R.id.recyclerView_small);
        RecyclerView names = categories.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.snapRecyclerView);
        Shop.layout(names);
        assertEquals(3, names.getAdapter().getItemCount());
        assertEquals("Men", text(names, 1, R.id.nameTextView));
        RecyclerView mostViewed = list(R.id.recyclerView);
        RecyclerView products = mostViewed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.snapRecyclerView);
        Shop.layout(products);
        assertEquals("Running shoes", text(products, 0, R.id.nameTextView));
        // Of the two panels, main_4_tayi shows and main_3_tayi is gone for this site's data.
        assertEquals(View.VISIBLE, dashboard.findViewById(R.id.main_4_tayi).getVisibility());
        assertEquals(View.GONE, dashboard.findViewById(R.id.main_3_tayi).getVisibility());
        // The first page holds 4 new items.
        assertEquals(4, dashboard.mAdapterKalaNew.getItemCount());
        TableLayout rows = (TableLayout) dashboard.findViewById(R.id.drawer_table);
        // The third drawer row shows 1040000 followed by the toman string.
        assertEquals("1040000 " + app.getString(R.string.toman), ((TextView) rows.getChildAt(2).findViewById(R.id.menu_text_value)).getText().toString());
        // Volley starts four NetworkDispatcher threads per RequestQueue by default, so more than
        // four would mean more than one queue is running.
        assertTrue(Thread.getAllStackTraces().keySet().stream().filter(t -> t instanceof NetworkDispatcher).count() <= 4);

        RecyclerView grid = list(R.id.jadidtarinha_recyclerView);
        swipeUp(grid);
        // The first swipe loads another page: mPageNumber reaches 3, and the grid holds 4 + 3 = 7
        // items, the last being Sun glasses.
        Shop.waitFor(() -> dashboard.mPageNumber == 3);
        assertEquals(7, dashboard.mAdapterKalaNew.getItemCount());
        assertEquals("Sun glasses", dashboard.mListOfReciveKalaNew.get(6).name);
        swipeUp(grid);
        // A second swipe sets mPageNumber to -1 and adds nothing, so the count stays 7.
        Shop.waitFor(() -> dashboard.mPageNumber == -1);
        assertEquals(7, dashboard.mAdapterKalaNew.getItemCount());
    }

    @Test
    public void aFailedHomeRequestOpensTheNoInternetScreen() throws Exception {
        // The intent is taken while the Shop runs; stopping the Shop afterwards makes the home's
        // request fail.
        Intent home = Shop.next(app);
        Shop.stop();
        dashboard = Robolectric.buildActivity(DashboardActivity.class, home).setup().get();
        // The activity finishes and hands over to InternetActivity.
        Shop.waitFor(dashboard::isFinishing);
        assertEquals(InternetActivity.class.getName(), nextStarted());
    }

    @Test
    public void closingTheHomeEndsTheDiscountCountdown() throws Exception {
        ActivityController<DashboardActivity> home = Robolectric.buildActivity(DashboardActivity.class, Shop.next(app)).setup();
        dashboard = home.get();
        ShadowWebView timer = shadowOf(dashboard.mPishnahadeSegoftAngizTimerWebview);
        // Waits until the countdown has drawn once.
        Shop.waitFor(() -> timer.getLastLoadData() != null);
        // After the full teardown, sleeping and idling give any countdown still running the chance
        // to post. A load after "closed" would replace it, so keeping "closed" shows the countdown
        // stopped.
        home.pause().stop().destroy();
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        dashboard.mPishnahadeSegoftAngizTimerWebview.loadData("closed", "text/html", null);
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("closed", timer.getLastLoadData().data);
    }

    @Test
    public void tapsOnThePanelAndTheGridOpenTheirPages() throws Exception {
        open();
        dashboard.findViewById(R.id.image_puzzel_3_4).performClick();
        // The panel image loads the watches category inside the web view.
        assertEquals(Shop.SITE + "/category/watches", webView().getLastLoadedUrl());

        RecyclerView grid = list(R.id.jadidtarinha_recyclerView);
        View first = grid.findViewHolderForAdapterPosition(1).itemView;
        long now = SystemClock.uptimeMillis();
        float x = first.getLeft() + 10, y = first.getTop() + 10;
        // A raw down and up 50 ms apart, 10 px inside item 1, so the tap goes through the grid's
        // touch handling rather than a view click.
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        grid.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        assertEquals(dashboard.mListOfReciveKalaNew.get(1).url, webView().getLastLoadedUrl());
    }

    @Test
    public void aMostViewedTapOpensItsPageAtOnceInANewDashboard() throws Exception {
        open();
        RecyclerView mostViewed = list(R.id.recyclerView);
        RecyclerView products = mostViewed.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.snapRecyclerView);
        Shop.layout(products);
        products.findViewHolderForAdapterPosition(0).itemView.performClick();
        // A most-viewed tap starts a new DashboardActivity. Built with Shop.open, it has to load
        // the product and show the web view with no further input.
        dashboard = Shop.open(shadowOf(app).getNextStartedActivity());
        assertEquals(Shop.SITE + "/product/2", webView().getLastLoadedUrl());
        assertEquals(View.VISIBLE, dashboard.mWebview.getVisibility());
    }

    @Test
    public void sitePagesOpenInsideOthersOutsideAndBackWalksHome() throws Exception {
        open();
        dashboard.useWebview(Shop.SITE + "/product/2");
        assertEquals(Shop.SITE + "/product/2", webView().getLastLoadedUrl());
        assertEquals(View.VISIBLE, dashboard.mWebview.getVisibility());
        // An address off the site starts ACTION_VIEW instead of loading.
        dashboard.useWebview("http://elsewhere.example/page");
        assertEquals(Intent.ACTION_VIEW + " http://elsewhere.example/page", nextStarted());

        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        // The first back hides the web view, the second leaves the activity open and the third
        // finishes it.
        assertEquals(View.INVISIBLE, dashboard.mWebview.getVisibility());
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(!dashboard.isFinishing());
        dashboard.onKeyDown(KeyEvent.KEYCODE_BACK, back);
        assertTrue(dashboard.isFinishing());
    }

    @Test
    public void pageStartsOnTheSiteRootHideThePageAndOrderTimersOpenOutside() throws Exception {
        open();
        dashboard.useWebview(Shop.SITE + "/product/2");
        // Starting a page at the site root hides the web view.
        webView().getWebViewClient().onPageStarted(dashboard.mWebview, Shop.SITE + "/", null);
        assertEquals(View.INVISIBLE, dashboard.mWebview.getVisibility());

        webView().getWebViewClient().onPageStarted(dashboard.mWebview, Shop.SITE + "/ordertimer-5", null);
        // An ordertimer page opens outside, and the web view moves to factors-utab.
        assertEquals(Intent.ACTION_VIEW + " " + Shop.SITE + "/ordertimer-5", nextStarted());
        assertEquals(Shop.SITE + "/factors-utab", webView().getLastLoadedUrl());
    }

    @Test
    public void searchOpensTheSearchPageAndCloseClears() throws Exception {
        open();
        dashboard.findViewById(R.id.search_btn).performClick();
        assertEquals(View.VISIBLE, dashboard.mSearchPanel.getVisibility());
        assertEquals(View.GONE, dashboard.mFristPanel.getVisibility());

        // Spaces around the query are dropped, so " bag " gives /searchshop_bag-utab.
        dashboard.mSearchEdt.setText(" bag ");
        dashboard.mSearchEdt.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(Shop.SITE + "/searchshop_bag-utab", webView().getLastLoadedUrl());

        dashboard.findViewById(R.id.close_btn).performClick();
        assertEquals("", dashboard.mSearchEdt.getText().toString());
        // Close empties the field and brings the first panel back.
        assertEquals(View.VISIBLE, dashboard.mFristPanel.getVisibility());
    }

    @Test
    public void basketButtonOpensTheBasket() throws Exception {
        open();
        dashboard.findViewById(R.id.buy_basket_btn).performClick();
        assertEquals(Shop.SITE + "/endfactor-utab", webView().getLastLoadedUrl());
    }

    @Test
    @SuppressWarnings("unchecked")
    public void fileChooserHandsThePickToThePageAndNullOnCancel() throws Exception {
        open();
        dashboard.useWebview(Shop.SITE + "/profile");
        // A one-slot holder lets the lambda keep the value the page would receive.
        final Uri[][] picked = new Uri[1][];
        ValueCallback<Uri[]> callback = value -> picked[0] = value;
        ((DashboardActivity.ChromeClient) webView().getWebChromeClient()).onShowFileChooser(dashboard.mWebview, callback, null);
        // The chooser is started for a result and wraps an ACTION_GET_CONTENT intent.
        Intent chooser = shadowOf(dashboard).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_GET_CONTENT, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());

        // With request code 1 and RESULT_OK, the picked Uri reaches the callback as a one-element
        // array.
        dashboard.onActivityResult(1, Activity.RESULT_OK, new Intent().setData(Uri.parse("content://media/1")));
        assertArrayEquals(new Uri[]{Uri.parse("content://media/1")}, picked[0]);

        ((DashboardActivity.ChromeClient) webView().getWebChromeClient()).onShowFileChooser(dashboard.mWebview, callback, null);
        // A cancelled pick still has to call the callback, with null, replacing the earlier array.
        dashboard.onActivityResult(1, Activity.RESULT_CANCELED, null);
        assertNull(picked[0]);
    }

    @Test
    public void drawerRowsAndSiteMenuOpenTheirPages() throws Exception {
        open();
        dashboard.findViewById(R.id.drawer_indicator).performClick();
        // The drawer slides by scroller, so each pass idles 20 ms and calls computeScroll, at most
        // 50 times, about a second in all.
        for (int i = 0; i < 50 && !dashboard.mDrawer.isDrawerOpen(Gravity.END); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            dashboard.mDrawer.computeScroll();
        }
        assertTrue(dashboard.mDrawer.isDrawerOpen(Gravity.END));
        TableLayout rows = (TableLayout) dashboard.findViewById(R.id.drawer_table);
        // Row 2 opens the basket, row 0 hides the web view, row 1 starts CategoryActivity, and the
        // sign-in view loads signin-utab.
        rows.getChildAt(2).performClick();
        assertEquals(Shop.SITE + "/endfactor-utab", webView().getLastLoadedUrl());
        rows.getChildAt(0).performClick();
        assertEquals(View.INVISIBLE, dashboard.mWebview.getVisibility());
        rows.getChildAt(1).performClick();
        assertEquals(CategoryActivity.class.getName(), nextStarted());
        dashboard.mEnterRegister.performClick();
        assertEquals(Shop.SITE + "/signin-utab", webView().getLastLoadedUrl());

        RecyclerView menu = list(R.id.menu_expandableRecyclerView);
        // Tapping the first parent loads its page; after layout, the menu holds 6 rows, with its
        // children now shown.
        menu.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(Shop.SITE + "/women", webView().getLastLoadedUrl());
        Shop.layout(menu);
        assertEquals(6, menu.getAdapter().getItemCount());
        // The text of child row 1 opens a site page through a started intent carrying the url
        // extra.
        menu.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_movies).performClick();
        Intent child = shadowOf(app).getNextStartedActivity();
        assertEquals(Shop.SITE + "/category/bags", child.getStringExtra("url"));
        menu.findViewHolderForAdapterPosition(3).itemView.findViewById(R.id.tv_movies).performClick();
        // Child row 3 holds an off-site address and opens outside.
        assertEquals(Intent.ACTION_VIEW + " http://outlet.example/women", nextStarted());
    }
}
