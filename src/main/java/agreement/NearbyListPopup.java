/*
 * Popup showing a list of strings through an EmptyStringAdapter. The constructor fills items,
 * binds the adapter to the list view and sets itself as the dismiss listener. show anchors the
 * popup to the right of the parent and dims the host Activity to 0.6 alpha, and onDismiss restores
 * full opacity. The context must be an Activity, because show and setWindowAlpha cast it.
 */
package agreement;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.PopupWindow;

import app.adapter.EmptyStringAdapter;

import com.sybetix.miaoxu.R;

import java.util.ArrayList;
import java.util.List;

public class NearbyListPopup extends PopupWindow implements PopupWindow.OnDismissListener {

    public Context context;

    /**
     * The adapter is built over this same list, so changes to it reach the list only after the
     * adapter is notified.
     */
    public List<String> items = new ArrayList<>();

    public String selectedItem;

    public EmptyStringAdapter adapter;

    public NearbyListPopup(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    private void initView() {
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(R.color.transparent92)));
        setOutsideTouchable(false);
        setFocusable(true);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setAnimationStyle(R.style.null_anim);

        View popupWindowView = LayoutInflater.from(context).inflate(R.layout.nearby_list_popup, null);

        ListView listView = (ListView) popupWindowView.findViewById(R.id.list_view);

        // Three identical entries are added at construction, before the adapter is created.
        items.add("离我最近");
        items.add("离我最近");
        items.add("离我最近");

        // Each row uses the tv_string layout.
        adapter = new EmptyStringAdapter(context, R.layout.tv_string, items);

        listView.setAdapter(adapter);
        setContentView(popupWindowView);
        setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        setOnDismissListener(this);


    }


    public void show(View parent) {
        // Gravity.RIGHT places the popup against the right edge of the window that holds the
        // parent view.
        showAtLocation(parent, Gravity.RIGHT, 0, 0);
        setWindowAlpha(.6f);
        ((Activity) context).getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Changes the alpha of the whole host Activity window, not of the popup itself.
     */
    public void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = ((Activity) context).getWindow().getAttributes();
        lp.alpha = alpha;
        ((Activity) context).getWindow().setAttributes(lp);
    }

    /**
     * Resets the host alpha on every dismissal.
     */
    @Override
    public void onDismiss() {
        setWindowAlpha(1f);
    }
}
