/*
 * A page fragment that lists titled entries with images. A tap opens the entry's URL, but only
 * when the connectivity check passes. The URL opens inside DashboardActivity when it contains the
 * configured site address, and in an outside viewer otherwise. The lists travel in the argument
 * Bundle, so a fragment that the system rebuilds still has its data.
 */
package fragments;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.DashboardActivity;
import net.lanvifen.lanvifen.FehrestAdapter;
import net.lanvifen.lanvifen.R;
import net.lanvifen.lanvifen.Utility;

public class MainFragment extends Fragment {
    // Store instance variables
    private int mPosition;
    ArrayList<String> mTitle;
    ArrayList<String> mImageUrl;
    ArrayList<String> mUrl;

    // newInstance constructor for creating fragment with arguments
    public static MainFragment newInstance(int position, ArrayList<String> title, ArrayList<String> imageUrl, ArrayList<String> url) {
        MainFragment fragmentFirst = new MainFragment();
        // The lists go into the arguments rather than into fields, so a fragment the system
        // recreates still reads them in onCreate.
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putStringArrayList("title", title);
        args.putStringArrayList("image_url", imageUrl);
        args.putStringArrayList("url", url);
        fragmentFirst.setArguments(args);
        return fragmentFirst;
    }

    // Store instance variables based on arguments passed
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Position falls back to 0 if it is missing, but the lists have no fallback and stay null
        // if they are absent.
        mPosition = getArguments().getInt("position", 0);
        mTitle = getArguments().getStringArrayList("title");
        mImageUrl = getArguments().getStringArrayList("image_url");
        mUrl = getArguments().getStringArrayList("url");
    }

    // Inflate the view for the fragment based on layout XML
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_eight, container, false);

        ListView listView = (ListView) view.findViewById(R.id.listView);

        // The three lists are read by the same index, so index i must be one entry's title, image
        // and URL, and a tap's position picks from mUrl.
        FehrestAdapter fehrestAdapter = new FehrestAdapter(getContext(), mTitle, mImageUrl, mUrl);
        listView.setAdapter(fehrestAdapter);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                if(Utility.getConnectivityStatus(getContext(),true)) {
                    String mSiteUrl = Configuration.getInstance().getString(getContext(), Configuration.SharedPrefsTypes.SITE_URL);

                    // This is a contains-check on the whole URL. If the site address is S, any URL
                    // with S anywhere in it opens in DashboardActivity as the url extra, and any
                    // other URL goes to whatever app handles ACTION_VIEW.
                    if (mUrl.get(position).indexOf(mSiteUrl) == -1) { //index of the domain and if it's not our site call action view intent

                        Intent browse = new Intent(Intent.ACTION_VIEW, Uri.parse(mUrl.get(position)));
                        startActivity(browse);
                    } else {
                        startActivity(new Intent(getContext(), DashboardActivity.class).putExtra("url", mUrl.get(position)));
                    }
                }
            }
        });

        return view;
    }
}
