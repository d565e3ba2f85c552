/*
 * Lets a user finish their profile after signing up by picking one head image, entering a name and
 * choosing a goal, then submitting or skipping. A picked image comes back in onActivityResult,
 * where it is shown and turned into the avatar string through TYYClient. The submit click stores
 * the trimmed name and calls perfectInfo, which sends the avatar and the name through
 * RetrofitManager. A successful submit and the skip button both clear the stored "isReadCase"
 * flag, finish the previous activity and open MainActivity. Clicks arrive through
 * PerfectInforActivity_ViewBinding, which also fills the view fields.
 */
package com.example.marketapply.ui.login;

import android.Manifest;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.marketapply.MainActivity;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.PerfectInfoBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.SharePreUtils;
import com.example.marketapply.utils.baseapp.AppManager;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.example.marketapply.utils.glide.ImageLoaderUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.List;

import rx.Subscriber;

/**
 * Description: 完善信息自定义
 */
public class PerfectInforActivity extends BaseAppCompatActivity {

  TextView titleContent;
  TextView titleRightBut;
  TextView tvGoalA;
  TextView tvGoalB;
  EditText edit_nick_name;
  ImageView user_head_img;

  /**
   * Stays empty if no image was picked, and is sent to the server in that state.
   */
  private String avatar = "";
  private String nickName = "";
  /**
   * Starts with the same text that a click on tv_goal_a sets.
   */
  private String goalStr = "准备新建市场";
  /**
   * Storage and camera permissions are requested together before the picker opens, because the
   * picker may also take a photo.
   */
  String[] OPEN_CAMERA = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
      Manifest.permission.READ_EXTERNAL_STORAGE,
      Manifest.permission.CAMERA};

  @Override
  public int getLayoutId() {
    return R.layout.activity_perfect_infor;
  }

  @Override
  public void initViews() {
    titleContent.setText("完善信息");
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Any result without a data intent ends here, whatever its request code.
    if (data == null) {
      return;
    }
    // 188 is the request code that toGallery passes to forResult, so only the picker's result
    // reaches this branch.
    if (requestCode == 188) {
      //获取选择的照片
      List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
      //返回的图片路径
      String path = selectList.get(0).getPath();
      //更新头像
      ImageLoaderUtils.displayHeadImg(mContext, user_head_img, path);

      // The value returned for the picked file becomes avatar, which perfectInfo later sends and,
      // on success, saves as user_img.
      TYYClient client = new TYYClient("Scale");
      File file = new File(path);
      avatar = client.TianYi(file);
    }
  }

  public void onViewClicked(View view) {
    // Checked on top of the binding's own debouncing, so a rapid second click on any handled view
    // is dropped.
    if (NoDoubleClickUtils.isDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.ll_user_head_img: //修改头像
        // When getPermission returns false, the gallery opens later through askPermissionSuc,
        // which checks for this same request code 1.
        if (getPermission(mActivity, OPEN_CAMERA, 1)) {
          toGallery();
        }
        break;
      case R.id.tv_goal_a:
        goalStr = "准备新建市场";
        // The selected option gets blue text and the checked background, and the other option gets
        // grey text and the unchecked background; the tv_goal_b case mirrors this.
        tvGoalA.setTextColor(0xFF2C72C8);
        tvGoalB.setTextColor(0xFFB4B4B4);
        tvGoalA.setBackgroundResource(R.drawable.register_goal_but_bg);
        tvGoalB.setBackgroundResource(R.drawable.register_goal_but_bg_no_checked);
        break;
      case R.id.tv_goal_b:
        goalStr = "随便看看";
        tvGoalA.setTextColor(0xFFB4B4B4);
        tvGoalB.setTextColor(0xFF2C72C8);
        tvGoalA.setBackgroundResource(R.drawable.register_goal_but_bg_no_checked);
        tvGoalB.setBackgroundResource(R.drawable.register_goal_but_bg);
        break;
      case R.id.bt_submit: //确认提交
        String name = edit_nick_name.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
          ToastUitl.showInfo("请输入姓名");
          return;
        }
        // Stored only after the empty check, so perfectInfo never sends a name that is blank after
        // trimming.
        nickName = name;
        // The loading dialog shown here is closed by perfectInfo's subscriber in onNext or
        // onError.
        LoadingDialog.showCustomerLoading(mActivity);
        perfectInfo();
        break;
      case R.id.iv_back_but: //返回
        finish();
        break;
      case R.id.tv_right_but: //跳过
        //先去掉协议标志
        SharePreUtils.clearSharefs("isReadCase", mContext);
        // Finishes the activity that AppManager reports as the previous one before MainActivity
        // starts, the same steps a successful submit takes.
        AppManager.getAppManager().finishActivity(AppManager.getAppManager().preActivity());
        Intent intent = new Intent(mActivity, MainActivity.class);
        startActivity(intent);
        finish();
        break;
      default:
        break;
    }
  }

  //完善信息
  public void perfectInfo() {
    // The request runs on the schedulers set by RxSchedulers and is unsubscribed when the activity
    // is destroyed, so a late response does not reach a destroyed screen.
    RetrofitManager rs2 = RetrofitManager.getInstance(5, 1);
    rs2.setContext(mContext);
    rs2.perfectInfo(avatar, nickName)
        .compose(RxSchedulers.defaultSchedulers())
        .compose(bindUntilEvent(ActivityEvent.DESTROY))
        .subscribe(new Subscriber<PerfectInfoBean>() {

          @Override
          public void onCompleted() {

          }

          @Override
          public void onError(Throwable e) {
            // A failed request only closes the dialog and prints the stack trace; the user stays
            // on the screen and can submit again.
            LoadingDialog.cancelDialogForLoading();
            e.printStackTrace();
          }

          @Override
          public void onNext(final PerfectInfoBean perfectInfoBean) {
            LogU.e("--registerUser--:" + perfectInfoBean.toString());
            LoadingDialog.cancelDialogForLoading();
            // Comparing through String.valueOf makes the test pass whether getCode returns the
            // number 200 or the string "200".
            if ("200".equals(String.valueOf(perfectInfoBean.getCode()))) { //提交成功
              SharePreUtils.saveStringUserInfo(mContext, "user_img", avatar);
              SharePreUtils.saveStringUserInfo(mContext, "nick_name", nickName);
              //先去掉协议标志
              SharePreUtils.clearSharefs("isReadCase", mContext);
              AppManager.getAppManager().finishActivity(AppManager.getAppManager().preActivity());
              Intent intent = new Intent(mActivity, MainActivity.class);
              startActivity(intent);
              finish();
            } else {
              // Any other code keeps the user on this screen and shows the server's message.
              ToastUitl.showInfo(perfectInfoBean.getMsg());
            }
          }
        });
  }

  private void toGallery() {
    // forResult(188) must match the check in onActivityResult; single selection with at most and
    // at least one item makes the first list entry the only one.
    PictureSelector.create(mActivity)
        //全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
        .openGallery(PictureMimeType.ofImage())
        //最大选择数量
        .maxSelectNum(1)
        //最小选择数量
        .minSelectNum(1)
        //每行显示个数
        .imageSpanCount(3)
        //单选
        .selectionMode(1)
        //是否可预览图片
        .previewImage(false)
        //是否可预览视频
        .previewVideo(false)
        //是否可播放音频
        .enablePreviewAudio(false)
        //是否可拍照
        .isCamera(true)
        //是否裁剪
        .enableCrop(false)
        //是否圆形裁剪
        .circleDimmedLayer(true)
        //是否压缩
        .compress(false)
        //是否显示gif图片
        .isGif(false)
        .selectionMedia(null)
        .forResult(188);
  }

  @Override
  protected void askPermissionSuc(int requestCode) {
    super.askPermissionSuc(requestCode);
    // Request code 1 is the code onViewClicked passes when it asks for the head image permissions.
    if (requestCode == 1) {
      toGallery();
    }
  }
}
