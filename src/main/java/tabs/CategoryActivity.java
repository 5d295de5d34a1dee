/*
 * Builds a tabbed screen whose tabs come from a remote menu. onCreate colours the bars, creates
 * the pager and links the TabLayout to it. setupViewPager requests JSON from the stored site URL
 * and parses it with Gson into MainClass. It then fills a ViewPagerAdapter with one page per
 * top-level menu entry, and each page's fragment is built from that entry's child items. A network
 * error replaces this screen with InternetActivity.
 */
package tabs;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.android.volley.VolleyError;
import com.google.gson.Gson;

import fragments.MainFragment;

import java.util.ArrayList;
import java.util.List;

import net.lanvifen.lanvifen.Child;
import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.GetDataJson;
import net.lanvifen.lanvifen.InternetActivity;
import net.lanvifen.lanvifen.MainClass;
import net.lanvifen.lanvifen.R;
import net.lanvifen.lanvifen.Utility;
import net.lanvifen.lanvifen.VolleyCallbackJson;

import org.json.JSONObject;

public class CategoryActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    GetDataJson mGetData;
    Gson mGson;
    /**
     * Holds the menu array from the last successful response and stays null until the request
     * returns.
     */
    MainClass.Menu[] mListOfReciveMenu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrollable_tabs);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // The bars are coloured only when a splash colour is stored; parseColor throws if it is
        // not a valid colour string.
        if (Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR).trim().length() > 0) {
            toolbar.setBackgroundColor(Color.parseColor(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR)));
        }
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        mGetData = new GetDataJson(this);
        mGson = new Gson();
        // Only starts the asynchronous request, so no adapter exists yet when the TabLayout below
        // is linked; the tabs appear once the callback sets the adapter.
        setupViewPager(viewPager);

        tabLayout = (TabLayout) findViewById(R.id.tabs);
        if (Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR).trim().length() > 0) {
            tabLayout.setBackgroundColor(Color.parseColor(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR)));
        }
        tabLayout.setupWithViewPager(viewPager);
    }

    private void setupViewPager(final ViewPager viewPager) {
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                MainClass mainClass = mGson.fromJson(result.toString(), MainClass.class);
                mListOfReciveMenu = mainClass.menu;

                // An empty menu leaves the pager without an adapter, so the screen shows no tabs.
                if (mListOfReciveMenu.length > 0) {
                    ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
                    for (int i = 0; i < mListOfReciveMenu.length; i++) {
                        // All pages are added before setAdapter runs, so the pager sees the full
                        // page count at once.
                        adapter.addFrag(new MainFragment(), mListOfReciveMenu[i].name, mListOfReciveMenu[i].child);
                    }

                    viewPager.setAdapter(adapter);
                    // The "id" extra picks the starting tab and defaults to 0. For example, id 2
                    // with three menu entries opens the third tab.
                    viewPager.setCurrentItem(getIntent().getIntExtra("id", 0),true);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Finishing removes this screen from the back stack, so going back from
                // InternetActivity does not return to a page with no tabs.
                startActivity(new Intent(CategoryActivity.this, InternetActivity.class));
                finish();
            }
        },Configuration.getInstance().getString(this,Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/index.aspx?site_id=" + Utility.mSiteId + "&ob=1", false);
    }

    /**
     * The three lists are parallel and indexed by page position; addFrag appends to all of them
     * together so their lengths stay equal.
     */
    class ViewPagerAdapter extends FragmentPagerAdapter {
        private final List<Fragment> mFragmentList = new ArrayList<>();
        private final List<String> mFragmentTitleList = new ArrayList<>();
        private final List<Child[]> mFragmentChildMenus = new ArrayList<>();

        public ViewPagerAdapter(FragmentManager manager) {
            super(manager);
        }

        @Override
        public Fragment getItem(int position) {
            ArrayList<String> title = new ArrayList<String>();
            ArrayList<String> imageUrl = new ArrayList<String>();
            ArrayList<String> url = new ArrayList<String>();

            Child[] child = mFragmentChildMenus.get(position);
            for (int i = 0; i < child.length; i++) {
                title.add(child[i].name);
                imageUrl.add(child[i].img);
                url.add(child[i].url);
            }

            return MainFragment.newInstance(position, title, imageUrl, url);
        }

        @Override
        public int getCount() {
            // The stored fragments serve only to count pages here, since getItem never returns
            // them.
            return mFragmentList.size();
        }

        public void addFrag(Fragment fragment, String title, Child[] child) {
            mFragmentList.add(fragment);
            mFragmentTitleList.add(title);
            mFragmentChildMenus.add(child);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragmentTitleList.get(position);
        }
    }
}
