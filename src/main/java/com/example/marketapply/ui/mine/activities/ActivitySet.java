/*
 * Runs the settings screen: it shows the stored nickname, phone number, avatar and cache size.
 * Each row's click goes through onViewClicked to logout, avatar change, cache clearing, the
 * password and nickname screens or the privacy page. Changing the avatar takes three steps: a
 * permission check, then a PictureSelector gallery pick that returns with request code 188 to
 * onActivityResult, then restAvtar, which sends the value in avatar to the server. Stored user
 * info in SharePreUtils is the shared state; the nickname screen writes it and posts
 * RESET_NICK_NAME, which this screen listens for to refresh its label. Logout clears that store,
 * posts user_login_out and reopens MainActivity.
 */
package com.example.marketapply.ui.mine.activities;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.LogOutBean;
import com.example.marketapply.model.PerfectInfoBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.ui.login.AgreementDetailActivity;
import com.example.marketapply.ui.login.ReverseSercetActivity;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.DialogHelper;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.example.marketapply.utils.glide.DataCleanManager;
import com.example.marketapply.utils.glide.ImageLoaderUtils;
import com.example.marketapply.utils.overscroll.OverScrollDecoratorHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.List;

import rx.Subscriber;
import rx.functions.Action1;

public class ActivitySet extends BaseAppCompatActivity {

    TextView titleContent;
    TextView currentLocal;
    RelativeLayout clearLocal;
    TextView tv_nick_name;
    ImageView userHeadImg;
    TextView phoneNum;
    RelativeLayout headImage;
    ScrollView scrollView;

    private final int REQUEST_IMG = 122;
    private String uid = "", userName = "";
    /**
     * Set in onActivityResult from the picked image and read by restAvtar, which sends it and
     * saves it as user_img on success.
     */
    private String avatar = "";
    /**
     * Permissions passed to getPermission with request code 1 before the gallery is opened; the
     * gallery can also take photos since isCamera is true.
     */
    String[] OPEN_CAMERA = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.CAMERA"};

    @Override
    public void initViews() {
        titleContent.setText("设置");
        setCache();
        OverScrollDecoratorHelper.setUpOverScroll(scrollView);
        uid = String.valueOf(SharePreUtils.getIntUserInfo(mContext, "user_id"));
        userName = SharePreUtils.getStringUserInfo(mContext, "nick_name");
        String img = SharePreUtils.getStringUserInfo(mContext, "user_img");
        String user_mobile = SharePreUtils.getStringUserInfo(mContext, "user_mobile");
        tv_nick_name.setText(userName);
        phoneNum.setText(user_mobile);
        ImageLoaderUtils.displayHeadImg(mContext, userHeadImg, img);

        // Subscribes through mRxManager to RESET_NICK_NAME, which ActivityReviseNickName posts
        // after saving nick_name. The label is re-read from storage rather than from the event,
        // whose payload is empty.
        mRxManager.on("RESET_NICK_NAME", new Action1<String>() {
            @Override
            public void call(String s) {
                tv_nick_name.setText(SharePreUtils.getStringUserInfo(mContext, "nick_name"));
            }
        });
    }
    public void logOut() {
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5,1);
        mRetrofitManager.setContext(mActivity);

