/*
 * Stores the tapped station's details on MapsFragment and opens the station sheet. The loading
 * state ends first on every path.
 */
package listener;

import com.sybetix.miaoxu.model.StationMap;
import com.sybetix.miaoxu.view.ui.maps.MapsFragment;

import java.io.IOException;

import app.api.BaseCallback;
import retrofit2.Call;
import retrofit2.Response;

/**
 * Reply to the details of a tapped station: they are kept on the fragment and shown in its bottom
 * sheet.
 */
public class StationCallback extends BaseCallback<StationMap> {
    public final MapsFragment fragment;

    public StationCallback(MapsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleSuccess(Call<StationMap> call, Response<StationMap> response) {
        // The success path ends loading with hideLoadingFor, and the failure path uses
        // endLoadingFor.
        MapsFragment.hideLoadingFor(fragment);
        // A 200 reply without data is treated like an error and shows the server message.
        if (response.body().getCode() == 200 && response.body().getData() != null) {
            // Stored before the dialog opens. NavigateClickListener later reads the station name
            // from this field.
            fragment.stationData = response.body().getData();
            MapsFragment.openStationDialog(fragment);
        } else {
            fragment.showToast(response.body().getMsg());
        }
    }

    @Override
    public void handleFailure(Call<StationMap> call, Throwable t) {
        MapsFragment.endLoadingFor(fragment);
        // Only I/O failures show the network toast.
        if (t instanceof IOException) {
            fragment.showToast("检查网络连接");
        }
    }

    @Override
    public void handleResponse(Response<StationMap> response) {
    }
}
