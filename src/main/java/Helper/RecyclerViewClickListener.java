/*
 * Callbacks for a tap or a long press on a list row's position.
 */
package Helper;

import android.view.View;

public interface RecyclerViewClickListener
{
        void onClick(View view,final int position);

        public void onLongClick(View view, int position);
}
