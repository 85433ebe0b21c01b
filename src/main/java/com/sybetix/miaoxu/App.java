/*
 * Runs once per process start: stores itself in a static field, builds the app-wide dependency
 * component and injects into itself, then sets up toasts, analytics page collection, screen-size
 * based layout scaling and crash reporting. It also keeps a list of live BaseActivity instances.
 * Each activity adds itself in its onCreate and removes itself in its onDestroy, so finishAll can
 * close every tracked screen at once. Other classes reach this state through getInstance, which
 * only works after onCreate has run.
 */
package com.sybetix.miaoxu;

import android.app.Application;
import android.util.Log;

import com.sybetix.miaoxu.base.BaseActivity;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;
import com.zhy.autolayout.config.AutoLayoutConifg;

import component.AppComponent;
import component.ComponentBuilder;

import module.AppModule;

import java.util.ArrayList;
import java.util.List;

import app.util.ToastUtils;

public class App extends Application {

    public AppComponent component;
    public List<BaseActivity> activities = new ArrayList<>();

    /**
     * Assigned in onCreate, so it stays null for any code that runs before the Application is
     * created.
     */
    public static App instance = null; //静态对象

    /**
     * 静态方法得到该对象
     */
    public static App getInstance() {
        return instance;
    }



    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public void addActivity(BaseActivity activity) {
        // The check keeps an activity from being listed twice if it registers again, so finishAll
        // calls finish on it only once.
        if (!activities.contains(activity)) {
            activities.add(activity);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        instance = this;
        // The component is built only once; if it is already set, the existing graph is kept and
        // only injected again.
        if (component == null) {
            component = ComponentBuilder.builder()
                    .appModule(new AppModule(this))
                    .build();
        }
        component.inject(this);

        ToastUtils.init(this);

        Log.d("podsds","==================umeng==");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
        AutoLayoutConifg.getInstance().useDeviceSize();
        CrashReport.initCrashReport(getApplicationContext());
    }

    /**
     * Kill所有的Activity
     */
    public void finishAll() {
        for (BaseActivity activity : activities) {
            activity.finish();
        }
        // finish() does not run onDestroy synchronously, so the list is not changed during the
        // loop; clearing it afterwards drops the references at once instead of waiting for each
        // removeActivity call.
        activities.clear();
    }

    public AppComponent getComponent() {
        return component;
    }
}
