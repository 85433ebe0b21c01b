/*
 * Click handler tied to one row position that forwards a tap to the VinListAdapter's
 * actionListener as onItemClick with that stored position.
 */
package app.adapter;

import android.view.View;

public class ItemPrimaryClickListener implements View.OnClickListener {

   public final VinListAdapter adapter;
   public final int position;

   public ItemPrimaryClickListener(VinListAdapter adapter, int position) {
      this.adapter = adapter;
      this.position = position;
   }

   @Override
   public void onClick(View v) {
      adapter.actionListener.onItemClick(position);
   }

}
