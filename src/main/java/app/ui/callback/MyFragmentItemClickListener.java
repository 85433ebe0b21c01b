/*
 * Maps taps on MyFragment's menu list to actions by row position. Most positions launch a screen
 * through the fragment. Position 0 opens coupons with extras, position 1 posts an EventBus event
 * instead of opening a screen, and position 10 opens a web page with the chat URL that the profile
 * callback stored. Long presses are not handled.
 */
package app.ui.callback;

import recycleradapter.CommonListAdapter;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.greenrobot.eventbus.EventBus;

import com.sybetix.miaoxu.model.Event;
import com.sybetix.miaoxu.view.ui.BaseWebActivity;
import com.sybetix.miaoxu.view.ui.home.InvoiceActivity;
import com.sybetix.miaoxu.view.ui.my.AboutActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;
import com.sybetix.miaoxu.view.ui.my.CouponActivity;
import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;
import com.sybetix.miaoxu.view.ui.my.MyFragment;
import com.sybetix.miaoxu.view.ui.my.NewsInfoActivity;
import com.sybetix.miaoxu.view.ui.my.ServiceCentreActivity;
import com.sybetix.miaoxu.view.ui.my.SetActivity;
import com.sybetix.miaoxu.view.ui.my.UpdateRechargePswdActivity;
import com.sybetix.miaoxu.view.ui.my.VinListSActiity;

public class MyFragmentItemClickListener implements CommonListAdapter.OnItemClickListener {
    public final MyFragment fragment;

    public MyFragmentItemClickListener(MyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // Cases key on the adapter position, not on the row's content, so reordering or inserting
        // menu rows changes what each row opens. Positions outside 0 to 11 fall to default and do
        // nothing.
        switch (position) {
            case 0:
                // The coupon screen gets type "2" and empty strings for station_id and money.
                Intent intent = new Intent(fragment.getActivity(), CouponActivity.class);
                intent.putExtra("type", "2");
                intent.putExtra("station_id", "");
                intent.putExtra("money", "");
                fragment.startActivity(intent);
                break;
            case 2:
                fragment.launchActivity(NewsInfoActivity.class);
                break;
            case 3:
                fragment.launchActivity(InvoiceActivity.class);
                break;
            case 11:
                fragment.launchActivity(SetActivity.class);
                break;
            case 8:
                fragment.launchActivity(AboutActivity.class);
                break;
            case 1:
                // Position 1 starts no activity. Whatever EventBus subscriber handles this ORDER
                // event decides what happens, so nothing changes if none is registered.
                EventBus.getDefault().post(new Event("ORDER","ORDER"));
                break;
            case 7:
                fragment.launchActivity(ServiceCentreActivity.class);
                break;
            case 6:
                fragment.launchActivity(MerchantMemberActivity.class);
                break;
            case 5:
                fragment.launchActivity(VinListSActiity.class);
                break;
            case 4:
                fragment.launchActivity(BindCarActivity.class);
                break;
            case 9:
                fragment.launchActivity(UpdateRechargePswdActivity.class);
                break;
            case 10:
                // The group chat page uses chatUrl from the profile response; before that
                // loads the URL extra is null.
                Intent i = new Intent(fragment.getActivity(), BaseWebActivity.class);
                i.putExtra("URL", fragment.chatUrl);
                i.putExtra("TITLE", "群聊天");
                fragment.startActivity(i);
                break;
            default:
                break;
        }
    }

    @Override
    public boolean onItemLongClick(View itemView, RecyclerView.ViewHolder holder, int position) {
        // Long presses return false for every position.
        return false;
    }
}
