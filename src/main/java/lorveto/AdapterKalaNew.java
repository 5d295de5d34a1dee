/*
 * Shows KalaNewClass.Items in RecyclerView rows with the same image, name and two-price layout as
 * the Por_bazdid adapter, but from a growing list instead of a fixed array. The list starts empty
 * and fills only through addKala; binding reads it by position, and each inner ViewHolder applies
 * the typeface loaded once in the constructor.
 */
package lorveto;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

import net.lanvifen.lanvifen.KalaNewClass;
import net.lanvifen.lanvifen.R;

public class AdapterKalaNew extends RecyclerView.Adapter<AdapterKalaNew.ViewHolder> {

    private boolean mHorizontal;
    private boolean mPager;
    ArrayList<KalaNewClass.Items> mListOfReciveKalaNew;
    Context mContext;
    Typeface mVazirTypeface;

    public AdapterKalaNew(Context context, boolean horizontal, boolean pager) {
        mContext = context;
        mHorizontal = horizontal;
        mPager = pager;
        mListOfReciveKalaNew = new ArrayList<>();
        mVazirTypeface = Typeface.createFromAsset(mContext.getAssets(), "font/Vazir-FD.ttf");
    }

    /**
     * Appends without notifying the RecyclerView, so a caller adding items after the list is shown
     * must call a notify method itself for them to appear.
     */
    public void addKala(KalaNewClass.Items listOfReciveKalaNew) {
        mListOfReciveKalaNew.add(listOfReciveKalaNew);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view = inflater.inflate(R.layout.adapter_kala_new, viewGroup, false);
        return new ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position stays below the list size, since getItemCount reports that size.
        final KalaNewClass.Items KalaNew = mListOfReciveKalaNew.get(position);

        Glide.with(mContext).load(KalaNew.image_url)
                .placeholder(R.drawable.image_default).into(viewHolder.imageView);
        viewHolder.nameTextView.setText(KalaNew.name);
        viewHolder.priceMain.setText(KalaNew.gheymat);
        //set price sub main
        if (KalaNew.gheymat_takhfifi.trim().length() > 0) {
            viewHolder.priceSubMain.setVisibility(View.VISIBLE);
            viewHolder.priceSubMain.setText(KalaNew.gheymat_takhfifi);
            // ORed so other paint flags survive; the strike-through then stays on that view.
            viewHolder.priceSubMain.setPaintFlags(viewHolder.priceSubMain.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        } else {
            viewHolder.priceSubMain.setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public int getItemViewType(int position) {

        return super.getItemViewType(position);

    }

    @Override
    public int getItemCount() {
        // The list is created in the constructor, so this is its size, 0 before any addKala call.
        return mListOfReciveKalaNew != null ? mListOfReciveKalaNew.size() : 0;
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public ImageView imageView;
        public TextView nameTextView, priceMain, priceSubMain;

        public ViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
            imageView = itemView
                    .findViewById(R.id.imageView);
            nameTextView = itemView
                    .findViewById(R.id.nameTextView);
            priceMain = itemView
                    .findViewById(R.id.price_main);
            priceSubMain = itemView
                    .findViewById(R.id.price_submain);

            nameTextView.setTypeface(mVazirTypeface);
            priceMain.setTypeface(mVazirTypeface);
            priceSubMain.setTypeface(mVazirTypeface);


        }


        @Override
        public void onClick(View v) {
        }
    }
}
