package lorveto;

import java.util.List;

/**
 * Snap model object: gravity and title text plus the apps it shows.
 */
public class Snap {

    private int mGravity;
    private String mText;
    private List<App> mApps;

    public Snap(int gravity, String text, List<App> apps) {
        mGravity = gravity;
        mText = text;
        // Keeps the caller's list, not a copy, so later changes to it show through getApps.
        mApps = apps;
    }

    public String getText() {
        return mText;
    }

    public int getGravity() {
        return mGravity;
    }

    public List<App> getApps() {
        return mApps;
    }
}