        mRetrofitManager.logOut()
                .compose(RxSchedulers.<LogOutBean>defaultSchedulers())
                .compose(this.<LogOutBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<LogOutBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed logout request only prints the trace; the user stays logged in
                        // and sees no message.
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final LogOutBean bean) {
                        LogU.e("_logout_" + bean.toString());
                        // Only a code whose text is 200 logs out locally; any other code shows the
                        // server message and keeps the session.
                        if ("200".equals(String.valueOf(bean.getCode()))) {
                            // Stored user info is cleared first so that anything reacting to
                            // user_login_out, and MainActivity when it opens, reads the logged-out
                            // state.
                            SharePreUtils.clearSharefs(SharePreUtils.USERINFO_NAME, mContext);
                            RxBus.getInstance().post("user_login_out", "");
                            // finish is called before MainActivity is started; the launch still
                            // goes through after finish.
                            finish();
                            Intent intent = new Intent(mActivity, MainActivity.class);
                            startActivity(intent);
                        } else {
                            ToastUitl.showInfo(bean.getMsg());
                        }
                    }
                });
    }

    /**
     * Shows the size string from DataCleanManager.getTotalCacheSize. If reading it throws, the
     * label is set to an empty string rather than keeping an old value.
     */
    private void setCache() {
        String totalCacheSize = "";
        try {
            totalCacheSize = DataCleanManager.getTotalCacheSize(mContext);

        } catch (Exception e) {
            e.printStackTrace();
        }
        currentLocal.setText(totalCacheSize);

    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_set;
    }

    public void onViewClicked(View view) {
        // Every click first passes through isDoubleClick, so a quick second tap on any row is
        // dropped.
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.bt_logout:
                // Logout runs only after the user confirms in the dialog. The dialog is dismissed
                // right after logOut starts, without waiting for the response.
                DialogHelper.showMaterialMenuDialog(mActivity, "取消", "确定", "提示", "确定要退出吗?", true, new DialogHelper.OnDialogClick() {
                    @Override
                    public void onEnsuerClick(Dialog dialog) {
                        logOut();
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick(Dialog dialog) {
                        dialog.dismiss();
                    }
                });

                break;
            case R.id.head_image:
                // When getPermission returns true the gallery opens here. askPermissionSuc handles
                // code 1 the same way, so both paths reach toGallery.
                if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                    toGallery();
                }
                break;
            case R.id.clear_local:
                // Clears the cache and then calls setCache so the label shows the new size. The
                // toast shows whatever was removed.
                DataCleanManager.clearAllCache(mContext);
                setCache();
                ToastUitl.showInfo("已经很干净啦~");
                break;
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.rl_rset:
                startActivity(new Intent(mActivity,ReverseSercetActivity.class));
                break;
            case R.id.rl_nick_name:
                Intent intent2 = new Intent(this, ActivityReviseNickName.class);
                mActivity.startActivity(intent2);
                break;
            case R.id.rl_secret_enter:
                Intent intent = new Intent(mActivity, AgreementDetailActivity.class);
                // Passes a fixed page address under ADS_DATA_KEY, plus a title, to the page
                // viewer.
                intent.putExtra(AgreementDetailActivity.ADS_DATA_KEY, "http://203.0.113.1:8111/gcscfwyszc.html");
                intent.putExtra("title", "隐私政策");
                mActivity.startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A pick with no returned Intent ends here before anything else; resultCode is not
        // checked.
        if (data == null) {
            return;
        }
        // 188 is the code passed to forResult in toGallery, so only gallery results reach this
        // branch.
        if (requestCode == 188) {
            //拿到选取的图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            //从集合中拿到图片的路径
            String realPath = selectList.get(0).getPath();
            // The local image is shown at once, before the upload result is known.
            ImageLoaderUtils.displayHeadImg(mContext, userHeadImg, realPath);
            TYYClient tyyClient = new TYYClient("Scale");
            File file = new File(realPath);
            // The string TianYi returns for the file becomes avatar, which restAvtar sends. This
            // call runs on the main thread, before the loading dialog appears.
            avatar = tyyClient.TianYi(file);
            LoadingDialog.showCustomerLoading(mActivity);
            restAvtar();
        }
    }

    public void restAvtar() {
        RetrofitManager mRetrofitManager = RetrofitManager.getInstance(5,1);
        mRetrofitManager.setContext(mContext);
        // Sends the avatar with an empty nickname argument, mirroring the nickname screen, which
        // sends an empty avatar.
        mRetrofitManager.perfectInfo(avatar, "")
                .compose(RxSchedulers.<PerfectInfoBean>defaultSchedulers())
                .compose(this.<PerfectInfoBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<PerfectInfoBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // Closes the dialog shown in onActivityResult; the preview already shown
                        // stays in place after a failed upload.
                        LoadingDialog.cancelDialogForLoading();
                    }

                    @Override
                    public void onNext(final PerfectInfoBean perfectInfoBean) {
                        LogU.e("--registerUser--:" + perfectInfoBean.toString());
                        LoadingDialog.cancelDialogForLoading();
                        if ("200".equals(String.valueOf(perfectInfoBean.getCode()))) {
                            ToastUitl.showSuccess(  "修改成功");
                            // user_img is saved before USER_HEAD_IMG is posted so listeners that
                            // read storage see the new value. The settings screen then closes.
                            SharePreUtils.saveStringUserInfo(mContext, "user_img", avatar);
                            RxBus.getInstance().post("USER_HEAD_IMG", "");
                            finish();
                        } else {
                            ToastUitl.showInfo(perfectInfoBean.getMsg());
                        }
                    }
                });
    }

    private void toGallery() {
        // Allows exactly one image, since maxSelectNum and minSelectNum are both 1, with camera
        // capture and circular cropping and with no compression or GIFs. Results come back to
        // onActivityResult under 188.
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(1)
                .minSelectNum(1)
                .imageSpanCount(3)
                .selectionMode(1)
                .previewImage(false)
                .previewVideo(false)
                .enablePreviewAudio(false)
                .isCamera(true)
                .enableCrop(true)
                .circleDimmedLayer(true)
                .compress(false)
                .isGif(false)
                .selectionMedia(null)
                .forResult(188);
    }

    @Override
    protected void askPermissionSuc(int requsetCode) {
        // Code 1 matches the getPermission call for head_image, so granting the permissions
        // continues straight to the gallery.
        super.askPermissionSuc(requsetCode);
        switch (requsetCode) {
            case 1:
                toGallery();
                break;
        }
    }
}
