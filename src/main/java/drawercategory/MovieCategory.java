/*
 * Parent row of the expandable drawer list: a category's name, link, image link and the ChildMenu
 * entries shown under it when it is expanded.
 */
package drawercategory;

import java.util.List;

import net.lanvifen.lanvifen.ChildMenu;

//This is the Parent class

public class MovieCategory implements ParentListItem {

    private String mName;
    private String mUrl;
    private String mImageUrl;
    private boolean mLogin;
    private boolean mHighLighted;
    private List<ChildMenu> mChildMenus;

    /**
     * Arguments are stored as given, and childMenus is held by reference rather than copied.
     */
    public MovieCategory(String name, String url, String imageUrl, boolean login, boolean highlighted, List<ChildMenu> childMenus) {
        mName = name;
        mUrl = url;
        mImageUrl = imageUrl;
        mLogin = login;
        mHighLighted = highlighted;
        mChildMenus = childMenus;
    }

    public String getName() {
        return mName;
    }

    public String getUrl() {
        return mUrl;
    }

    public String getImageUrl() {return mImageUrl; }

    @Override
    public List<?> getChildItemList() {
        return mChildMenus;
    }

    @Override
    public boolean isInitiallyExpanded() {
        // Fixed false, so every category starts collapsed.
        return false;
    }

}
