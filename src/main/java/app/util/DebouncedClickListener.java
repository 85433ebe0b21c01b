/*
 * Filters rapid repeated clicks: onClick passes a click to onDebouncedClick only when more than
 * DEBOUNCE_INTERVAL milliseconds have passed since the last click it let through.
 */
package app.util;

import android.view.View;

import java.util.Calendar;

/**
 * Function: Clicked abstract classes for event listeners
 * 重复点击多次自动过滤事件
 */
public abstract class DebouncedClickListener implements View.OnClickListener {

    public long lastClickTime = 0L;

    public static final int DEBOUNCE_INTERVAL = 1000;


    @Override
    public void onClick(View v) {
        //1000毫秒 : 相当于1秒；在间隔的时间内，不执行被点击事件
        //过滤多次点击事件
        long currTime = Calendar.getInstance().getTimeInMillis();
        // The comparison is strictly greater, so a click exactly 1000 ms later is dropped.
        if (currTime - lastClickTime > DEBOUNCE_INTERVAL){
            lastClickTime = currTime;
            onDebouncedClick(v);
        }
    }

    //之后我的点击事件就写在此函数之中
    public abstract void onDebouncedClick(View v);
}
