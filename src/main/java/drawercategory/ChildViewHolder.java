/*
 * Holder for a child row, adding nothing to the item view kept by RecyclerView.ViewHolder.
 */
package drawercategory;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChildViewHolder extends RecyclerView.ViewHolder {
    public ChildViewHolder(View itemView) {
        super(itemView);
    }
}
