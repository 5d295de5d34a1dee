package drawercategory;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import net.lanvifen.lanvifen.ChildMenu;
import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.DashboardActivity;
import net.lanvifen.lanvifen.OnSendHadithListener;
import net.lanvifen.lanvifen.R;
import net.lanvifen.lanvifen.Utility;

public class MovieCategoryAdapter extends ExpandableRecyclerAdapter<MovieCategoryViewHolder, MoviesViewHolder> {

    private LayoutInflater mInflator;
    Context mContext;

    /**
     * The parent list goes to the base adapter, and the inflater is built once from the same
     * context.
     */
    public MovieCategoryAdapter(Context context, List<? extends ParentListItem> parentItemList) {
        super(parentItemList);
        mContext = context;
        mInflator = LayoutInflater.from(context);
    }

    //This method will inflate and return the view holder for MovieCategory
    @Override
    public MovieCategoryViewHolder onCreateParentViewHolder(ViewGroup parentViewGroup) {
        View movieCategoryView = mInflator.inflate(R.layout.parent_item, parentViewGroup, false);
        return new MovieCategoryViewHolder(mContext, movieCategoryView);

    }

    // This method will inflate and return the view holder for Movies
    @Override
    public MoviesViewHolder onCreateChildViewHolder(ViewGroup childViewGroup) {
        View moviesView = mInflator.inflate(R.layout.child_item, childViewGroup, false);
        return new MoviesViewHolder(mContext, moviesView);
    }

    //This method will bind the data to the MovieCategory object
    @Override
    public void onBindParentViewHolder(MovieCategoryViewHolder movieCategoryViewHolder, int position, ParentListItem parentListItem) {
        // Safe only while every parent item handed to this adapter is a MovieCategory; any other
        // ParentListItem throws ClassCastException.
        MovieCategory movieCategory = (MovieCategory) parentListItem;
        movieCategoryViewHolder.bind(movieCategory);
    }

    // This method will bind the data to the Movies object
    @Override
    public void onBindChildViewHolder(MoviesViewHolder moviesViewHolder, int position, Object childListItem) {
        // Likewise every child item must be a ChildMenu.
        ChildMenu movies = (ChildMenu) childListItem;
        moviesViewHolder.bind(movies);

        // A new listener is set on each bind, so a recycled holder always opens the URL of the row
        // it currently shows.
        moviesViewHolder.setOnSendHadithListener(new OnSendHadithListener() {
            @Override
            public void onSendHadith(String url) {
                // Without connectivity the tap is silently ignored.
                if (Utility.getConnectivityStatus(mContext, true))
                {
                    String mSiteUrl = Configuration.getInstance().getString(mContext, Configuration.SharedPrefsTypes.SITE_URL);
                    // Plain substring test: any URL containing the configured site URL anywhere,
                    // even in a query string, opens inside DashboardActivity; all others go to an
                    // external ACTION_VIEW handler.
                    if (url.indexOf(mSiteUrl) == -1) { //index of the domain and if it's not our site call action view intent
                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        mContext.startActivity(browse);
                    } else {
                        mContext.startActivity(new Intent(mContext, DashboardActivity.class).putExtra("url", url));
                    }
                }
            }
        });
    }
}
