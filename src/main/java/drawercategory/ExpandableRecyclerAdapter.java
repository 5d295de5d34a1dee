/*
 * Flattens a list of parent items into the rows a RecyclerView shows: each parent, followed by its
 * children while it is expanded. mRows holds that flat order and mExpanded the state of each
 * parent; the constructor seeds both from isInitiallyExpanded. Parent holders get this adapter as
 * their click listener, so a tap comes back to onParentListItemClicked. That method splices the
 * parent's child rows in or out, notifies that range and then tells the ExpandCollapseListener.
 * Subclasses create and bind the two holder kinds.
 */
package drawercategory;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the parents and, under each expanded one, its children. A tap on a parent row expands or
 * collapses it, and the listener gets that parent's index in the parent list.
 */
public abstract class ExpandableRecyclerAdapter<PVH extends ParentViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ParentViewHolder.ParentListItemClickListener {

    private static final int TYPE_PARENT = 0;
    private static final int TYPE_CHILD = 1;

    public interface ExpandCollapseListener {
        void onListItemExpanded(int position);

        void onListItemCollapsed(int position);
    }

    /** A shown row: its parent's index, and the child it shows, or null for the parent itself. */
    private static class Row {
        /**
         * Index into mParentItemList, not a row position; it stays the same as rows above it are
         * inserted or removed.
         */
        final int parentIndex;
        final Object child;

        Row(int parentIndex, Object child) {
            this.parentIndex = parentIndex;
            this.child = child;
        }
    }

    private final List<? extends ParentListItem> mParentItemList;
    private final boolean[] mExpanded;
    /**
     * Kept in parent order, with each expanded parent's child rows directly after it;
     * onParentListItemClicked relies on this to find the range to remove.
     */
    private final List<Row> mRows = new ArrayList<>();
    private ExpandCollapseListener mExpandCollapseListener;

    public ExpandableRecyclerAdapter(List<? extends ParentListItem> parentItemList) {
        mParentItemList = parentItemList;
        mExpanded = new boolean[parentItemList.size()];
        for (int i = 0; i < parentItemList.size(); i++) {
            mRows.add(new Row(i, null));
            if (parentItemList.get(i).isInitiallyExpanded()) {
                mExpanded[i] = true;
                mRows.addAll(childRows(i));
            }
        }
    }

    public abstract PVH onCreateParentViewHolder(ViewGroup parentViewGroup);

    public abstract CVH onCreateChildViewHolder(ViewGroup childViewGroup);

    public abstract void onBindParentViewHolder(PVH parentViewHolder, int position, ParentListItem parentListItem);

    public abstract void onBindChildViewHolder(CVH childViewHolder, int position, Object childListItem);

    public void setExpandCollapseListener(ExpandCollapseListener expandCollapseListener) {
        mExpandCollapseListener = expandCollapseListener;
    }

    private List<Row> childRows(int parentIndex) {
        List<Row> rows = new ArrayList<>();
        // Built afresh from the parent's current child list on each call. A null list yields no
        // rows, so such a parent still toggles and fires the listener but shows nothing new.
        List<?> children = mParentItemList.get(parentIndex).getChildItemList();
        if (children != null) {
            for (Object child : children) {
                rows.add(new Row(parentIndex, child));
            }
        }
        return rows;
    }

    @Override
    public int getItemCount() {
        return mRows.size();
    }

    @Override
    public int getItemViewType(int position) {
        return mRows.get(position).child == null ? TYPE_PARENT : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == TYPE_PARENT) {
            PVH parentViewHolder = onCreateParentViewHolder(viewGroup);
            parentViewHolder.setParentListItemClickListener(this);
            return parentViewHolder;
        }
        return onCreateChildViewHolder(viewGroup);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Row row = mRows.get(position);
        if (row.child == null) {
            // position here is the row position, not the parent index.
            onBindParentViewHolder((PVH) holder, position, mParentItemList.get(row.parentIndex));
        } else {
            onBindChildViewHolder((CVH) holder, position, row.child);
        }
    }

    @Override
    public void onParentListItemClicked(int position) {
        // Example: parents with 3, 0 and 2 children, the first expanded, give rows [p0, c, c, c,
        // p1, p2]; a tap at row 4 yields parent index 1.
        int parentIndex = mRows.get(position).parentIndex;
        List<Row> children = childRows(parentIndex);
        if (mExpanded[parentIndex]) {
            mExpanded[parentIndex] = false;
            // Collapse removes as many rows after the parent as the child list holds now, so that
            // list has to keep its size while its parent is expanded.
            mRows.subList(position + 1, position + 1 + children.size()).clear();
            notifyItemRangeRemoved(position + 1, children.size());
            if (mExpandCollapseListener != null) {
                mExpandCollapseListener.onListItemCollapsed(parentIndex);
            }
        } else {
            mExpanded[parentIndex] = true;
            mRows.addAll(position + 1, children);
            // mRows and the notification are both done before the listener is called, so the
            // listener already sees the new row count.
            notifyItemRangeInserted(position + 1, children.size());
            if (mExpandCollapseListener != null) {
                mExpandCollapseListener.onListItemExpanded(parentIndex);
            }
        }
    }
}
