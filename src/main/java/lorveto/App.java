package lorveto;

import android.content.Context;

/**
 * POJO
 */
public class App {

    /**
     * Model for one row: holds the context, a name, a drawable resource id and a rating.
     */
    private Context mContext;
    private String mName;
    private int mDrawable;
    private float mRating;

    /**
     * Values are stored as given and only read back by the getters.
     */
    public App(Context context, String name, int drawable, float rating) {
        mContext = context;
        mName = name;
        mDrawable = drawable;
        mRating = rating;
    }

    public Context getContext() {
        return mContext;
    }

    public float getRating() {
        return mRating;
    }

    public int getDrawable() {
        return mDrawable;
    }

    public String getName() {
        return mName;
    }

}
