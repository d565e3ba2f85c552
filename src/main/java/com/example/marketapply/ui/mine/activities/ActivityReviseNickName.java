/*
 * Lets the user edit their nickname: the edit box is prefilled from stored user info, the save
 * button checks the trimmed text, and a network call sends it to the server. The validated text is
 * kept in nickName between the click handler and restNickName, so restNickName must run only after
 * onViewClicked has set it. On a success code the new name is saved locally under nick_name and a
 * RESET_NICK_NAME event is posted on RxBus so other screens can refresh. The screen then closes.
 */
package com.example.marketapply.ui.mine.activities;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.PerfectInfoBean;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.SycClickUtils;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.example.marketapply.utils.overscroll.OverScrollDecoratorHelper;
import com.trello.rxlifecycle.android.ActivityEvent;

import rx.Subscriber;

public class ActivityReviseNickName extends BaseAppCompatActivity {
    ScrollView scrollView;
    TextView tv_right_but;
    EditText etShopNameContent;
    TextView titleContent;

    /**
     * Holds the trimmed name set by the save click. restNickName sends this value, so it stays
     * empty until a save passes validation.
     */
    private String nickName="";
    @Override
    public void initViews() {
        titleContent.setText("修改昵称");
        tv_right_but.setVisibility(View.VISIBLE);
        tv_right_but.setText("保存");
        // The box is prefilled from the stored user_store_name entry, while a successful save
        // writes nick_name, so the two keys are separate entries.
        String store_name = SharePreUtils.getStringUserInfo(mContext, "user_store_name");
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        etShopNameContent.setText(store_name);
        etShopNameContent.requestFocus();
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_revise_nick_name;
    }

    public void restNickName() {
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5,1);
        mRetrofitManager.setContext(mContext);
        // Sends the nickname with an empty first argument. ActivitySet makes the same call with an
        // empty second argument for the avatar, so each screen changes one field.
        // bindUntilEvent(DESTROY) drops the subscription when the activity is destroyed, so
        // callbacks do not touch a dead screen.
        mRetrofitManager.perfectInfo("", nickName)
                .compose(RxSchedulers.<PerfectInfoBean>defaultSchedulers())
                .compose(this.<PerfectInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<PerfectInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // The loading dialog shown before the call must be closed on error too, or
                        // it would stay on screen. No message is shown for the failure.
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onNext(final PerfectInfoBean perfectInfoBean) {
                        LogU.e("--registerUser--:" + perfectInfoBean.toString());
                        LoadingDialog.cancelDialogForLoading();
                        // String.valueOf makes the check compare the text form of the code, so
                        // only a code whose text is 200 counts as success. Anything else shows the
                        // server's message and keeps the screen open for another try.
                        if ("200".equals(String.valueOf(perfectInfoBean.getCode()))) {
                            ToastUitl.showSuccess(  "修改成功");
                            // The local copy is saved before the event is posted, because
                            // listeners such as ActivitySet read nick_name back from storage when
                            // the event arrives.
                            SharePreUtils.saveStringUserInfo(mContext, "nick_name", nickName);
                            RxBus.getInstance().post("RESET_NICK_NAME", "");
                            finish();
                        } else {
                            ToastUitl.showInfo(perfectInfoBean.getMsg());
                        }
                    }
                });
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_right_but:
                // Rejects a save that isFastClick flags, so repeated taps cannot start overlapping
                // requests.
                if (SycClickUtils.isFastClick()) {
                    ToastUitl.showInfo("请不要点击太过频繁~");
                    return;
                }

                String trim = etShopNameContent.getText().toString().trim();
                // Whitespace-only input trims to empty and is refused before any request is made.
                if (TextUtils.isEmpty(trim)) {
                    ToastUitl.showInfo("请输入昵称~");
                    return;
                }
                nickName=trim;
                // The dialog shown here is closed by restNickName's onNext or onError.
                LoadingDialog.showCustomerLoading(mActivity);
                restNickName();
                break;
        }
    }
}
