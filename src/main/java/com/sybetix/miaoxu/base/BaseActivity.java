/*
 * Base activity that wires each screen into the app. In onCreate it builds a per-activity
 * dependency component on top of App's component, which App.onCreate must already have created. It
 * then registers the activity in App's list, and onDestroy removes it again. Pause and resume are
 * reported to analytics. One loading dialog per activity is shared by the showLoading overloads
 * and dismissLoadingDialog. Helpers for view lookup, inflation and navigation use the context
 * field, which only holds a value between onCreate and onDestroy.
 */
package com.sybetix.miaoxu.base;

import org.greenrobot.eventbus.EventBus;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.support.annotation.LayoutRes;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.sybetix.miaoxu.App;
import com.sybetix.miaoxu.R;
import com.umeng.analytics.MobclickAgent;

import component.ActivityComponent;
import component.ActivityComponentBuilder;

import module.ActivityModule;

import agreement.LoadingDialog;

import app.util.ToastUtils;

public class BaseActivity extends AppCompatActivity {
    /**
     * Taken from the runtime subclass, so each screen logs under its own class name, for example
     * "MainActivity".
     */
    public String TAG = getClass().getSimpleName();
    public LoadingDialog loadingDialog = null;
    /**
     * Set to this in onCreate and cleared in onDestroy; the inflate and launch helpers pass it on,
     * so using them outside that window hands them null.
     */
    public Context context;
    public App app;
    public ActivityComponent component;

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException at
     * the caller's assignment, not here.
     */
    public <T extends View> T findView(int viewId) {
        return (T) findViewById(viewId);
    }

    public <T extends View> T inflateView(@LayoutRes int layout) {
        return inflateView(layout, null, false);
    }

    public ActivityComponent getComponent() {
        return component;
    }

    /**
     * 初始化依赖注入
     */
    public void initInjector() {
        // Reads App's component through the static instance, so this throws if App.onCreate has
        // not run yet.
        component = ActivityComponentBuilder.builder().appComponent(App.getInstance().getComponent())
                .activityModule(new ActivityModule(this))
                .build();
        component.inject(this);
    }

    public void registerEventBus() {
        EventBus.getDefault().register(this);
    }

    public void showLoading() {
        // The dialog is created once and reused; its message is set only at creation, so later
        // calls keep the first text until dismissLoadingDialog clears the field.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(context);
            loadingDialog.setMessage(getResources().getString(R.string.loading));
        }
        // Skips showing once the activity is finishing, while still keeping the created dialog for
        // a later dismiss.
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public void unregisterEventBus() {
        EventBus.getDefault().unregister(this);
    }


    @Override
    public Resources getResources() {
        // Every call resets the resources to default configuration values, so settings like the
        // system font scale are replaced with the default of 1.0 and text does not grow with user
        // font size.
        Resources contextResources = super.getResources();
        Configuration setupToDefaultConfig = new Configuration();
        setupToDefaultConfig.setToDefaults();
        contextResources.updateConfiguration(setupToDefaultConfig, contextResources.getDisplayMetrics());
        return contextResources;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection runs before context and app are set, so injected members must not rely on
        // those fields during injection.
        initInjector();
        context = this;
        app = App.getInstance();
        // Pairs with removeActivity in onDestroy; skipping either would leave App.finishAll acting
        // on a stale or incomplete list.
        app.addActivity(this); // 将Activity添加到容器中统一管理
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        app.removeActivity(this);
        context = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    /**
     * Empty hook that subclasses may override; nothing here calls it.
     */
    public void onMessageReceived(String mesage) {

    }

    /**
     * Passing attachToRoot true returns the root rather than the inflated view, so the cast to T
     * then applies to root.
     */
    public <T extends View> T inflateView(@LayoutRes int layout, ViewGroup root, boolean attachToRoot) {
        return (T) LayoutInflater.from(context).inflate(layout, root, attachToRoot);
    }

    /**
     * 跳转指定Activity,并结束当前界面
     */
    public void launchActivityAndFinish(Class<?> claz) {
        // The new screen is started before this one finishes, so the task is never left without a
        // visible activity in between.
        launchActivity(claz);
        this.finish();
    }

    public void showLoading(String msg) {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialog.show(context);
            loadingDialog.setMessage(msg);
        }
        if (!isFinishing()) {
            loadingDialog.show();
        }
    }

    public <T extends View> T inflateAndFind(@LayoutRes int layout, @IdRes int viewId) {
        // Inflated without a parent, so the layout root's own layout parameters are dropped; only
        // the found child is returned, or null if viewId is not in that layout.
        View view = LayoutInflater.from(context).inflate(layout, null, false);
        return (T) view.findViewById(viewId);
    }

    public void showToast(String msg) {
        ToastUtils.showToast(msg);
    }

    public void dismissLoading() {
        dismissLoadingDialog();
    }

    public void launchIntent(Intent t) {
        startActivity(t);
    }

    public void launchActivity(Class<?> claz) {
        Intent intent = new Intent(context, claz);
        startActivity(intent);
    }


    public void jumpToClassName(String packageName, String className) {
        Intent itent = new Intent();
        itent.setClassName(packageName, className);
        startActivity(itent);
    }

    /**
     * title must be a fully qualified class name inside this app's package, since setClassName
     * uses context's package.
     */
    public void jumpToActivity(String title) {
        Intent intent = new Intent();
        intent.setClassName(context, title);
        // 启动Activity
        startActivity(intent);
    }


    /**
     * 关闭Progress dialog
     */
    public void dismissLoadingDialog() {
        // Clearing the field lets the next showLoading build a fresh dialog with the new message.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
