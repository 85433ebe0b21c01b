/*
 * Fills the bound-car list from the server reply. On code 200 it replaces the activity's
 * filteredCarList, builds a new adapter with a fresh BindCarItemListener, and shows or hides the
 * empty-list tip. Code 2001 drops the login state and returns to login. Any other code shows the
 * server message.
 */
package app.ui.callback;

import android.view.View;

import app.api.BaseCallback;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.model.MycarlistInfo;
import com.sybetix.miaoxu.view.ui.LoginActivity;
import com.sybetix.miaoxu.view.ui.my.BindCarActivity;

import app.adapter.MyCarAdapter;
import app.util.ConfigPrefs;
import retrofit2.Call;
import retrofit2.Response;

public class BindCarListCallback extends BaseCallback<MycarlistInfo> {

    public final BindCarActivity activity;

  public BindCarListCallback(BindCarActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleResponse(Response<MycarlistInfo> response) {

    }

    @Override
    public void handleSuccess(Call<MycarlistInfo> call, Response<MycarlistInfo> response) {
        if (response.body().getCode()==200){
            BindCarActivity.hideLoading(this.activity);
            if (response.body().getData()!=null){
                // The list reference is replaced, not copied, so the adapter and the row listener
                // both read this same server list.
                activity.filteredCarList =response.body().getData();
            }else {
                // When data is null, the existing list is emptied, so old rows disappear and the
                // tip becomes visible.
                activity.filteredCarList.clear();
            }
            // A new adapter is built on each load instead of updating the old one. The action
            // listener is therefore attached to each new adapter instance.
            activity.carAdapter=new MyCarAdapter(activity.getApplicationContext(), R.layout.item_car,activity. filteredCarList);
            activity.listview.setAdapter(activity.carAdapter);
            activity.carAdapter.setActionListener(new BindCarItemListener(this));
            // For example, two cars hide the tip and zero cars show it.
            if (activity.filteredCarList.size()!=0&&activity.filteredCarList!=null){
                activity.tips.setVisibility(View.GONE);
            }
            else {
                activity.tips.setVisibility(View.VISIBLE);
            }

        }else if (response.body().getCode()==2001){
            BindCarActivity.hideLoading(this.activity);
            activity.showToast(response.body().getMsg());
            activity.launchActivity(LoginActivity.class);
            ConfigPrefs.setLoggedIn(activity.getApplicationContext(),false);
            // The login screen is launched first, then every activity tracked by the app is
            // finished.
            BindCarActivity.getApp(this.activity).finishAll();
        }else {
            BindCarActivity.hideLoading(this.activity);
            activity.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<MycarlistInfo> call, Throwable t) {
        // Failures are classified by their text. Only a throwable whose string mentions an
        // unresolved hostname gets the network toast, and everything else gets a generic
        // request-failed toast. Loading is hidden on both paths.
        if (t.toString().contains("No address associated with hostname"))
        {
            BindCarActivity.hideLoading(this.activity);
            this.activity.showToast("检查网络连接");
        }
        else
        {
            BindCarActivity.hideLoading(this.activity);
            this.activity.showToast("请求失败");
        }
    }
}
