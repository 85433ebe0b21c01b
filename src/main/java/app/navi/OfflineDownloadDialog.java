/*
 * Dialog controlling one city's offline map download through an OfflineMapManager. updateStatus,
 * which needs the views bound by initView, sets the title and button labels for a status value and
 * stores status and city name. onClick reads those stored values to pause, restart, remove or just
 * dismiss. Until updateStatus runs, status is 0 and cityName is null.
 */
package app.navi;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.offlinemap.OfflineMapManager;

public final class OfflineDownloadDialog extends BaseDialog implements View.OnClickListener {
    /** 离线地图管理类 */
    public OfflineMapManager mapManager;
    /** 当前状态 */
    public int status;
    /** 城市名称 */
    public String cityName;
    /** 对话框内容视图 */
    public View contentView;
    /** 标题文本视图 */
    public TextView titleText;
    /** 主操作按钮 */
    public TextView primaryButton;
    /** 次操作按钮 */
    public TextView secondaryButton;
    /** 关闭按钮 */
    public TextView closeButton;
    
    public OfflineDownloadDialog(Context context, OfflineMapManager mapManager) {
        super(context);
        this.mapManager = mapManager;
    }
    
    @Override
    public final void initView() {
        // Views are found by numeric resource ids while onClick matches clicked ids against R.id
        // constants, so the two must refer to the same views.
        contentView = ViewInflater.inflate(getContext(), 2130903041);
        setContentView(contentView);
        contentView.setOnClickListener(new RootClickListener(this));
        titleText = (TextView) contentView.findViewById(2131165191);
        primaryButton = (TextView) contentView.findViewById(2131165192);
        primaryButton.setText("\u6682\u505c\u4e0b\u8f7d");
        secondaryButton = (TextView) contentView.findViewById(2131165193);
        closeButton = (TextView) contentView.findViewById(2131165194);
        primaryButton.setOnClickListener(this);
        secondaryButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
    }
    
    @Override
    public final void onClick(View clickedView) {
        try {
            int id = clickedView.getId();
            
            // The primary button dismisses after acting, and status is not changed here, so the
            // stored value holds until updateStatus runs again.
            if (id == R.id.offline_download_start) {
                // 暂停/继续下载按钮
                if (status == 0) {
                    primaryButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
                    mapManager.pause(); // 暂停下载
                } else if (status == 3) {
                    primaryButton.setText("\u6682\u505c\u4e0b\u8f7d");
                    mapManager.downloadByCityName(cityName);
                } else if (status == -1
                        || status == 101 || status == 102 || status == 103) {
                    primaryButton.setText("\u6682\u505c\u4e0b\u8f7d");
                    mapManager.downloadByCityName(cityName);
                }
                dismiss(); // 关闭对话框
            } else if (id == R.id.offline_download_delete) {
                // 删除/取消下载按钮
                if (!TextUtils.isEmpty(cityName)) {
                    mapManager.remove(cityName);
                    dismiss();
                }
            } else if (id == R.id.offline_download_close) {
                // 关闭按钮
                dismiss();
            }
        } catch (Exception e) {
            // An exception before dismiss leaves the dialog open.
            e.printStackTrace();
        }
    }
    
    /**
     * 更新对话框状态
     * @param status 下载状态
     * @param cityName 城市名称
     */
    public final void updateStatus(int status, String cityName) {
        // Relies on initView having set titleText and the buttons.
        titleText.setText(cityName); // 设置标题
        
        // Status 0 is handled outside the chain below, which none of its branches match.
        if (status == 0) {
            primaryButton.setText("\u6682\u505c\u4e0b\u8f7d");
            primaryButton.setVisibility(View.VISIBLE); // 显示暂停按钮
            secondaryButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        }
        
        if (status == 2) {
            primaryButton.setVisibility(View.GONE); // 隐藏暂停按钮
            secondaryButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        } else if (status == -1
                || status == 101 || status == 102 || status == 103) {
            // Only the primary button changes here; the secondary keeps whatever label an earlier
            // call gave it.
            primaryButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
            primaryButton.setVisibility(View.VISIBLE);
        } else if (status == 3) {
            primaryButton.setVisibility(View.VISIBLE);
            primaryButton.setText("\u7ee7\u7eed\u4e0b\u8f7d");
            secondaryButton.setText("\u53d6\u6d88\u4e0b\u8f7d");
        } else if (status == 4) {
            // Values listed nowhere change only the title.
            secondaryButton.setText("\u5220\u9664");
            primaryButton.setVisibility(View.GONE); // 隐藏主按钮
        }
        // Stored last so onClick acts on the status and city just shown.
        this.status = status;
        this.cityName = cityName;
    }
}
