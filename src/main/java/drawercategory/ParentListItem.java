package drawercategory;

import java.util.List;

/**
 * A parent row in the expandable list, holding its own child items.
 */
public interface ParentListItem {

    //This method will return the list of child items

    List<?> getChildItemList();

    // if this returns true, the list will initially be expanded

    boolean isInitiallyExpanded();
}
