/*
 * Opens CategoryActivity the way a user does, from the home's category strip. It then checks the
 * tabs, the list on each tab and where list taps lead. A Shop is started before each test and
 * stopped after it.
 */
package net.lanvifen.lanvifen;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ListView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import tabs.CategoryActivity;

@RunWith(RobolectricTestRunner.class)
public class CategoryActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startShop() throws Exception {
        Shop.start();
    }

    @After
    public void stopShop() {
        Shop.stop();
    }

    /**
     * Finds the list in the fragment whose position argument equals tab, skipping null slots in
     * the fragment manager. The AssertionError makes a missing tab fail plainly.
     */
    private static ListView list(CategoryActivity activity, int tab) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment != null && fragment.getArguments().getInt("position") == tab) {
                return (ListView) fragment.getView().findViewById(R.id.listView);
            }
        }
        throw new AssertionError("no list for tab " + tab);
    }

    /** Opens the home from the launcher, taps the category strip's second item and waits for the tabs. */
    private CategoryActivity open() throws Exception {
        RecyclerView strip = (RecyclerView) Shop.home(app).findViewById(R.id.recyclerView_small);
        // Layout is needed before findViewHolderForAdapterPosition can return holders.
        Shop.layout(strip);
        RecyclerView categories = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.snapRecyclerView);
        Shop.layout(categories);
        // The started intent is read from the application's shadow and then built into a real
        // CategoryActivity.
        categories.findViewHolderForAdapterPosition(1).itemView.performClick();
        final CategoryActivity activity = Robolectric.buildActivity(CategoryActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // The pager's adapter is set later than setup, so the test waits until it exists.
        Shop.waitFor(() -> pager.getAdapter() != null);
        return activity;
    }

    @Test
    public void aSiteWithNoSplashColourStillOpensTheHomeAndTheCategories() throws Exception {
        // Restarts the Shop with the two splash_color values "#3F51B5" and "", the missing colour
        // the test name refers to.
        Shop.stop();
        Shop.start("\"splash_color\": \"#3F51B5\"", "\"splash_color\": \"\"");
        assertEquals(3, ((TabLayout) open().findViewById(R.id.tabs)).getTabCount());
    }

    @Test
    public void tabsCarryTheMenusAndTheirChildrenOpenTheirPages() throws Exception {
        final CategoryActivity activity = open();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.viewpager);
        // Laying out the decor view gives the pager's fragments their views, which list() needs.
        Shop.layout(activity.getWindow().getDecorView());

        TabLayout tabs = (TabLayout) activity.findViewById(R.id.tabs);
        assertEquals(3, tabs.getTabCount());
        assertEquals("Kids", tabs.getTabAt(2).getText().toString());
        // The second name was tapped, so tab 1 is selected.
        assertEquals(1, pager.getCurrentItem());
        ListView men = list(activity, 1);
        assertEquals(2, men.getAdapter().getCount());
        assertEquals(Shop.SITE + "/category/watches", men.getAdapter().getItem(0));

        // performItemClick with a null view calls the list's item click listener directly. A site
        // address opens DashboardActivity with that address as the url extra.
        men.performItemClick(null, 0, 0);
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(Shop.SITE + "/category/watches", page.getStringExtra("url"));

        // Row 2 of tab 0 holds an address off the site, which opens outside with ACTION_VIEW.
        list(activity, 0).performItemClick(null, 2, 2);
        Intent outside = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, outside.getAction());
        assertEquals("http://outlet.example/women", outside.getDataString());
    }
}
