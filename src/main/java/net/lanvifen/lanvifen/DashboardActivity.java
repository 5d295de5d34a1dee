/*
 * Builds a site's home screen from one JSON request and sends nearly every tap into an embedded
 * WebView. onCreate binds views in init, preloads a cookie page with setCookie, then mainAction
 * fetches the page data. Only for non-empty sections, it fills three image sliders, a category
 * list, a list of visited items, a grid of one to six image tiles and a paged grid of newest
 * items, then builds the drawer and wires the clicks. useWebview is the shared path for links:
 * pages on the configured site's host open over the dashboard, and any other URL goes to an
 * external app. mOpenedUrl, mShowWebview and mSiteUrl tie useWebview, its page callbacks and the
 * back key together, and the file chooser callbacks hand picked or captured files back to the page
 * through onActivityResult.
 */
package net.lanvifen.lanvifen;

import Helper.RecyclerViewClickListener;
import Helper.RecyclerViewTouchListener;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Parcelable;
import android.provider.MediaStore;
import android.support.design.widget.AppBarLayout;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Space;
import android.widget.TableLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.VolleyError;
import com.bumptech.glide.Glide;
import com.daimajia.slider.library.Indicators.PagerIndicator;
import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.SliderTypes.DefaultSliderView;
import com.daimajia.slider.library.Tricks.ViewPagerEx;
import com.google.gson.Gson;

import drawercategory.ExpandableRecyclerAdapter;
import drawercategory.MovieCategory;
import drawercategory.MovieCategoryAdapter;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.json.JSONObject;

import lorveto.AdapterKalaNew;
import lorveto.App;
import lorveto.Snap;
import lorveto.SnapAdapter;
import lorveto.SnapPorBazdidha;
import lorveto.SnapSmallAdapter;

import tabs.CategoryActivity;

/**
 * The slider, page-change and toolbar interfaces are implemented with empty or pass-through
 * handlers; slide taps reach the per-slide listeners attached in the prepareDataForSlidingImages
 * methods instead.
 */
public class DashboardActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener, ViewPagerEx.OnPageChangeListener, Toolbar.OnMenuItemClickListener {
    /**
     * Last drawer slide fraction, 0 when closed and 1 when fully open, fed to the arrow drawable
     * on every slide event in drawer().
     */
    private float offset;
    /**
     * Whether the arrow drawable is flipped; it changes only near the two ends of a slide, so
     * every fraction in between keeps the last state.
     */
    private boolean flipped;
    private boolean mHorizontal;
    private DrawerArrowDrawable drawerArrowDrawable;
    ImageView imageView;
    ImageView mDrawerImage;
    ImageView mSliderImage;
    ImageView mClose;
    ImageView mSearch;
    ImageView mBuyBasket;
    WebView mWebview;
    ImageView mWebviewWating;
    EditText mSearchEdt;
    ImageView mImagePuzzel_1_1;
    ImageView mImagePuzzel_1_2;
    ImageView mImagePuzzel_2_2;
    ImageView mImagePuzzel_1_3;
    ImageView mImagePuzzel_2_3;
    ImageView mImagePuzzel_3_3;
    ImageView mImagePuzzel_1_4;
    ImageView mImagePuzzel_2_4;
    ImageView mImagePuzzel_3_4;
    ImageView mImagePuzzel_4_4;
    ImageView mImagePuzzel_1_5;
    ImageView mImagePuzzel_2_5;
    ImageView mImagePuzzel_3_5;
    ImageView mImagePuzzel_4_5;
    ImageView mImagePuzzel_5_5;
    ImageView mImagePuzzel_1_6;
    ImageView mImagePuzzel_2_6;
    ImageView mImagePuzzel_3_6;
    ImageView mImagePuzzel_4_6;
    ImageView mImagePuzzel_5_6;
    ImageView mImagePuzzel_6_6;
    ProgressBar mCenterProgress;
    ProgressBar mBottomProgress;
    RelativeLayout mFristPanel;
    RelativeLayout mSearchPanel;
    TextView mPageTitle;
    TextView mPishnahadeShegoftAngizTitle;
    WebView mPishnahadeSegoftAngizTimerWebview;
    TextView mNewKalaTitle;
    TextView mEnterRegister;
    TextView mCreatedTitle;
    private RecyclerView mRecyclerView;
    private RecyclerView mRecyclerViewSmall;
    private SliderLayout mSliderLayout1;
    private SliderLayout mSliderLayout2;
    private SliderLayout mSliderLayout3;
    private RecyclerView mMenuExpandableRecyclerView;
    private MovieCategoryAdapter mAdapter;
    LinearLayout mTopDrawer;
    LinearLayout mPanel_1_Tayi;
    LinearLayout mPanel_2_Tayi;
    LinearLayout mPanel_3_Tayi;
    LinearLayout mPanel_4_Tayi;
    LinearLayout mPanel_5_Tayi;
    LinearLayout mPanel_6_Tayi;
    MainClass.Por_bazdid[] mListOfRecivePor_bazdid;
    GetDataJson mGetData;
    Gson mGson;
    String mSiteUrl;
    DrawerLayout mDrawer;

    //show items in recyclerview
    AdapterKalaNew mAdapterKalaNew;
    /**
     * Newest items in the order the grid shows them. The click listener reads a URL from here by
     * adapter position, so each item must be appended here and to mAdapterKalaNew together and in
     * the same order.
     */
    ArrayList<KalaNewClass.Items> mListOfReciveKalaNew;
    ArrayList<MenuClass.Items> mListOfReciveMenu;
    //show jadidtarinha in recyclerView
    boolean mDoubleBackToExitPressedOnce;
    /**
     * Raw screen Y where a touch on the newest-items grid began; it is compared with mY_End to
     * detect the upward swipe that asks for another page.
     */
    float mY_Start;
    float mY_End;
    /**
     * Next page of newest items to request. It rises by one after each non-empty page and becomes
     * -1 once a page comes back empty or a request fails, and both the swipe listener and the
     * response handler stop paging at -1.
     */
    int mPageNumber = 1;
    // true while a page of new items is requested, so that one page is not requested twice
    boolean mLoadingPage;

    //slider 1
    MainClass.Slider_1[] mListOfReciveSlider_1;
    //slider 2
    MainClass.Slider_2[] mListOfReciveSlider_2;
    //newTayi
    MainClass.Tasvir_6tayi[] mListOfReciveTasvir_6tayi;
    //slider New
    MainClass.Slider_takfif[] mListOfReciveSliderTakfif;

    Typeface mVazirTypeface;

    MainClass.Menu[] mCategoriesMenus;
    /**
     * Child arrays of the drawer menu, one entry per parent in parent order, with null for a
     * parent that has no children.
     */
    List<ChildMenu[]> mChildMenuArrayList;
    ArrayList<String> mExpandablesParentId;
    /**
     * Parent and child menu URLs flattened in menu order: each parent's URL is followed directly
     * by the URLs of its children.
     */
    ArrayList<String> mExpandablesUrl;
    public Handler mHandler;
    /**
     * Loop flag of the countdown thread started in playHandler; volatile so that the thread sees
     * the false that onDestroy writes on the main thread.
     */
    public volatile boolean continue_or_stop;
    ArrayList<String> mDescriptionArrayList;
    ArrayList<BaseSiteClass.Items> mListOfReciveBase;
    String mObsolote;
    /**
     * Pending upload callback from onShowFileChooser. It is answered in onActivityResult, or with
     * null when a newer chooser request replaces it, and then cleared.
     */
    private android.webkit.ValueCallback<Uri[]> mFilePathCallback;
    /**
     * Both request codes equal 1. onActivityResult tells the two upload paths apart by the SDK
     * level and by which callback is set, not by the code.
     */
    private final static int FILECHOOSER_RESULTCODE = 1;
    private static final int INPUT_FILE_REQUEST_CODE = 1;
    private static final String TAG = DashboardActivity.class.getSimpleName();
    /**
     * Path of the file the camera writes to, prefixed with "file:" so that Uri.parse in
     * onActivityResult yields a file URI when the camera returns no intent data.
     */
    private String mCameraPhotoPath;
    /**
     * Parent rows of the drawer's expandable menu, indexed by the position that parentAction
     * receives from the expand listener.
     */
    List<MovieCategory> mMainCategory;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to come before setContentView, or the framework throws. The
        // portrait lock and the keep-screen-on flag apply to this whole screen.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.dashboard);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // init must run first, because setCookie uses mWebview and mainAction uses mGetData, and
        // both are set there.
        init();
        setCookie();

