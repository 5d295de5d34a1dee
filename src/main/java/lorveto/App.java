package lorveto;

import android.content.Context;

/**
 * POJO
 */
public class App {

    /**
     * Model for one row: holds the context, a name, its category tab's position and a rating.
     */
    private Context mContext;
    private String mName;
    private int mPosition;
    private float mRating;

    /**
     * Values are stored as given and only read back by the getters.
     */
    public App(Context context, String name, int position, float rating) {
        mContext = context;
        mName = name;
        mPosition = position;
        mRating = rating;
    }

    public Context getContext() {
        return mContext;
    }

    public float getRating() {
        return mRating;
    }

    public int getPosition() {
        return mPosition;
    }

    public String getName() {
        return mName;
    }

}
