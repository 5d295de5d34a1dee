/*
 * Drives MovieCategoryAdapter's expand and collapse logic by calling onParentListItemClicked
 * directly, without a RecyclerView. It checks row counts, row types and the listener's events.
 */
package drawercategory;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lanvifen.lanvifen.ChildMenu;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MovieCategoryAdapterTest {

    private static MovieCategory parent(String name, int children) {
        List<ChildMenu> childMenus = new ArrayList<>();
        for (int i = 0; i < children; i++) {
            childMenus.add(new ChildMenu());
        }
        // A parent with no children gets a null child list, which the adapter has to show as no
        // rows.
        return new MovieCategory(name, "", "", false, false, children > 0 ? childMenus : null);
    }

    @Test
    public void expandingAndCollapsingShowsExactlyThatParentsChildrenAndReportsItsIndex() {
        MovieCategoryAdapter adapter = new MovieCategoryAdapter(RuntimeEnvironment.getApplication(),
                Arrays.asList(parent("a", 3), parent("b", 0), parent("c", 2)));
        final List<String> events = new ArrayList<>();
        adapter.setExpandCollapseListener(new ExpandableRecyclerAdapter.ExpandCollapseListener() {
            @Override
            public void onListItemExpanded(int position) {
                events.add("expanded " + position);
            }

            @Override
            public void onListItemCollapsed(int position) {
                events.add("collapsed " + position);
            }
        });
        assertEquals(3, adapter.getItemCount());

        // Rows become [a, a1, a2, a3, b, c], 6 in all, with row 3 a child.
        adapter.onParentListItemClicked(0);
        assertEquals(6, adapter.getItemCount());
        assertEquals(1, adapter.getItemViewType(3));
        // Row 4 is b; expanding it adds no rows but still reports an expansion.
        adapter.onParentListItemClicked(4);
        assertEquals(6, adapter.getItemCount());
        // Row 5 is c, so rows become [a, a1, a2, a3, b, c, c1, c2].
        adapter.onParentListItemClicked(5);
        assertEquals(8, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(5));
        assertEquals(1, adapter.getItemViewType(7));
        // Collapsing a leaves [a, b, c, c1, c2], which moves c to row 2.
        adapter.onParentListItemClicked(0);
        assertEquals(5, adapter.getItemCount());
        assertEquals(0, adapter.getItemViewType(2));
        adapter.onParentListItemClicked(2);
        assertEquals(3, adapter.getItemCount());

        // Events carry parent indexes, so c is reported as 2 even though it was tapped at rows 5
        // and 2.
        assertEquals(Arrays.asList("expanded 0", "expanded 1", "expanded 2", "collapsed 0", "collapsed 2"), events);
    }
}