        // The waiting image and centre spinner cover the screen until mainAction's success handler
        // hides them or useWebview takes over.
        mWebviewWating.setVisibility(View.VISIBLE);
        mCenterProgress.setVisibility(View.VISIBLE);

        mainAction();
    }

    /**
     * Binds the views, applies the stored colour, font and texts, and creates the request helper
     * and Gson parser that every later request in this class shares.
     */
    public void init() {

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar_dashboard);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(false);

        // The typeface is loaded once from assets and reused for each text set here and for every
        // drawer row that createMenu inflates.
        mVazirTypeface = Typeface.createFromAsset(getAssets(), "font/Vazir-FD.ttf");

        FrameLayout actionbar = (FrameLayout) findViewById(R.id.actionbar);
        mWebview = (WebView) findViewById(R.id.webview);
        mWebviewWating = (ImageView) findViewById(R.id.webview_wating);
        mCenterProgress = (ProgressBar) findViewById(R.id.screen_wait_center_dashboard);
        mBottomProgress = (ProgressBar) findViewById(R.id.screen_wait_bottom_dashboard);
        mFristPanel = (RelativeLayout) findViewById(R.id.frist_panel);
        mSearchPanel = (RelativeLayout) findViewById(R.id.search_panel);
        mPageTitle = (TextView) findViewById(R.id.app_name);
        mPishnahadeShegoftAngizTitle = (TextView) findViewById(R.id.slider_3_title);
        mNewKalaTitle = (TextView) findViewById(R.id.jadidtarinha_title);
        mSearchEdt = (EditText) findViewById(R.id.search_edt);
        mSearch = (ImageView) findViewById(R.id.search_btn);
        mClose = (ImageView) findViewById(R.id.close_btn);
        mBuyBasket = (ImageView) findViewById(R.id.buy_basket_btn);
        mDrawerImage = (ImageView) findViewById(R.id.drawer_image);
        mTopDrawer = (LinearLayout) findViewById(R.id.linearLayout);
        mEnterRegister = (TextView) findViewById(R.id.enter_register);
        mCreatedTitle = (TextView) findViewById(R.id.created_title);
        mPishnahadeSegoftAngizTimerWebview = (WebView) findViewById(R.id.slider_3_title_webview);

        // Toolbar and drawer colors are set only when a splash color is stored.
        if (Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR).trim().length() > 0) {
            // Color.parseColor throws IllegalArgumentException on text it cannot parse; the guard
            // above only rejects a blank value.
            actionbar.setBackgroundColor(Color.parseColor(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR)));
            mTopDrawer.setBackgroundColor(Color.parseColor(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SPLASH_COLOR)));
        }
        mPageTitle.setTypeface(mVazirTypeface);
        mSearchEdt.setTypeface(mVazirTypeface);
        mPishnahadeShegoftAngizTitle.setTypeface(mVazirTypeface);
        mNewKalaTitle.setTypeface(mVazirTypeface);
        mEnterRegister.setTypeface(mVazirTypeface);
        mCreatedTitle.setTypeface(mVazirTypeface);

        mPageTitle.setText(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.TITLE_SITE));
        // With no CREATED text, the label is emptied and its padding removed so that it takes no
        // visible space. Its click handler in buttonsClicks checks the same setting before it
        // opens CREATED_LINK.
        if (Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.CREATED).trim().length() > 0) {
            mCreatedTitle.setText(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.CREATED));
        } else {
            mCreatedTitle.setText("");
            mCreatedTitle.setPadding(0, 0, 0, 0);
        }
        // The drawer header image loads from the NAVIGATION setting through Glide, with a
        // transparent placeholder, so the area stays blank until the image arrives.
        Glide.with(this).load(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.NAVIGATION)).placeholder(R.drawable.transparent).into(mDrawerImage);

        mGetData = new GetDataJson(this);
        mGson = new Gson();
    }

    /**
     * Requests the home page data. On success, each section is built only when its array is
     * non-empty, so an empty section is never made visible. On failure, the screen is replaced by
     * InternetActivity.
     */
    public void mainAction() {
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                // Gson maps the JSON onto MainClass. The six arrays kept below feed the section
                // builders now and the click listeners later.
                MainClass mainClass = mGson.fromJson(result.toString(), MainClass.class);

                mListOfReciveSlider_1 = mainClass.slider_1;
                mCategoriesMenus = mainClass.menu;
                mListOfRecivePor_bazdid = mainClass.por_bazdid;
                mListOfReciveSlider_2 = mainClass.slider_2;
                mListOfReciveTasvir_6tayi = mainClass.tasvir_6tayi;
                mListOfReciveSliderTakfif = mainClass.slider_takfif;

                if (mListOfReciveSlider_1.length > 0) {
                    // The stored SLIDER_1, SLIDER_2 and SLIDER_3 integers each choose a slider's
                    // transition by index into mEffectId.
                    prepareDataForSlidingImages1(Configuration.getInstance().getInt(DashboardActivity.this, Configuration.SharedPrefsTypes.SLIDER_1));
                }
                if (mCategoriesMenus.length > 0) {
                    setupSmallAdapter();
                }
                if (mListOfRecivePor_bazdid.length > 0) {
                    setupAdapter();
                }

                if (mListOfReciveSlider_2.length > 0) {
                    prepareDataForSlidingImages2(Configuration.getInstance().getInt(DashboardActivity.this, Configuration.SharedPrefsTypes.SLIDER_2));
                }
                if (mListOfReciveTasvir_6tayi.length > 0) {
                    // panels_n_Tayi must run before buttonsClicks, which attaches clicks to the
                    // image views this call looks up for the same array length.
                    panels_n_Tayi();
                }
                if (mListOfReciveSliderTakfif.length > 0) {
                    prepareDataForSlidingImages3(Configuration.getInstance().getInt(DashboardActivity.this, Configuration.SharedPrefsTypes.SLIDER_3));
                }

                // buttonsClicks reads mListOfReciveTasvir_6tayi and mDrawer, so it has to follow
                // both the assignments above and drawer(). drawer() also starts the two drawer
                // requests.
                drawer();
                buttonsClicks();
                setupJadidtarinhaAdapter();

                // An "url" extra opens that page at once and closes the end drawer. Otherwise the
                // waiting overlays raised in onCreate are hidden here.
                if (getIntent().getStringExtra("url") != null && getIntent().getStringExtra("url").trim().length() > 0) {
                    useWebview(getIntent().getStringExtra("url"));
                    mDrawer.closeDrawer(Gravity.END);
                } else {
                    mWebviewWating.setVisibility(View.INVISIBLE);
                    mCenterProgress.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // Any failure of the home request swaps this screen for InternetActivity. finish
                // removes the dashboard from the back stack.
                startActivity(new Intent(DashboardActivity.this, InternetActivity.class));
                finish();
            }
        }, Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/index.aspx?site_id=" + Utility.mSiteId + "&ob=1", false);
    }

    /**
     * Sets up the drawer's animated arrow and its open/close click by layout direction, then
     * starts the requests that fill the drawer's fixed rows and category menu.
     */
    public void drawer() {
        AppBarLayout.OnOffsetChangedListener mListener = new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports collapsing as a negative offset, so its absolute value is
                // the collapsed distance in pixels. This local hides the field of the same name.
                int offset = Math.abs(verticalOffset);
                boolean loaded = Utility.getConnectivityStatus(DashboardActivity.this, true);
                if (loaded) {
                    appBarLayout.setExpanded(false);
                }

                // Alpha ramps from 0 to 255 over the first half of the slider height. Example: a
                // slider_main of 400 px gives a half of 200; an offset of 100 yields 100*255/200 =
                // 127, and any offset past 200 gives 255.
                int alpha = 0;
                if (offset > (getResources().getDimension(R.dimen.slider_main) / 2) || alpha > 254) alpha = 255;
                else alpha = (int) (offset * 255 / (getResources().getDimension(R.dimen.slider_main) / 2));
                Log.d("page", alpha + " : " + offset);

                // Only the alpha varies: the red, green and blue bytes are taken from
                // colorPrimary, so the bar at R.id.image fades in with the same colour as the
                // header collapses.
                int c = getResources().getColor(R.color.colorPrimary);
                int red = (c >> 16) & 0xFF;
                int green = (c >> 8) & 0xFF;
                int blue = (c >> 0) & 0xFF;
                int mColor = Color.argb(alpha, red, green, blue);
                findViewById(R.id.image).setBackgroundColor(mColor);
            }
        };

        mDrawer = (DrawerLayout) findViewById(R.id.drawer_layout);
        imageView = (ImageView) findViewById(R.id.drawer_indicator);
        mMenuExpandableRecyclerView = (RecyclerView) findViewById(R.id.menu_expandableRecyclerView);

        Resources resources = getResources();

        drawerArrowDrawable = new DrawerArrowDrawable(resources);
        drawerArrowDrawable.setStrokeColor(resources.getColor(R.color.colorPrimary));
        imageView.setImageDrawable(drawerArrowDrawable);
        // Slide fractions drive the arrow animation through setFlip and setParameter on the
        // drawable created above.
        mDrawer.setDrawerListener(new DrawerLayout.SimpleDrawerListener() {
            public void onDrawerSlide(View drawerView, float slideOffset) {
                offset = slideOffset;
                // Sometimes slideOffset ends up so close to but not quite 1 or 0.
                if (slideOffset >= .995) {
                    flipped = true;
                    drawerArrowDrawable.setFlip(flipped);
                } else if (slideOffset <= .005) {
                    flipped = false;
                    drawerArrowDrawable.setFlip(flipped);
                }
                // The raw fraction is passed on each event, and the flip changes only within 0.005
                // of either end. Example: 0.996 sets flipped true, 0.5 leaves it unchanged, and
                // 0.004 sets it false.
                drawerArrowDrawable.setParameter(offset);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Utility.direction_ar picks the side: START when false, END when true. Every
                // other close call in this class targets END.
                if (!Utility.direction_ar) {
                    if (mDrawer.isDrawerVisible(Gravity.START)) {
                        mDrawer.closeDrawer(Gravity.START);
                    } else {
                        mDrawer.openDrawer(Gravity.START);
                    }
                } else {
                    if (mDrawer.isDrawerVisible(Gravity.END)) {
                        mDrawer.closeDrawer(Gravity.END);
                    } else {
                        mDrawer.openDrawer(Gravity.END);
                    }
                }

            }
        });

        // Utility.inflater must be set before getObsolote, because its response handler calls
        // createMenu, which inflates every drawer row with it.
        Utility.inflater = LayoutInflater.from(getApplicationContext());
        getObsolote(true);
        createExpandableMenu();
    }

    @SuppressWarnings("unused")
    public void getObsolote(final boolean obsolateNew) {
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                ObsoloteClass obsoloteClass = mGson.fromJson(result.toString(), ObsoloteClass.class);

                mObsolote = obsoloteClass.obsolote;

                // menulist and img are parallel arrays of three. Row i takes text i and icon i,
                // and only row 2 gets a value: the received total, a space, then the toman string.
                String menulist[] = {getString(R.string.home), getString(R.string.category), getString(R.string.buy_basket)};
                int img[] = {R.drawable.home, R.drawable.category, R.drawable.btn_store_drawer};

                ArrayList<menuItem> items = new ArrayList<>();
                for (int i = 0; i < menulist.length; i++) {
                    menuItem item = new menuItem();
                    item.text = menulist[i];
                    item.value = i == 2 ? mObsolote + " " + getString(R.string.toman) : "";
                    item.img_resorce = img[i];
                    items.add(item);
                }

                createMenu(items, obsolateNew);
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        }, Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/menu.aspx?factor=1&id=0&tedad=0&size=", true);
    }

    /**
     * Clears the drawer table and inflates one row per item, so repeated calls replace the rows
     * instead of adding to them. Each row's click is chosen by its index j, a final copy of i for
     * the listener: 0 returns to the dashboard, 1 opens CategoryActivity when connected, and 2
     * opens the basket page.
     */
    public void createMenu(ArrayList<menuItem> items, boolean obsolateNew) {

        TableLayout table = (TableLayout) findViewById(R.id.drawer_table);
        table.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int j = i;
            View v = Utility.inflater.inflate(R.layout.drawer_menu_item, null, false);
            TextView text = (TextView) v.findViewById(R.id.menu_text);
            TextView value = (TextView) v.findViewById(R.id.menu_text_value);
            ImageView img = (ImageView) v.findViewById(R.id.menu_img);
            text.setTypeface(mVazirTypeface);
            value.setTypeface(mVazirTypeface);
            // Row text colour comes from the stored COLOR setting through Color.parseColor, which
            // throws on a value it cannot parse. The value text uses a fixed colour resource.
            text.setTextColor(Color.parseColor(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.COLOR)));
            value.setTextColor(getResources().getColor(R.color.background_round_green));

            text.setText(items.get(i).text);
            value.setText(items.get(i).value);
            img.setImageResource(items.get(i).img_resorce);

            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View arg0) {
                    switch (j) {
                        case 0:
                            // Home hides the WebView and restores the site title without
                            // navigating. mOpenedUrl keeps its last value.
                            mPageTitle.setText(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.TITLE_SITE));
                            mWebview.setVisibility(View.INVISIBLE);
                            mDrawer.closeDrawer(Gravity.END);
                            break;
                        case 1:
                            boolean loaded = Utility.getConnectivityStatus(DashboardActivity.this, true);
                            if (loaded) {
                                startActivity(new Intent(DashboardActivity.this, CategoryActivity.class));
                            }
                            break;
                        case 2:
                            useWebview(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.SITE_URL) + "/endfactor-utab");
                            mDrawer.closeDrawer(Gravity.END);
                            break;
                    }
                }
            });
            table.addView(v);
        }
    }

    @SuppressWarnings("unused")
    public void createExpandableMenu() {
        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                // Reset with each answer, because each finished page calls this again and two
                // answers may arrive together. Without the reset, old entries would push the index
                // alignment used below out of step.
                mChildMenuArrayList = new ArrayList<>();

                MenuClass menuClass = mGson.fromJson(result.toString(), MenuClass.class);
                mListOfReciveMenu = menuClass.menus;

                if (mListOfReciveMenu.size() > 0) {
                    // The loop adds exactly one entry per parent to mChildMenuArrayList, either an
                    // array or null, so get(i) below returns the children of parent i.
                    MovieCategory[] movieCategories = new MovieCategory[mListOfReciveMenu.size()];
                    mExpandablesParentId = new ArrayList<>();
                    mExpandablesUrl = new ArrayList<>();

                    for (int i = 0; i < mListOfReciveMenu.size(); i++) {
                        mExpandablesUrl.add(mListOfReciveMenu.get(i).url);
                        if (mListOfReciveMenu.get(i).child != null) {
                            ChildMenu[] childMenus = new ChildMenu[mListOfReciveMenu.get(i).child.length];
                            for (int j = 0; j < childMenus.length; j++) {
                                childMenus[j] = mListOfReciveMenu.get(i).child[j];
                                mExpandablesUrl.add(mListOfReciveMenu.get(i).child[j].url);
                            }
                            mChildMenuArrayList.add(childMenus);
                            // Only the first child's login field is read. Any value other than
                            // "true" or "false" becomes the drawer's enter/register label, and
                            // buttonsClicks opens the sign-in page only while that label equals
                            // R.string.enter_register.
                            if (!childMenus[0].login.trim().equals("true") && !childMenus[0].login.trim().equals("false")) {
                                mEnterRegister.setText(childMenus[0].login.trim());
                            }
                        } else {
                            mChildMenuArrayList.add(null);
                        }

                        // A parent without children gets a null child list. Arrays.asList wraps
                        // the child array as a fixed-size list backed by that array.
                        movieCategories[i] = new MovieCategory(mListOfReciveMenu.get(i).name,
                                mListOfReciveMenu.get(i).url,
                                mListOfReciveMenu.get(i).image_url,
                                mListOfReciveMenu.get(i).login,
                                mListOfReciveMenu.get(i).highlighted,
                                mChildMenuArrayList.get(i) != null ? Arrays.asList(mChildMenuArrayList.get(i)) : null);
                    }

                    mMainCategory = Arrays.asList(movieCategories);
                    mAdapter = new MovieCategoryAdapter(DashboardActivity.this, mMainCategory);
                    mMenuExpandableRecyclerView.setAdapter(mAdapter);
                    mMenuExpandableRecyclerView.setLayoutManager(new LinearLayoutManager(DashboardActivity.this));
                    // Expanding a parent row calls parentAction with the reported position;
                    // collapsing does nothing.
                    mAdapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
                        @Override
                        public void onListItemExpanded(int position) {
                            parentAction(position);
                        }

                        @Override
                        public void onListItemCollapsed(int position) {
                        }
                    });
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
            }
        }, Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/menu.aspx?site_id=" + Utility.mSiteId + "&menu_left=1&ob=1", true);
    }

    /**
     * Opens a parent's page only when both its name and URL are non-blank after trimming.
     * Otherwise expanding the row has no further effect here.
     */
    public void parentAction(int position) {
        if (mMainCategory.get(position).getName().trim().length() > 0 && mMainCategory.get(position).getUrl().trim().length() > 0) {
            mDrawer.closeDrawer(Gravity.END);
            useWebview(mMainCategory.get(position).getUrl());
        }
    }

    //region WEBVIEW

    public void setCookie() {

        String cookieStr = Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/cocki.aspx";
        mWebview.setWebViewClient(new WebViewClient());
        mWebview.getSettings().setJavaScriptEnabled(true);
        mWebview.getSettings().setDomStorageEnabled(true);
        mWebview.setWebChromeClient(new WebChromeClient());
        mWebview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mWebview.loadUrl(cookieStr);

        CookieSyncManager.createInstance(this);
        CookieManager mCookieManager = CookieManager.getInstance();
        String cookietotal = mCookieManager.getCookie(cookieStr);

        mCookieManager.setCookie("url", cookietotal);

    }

    /**
     * "-1" marks that no page is open. The back key tests for it before calling goBack, and it is
     * reset there when the WebView is hidden.
     */
    String mOpenedUrl = "-1";

    /**
     * Opens a URL in the in-app WebView, or in an external app when it is off-site. Nothing
     * happens without connectivity. mOpenedUrl keeps the requested URL for the back key and the
     * logout check.
     */
    public void useWebview(String url) {

        // mSiteUrl is read again on every call, because isSiteUrl and the page callbacks below
        // compare against it.
        mSiteUrl = Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL);
        mOpenedUrl = url;
        boolean loaded = Utility.getConnectivityStatus(this, true);
        if (loaded) {
            // isSiteUrl decides the route. A URL on another host, with a non-web scheme or with a
            // different port leaves the app through ACTION_VIEW, and the waiting overlay is
            // cleared because nothing will load here.
            if (!isSiteUrl(url)) {

                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                startActivity(intent);

                mWebviewWating.setVisibility(View.INVISIBLE);
                mCenterProgress.setVisibility(View.INVISIBLE);

            } else {

                // mShowWebview stays true until the page finishes. onKeyDown and the title update
                // in onPageFinished both read it.
                mShowWebview = true;
                mWebviewWating.setVisibility(View.VISIBLE);
                mCenterProgress.setVisibility(View.VISIBLE);
                mWebview.setVisibility(View.VISIBLE);

                // The cookie string stored for the cookie page is copied to the target URL and
                // synced before loading, so the request carries the cookies the cookie page
                // received.
                CookieSyncManager.createInstance(this);
                CookieManager mCookieManager = CookieManager.getInstance();
                String cookieStr = Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/cocki.aspx";
                String cookietotal = mCookieManager.getCookie(cookieStr);

                mCookieManager.setCookie(url, cookietotal);
                CookieSyncManager.getInstance().sync();

                WebSettings webSettings = mWebview.getSettings();
                webSettings.setJavaScriptEnabled(true);
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setAllowFileAccess(true);

                mWebview.setWebViewClient(new Client());
                mWebview.setWebChromeClient(new ChromeClient());

                // The WebView uses hardware layers on KitKat and later, and software layers from
                // Honeycomb up to KitKat. Older releases keep the default.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    mWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
                } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB && Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    mWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                }

                webSettings.setBuiltInZoomControls(true);

                mWebview.setWebViewClient(new WebViewClient() {
                    public boolean shouldOverrideUrlLoading(WebView view, String url) {
                        return super.shouldOverrideUrlLoading(view, url);
                    }
                });

                mWebview.loadUrl(url);

                // Page events from here on reach this client. It sends off-site URLs out, handles
                // the ordertimer and site-root cases, and refreshes the drawer when a site page
                // finishes.
                mWebview.setWebViewClient(new WebViewClient() {

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {

                        // A page start on another host is stopped and handed to an external app,
                        // and the waiting overlay is cleared.
                        if (!isSiteUrl(url)) {
                            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                            startActivity(intent);

                            view.stopLoading();
                            mWebviewWating.setVisibility(View.INVISIBLE);
                            mCenterProgress.setVisibility(View.INVISIBLE);

                        } else {

                            mShowWebview = true;
                            // A URL containing "ordertimer" is also opened in an external app, and
                            // the WebView then loads the site's factors page through useWebview.
                            if (url.indexOf("ordertimer") > -1) {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                                startActivity(intent);
                                useWebview(mSiteUrl + "/factors-utab");
                            } else if (url.replace("https", "http").equals(mSiteUrl.replace("https", "http"))
                                    || url.replace("https", "http").equals(mSiteUrl.replace("https", "http") + "/")) {
                                mWebview.setVisibility(View.INVISIBLE);
                                mWebviewWating.setVisibility(View.INVISIBLE);
                                mCenterProgress.setVisibility(View.INVISIBLE);
                                mPageTitle.setText(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.TITLE_SITE));

                            }
                        }
                    }

                    @Override
                    public void onPageFinished(WebView view, final String url) {
                        if (!isSiteUrl(url)) {
                            view.stopLoading();
                            mWebviewWating.setVisibility(View.INVISIBLE);
                            mCenterProgress.setVisibility(View.INVISIBLE);

                        } else {
                            super.onPageFinished(mWebview, url);

                            // The overlay stays up for the site root and while the opened URL
                            // holds "ordertimer". Other pages clear it and, on the first finish
                            // after a load began, set the toolbar title to the page title.
                            if (!url.equals(mSiteUrl) && !url.equals(mSiteUrl + "/") && mOpenedUrl.indexOf("ordertimer") <= -1) {
                                mWebviewWating.setVisibility(View.INVISIBLE);
                                mCenterProgress.setVisibility(View.INVISIBLE);

                                if (mShowWebview) {
                                    mPageTitle.setText(view.getTitle());
                                }
                            }

                            // Each finished on-site page re-requests the basket row and the
                            // category menu. mShowWebview is then cleared, so later finishes of
                            // the same navigation keep the title.
                            getObsolote(true);
                            createExpandableMenu();

                            mShowWebview = false;

                            // When the opened URL contains "logoute=1", the replaced string
                            // differs and the drawer label is reset to enter_register, which lets
                            // the sign-in click in buttonsClicks work again.
                            if (mOpenedUrl.replace("logoute=1", "") != mOpenedUrl) {
                                mEnterRegister.setText(getString(R.string.enter_register));
                            }
                        }
                    }
                });
            }
        }
    }

    /**
     * A URL counts as on-site only when it is http or https, its host equals the configured site's
     * host ignoring case, and its port matches. Null input or an unset mSiteUrl gives false. The
     * scheme is not compared to the site's own scheme. Example: the same host in capitals, both
     * without an explicit port (getPort returns -1), gives true; the same host with port 8080
     * against no port gives false.
     */
    private boolean isSiteUrl(String url) {
        if (url == null || mSiteUrl == null) {
            return false;
        }
        Uri target = Uri.parse(url);
        Uri site = Uri.parse(mSiteUrl);
        String scheme = target.getScheme();
        String host = target.getHost();
        return ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme))
                && host != null && host.equalsIgnoreCase(site.getHost())
                && target.getPort() == site.getPort();
    }

    /**
     * Handles upload requests from page file inputs. onShowFileChooser serves Lollipop and later,
     * and the three openFileChooser overloads serve older WebViews. Both deliver their results
     * through onActivityResult.
     */
    public class ChromeClient extends WebChromeClient {

        @SuppressWarnings("unused")
        public boolean onShowFileChooser(WebView webView, android.webkit.ValueCallback<Uri[]> filePath, WebChromeClient.FileChooserParams fileChooserParams) {
            // The previous callback is answered with null before the new one is stored, because
            // the WebView expects each upload callback to receive a value.
            if (mFilePathCallback != null) {
                mFilePathCallback.onReceiveValue(null);
            }
            mFilePathCallback = filePath;

            // A camera option is offered only when some app resolves ACTION_IMAGE_CAPTURE and the
            // output file could be created. Otherwise the chooser lists the content pickers alone.
            Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
                // Create the File where the photo should go
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                    takePictureIntent.putExtra(getString(R.string.photo_path), mCameraPhotoPath);
                } catch (IOException ex) {
                    // Error occurred while creating the File
                    Log.e(TAG, "Unable to create Image File", ex);
                }

                // Continue only if the File was successfully created
                if (photoFile != null) {
                    mCameraPhotoPath = "file:" + photoFile.getAbsolutePath();
                    // EXTRA_OUTPUT makes the camera write the photo into the prepared file, which
                    // is why onActivityResult can fall back to mCameraPhotoPath when the result
                    // intent is null.
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
                } else {
                    takePictureIntent = null;
                }
            }

            Intent contentSelectionIntent = new Intent(Intent.ACTION_GET_CONTENT);
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE);
            contentSelectionIntent.setType("*/*");
            Intent[] intentArray;
            if (takePictureIntent != null) {
                intentArray = new Intent[]{takePictureIntent};
            } else {
                intentArray = new Intent[0];
            }

            // The chooser shows the content picker as its main intent, with the camera intent, if
            // any, as an extra initial option. Returning true tells the WebView that the callback
            // will be answered later.
            Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
            chooserIntent.putExtra(Intent.EXTRA_INTENT, contentSelectionIntent);
            chooserIntent.putExtra(Intent.EXTRA_TITLE, getString(R.string.select_file));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intentArray);
            startActivityForResult(chooserIntent, INPUT_FILE_REQUEST_CODE);

            return true;
        }

        // Legacy single-file chooser entry point
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
            // The legacy path stores a single-URI callback and a fixed camera output URI. The file
            // is named from the current time in milliseconds and placed in a subfolder of the
            // public Pictures directory, which is created when missing.
            mUploadMessage = uploadMsg;

            // Create AndroidExampleFolder at sdcard
            File imageStorageDir = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "AndroidExampleFolder");

            if (!imageStorageDir.exists())
                imageStorageDir.mkdirs();

            // Create camera captured image file path and name
            File file = new File(imageStorageDir + File.separator + "IMG_" + String.valueOf(System.currentTimeMillis()) + ".jpg");

            mCapturedImageURI = Uri.fromFile(file);
            // Camera capture image intent
            final Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mCapturedImageURI);
