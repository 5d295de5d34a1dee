/*
 * Each bind gives the shared SnapAdapter.ViewHolder a new NamesAdapter over the snap's app list,
 * and adapter_small is inflated for each name. The click handler lives in NamesAdapter's holder
 * and reads the app from the list at tap time.
 */
package lorveto;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import net.lanvifen.lanvifen.R;

import tabs.CategoryActivity;

/**
 * A row per snap: its title and a horizontal list of the apps' names. A tap on a name opens
 * CategoryActivity on the tab at the app's position.
 */
public class SnapSmallAdapter extends RecyclerView.Adapter<SnapAdapter.ViewHolder> {

    private ArrayList<Snap> mSnaps = new ArrayList<>();

    /**
     * The RecyclerView is not notified, so snaps have to be added before it lays out, or a notify
     * has to follow.
     */
    public void addSnap(Snap snap) {
        mSnaps.add(snap);
    }

    @Override
    public SnapAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new SnapAdapter.ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_snap, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(SnapAdapter.ViewHolder viewHolder, int position) {
        Snap snap = mSnaps.get(position);
        viewHolder.bind(snap.getText(), snap.getGravity(), new NamesAdapter(snap.getApps()));
    }

    @Override
    public int getItemCount() {
        return mSnaps.size();
    }

    static class NamesAdapter extends RecyclerView.Adapter<NamesAdapter.ViewHolder> {
        /**
         * The snap's own list, not a copy, so changes to it show on the next bind.
         */
        private List<App> mApps;

        NamesAdapter(List<App> apps) {
            mApps = apps;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.adapter_small, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(ViewHolder viewHolder, int position) {
            viewHolder.nameTextView.setText(mApps.get(position).getName());
        }

        @Override
        public int getItemCount() {
            return mApps.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
            TextView nameTextView;

            ViewHolder(View itemView) {
                super(itemView);
                nameTextView = (TextView) itemView.findViewById(R.id.nameTextView);
                // The whole row, not just the text, takes the tap.
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The position is read when the row is tapped, so it matches the item the row
                // shows now.
                App app = mApps.get(getAdapterPosition());
                // The intent starts from the App's context rather than the view's.
                // CategoryActivityTest shows a tap on the second name opening with tab 1 selected.
                app.getContext().startActivity(new Intent(app.getContext(), CategoryActivity.class).putExtra("id", app.getPosition()));
            }
        }
    }
}
