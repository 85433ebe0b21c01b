/*
 * Runs a four-tab bottom bar in which the checked tab decides which of four fragments is visible,
 * plus a press-back-twice exit. A subclass calls initTabs with the tab views, fills fragments in
 * the same order and then calls selectTab. onCheckChanged, registered on every tab, hides all
 * fragments and shows the one at currentIndex; on first use it adds that fragment under the tag
 * "tab" followed by its number. currentIndex survives recreation, and restored fragments are found
 * again by that tag. Tab numbers are 1-based, while fragmentAdded and fragments are 0-based.
 */
package com.sybetix.miaoxu.view.ui;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.Toast;

import app.listener.MainBaseRunnable;

import com.sybetix.miaoxu.R;
import com.sybetix.miaoxu.base.AutoLayoutActivity;
import com.sybetix.miaoxu.view.widget.BottomLayoutTextView;

import java.util.ArrayList;
import java.util.List;

public class MainBaseActivity extends AutoLayoutActivity implements BottomLayoutTextView.OnCheckChangedListener {

    /**
     * 当前选中的tabindex
     */
    public int currentIndex = 1;

    /**
     * Records, by 0-based position, which fragments showFragment has added, so each is added once
     * and afterwards only shown.
     */
    public boolean[] fragmentAdded = new boolean[]{false,false,false,false};
    public List<Fragment> fragments = new ArrayList<>();
    public List<BottomLayoutTextView> tabViews;
    public boolean exitPending = false;

    public static void setExitPending(MainBaseActivity activity, boolean exitPending) {
        activity.exitPending = exitPending;
    }
    /**
     * Assumes exactly four views, titles and drawables; fewer throws. Each icon is drawn above its
     * text.
     */
    public void setTabTextAndIcons(List<BottomLayoutTextView> tabViews, String[] titles, Drawable[] res) {
        for (int i = 0; i < 4; i++) {
            tabViews.get(i).setText(titles[i]);
            tabViews.get(i).setCompoundDrawablesWithIntrinsicBounds(null, res[i], null, null);
        }
    }

    public boolean isFragmentAdded(int index) {
        return fragmentAdded[index];
    }

    /**
     * currentIndex is set before the tab is checked, because onCheckChanged reads currentIndex
     * rather than the view it receives. Example: selectTab(3) checks tabViews element 2, which
     * leads to fragments element 2.
     */
    public void selectTab(int index) {
        uncheckAllTabs();
        currentIndex = index;
        tabViews.get(index - 1).setChecked(true);
    }

    public void hideAllFragments() {
        if (fragments.size() > 0) {
            for (Fragment frag : fragments) {
                // Uses one transaction per fragment. commitAllowingStateLoss lets this run even
                // after state has been saved, but then the change can be lost on restore.
                getSupportFragmentManager().beginTransaction().hide(frag).commitAllowingStateLoss();
            }
        }
    }

    public void uncheckAllTabs() {
        for (BottomLayoutTextView tabView : tabViews) {
            tabView.setChecked(false);
        }
    }

    @Override
    public void onBackPressed() {
        // The first press sets exitPending and shows a toast; a second press while the flag is
        // still true runs the normal back handling. A MainBaseRunnable holding this activity is
        // posted to run 2000 ms later.
        if (exitPending) {
            super.onBackPressed();
        } else {
            exitPending = true;
            Toast.makeText(getApplicationContext(), "再按一次退出", Toast.LENGTH_SHORT).show();
            new Handler().postDelayed(new MainBaseRunnable(this), 2000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        for (BottomLayoutTextView v : tabViews) {
            v.clearCheckListener();
        }
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Example: with a saved currentIndex of 2 and a fragment found under tag tab2, that
        // fragment replaces position 1 and is marked as added. selectTab(2) then shows it rather
        // than a new instance. The loop stops at whichever is shorter, fragmentAdded or fragments.
        currentIndex = savedInstanceState.getInt("currentIndex");
        for (int i = 0; fragments != null && i < fragmentAdded.length && i < fragments.size(); i++) {
            Fragment restored = getSupportFragmentManager().findFragmentByTag("tab" + (i + 1));
            if (restored != null) {
                fragments.set(i, restored);
                fragmentAdded[i] = true;
            }
        }
        if(fragments!=null&&fragments.size()>0) {
            selectTab(currentIndex);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("currentIndex", currentIndex);
    }

    public void initTabs(List<BottomLayoutTextView> views, String[] titles, Drawable[] res) {
        tabViews = views;
        setTabTextAndIcons(views, titles, res);
        setTabListeners(views);
    }

    public void setTabListeners(List<BottomLayoutTextView> views) {
        for (BottomLayoutTextView v : views) {
            v.setOnCheckChangedListener(this);
        }
    }

    public void showFragment(int index, Fragment fragment) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // The tag, "tab" followed by the 1-based index, is what onRestoreInstanceState looks for.
        if (!fragmentAdded[index - 1]) {
            ft.add(R.id.layout_fragment, fragment, "tab" + index).show(fragment).commitAllowingStateLoss();
            fragmentAdded[index - 1] = true;
        } else {
            ft.show(fragments.get(index - 1)).commitAllowingStateLoss();
        }
    }

    @Override
    public void onCheckChanged(boolean isChecked, View v) {
        if (isChecked) {
            hideAllFragments();
            showFragment(currentIndex, fragments.get(currentIndex - 1));
        }
    }
}