// Create file chooser intent
            Intent i = new Intent(Intent.ACTION_GET_CONTENT);
            i.addCategory(Intent.CATEGORY_OPENABLE);
            i.setType("*/*");

            // Create chooser intent
            Intent chooserIntent = Intent.createChooser(i, getString(R.string.select_file));

// Set camera intent to file chooser
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{captureIntent});

// On select image call onActivityResult method of activity
            startActivityForResult(chooserIntent, FILECHOOSER_RESULTCODE);
        }

        public void openFileChooser(ValueCallback<Uri> uploadMsg) {
            // Both the shorter and the longer overloads delegate to the two-argument form; the
            // capture argument is not used.
            openFileChooser(uploadMsg, "");
        }

        @SuppressWarnings("unused")
        public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
            openFileChooser(uploadMsg, acceptType);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            if (requestCode == INPUT_FILE_REQUEST_CODE && mFilePathCallback != null) {
                Uri[] results = null;
                // Check that the response is a good one
                if (resultCode == Activity.RESULT_OK) {
                    // With RESULT_OK and no intent, the camera wrote to the file prepared in
                    // onShowFileChooser, so that path is returned. Otherwise the intent's data
                    // string is used when present.
                    if (intent == null) {
                        // If there is not data, then we may have taken a photo
                        if (mCameraPhotoPath != null) {
                            results = new Uri[]{Uri.parse(mCameraPhotoPath)};
                        }
                    } else {
                        String dataString = intent.getDataString();
                        if (dataString != null) {
                            results = new Uri[]{Uri.parse(dataString)};
                        }
                    }
                }
                mFilePathCallback.onReceiveValue(results);
                mFilePathCallback = null;
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {


            if (requestCode == FILECHOOSER_RESULTCODE && mUploadMessage != null) {
                Uri result = null;
                if (resultCode != Activity.RESULT_OK) {
                    result = null;
                } else {
                    // retrieve from the private variable if the intent is null
                    try {
                        // The legacy branch returns mCapturedImageURI when the intent is null,
                        // that is, after a camera shot into the prepared file.
                        result = intent == null ? mCapturedImageURI : intent.getData();
                    } catch (Exception e) {
                        Toast.makeText(getApplicationContext(), "activity :" + e, Toast.LENGTH_LONG).show();
                    }
                }
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            } else {
                super.onActivityResult(requestCode, resultCode, intent);
            }
        }
    }

    private android.webkit.ValueCallback<Uri> mUploadMessage;
    private Uri mCapturedImageURI = null;

    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        // The name prefix is "JPEG_" plus a yyyyMMdd_HHmmss stamp and "_". File.createTempFile
        // inserts a generated part before the ".jpg" suffix, so two calls within the same second
        // still get different files.
        String imageFileName = "JPEG_" + timeStamp + "_";
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        return File.createTempFile(imageFileName, ".jpg", storageDir);
    }

    /**
     * Opens mailto links in an external app and loads all other links inside the same WebView,
     * showing one "Loading..." dialog per page load.
     */
    public class Client extends WebViewClient {

        ProgressDialog progressDialog;

        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.contains("mailto:")) {
                view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } else view.loadUrl(url);

            return true;
        }

        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // The null check keeps a single dialog when onPageStarted fires several times for one
            // load. onPageFinished dismisses it and clears the field so the next load shows a new
            // one.
            if (progressDialog == null) {
                progressDialog = new ProgressDialog(DashboardActivity.this);
                progressDialog.setMessage("Loading...");
                progressDialog.show();
            }
        }

        public void onPageFinished(WebView view, String url) {
            // The catch also covers a finish that arrives with no dialog, where progressDialog is
            // null.
            try {
                if (progressDialog.isShowing()) {
                    progressDialog.dismiss();
                    progressDialog = null;
                }
            } catch (Exception exception) {
                exception.printStackTrace();
            }
        }
    }

    //endregion
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Only back-key presses are consumed; every other key goes to super. Back works in stages:
        // hide the WebView when it shows the page that was opened, step back in its history when
        // possible, hide it when it is visible, and only otherwise start the double-press exit.
        // The end drawer is closed after each back press.
        boolean IshandleKey = false;
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (keyCode) {
                case KeyEvent.KEYCODE_BACK:
                    // mShowWebview is true while a page loads, so a back press during a load skips
                    // both history branches and hides the WebView.
                    if (mOpenedUrl.equals(mWebview.getUrl()) && (!mShowWebview)) {
                        mWebview.setVisibility(View.INVISIBLE);
                        // Resetting mOpenedUrl to "-1" blocks the goBack branch until useWebview
                        // opens another page.
                        mOpenedUrl = "-1";
                        mPageTitle.setText(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.TITLE_SITE));
                    } else if (mWebview.canGoBack() && !mOpenedUrl.equals("-1") && (!mShowWebview)) {
                        mWebview.goBack();
                    } else {
                        if (mWebview.getVisibility() == View.VISIBLE) {
                            mShowWebview = false;
                            mPageTitle.setText(Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.TITLE_SITE));
                            mWebview.setVisibility(View.INVISIBLE);
                        } else {
                            onBackPressedNew();
                        }
                    }

                    if (mDrawer != null) {
                        mDrawer.closeDrawer(Gravity.END);
                    }
                    IshandleKey = true;
                    break;
                default:
                    IshandleKey = false;
                    break;
            }
        }

        if (IshandleKey) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    //region 6 puzzel_tayi
    public void panels_n_Tayi() {
        // The array length picks one of six prepared layouts and binds that many tiles in order; a
        // length outside 1..6 shows only the outer frame. Only the image views of the chosen
        // layout are looked up, so buttonsClicks must switch on the same length.
        FrameLayout mPanelTasvir = (FrameLayout) findViewById(R.id.panel_6_tayi);
        mPanelTasvir.setVisibility(View.VISIBLE);

        switch (mListOfReciveTasvir_6tayi.length) {
            case 1:
                mPanel_1_Tayi = (LinearLayout) findViewById(R.id.main_1_tayi);
                mImagePuzzel_1_1 = (ImageView) findViewById(R.id.image_puzzel_1_1);

                mPanel_1_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_1, mListOfReciveTasvir_6tayi[0].image_url);
                break;

            case 2:
                mPanel_2_Tayi = (LinearLayout) findViewById(R.id.main_2_tayi);
                mImagePuzzel_1_2 = (ImageView) findViewById(R.id.image_puzzel_1_2);
                mImagePuzzel_2_2 = (ImageView) findViewById(R.id.image_puzzel_2_2);

                mPanel_2_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_2, mListOfReciveTasvir_6tayi[0].image_url);
                actionGlide(mImagePuzzel_2_2, mListOfReciveTasvir_6tayi[1].image_url);
                break;

            case 3:
                mPanel_3_Tayi = (LinearLayout) findViewById(R.id.main_3_tayi);
                mImagePuzzel_1_3 = (ImageView) findViewById(R.id.image_puzzel_1_3);
                mImagePuzzel_2_3 = (ImageView) findViewById(R.id.image_puzzel_2_3);
                mImagePuzzel_3_3 = (ImageView) findViewById(R.id.image_puzzel_3_3);

                mPanel_3_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_3, mListOfReciveTasvir_6tayi[0].image_url);
                actionGlide(mImagePuzzel_2_3, mListOfReciveTasvir_6tayi[1].image_url);
                actionGlide(mImagePuzzel_3_3, mListOfReciveTasvir_6tayi[2].image_url);
                break;

            case 4:
                mPanel_4_Tayi = (LinearLayout) findViewById(R.id.main_4_tayi);
                mImagePuzzel_1_4 = (ImageView) findViewById(R.id.image_puzzel_1_4);
                mImagePuzzel_2_4 = (ImageView) findViewById(R.id.image_puzzel_2_4);
                mImagePuzzel_3_4 = (ImageView) findViewById(R.id.image_puzzel_3_4);
                mImagePuzzel_4_4 = (ImageView) findViewById(R.id.image_puzzel_4_4);

                mPanel_4_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_4, mListOfReciveTasvir_6tayi[0].image_url);
                actionGlide(mImagePuzzel_2_4, mListOfReciveTasvir_6tayi[1].image_url);
                actionGlide(mImagePuzzel_3_4, mListOfReciveTasvir_6tayi[2].image_url);
                actionGlide(mImagePuzzel_4_4, mListOfReciveTasvir_6tayi[3].image_url);
                break;

            case 5:
                mPanel_5_Tayi = (LinearLayout) findViewById(R.id.main_5_tayi);
                mImagePuzzel_1_5 = (ImageView) findViewById(R.id.image_puzzel_1_5);
                mImagePuzzel_2_5 = (ImageView) findViewById(R.id.image_puzzel_2_5);
                mImagePuzzel_3_5 = (ImageView) findViewById(R.id.image_puzzel_3_5);
                mImagePuzzel_4_5 = (ImageView) findViewById(R.id.image_puzzel_4_5);
                mImagePuzzel_5_5 = (ImageView) findViewById(R.id.image_puzzel_5_5);

                mPanel_5_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_5, mListOfReciveTasvir_6tayi[0].image_url);
                actionGlide(mImagePuzzel_2_5, mListOfReciveTasvir_6tayi[1].image_url);
                actionGlide(mImagePuzzel_3_5, mListOfReciveTasvir_6tayi[2].image_url);
                actionGlide(mImagePuzzel_4_5, mListOfReciveTasvir_6tayi[3].image_url);
                actionGlide(mImagePuzzel_5_5, mListOfReciveTasvir_6tayi[4].image_url);
                break;

            case 6:
                mPanel_6_Tayi = (LinearLayout) findViewById(R.id.main_6_tayi);
                mImagePuzzel_1_6 = (ImageView) findViewById(R.id.image_puzzel_1_6);
                mImagePuzzel_2_6 = (ImageView) findViewById(R.id.image_puzzel_2_6);
                mImagePuzzel_3_6 = (ImageView) findViewById(R.id.image_puzzel_3_6);
                mImagePuzzel_4_6 = (ImageView) findViewById(R.id.image_puzzel_4_6);
                mImagePuzzel_5_6 = (ImageView) findViewById(R.id.image_puzzel_5_6);
                mImagePuzzel_6_6 = (ImageView) findViewById(R.id.image_puzzel_6_6);

                mPanel_6_Tayi.setVisibility(View.VISIBLE);
                actionGlide(mImagePuzzel_1_6, mListOfReciveTasvir_6tayi[0].image_url);
                actionGlide(mImagePuzzel_2_6, mListOfReciveTasvir_6tayi[1].image_url);
                actionGlide(mImagePuzzel_3_6, mListOfReciveTasvir_6tayi[2].image_url);
                actionGlide(mImagePuzzel_4_6, mListOfReciveTasvir_6tayi[3].image_url);
                actionGlide(mImagePuzzel_5_6, mListOfReciveTasvir_6tayi[4].image_url);
                actionGlide(mImagePuzzel_6_6, mListOfReciveTasvir_6tayi[5].image_url);
                break;
        }
    }
    //endregion

    //region actionGlide
    public void actionGlide(ImageView imageView, String imageUrl) {
        // Glide shows image_default until the download finishes and ties the request to this
        // activity's lifecycle.
        Glide.with(this)
                .load(imageUrl)
                .placeholder(R.drawable.image_default)
                .into(imageView);
    }
    //endregion

    //region setupSmallAdapter
    private void setupSmallAdapter() {

        // Makes the spacer and the category list visible, then wraps each category name in an App
        // with its index, all inside one Snap titled products_category. Nested scrolling is off,
        // so the list moves with the outer scroll.
        Space mSpace = (Space) findViewById(R.id.space_recyclerView_small);
        mSpace.setVisibility(View.VISIBLE);

        mRecyclerViewSmall = (RecyclerView) findViewById(R.id.recyclerView_small);
        mRecyclerViewSmall.setVisibility(View.VISIBLE);

        RecyclerView.LayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerViewSmall.setLayoutManager(linearLayoutManager);
        mRecyclerViewSmall.setHasFixedSize(true);
        mRecyclerViewSmall.setNestedScrollingEnabled(false);
        mRecyclerViewSmall.setItemAnimator(new DefaultItemAnimator());

        List<App> names = new ArrayList<>();
        for (int i = 0; i < mCategoriesMenus.length; i++) {
            names.add(new App(this, mCategoriesMenus[i].name, i, 0));
        }

        SnapSmallAdapter snapSmallAdapter = new SnapSmallAdapter();
        snapSmallAdapter.addSnap(new Snap(Gravity.CENTER_HORIZONTAL, getString(R.string.products_category), names));
        mRecyclerViewSmall.setAdapter(snapSmallAdapter);
    }
    //endregion

    //region setupAdapter
    private void setupAdapter() {

        // Makes the spacer and list visible, then passes the received visited-items array to a
        // single SnapPorBazdidha section. Nested scrolling is off, as in setupSmallAdapter.
        Space mSpace = (Space) findViewById(R.id.space_recyclerView);
        mSpace.setVisibility(View.VISIBLE);

        mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        mRecyclerView.setVisibility(View.VISIBLE);

        @SuppressWarnings("deprecation") LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        SnapAdapter snapAdapter = new SnapAdapter(this);
        snapAdapter.addSnap(new SnapPorBazdidha(Gravity.CENTER_HORIZONTAL, getString(R.string.porbazdidha), mListOfRecivePor_bazdid));
        mRecyclerView.setAdapter(snapAdapter);

    }
    //endregion

    //region setupJadidtarinhaAdapter
    private void setupJadidtarinhaAdapter() {

        // Builds the two-column newest-items grid. The first page is requested before the layout
        // manager and adapter are attached. Its answer arrives later and is added through
        // mAdapterKalaNew, followed by notifyDataSetChanged.
        mNewKalaTitle.setTextColor(getResources().getColor(R.color.black));

        RecyclerView recyclerViewKalaNew = (RecyclerView) findViewById(R.id.jadidtarinha_recyclerView);
        mAdapterKalaNew = new AdapterKalaNew(this, false, false);
        mListOfReciveKalaNew = new ArrayList<>();

        showMoreJadidtarinha();

        recyclerViewKalaNew.setLayoutManager(new GridLayoutManager(this, 2, GridLayoutManager.VERTICAL, false));
        recyclerViewKalaNew.setItemAnimator(new DefaultItemAnimator());
        recyclerViewKalaNew.setHasFixedSize(true);
        recyclerViewKalaNew.setNestedScrollingEnabled(false);

        recyclerViewKalaNew.setAdapter(mAdapterKalaNew);
        // Taps look up the URL in mListOfReciveKalaNew at the adapter position. This matches only
        // because showMoreJadidtarinha fills both together.
        recyclerViewKalaNew.addOnItemTouchListener(new RecyclerViewTouchListener(getApplicationContext(), recyclerViewKalaNew, new RecyclerViewClickListener() {
            @Override
            public void onClick(View view, int position) {
                useWebview(mListOfReciveKalaNew.get(position).url);

            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerViewKalaNew.addOnItemTouchListener(new RecyclerView.OnItemTouchListener() {
            @Override
            public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent motionEvent) {
                // A DOWN records the screen Y and returns true. A later CANCEL with a start Y
                // above the end Y, meaning an upward finger move, schedules the next page one
                // second later. Example: DOWN at raw Y 900 and CANCEL at raw Y 400 gives 900 > 400
                // and a request; a downward move does nothing, and a page number of -1 blocks it.
                boolean suspend = false;

                if (motionEvent.getAction() == MotionEvent.ACTION_CANCEL) {
                    mY_End = motionEvent.getRawY();
                    if (mY_Start > mY_End && mPageNumber > 0) {
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                showMoreJadidtarinha();
                            }
                        }, 1000);

                    }
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                    suspend = true;
                    mY_Start = motionEvent.getRawY();
                }

                if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
                    // The CANCEL branch overwrites mY_End with its own raw Y before comparing, so
                    // this value is not used in that comparison.
                    mY_End = motionEvent.getY();
                }
                return suspend;
            }

            @Override
            public void onTouchEvent(RecyclerView rv, MotionEvent e) {
            }

            @Override
            public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
            }
        });
    }
    //endregion

    //region showMoreJadidtarinha
    public void showMoreJadidtarinha() {
        // A call made while a page is still in flight returns at once. Several swipes inside the
        // one-second delay therefore request a page only once.
        if (mLoadingPage) {
            return;
        }
        mLoadingPage = true;
        // The bottom spinner appears only from page 2 on. Both the success and the error handler
        // hide it again.
        if (mPageNumber > 1) {
            mBottomProgress.setVisibility(View.VISIBLE);
        }

        mGetData.getRecords(new VolleyCallbackJson() {
            @Override
            public void onSuccess(JSONObject result) {
                mLoadingPage = false;
                KalaNewClass kalaNewClass = mGson.fromJson(result.toString(), KalaNewClass.class);

                // An empty page, or a page number already at -1, ends paging by setting -1.
                // Example: with 20 items on page 1, all 20 are added to the list and the adapter,
                // the grid is refreshed once, and the next request asks for page=2.
                if (kalaNewClass.new_kala.size() > 0 && mPageNumber > 0) {

                    int count = kalaNewClass.new_kala.size();
                    for (int i = 0; i < count; i++) {
                        mListOfReciveKalaNew.add(kalaNewClass.new_kala.get(i));
                        mAdapterKalaNew.addKala(kalaNewClass.new_kala.get(i));
                    }
                    mAdapterKalaNew.notifyDataSetChanged();
                    mPageNumber++;
                    mBottomProgress.setVisibility(View.GONE);
                } else {
                    mPageNumber = -1;
                    mBottomProgress.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(VolleyError volleyError) {
                // A failed request ends paging for this screen, so later swipes request nothing.
                mLoadingPage = false;
                mBottomProgress.setVisibility(View.GONE);
                mPageNumber = -1;
            }
        }, Configuration.getInstance().getString(this, Configuration.SharedPrefsTypes.SITE_URL) + "/api_mobile/user_android/page/end_new.aspx?page=" + mPageNumber + "&site_id=" + Utility.mSiteId + "&ob=1", false);
    }
    //endregion

    @Override
    public boolean onMenuItemClick(MenuItem menuItem) {
        return false;
    }

    //region buttonsClicks
    public void buttonsClicks() {
        // The enter/register label opens the sign-in page only while it shows the enter_register
        // text; createExpandableMenu can replace that text with a login value from the menu.
        mEnterRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mEnterRegister.getText().toString().equals(getString(R.string.enter_register))) {
                    useWebview(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.SITE_URL) + "/signin-utab");
                    mDrawer.closeDrawer(Gravity.END);
                }
            }
        });
        mCreatedTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The CREATED setting is read again at click time, matching the check in init that
                // empties the label when the setting is blank.
                if (Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.CREATED).trim().length() > 0) {
                    useWebview(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.CREATED_LINK));
                }
            }
        });


        // The cases match panels_n_Tayi one to one, and each tile opens the URL at its own index.
        // For a length outside 1..6, no tile gets a listener.
        switch (mListOfReciveTasvir_6tayi.length) {
            case 1:
                mImagePuzzel_1_1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                break;
            case 2:
                mImagePuzzel_1_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                mImagePuzzel_2_2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[1].url);
                    }
                });

                break;
            case 3:
                mImagePuzzel_1_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                mImagePuzzel_2_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[1].url);
                    }
                });

                mImagePuzzel_3_3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[2].url);
                    }
                });

                break;

            case 4:
                mImagePuzzel_1_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                mImagePuzzel_2_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[1].url);
                    }
                });

                mImagePuzzel_3_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[2].url);
                    }
                });

                mImagePuzzel_4_4.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[3].url);
                    }
                });

                break;

            case 5:
                mImagePuzzel_1_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                mImagePuzzel_2_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[1].url);
                    }
                });

                mImagePuzzel_3_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[2].url);
                    }
                });

                mImagePuzzel_4_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[3].url);
                    }
                });

                mImagePuzzel_5_5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[4].url);
                    }
                });

                break;

            case 6:
                mImagePuzzel_1_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[0].url);
                    }
                });

                mImagePuzzel_2_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[1].url);
                    }
                });

                mImagePuzzel_3_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[2].url);
                    }
                });

                mImagePuzzel_4_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[3].url);
                    }
                });

                mImagePuzzel_5_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[4].url);
                    }
                });

                mImagePuzzel_6_6.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        useWebview(mListOfReciveTasvir_6tayi[5].url);
                    }
                });

                break;
        }

        mSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Search swaps the title panel for the search panel. Close swaps them back and
                // also clears the typed text.
                mFristPanel.setVisibility(View.GONE);
                mSearchPanel.setVisibility(View.VISIBLE);
            }
        });

        mClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mSearchEdt.setText("");
                mFristPanel.setVisibility(View.VISIBLE);
                mSearchPanel.setVisibility(View.GONE);
            }
        });

        mSearchEdt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Only the keyboard's search action submits. Any other editor action returns false
                // and is left to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // The search term is built into the path between "/searchshop_" and "-utab",
                    // with surrounding spaces trimmed and encoded for the path.
                    useWebview(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.SITE_URL) + "/searchshop_" + Uri.encode(mSearchEdt.getText().toString().trim()) + "-utab");
                    handled = true;
                }
                return handled;
            }
        });

        mBuyBasket.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                useWebview(Configuration.getInstance().getString(DashboardActivity.this, Configuration.SharedPrefsTypes.SITE_URL) + "/endfactor-utab");
            }
        });
    }
    //endregion

    //region onBackPressedNew
    public void onBackPressedNew() {
        // The first press shows the exit message and opens a 2000 ms window. A second press inside
        // it finishes this activity and, through finishAffinity, the activities below it that
        // share its affinity. Example: presses 1.5 s apart exit, while presses 2.5 s apart show
        // the message again.
        if (mDoubleBackToExitPressedOnce) {
            super.onBackPressed();
            finish();
            finishAffinity();
        } else {
            Toast.makeText(this, getString(R.string.message_exit_confirm), Toast.LENGTH_SHORT).show();
            mDoubleBackToExitPressedOnce = true;

            Handler handler = new Handler();
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    mDoubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
    }
    //endregion

    //region Slider Images 1
    private void prepareDataForSlidingImages1(int effectIndex) {

        // Shows the slider panel and adds one slide per entry. With no entries, the fallback image
        // slider_image is shown instead. Slides change every 4000 ms with 1000 ms transitions.
        FrameLayout mPanel_SliderMain = (FrameLayout) findViewById(R.id.panel_slider);
        mPanel_SliderMain.setVisibility(View.VISIBLE);

        Space mSpace = (Space) findViewById(R.id.space_slider);
        mSpace.setVisibility(View.VISIBLE);
        mSliderLayout1 = (SliderLayout) findViewById(R.id.slider);
        mSliderImage = (ImageView) findViewById(R.id.slider_image);

        if ((mListOfReciveSlider_1 != null) && (mListOfReciveSlider_1.length > 0)) {

            mSliderImage.setVisibility(View.GONE);
            for (int i = 0; i < mListOfReciveSlider_1.length; i++) {
                DefaultSliderView aux = new DefaultSliderView(this);
                aux.image(mListOfReciveSlider_1[i].image_url);

                aux.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        // The URL comes from the slider's position at click time rather than the
                        // loop index, so it matches the slide on screen.
                        useWebview(mListOfReciveSlider_1[mSliderLayout1.getCurrentPosition()].url);
                    }
                });
                mSliderLayout1.addSlider(aux);
            }

            // effectIndex comes from stored config and must be in 0..15 to index mEffectId.
            mSliderLayout1.setPresetTransformer(mEffectId[effectIndex]);
            mSliderLayout1.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSliderLayout1.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator));
            mSliderLayout1.setDuration(4000);
            mSliderLayout1.setSliderTransformDuration(1000, null);

        } else {
            mSliderImage.setVisibility(View.VISIBLE);
        }

    }
    //endregion

    //region Slider Images 2
    private void prepareDataForSlidingImages2(int effectIndex) {
        FrameLayout mPanel_SliderMain_2 = (FrameLayout) findViewById(R.id.panel_slider_2);
        mPanel_SliderMain_2.setVisibility(View.VISIBLE);

        Space mSpace_2 = (Space) findViewById(R.id.space_slider_2);
        mSpace_2.setVisibility(View.VISIBLE);

        mSliderLayout2 = (SliderLayout) findViewById(R.id.slider_2);
        // mSliderImage is reused for each slider's fallback image. After all three setups it
        // refers to slider_image_3.
        mSliderImage = (ImageView) findViewById(R.id.slider_image_2);

        if ((mListOfReciveSlider_2 != null) && (mListOfReciveSlider_2.length > 0)) {

            mSliderImage.setVisibility(View.GONE);
            for (int i = 0; i < mListOfReciveSlider_2.length; i++) {
                DefaultSliderView aux = new DefaultSliderView(this);
                aux.image(mListOfReciveSlider_2[i].image_url);

                aux.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        useWebview(mListOfReciveSlider_2[mSliderLayout2.getCurrentPosition()].url);
                    }
                });
                mSliderLayout2.addSlider(aux);
            }

            // The same stored index picks from the sixteen transformers in mEffectId. Example: 0
            // selects Accordion and 5 selects Fade.
            mSliderLayout2.setPresetTransformer(mEffectId[effectIndex]);
            mSliderLayout2.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSliderLayout2.setCustomIndicator((PagerIndicator) findViewById(R.id.custom_indicator_2));
            mSliderLayout2.setDuration(4000);
            mSliderLayout2.setSliderTransformDuration(1000, null);

        } else {
            mSliderImage.setVisibility(View.VISIBLE);
        }
    }
    //endregion

    //region Slider Images 3
    private void prepareDataForSlidingImages3(int effectIndex) {

        // Also shows the section header and prepares the timer WebView (transparent background,
        // software layer, JavaScript on) that playHandler fills with each slide's countdown HTML.
        RelativeLayout mTop_Slider_2 = (RelativeLayout) findViewById(R.id.top_slider_3);
        mTop_Slider_2.setVisibility(View.VISIBLE);

        FrameLayout mPanel_SliderMain_3 = (FrameLayout) findViewById(R.id.panel_slider_3);
        mPanel_SliderMain_3.setVisibility(View.VISIBLE);

        Space mSpace_3 = (Space) findViewById(R.id.space_slider_3);
        mSpace_3.setVisibility(View.VISIBLE);

        mSliderLayout3 = (SliderLayout) findViewById(R.id.slider_3);
        mSliderImage = (ImageView) findViewById(R.id.slider_image_3);

        mPishnahadeShegoftAngizTitle.setTextColor(getResources().getColor(R.color.black));
        mPishnahadeShegoftAngizTitle.setText(getString(R.string.pishnahade_shegoft_angiz));

        PagerIndicator pagerIndicator = (PagerIndicator) findViewById(R.id.custom_indicator_3);

        mPishnahadeSegoftAngizTimerWebview.setBackgroundColor(Color.TRANSPARENT);
        mPishnahadeSegoftAngizTimerWebview.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        mPishnahadeSegoftAngizTimerWebview.getSettings().setJavaScriptEnabled(true);


        if ((mListOfReciveSliderTakfif != null) && (mListOfReciveSliderTakfif.length > 0)) {

            mSliderImage.setVisibility(View.GONE);
            for (int i = 0; i < mListOfReciveSliderTakfif.length; i++) {
                DefaultSliderView aux = new DefaultSliderView(this);
                aux.image(mListOfReciveSliderTakfif[i].image_url);

                aux.setOnSliderClickListener(new BaseSliderView.OnSliderClickListener() {
                    @Override
                    public void onSliderClick(BaseSliderView slider) {
                        useWebview(mListOfReciveSliderTakfif[mSliderLayout3.getCurrentPosition()].url);
                    }
                });
                mSliderLayout3.addSlider(aux);
            }

            mSliderLayout3.setPresetTransformer(mEffectId[effectIndex]);
            mSliderLayout3.setPresetIndicator(SliderLayout.PresetIndicators.Center_Bottom);
            mSliderLayout3.setCustomIndicator(pagerIndicator);
            mSliderLayout3.setDuration(4000);
            mSliderLayout3.setSliderTransformDuration(1000, null);
        } else {
            mSliderImage.setVisibility(View.VISIBLE);
        }

        // The countdown thread is started only from here, so the timer runs only when this section
        // is built.
        playHandler();
    }

    /**
     * A background thread wakes every 400 ms. Through a Handler created on the main thread, it
     * posts a reload of the timer WebView with the time_end_takhfif HTML of the slide now shown.
     * The loop ends once onDestroy sets continue_or_stop to false. Any exception, including an
     * interrupted sleep, is swallowed and the loop carries on.
     */
    public void playHandler() {
        mHandler = new Handler();
        continue_or_stop = true;
        Thread thread = new Thread(new Runnable() {

            public void run() {

                while (continue_or_stop) {
                    try {
                        Thread.sleep(400);
                        mHandler.post(new Runnable() {

                            public void run() {
                                mPishnahadeSegoftAngizTimerWebview.loadData(mListOfReciveSliderTakfif[mSliderLayout3.getCurrentPosition()].time_end_takhfif, "text/html", null);
                            }
                        });

                    } catch (Exception e) {

                    }
                }
            }
        });

        thread.start();
    }

    @Override
    protected void onStop() {

        // Sliders that were never built stay null and are skipped; auto cycling stops for the
        // others.
        if (mSliderLayout1 != null) {
            mSliderLayout1.stopAutoCycle();
        }
        if (mSliderLayout2 != null) {
            mSliderLayout2.stopAutoCycle();
        }
        if (mSliderLayout3 != null) {
            mSliderLayout3.stopAutoCycle();
        }
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        // Ends the countdown thread that playHandler started.
        continue_or_stop = false;
        super.onDestroy();
    }

    /**
     * These interface callbacks do nothing at activity level. Each slide's click is handled by the
     * listener attached in its prepareDataForSlidingImages method.
     */
    @Override
    public void onSliderClick(BaseSliderView baseSliderView) {

    }

    @Override
    public void onPageScrolled(int i, float v, int i1) {

    }

    @Override
    public void onPageSelected(int i) {

    }

    @Override
    public void onPageScrollStateChanged(int i) {

    }
    //endregion

    private SliderLayout.Transformer[] mEffectId = {
            SliderLayout.Transformer.Accordion,
            SliderLayout.Transformer.Background2Foreground,
            SliderLayout.Transformer.CubeIn,
            SliderLayout.Transformer.Default,
            SliderLayout.Transformer.DepthPage,
            SliderLayout.Transformer.Fade,
            SliderLayout.Transformer.FlipHorizontal,
            SliderLayout.Transformer.FlipPage,
            SliderLayout.Transformer.Foreground2Background,
            SliderLayout.Transformer.RotateDown,
            SliderLayout.Transformer.RotateUp,
            SliderLayout.Transformer.Stack,
            SliderLayout.Transformer.Tablet,
            SliderLayout.Transformer.ZoomIn,
            SliderLayout.Transformer.ZoomOut,
            SliderLayout.Transformer.ZoomOutSlide};

    /**
     * Set by useWebview and by on-site onPageStarted, and cleared by onPageFinished or the back
     * key. While true, a load is in progress whose finished page title replaces the toolbar title.
     */
    boolean mShowWebview = false;

}
