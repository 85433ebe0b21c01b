/*
 * Adapts Retrofit's Callback to abstract hooks. onResponse hands every reply to handleSuccess and,
 * if that throws, sends the request on to handleFailure. onFailure passes transport and conversion
 * errors to handleFailure. handleResponse is declared but is not called here.
 */
package app.api;

import android.content.Context;
import android.util.Log;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseCallback<T> implements Callback<T> {

    public Context context;

    public static final String TAG = "MyCallBackInterface";

    public BaseCallback(Context context) {
        this.context = context;
    }

    public BaseCallback() {
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // A failure whose text contains this marker is only logged, and handleFailure is not
        // called, so the subclass gets no callback for that request.
        if (t.toString().contains("Expected BEGIN_OBJECT but was STRING")){
            Log.d(TAG, "=================返回json格式不对=");
        }else {
            Log.i("请求解析错误", t.toString());
            handleFailure(call, t);
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        try {
            // Retrofit calls onResponse for any HTTP status, so non-2xx replies also reach
            // handleSuccess first, and the raw response is logged only if it returns normally.
            handleSuccess(call, response);
            Log.d(TAG, "onResponse: "+response.raw());
        } catch (Exception e) {
            Log.d(TAG, "onResponse: " + "Exception" + response.raw() + "\n" + e.toString());
            // An error status has no body; it is handed on as a failed request.
            handleFailure(call, response.body() == null ? new IOException(response.message()) : e);
        }
    }

    public abstract void handleSuccess(Call<T> call, Response<T> response);

    public abstract void handleFailure(Call<T> call, Throwable t);

    public abstract void handleResponse(Response<T> response);


}
