/*
 * Child row of the drawer list. It shows a ChildMenu's name in the Vazir font and the colour set
 * in the app's settings, and loads the entry's image with Glide. A tap on the name calls the
 * listener that the adapter sets, passing that entry's URL. The listener must be set before any
 * tap arrives, or the click has no listener to call.
 */
package drawercategory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.lanvifen.lanvifen.ChildMenu;
import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.OnSendHadithListener;
import net.lanvifen.lanvifen.R;

//This is the Child class
public class MoviesViewHolder extends ChildViewHolder {

    ImageView mItemImageView;
    Context mContext;

    Typeface mVazirTypeface;

    OnSendHadithListener mOnSendHadithListener;

    private TextView mMoviesTextView;

    public MoviesViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        // The font is loaded from assets once per holder, not on every bind, because RecyclerView
        // reuses holders across many binds.
        mVazirTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Vazir-FD.ttf");

        mMoviesTextView = (TextView) itemView.findViewById(R.id.tv_movies);

        mItemImageView = (ImageView) itemView.findViewById(R.id.item_image);

        mMoviesTextView.setTypeface(mVazirTypeface);
    }

    //this method will bind the data to the textview in the child layout
    public void bind(ChildMenu movies) {
        mMoviesTextView.setText(movies.name);
        // The colour string is read from shared settings on each bind, and Color.parseColor throws
        // if it is not a valid colour such as #RRGGBB.
        mMoviesTextView.setTextColor(Color.parseColor(Configuration.getInstance().getString(mContext, Configuration.SharedPrefsTypes.COLOR)));

        Glide
                .with(mContext)
                .load(movies.image_url)
                .placeholder(R.drawable.transparent)
                .into(mItemImageView);

        // This will initialize the listener on the text view
        SendHadithListener sendHadithListener = new SendHadithListener(movies.url);
        // Each bind puts in a new click listener, so a recycled row opens its current entry's URL
        // and not an earlier one.
        mMoviesTextView.setOnClickListener(sendHadithListener);
    }

    public void setOnSendHadithListener(OnSendHadithListener listener) {
        mOnSendHadithListener = listener;
    }

    public class SendHadithListener implements View.OnClickListener {
        public String mUrl;

        public SendHadithListener(String url) {
            mUrl = url;
        }

        @Override
        public void onClick(View view) {
            mOnSendHadithListener.onSendHadith(mUrl);
        }
    }

}
