/*
 * A BaseAdapter for a ListView over three parallel lists read by position. Titles set the count
 * and the text, image addresses feed Glide, and getItem returns the link so a click handler can
 * open it. Rows are recycled through convertView.
 */
package net.lanvifen.lanvifen;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/**
 * MainFragment's list: a row per title with its image. The three lists run in parallel.
 */
public class FehrestAdapter extends BaseAdapter {
    Context mContext;
    ArrayList<String> mTitle;
    ArrayList<String> mImageUrl;
    ArrayList<String> mUrl;
    Typeface mVazirTypeface;

    public FehrestAdapter(Context context, ArrayList<String> title, ArrayList<String> imageUrl, ArrayList<String> url) {
        mContext = context;
        mTitle = title;
        mImageUrl = imageUrl;
        mUrl = url;
        mVazirTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Vazir-FD.ttf");
    }

    @Override
    public int getCount() {
        // The other two lists have to be at least this long, or getView and getItem go out of
        // bounds.
        return mTitle.size();
    }

    @Override
    public Object getItem(int position) {
        return mUrl.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The font is set only when inflating, since a recycled row keeps it. Text and image are
        // set on every call because a recycled row still shows its last item.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.fehrest_item, parent, false);
            ((TextView) convertView.findViewById(R.id.nameTextView)).setTypeface(mVazirTypeface);
        }
        ((TextView) convertView.findViewById(R.id.nameTextView)).setText(mTitle.get(position));
        Glide.with(mContext).load(mImageUrl.get(position))
                .placeholder(R.drawable.image_default).into((ImageView) convertView.findViewById(R.id.imageView));
        return convertView;
    }
}
