/*
 * Shows an array of MainClass.Por_bazdid items as RecyclerView rows, each with an image, a name, a
 * price and an optional struck-through second price. The constructor loads the font once, and
 * every inner ViewHolder reads that shared typeface and the same item array. A tap goes through
 * the holder's onClick, which needs a network connection and then sends the item's url to the
 * browser or to DashboardActivity.
 */
package lorveto;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.DashboardActivity;
import net.lanvifen.lanvifen.MainClass;
import net.lanvifen.lanvifen.R;
import net.lanvifen.lanvifen.Utility;

public class Adapter extends RecyclerView.Adapter<Adapter.ViewHolder> {

    private boolean mHorizontal;
    private boolean mPager;
    private MainClass.Por_bazdid[] mApps;
    Context mContext;
    /**
     * Loaded once here and applied to each holder's text views at creation, so binding never
     * rereads the asset.
     */
    Typeface mVazirTypeface;

    public Adapter(Context context, boolean horizontal, boolean pager,
                   MainClass.Por_bazdid[] apps) {
        mContext = context;
        mHorizontal = horizontal;
        mApps = apps;
        mPager = pager;
        mVazirTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Vazir-FD.ttf");
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        View view = inflater.inflate(R.layout.adapter, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        final MainClass.Por_bazdid app = mApps[position];

        Glide.with(mContext).load(app.image_url)
                .placeholder(R.drawable.image_default).into(viewHolder.imageView);
        viewHolder.nameTextView.setText(app.name);
        viewHolder.priceMain.setText(app.gheymat);
        //set price sub main
        if(app.gheymat_takhfifi.trim().length() > 0){
            viewHolder.priceSubMain.setVisibility(View.VISIBLE);
            viewHolder.priceSubMain.setText(app.gheymat_takhfifi);
            // ORing keeps the view's other paint flags; the strike-through stays set on the view
            // even while it is hidden.
            viewHolder.priceSubMain.setPaintFlags(viewHolder.priceSubMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }else {
            viewHolder.priceSubMain.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        // mApps must be non-null; it is only assigned in the constructor, so the row count stays
        // fixed.
        return mApps.length;
    }

    public class ViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameTextView,priceMain,priceSubMain;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView =  itemView
                    .findViewById(R.id.imageView);
            nameTextView = itemView
                    .findViewById(R.id.nameTextView);
            priceMain = itemView
                    .findViewById(R.id.price_main);
            priceSubMain = itemView
                    .findViewById(R.id.price_submain);

            nameTextView.setTypeface(mVazirTypeface);
            priceMain.setTypeface(mVazirTypeface);
            priceSubMain.setTypeface(mVazirTypeface);


        }


        @Override
        public void onClick(View v) {
            // With message true, a missing connection shows the not_connection dialog and the tap
            // does nothing more.
            if(Utility.getConnectivityStatus(mContext,true)){
                String url = mApps[getAdapterPosition()].url;
                String mSiteUrl = Configuration.getInstance().getString(mContext,Configuration.SharedPrefsTypes.SITE_URL);
                // A url containing the configured site address anywhere counts as internal and
                // opens DashboardActivity under the extra key "url"; any other url goes to
                // whatever app handles ACTION_VIEW.
                if(url.indexOf(mSiteUrl) == -1){
                    // link outside the site, open it in the browser
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    mContext.startActivity(browserIntent);
                }else {
                    mContext.startActivity(new Intent(mContext, DashboardActivity.class).putExtra("url", url));
                }
            }}
    }
}
