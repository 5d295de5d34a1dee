package drawercategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Base holder for parent rows of the expandable list: a tap on the row goes to the adapter.
 */
public class ParentViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    interface ParentListItemClickListener {
        void onParentListItemClicked(int position);
    }

    private ParentListItemClickListener mParentListItemClickListener;

    public ParentViewHolder(View itemView) {
        super(itemView);
        // The whole row is the tap target.
        itemView.setOnClickListener(this);
    }

    void setParentListItemClickListener(ParentListItemClickListener listener) {
        mParentListItemClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        // The position is NO_POSITION while adapter changes are pending or the holder is removed,
        // and such taps are dropped. Until the adapter sets a listener, taps do nothing.
        if (mParentListItemClickListener != null && getAdapterPosition() != RecyclerView.NO_POSITION) {
            mParentListItemClickListener.onParentListItemClicked(getAdapterPosition());
        }
    }
}
