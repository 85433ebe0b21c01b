/*
 * Restarts the merchant member list at page 1. The loading flag is cleared before loadMembers
 * fetches that page, so the fetch runs with the refresh state already set.
 */
package app.ui.callback;

import com.sybetix.miaoxu.view.ui.my.MerchantMemberActivity;

public class MerchantMemberRefreshRunnable implements Runnable {
    public final MerchantMemberRefreshListener owner;

    public MerchantMemberRefreshRunnable(MerchantMemberRefreshListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.page=1;
        MerchantMemberActivity.setLoading(owner.activity, false);
        MerchantMemberActivity.loadMembers(owner.activity,owner.activity.page);
    }
}
