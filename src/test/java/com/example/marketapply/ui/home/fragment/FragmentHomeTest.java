/*
 * Walks the home tab of the main screen through three gates in front of the application forms.
 * Each gate uses a different user: signed out, then an uncertified account, then the seeded PHONE
 * account. All stages share the one MainActivity field, and tap moves the test clock on before
 * every click. The last stage follows the must-read notice dialog through its countdown to the
 * fund form, then checks the read flag it stores and that the dialog has closed.
 */
package com.example.marketapply.ui.home.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.testing.AppTest;
import com.example.marketapply.ui.home.activities.ActivityFundMarketApply;
import com.example.marketapply.ui.login.LoginActivity;
import com.example.marketapply.utils.SharePreUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/** J12 and J13: the home tab of the main screen and its gate in front of the application forms. */
public class FragmentHomeTest extends AppTest {

    private MainActivity main;

    /**
     * Calls pass(600) before each click so that consecutive taps on the tab are spaced out in test
     * time.
     */
    private void tap(int id) {
        pass(600);
        main.findViewById(id).performClick();
    }

    @Test
    public void theApplyButtonsAskForLoginThenCertificationThenTheMustReadNotice() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Waits until the banner list and the home notice list have each been requested exactly
        // once, so the tab has finished loading before the first tap.
        idleUntil(() -> backend.calls("mkt/system/banner/list") == 1 && backend.calls("mkt/system/notice/homeList") == 1);
        tap(R.id.ll_fund_apply);
        // With nobody signed in, the fund button sends the user to the login screen instead of a
        // form.
        awaitStarted(main, LoginActivity.class);

        // This phone signs in but has no certified market, so the same button now stops at a
        // toast.
        signIn("13900139000");
        tap(R.id.ll_fund_apply);
        awaitToast("未认证市场");

        signIn(PHONE);
        // an application of the first kind is under review in the seed
        tap(R.id.ll_market_Apply);
        awaitToast("您的市场提升、新建(改造)申请正在审核中，请耐心等待审核结果");
        tap(R.id.ll_fund_apply);
        // Polls for a dialog whose layout holds tv_apply_title, so that some other dialog showing
        // earlier cannot satisfy the wait.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(R.id.tv_apply_title) != null);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertEquals("奖补资金申请须知", ((TextView) notice.findViewById(R.id.tv_apply_title)).getText().toString());
        // the read button shows once the 5 s countdown is over
        idleUntil(() -> notice.findViewById(R.id.tv_have_read).getVisibility() == View.VISIBLE);
        notice.findViewById(R.id.tv_have_read).performClick();
        awaitStarted(main, ActivityFundMarketApply.class);
        // Reading the notice stores "1" under is_read_b.
        assertEquals("1", SharePreUtils.getIsHaveReadCase("is_read_b", main));
        assertTrue(!notice.isShowing());
    }
}
