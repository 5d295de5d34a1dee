/*
 * Holds one parent row of the drawer's category list: a name and an image. The font is applied
 * once, when the holder is made. bind fills the row for each category: it colours the name from
 * the stored COLOR setting and loads the image with Glide over a transparent placeholder. Taps are
 * handled by the ParentViewHolder base.
 */
package drawercategory;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import net.lanvifen.lanvifen.Configuration;
import net.lanvifen.lanvifen.R;

//This is the Parent class holder
public class MovieCategoryViewHolder extends ParentViewHolder {

    Context mContext;
    private TextView mMovieCategoryTextView;
    private ImageView mItemImageView;

    public MovieCategoryViewHolder(Context context, View itemView) {
        super(itemView);
        mContext = context;
        mMovieCategoryTextView = (TextView) itemView.findViewById(R.id.tv_movies);
        mItemImageView = (ImageView) itemView.findViewById(R.id.item_image);
        mMovieCategoryTextView.setTypeface(Typeface.createFromAsset(mContext.getAssets(), "font/Vazir-FD.ttf"));
    }

    public void bind(MovieCategory movieCategory) {
        mMovieCategoryTextView.setText(movieCategory.getName());
        // COLOR has to hold a string that Color.parseColor accepts, such as #RRGGBB, or this call
        // throws.
        mMovieCategoryTextView.setTextColor(Color.parseColor(Configuration.getInstance().getString(mContext, Configuration.SharedPrefsTypes.COLOR)));
        Glide.with(mContext)
                .load(movieCategory.getImageUrl())
                .placeholder(R.drawable.transparent)
                .into(mItemImageView);
    }
}
