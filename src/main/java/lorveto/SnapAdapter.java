/*
 * Adapter for the outer list: each SnapPorBazdidha added through addSnap becomes one row. Each
 * bind hands the row a new inner Adapter over the snap's getPor_bazdid list. The ViewHolder, with
 * its title and horizontal inner RecyclerView, is shared with SnapSmallAdapter.
 */
package lorveto;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.LinearSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;

import net.lanvifen.lanvifen.R;

/**
 * A row per snap: its title and a horizontal list of its items, which snaps to the centre when the
 * snap's gravity is CENTER_HORIZONTAL.
 */
public class SnapAdapter extends RecyclerView.Adapter<SnapAdapter.ViewHolder> {

    private ArrayList<SnapPorBazdidha> mSnaps = new ArrayList<>();
    Context mContext;

    public SnapAdapter(Context context) {
        mContext = context;
    }

    /**
     * Nothing notifies the RecyclerView here, so snaps added after it has laid out stay hidden
     * until the caller sends a notify.
     */
    public void addSnap(SnapPorBazdidha snap) {
        mSnaps.add(snap);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_snap, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        SnapPorBazdidha snap = mSnaps.get(position);
        viewHolder.bind(snap.getText(), snap.getGravity(), new Adapter(mContext, true, false, snap.getPor_bazdid()));
    }

    @Override
    public int getItemCount() {
        return mSnaps.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView snapTextView;
        public RecyclerView recyclerView;
        /**
         * One helper per holder, kept across binds so that a recycled holder can detach it again.
         */
        private LinearSnapHelper mSnapHelper = new LinearSnapHelper();

        public ViewHolder(View itemView) {
            super(itemView);
            snapTextView = (TextView) itemView.findViewById(R.id.snapTextView);
            recyclerView = (RecyclerView) itemView.findViewById(R.id.snapRecyclerView);
        }

        void bind(String title, int gravity, RecyclerView.Adapter adapter) {
            snapTextView.setText(title);
            recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext(), LinearLayoutManager.HORIZONTAL, false));
            // Passing null detaches the helper from this list. Without it, a holder first bound to
            // a centred snap would keep snapping after being rebound to a snap of another gravity.
            mSnapHelper.attachToRecyclerView(gravity == Gravity.CENTER_HORIZONTAL ? recyclerView : null);
            recyclerView.setAdapter(adapter);
        }
    }
}
