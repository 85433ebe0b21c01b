/*
 * Keeps the whole request in public fields, filled by the Builder or by the chained setters.
 * request() checks those permissions against the current grants. If any are missing, it hands the
 * system prompt to a headless RequestListener fragment, whose yes/no answer goes to a
 * PermissionRequestCallback. The static handleGranted and handleDenied report to the
 * PermissionCallback. handleDenied works out granted and denied again from the system rather than
 * from the prompt's result, then shows the optional dialog.
 */
package permission;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;

import java.util.ArrayList;
import java.util.List;

import app.util.PermissionRequestCallback;

/**
 * Asks for runtime permissions and tells the callback whether all were granted. Built with
 * with(activity).permission(..).callback(..)[.settingDialog().cancelable(..)].message(..).build(),
 * or with ...callback(..).build().setAutoSettings(..).setRationale(..).build(), then started with
 * request(). With settingDialog (auto settings), a refusal also shows the message in a dialog
 * that leads to the app's settings page; with a rationale, it shows the rationale in a dialog.
 */
public class PermissionHelper {

    /**
     * This code is passed to requestPermissions. onRequestPermissionsResult never checks it,
     * because its fragment makes only this one request.
     */
    public static final int REQUEST_CODE = 1024;

    public FragmentActivity activity;
    public List<String> permissions = new ArrayList<>();
    public PermissionCallback callback;
    public boolean settingDialog;
    /**
     * Defaults to true, so the refusal dialog closes on the back key unless cancelable(false) was
     * called.
     */
    public boolean cancelable = true;
    public boolean rationale;
    /**
     * Text of the refusal dialog. It is set by message, setMessage or setRationale(String), and
     * the last of these calls wins.
     */
    public String message;

    public PermissionHelper(FragmentActivity activity) {
        this.activity = activity;
    }

    public static Builder with(FragmentActivity activity) {
        return new Builder(activity);
    }

    /**
     * Reads the label the package manager reports for this application and returns it as a String.
     */
    public static String getAppName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        return context.getPackageManager().getApplicationLabel(info).toString();
    }

    /**
     * Answers at once when everything is already granted; otherwise the system asks the user and
     * the answer arrives through a RequestListener fragment added to the activity.
     */
    public void request() {
        // getDenied checks every permission afresh. An empty list, including the case where no
        // permission was added at all, goes straight to onGranted with no prompt and no fragment.
        if (getDenied().isEmpty()) {
            handleGranted(this);
            return;
        }
        RequestListener listener = new RequestListener();
        // All requested permissions are sent, not only the denied ones; the system reports any
        // already granted as granted without asking again.
        listener.permissions = permissions.toArray(new String[0]);
        listener.callback = new PermissionRequestCallback(this);
        // The fragment is committed synchronously because requestPermissions on the next line
        // needs a fragment already attached to its activity.
        activity.getSupportFragmentManager().beginTransaction().add(listener, "permission_request").commitNowAllowingStateLoss();
        listener.requestPermissions(listener.permissions, REQUEST_CODE);
    }

    public PermissionHelper setAutoSettings(boolean autoSettings) {
        settingDialog = autoSettings;
        return this;
    }

    public PermissionHelper setRationale(boolean rationale) {
        this.rationale = rationale;
        return this;
    }

    /**
     * Turns the rationale on and uses its text as the dialog message, replacing any earlier
     * message.
     */
    public PermissionHelper setRationale(String rationale) {
        this.rationale = true;
        message = rationale;
        return this;
    }

    public PermissionHelper setMessage(String message) {
        this.message = message;
        return this;
    }

    public PermissionHelper build() {
        return this;
    }

    /**
     * Queries the system on every call and keeps the order of permissions, duplicates included.
     */
    public List<String> getDenied() {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    public static void handleGranted(PermissionHelper helper) {
        helper.callback.onGranted();
    }

    public static void handleDenied(PermissionHelper helper) {
        // The lists come from the current grant state. For example, asking for CAMERA and
        // ACCESS_FINE_LOCATION with only CAMERA allowed gives granted [CAMERA] and denied
        // [ACCESS_FINE_LOCATION].
        List<String> denied = helper.getDenied();
        List<String> granted = new ArrayList<>(helper.permissions);
        // removeAll drops every copy, so a denied permission listed twice appears twice in denied
        // and never in granted.
        granted.removeAll(denied);
        // The callback hears about the refusal before any dialog is shown.
        helper.callback.onDenied(helper.permissions.toArray(new String[0]), granted.toArray(new String[0]),
                denied.toArray(new String[0]));
        // With neither flag set, only the callback runs. With rationale alone, the dialog offers
        // only the cancel button.
        if (helper.settingDialog || helper.rationale) {
            AlertDialog.Builder dialog = new AlertDialog.Builder(helper.activity)
                    .setMessage(helper.message)
                    .setCancelable(helper.cancelable)
                    .setNegativeButton("取消", null);
            if (helper.settingDialog) {
                // Only auto-settings adds the button that opens this app's page in system
                // settings.
                dialog.setPositiveButton("去设置", new SettingsClickListener(helper.activity));
            }
            dialog.show();
        }
    }

    /**
     * Fills one helper from the start. build returns that same object, so setters called
     * afterwards still change the request.
     */
    public static class Builder {
        public final PermissionHelper helper;

        public Builder(FragmentActivity activity) {
            helper = new PermissionHelper(activity);
        }

        /**
         * Appends without checking for duplicates, and the order is kept in every array the
         * callback receives.
         */
        public Builder permission(String permission) {
            helper.permissions.add(permission);
            return this;
        }

        public Builder callback(PermissionCallback callback) {
            helper.callback = callback;
            return this;
        }

        public Builder settingDialog() {
            helper.settingDialog = true;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            helper.cancelable = cancelable;
            return this;
        }

        public Builder message(String message) {
            helper.message = message;
            return this;
        }

        public PermissionHelper build() {
            return helper;
        }
    }

    /**
     * Invisible fragment that receives the system's answer and removes itself.
     */
    public static class RequestListener extends Fragment {
        public String[] permissions;
        public Callback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // Keeps this same instance across configuration changes, so permissions and callback,
            // which live only in memory, are still set when the answer arrives.
            setRetainInstance(true);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            // Starts false when the result array is empty, as it is for an interrupted request, so
            // such a request counts as refused. Otherwise it stays true only if every result is
            // PERMISSION_GRANTED.
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) {
                granted = granted && result == PackageManager.PERMISSION_GRANTED;
            }
            // The fragment removes itself before calling back, so each later request adds a new
            // fragment under the same tag.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            // Only a single yes or no reaches the callback; the per-permission arrays stop here.
            callback.onPermissionResult(granted);
        }

        public interface Callback {
            void onPermissionResult(boolean granted);
        }
    }
}
