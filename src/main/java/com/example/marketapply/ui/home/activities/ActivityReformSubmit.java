/*
 * Screen for submitting a rectification result: the user types a result description, adds an
 * overdue reason when the caller marks the item overdue, and attaches up to 15 images. A tap on
 * the send button checks the fields and fills the shared request fields. It then opens a
 * confirmation dialog, which either calls releaseTrends directly or runs compressImg, then
 * upLoadImg, then releaseTrends. selectList is the one image list shared by the grid adapter, the
 * picker result handler and the compression step. trendsImages is filled only after every upload
 * reports completion, so releaseTrends runs last on the image path.
 */
package com.example.marketapply.ui.home.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.ui.square.adapter.GridImageAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.DisplayUtil;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Observable;
import rx.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Relies on BaseAppCompatActivity for mActivity, mContext, getPermission and the askPermissionSuc
 * callback, none of which are declared here.
 */
public class ActivityReformSubmit extends BaseAppCompatActivity {


    @BindView(R.id.title_content)
    TextView titleContent;
    /**
     * et_trends_title holds the overdue reason and is read only when isOverTime is 0;
     * ll_over_time_content wraps that section so it can be hidden otherwise.
     */
    @BindView(R.id.et_trends_title)
    EditText et_trends_title;
    @BindView(R.id.rv_certification_materials)
    RecyclerView recyclerView;
    @BindView(R.id.et_trends_content)
    EditText et_trends_content;
    @BindView(R.id.ll_over_time_content)
    LinearLayout ll_over_time_content;

    /**
     * Draws selectList as a 3-column grid with an add tile whose click is handled by
     * onAddPicClickListener.
     */
    private GridImageAdapter adapter;

    /**
     * The same list object is handed to the adapter, so appending here and calling
     * notifyDataSetChanged is enough to refresh the grid. Its size also sets maxNum and the number
     * of files compressed and uploaded.
     */
    private List<LocalMedia> selectList = new ArrayList<>();

    /**
     * Request fields read by releaseTrends: trendsContent is the overdue reason or empty,
     * noticeTitle is the result description, and trendsImages is the comma-joined list of uploaded
     * values. They must be set before releaseTrends runs.
     */
    private String trendsContent = "";
    private String trendsImages = "";
    private String noticeTitle = "";
    /**
     * Record id passed to submitReform; it comes from the "ids" intent extra and stays 0 if the
     * caller sends none.
     */
    private int ids = 0;
    private int isOverTime = 1;  //是否逾期 0逾期 1未逾期
    /**
     * Created on first use in dialogShow and reused on later taps; only its content view is
     * replaced.
     */
    Dialog dialog;

    @Override
    public int getLayoutId() {

        return R.layout.activity_reform_submit;
    }

    /**
     * Reads the intent extras before building the grid. The isOverTime default of 1 keeps the
     * overdue section hidden when the extra is absent.
     */
    @Override
    public void initViews() {
        titleContent.setText("整改提交");
        ids = getIntent().getIntExtra("ids",0);
        isOverTime = getIntent().getIntExtra("isOverTime",1);
        if (isOverTime == 1) {
            ll_over_time_content.setVisibility(View.GONE);
        } else {
            ll_over_time_content.setVisibility(View.VISIBLE);
        }

        initAdapter();
    }

    /**
     * Shows the confirmation dialog. isCompress picks what the confirm button does: true runs
     * compressImg and the upload chain, false submits at once with trendsImages left as it is.
     */
    private void dialogShow(final boolean isCompress) {

        if (dialog == null) {
            dialog = new Dialog(mActivity, R.style.StyleTransparenDialog);
        }
        // Back closes the dialog, but a touch outside does not, so a stray tap cannot dismiss it.
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(false);
        // A new view is inflated on every call so the confirm listener captures the current
        // isCompress value; setContentView below replaces the view from any earlier call.
        View view = View.inflate(mContext, R.layout.change_state_dialog, null);

        TextView bt_cancel = view.findViewById(R.id.bt_cancel);
        TextView bt_ensure = view.findViewById(R.id.bt_ensure);
        bt_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        bt_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the work starts, so a second confirm cannot start
                // a second submission from the same dialog.
                dialog.dismiss();
                if (isCompress){ //需要压缩图片
                    compressImg();
                }else{
                    releaseTrends();
                }
            }
        });
        // The window attributes are changed after show(). Example: on a 1080px-wide screen where
        // dip2px(40) returns 120, the width becomes 1080 - 240 = 840px, leaving a 40dp margin on
        // each side.
        dialog.setContentView(view);
        dialog.show();

        int width = DisplayUtil.getScreenWidth(mContext);

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialog.getWindow().getAttributes();
        lp.width = width - DisplayUtil.dip2px(40) * 2;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(lp);
        dialogWindow.setWindowAnimations(R.style.CustomDialog);
    }



    /**
     * Sends ids, trendsContent, noticeTitle and trendsImages through RetrofitManager.submitReform.
     * On a response with code 200 it tells other screens to refresh and closes this one; otherwise
     * it shows the server message. Any loading dialog opened by upLoadImg is closed on every
     * outcome except onCompleted.
     */
    public void releaseTrends() {
        RetrofitManager retrofitManager = RetrofitManager
                .getInstance(5, 1);
        retrofitManager.setContext(mContext);
        Observable observable = retrofitManager
                .submitReform(
                        ids,
                        trendsContent,
                        noticeTitle,
                        trendsImages

                );
        // defaultSchedulers sets the threads. bindUntilEvent(DESTROY) drops the subscription when
        // the activity is destroyed, so finish() or a toast is never called on a dead screen.
        observable
                .compose(RxSchedulers.defaultSchedulers())
                .compose(this.<ReleaseTrendsBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only hides the loading dialog and prints the trace; no
                        // message is shown to the user.
                        LoadingDialog.cancelDialogForLoading();
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean releaseTrendsBean) {
                        LogU.e("--releaseTrends--:" + releaseTrendsBean.toString());
                        LoadingDialog.cancelDialogForLoading();
                        // String.valueOf turns whatever getCode returns into text, so either a
                        // number 200 or the string "200" counts as success.
                        if ("200".equals(String.valueOf(releaseTrendsBean.getCode()))) {
                            // The event named "refresh_reform_list" is posted before finish() so a
                            // subscribed list screen can reload with the new record.
                            RxBus.getInstance().post("refresh_reform_list", "");
                            ToastUitl.showSuccess("提交成功！");
                            finish();
                        } else {
                            ToastUitl.showInfo(releaseTrendsBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Request code shared by toGallery and onActivityResult; the picker result is matched only
     * when both use 111.
     */
    private int witchCamera = 111;

    /**
     * Handles the picker's result. It appends the chosen images to selectList instead of replacing
     * it, then redraws the grid, so repeated trips to the gallery add up.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == witchCamera) {
                // 图片选择结果回调
                List<LocalMedia> localMediaList = PictureSelector.obtainMultipleResult(data);
                // Each pick is capped at maxNum, which toGallery callers set to the remaining
                // slots. This keeps the total at or below 15 when every add goes through
                // onAddPicClick or askPermissionSuc.
                for (int i = 0; i < localMediaList.size(); i++) {
                    selectList.add(localMediaList.get(i));
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
                LogU.e("--fenMian1213231--" + selectList.toString());
            }
        }
    }

    /**
     * Remaining slots for the next gallery trip, recomputed before each opening. Example: with 4
     * images already chosen, 15 - 4 gives 11.
     */
    private int maxNum = 15;

    /**
     * Opens the picker for images only, multi-select (mode 2) with a camera tile, no crop and no
     * GIFs. compress(true) makes the picker produce the compress path that compressImg later
     * reads. selectionMedia(null) starts each trip with nothing pre-ticked, since results are
     * appended rather than merged.
     */
    private void toGallery() {
        PictureSelector.create(mActivity)
            .openGallery(PictureMimeType.ofImage())
            .maxSelectNum(maxNum)
            .minSelectNum(1)
            .imageSpanCount(3)
            .selectionMode(2)
            .previewImage(true)
            .previewVideo(true)
            .enablePreviewAudio(false)
            .isCamera(true)
            .enableCrop(false)
            .compress(true)
            .minimumCompressSize(800)
            .isGif(false)
            .selectionMedia(null)
            .forResult(witchCamera);
    }

    /**
     * Storage and camera permissions checked before the picker opens, because the picker offers a
     * camera tile and reads and writes image files.
     */
    String[] OPEN_CAMERA = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA};

    /**
     * Called after the permission request made with code 1 in onAddPicClick is granted. It repeats
     * the same slot count and opens the gallery, so the user does not have to tap the add tile
     * again.
     */
    @Override
    protected void askPermissionSuc(int requestCode) {
        super.askPermissionSuc(requestCode);
        if (requestCode == 1) {
            maxNum = 15 - selectList.size();
            toGallery();
        }
    }

    /**
     * Sets up the 3-column vertical grid. setSelectMax(15) matches the 15 used for maxNum and the
     * 15 upload blocks in upLoadImg.
     */
    private void initAdapter() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,
            GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(15);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Guards against a click arriving while the list is empty. Only items whose
                // picture type maps to 1 (an image) open the full-screen preview, which receives
                // the whole list and the tapped position.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == 1) {
                        // 预览图片
                        PictureSelector.create(mActivity).externalPicturePreview(position,
                            selectList);
                    }
                }
            }
        });
    }

    /**
     * Tapping the add tile opens the gallery only when getPermission reports the permissions
     * already granted. Otherwise the request is made with code 1 and askPermissionSuc continues
     * once it is granted.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                maxNum = 15 - selectList.size();
                toGallery();
            }
        }
    };

    /**
     * Handles the back button and the send button. The double-click guard stops a fast second tap
     * from opening a second dialog or finishing twice.
     */
    @OnClick({R.id.iv_back_but, R.id.tv_send_trends})
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }

        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_send_trends:
                // Only overdue records (isOverTime 0) must give a reason; an empty or
                // whitespace-only reason stops here with a toast.
                if (isOverTime == 0) { //0逾期 1未逾期
                    String title = et_trends_title.getText().toString().trim();
                    if (TextUtils.isEmpty(title)) {
                        ToastUitl.showInfo("请填写逾期整改原因");
                        return;
                    }
                    trendsContent = title;
                }else{
                    // Records that are not overdue always send an empty reason, whatever is in
                    // et_trends_title.
                    trendsContent = "";
                }

                // The description is required for every record; it is trimmed, so input of only
                // spaces is rejected.
                String content = et_trends_content.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    ToastUitl.showInfo("请填写整改结果进行描述");
                    return;
                }
                noticeTitle = content;

                // With no images there is nothing to compress or upload, so the dialog submits
                // directly; otherwise the compress, upload and submit chain runs.
                if (selectList.size() > 0) {
                    dialogShow(true);
                } else {
                    dialogShow(false);
                }
                break;
        }
    }

    /**
     * Runs a second compression with Luban over each image's compress path, skipping files under
     * 100 KB and GIF or empty paths, and writes results to FileUtils.getPath(). Each onSuccess
     * adds one file, and the upload starts only when the count equals selectList.size().
     */
    private void compressImg() {
        List<File> fileList = new ArrayList<>();
        for (int i = 0; i < selectList.size(); i++) {
            File file = new File(selectList.get(i).getCompressPath());
            fileList.add(file);
        }
        // Declared final so the anonymous listener can add to it; it is local, so each confirm
        // starts a fresh count.
        final List<File> compressImgList = new ArrayList<>();

        Luban.with(this)
                .load(fileList) // 传人要压缩的图片列表
                .ignoreBy(100) // 忽略不压缩图片的大小
                .setTargetDir(FileUtils.getPath())//设置压缩图片的路径
                .filter(new CompressionPredicate() {
                    @Override
                    public boolean apply(String path) {
                        return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                    }
                }) // 设置压缩规则，true:压缩，false:不压缩。当不需要压缩一些特定的图片时，通过这个设置，来过滤掉这张图片
                .setCompressListener(new OnCompressListener() {
                    @Override
                    public void onStart() {
                        // 压缩开始前调用
                    }

                    @Override
                    public void onSuccess(File file) {
                        //压缩成功后调用，返回压缩后的图片文件
                        //上传文件
                        compressImgList.add(file);
                        // Example: with 3 images, the first two successes only add files and the
                        // third reaches 3 and starts upLoadImg once.
                        if (compressImgList.size() == selectList.size()) {
                            upLoadImg(compressImgList);
                        }
                    }

                    // A compression error is only received here; nothing is counted, shown or
                    // uploaded from this callback.
                    @Override
                    public void onError(Throwable e) {
                        // 压缩过程中出现异常时调用
                    }
                }).launch();//启动图片压缩
    }

    /**
     * The parameter named selectList shadows the field, so inside this method selectList means the
     * compressed files. One upload is started per file, up to 15, each through TianYi with its own
     * listener. Whichever listener completes last (making imgList as long as the file list) joins
     * the values and calls releaseTrends. Values are added in completion order, not in selection
     * order.
     */
    private void upLoadImg(List<File> selectList) {
        final List<String> imgList = new ArrayList<>();

        // The loading dialog opened here is closed by releaseTrends' callbacks or by any upload
        // failure.
        LoadingDialog.showCustomerLoadingContent(mActivity, "提交中...");

        //上传图片
        imgList.clear();
        // Cleared so values from an earlier attempt are not sent if this attempt's join never
        // runs.
        trendsImages = "";

        // First of fifteen near-identical blocks; block N uploads file N-1 only when the list has
        // at least N files.
        if (selectList.size() > 0) {
            // The value TianYi returns is kept in trendsImagesItem1, and the listener reads that
            // field when the upload completes.
            trendsImagesItem1 = new TYYClient().TianYi(selectList.get(0), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        // Empty values are not added, so they do not appear in the joined string.
                        if (!trendsImagesItem1.equals("")) {
                            imgList.add(trendsImagesItem1);
                        }
                        // imgList is shared by every listener, so only the completion that makes
                        // it as long as the file list does the join and submit.
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            // Drops the leading comma that the loop adds. Example: values a, b, c
                            // build ",a,b,c", which becomes "a,b,c".
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }

        // Same pattern for the second file, kept in trendsImagesItem2.
        if (selectList.size() > 1) {
            trendsImagesItem2 = new TYYClient().TianYi(selectList.get(1), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem2.equals("")) {
                            imgList.add(trendsImagesItem2);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Third file; from here on each block only changes the index and the field it uses.
        if (selectList.size() > 2) {
            trendsImagesItem3 = new TYYClient().TianYi(selectList.get(2), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem3.equals("")) {
                            imgList.add(trendsImagesItem3);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 3) {
            trendsImagesItem4 = new TYYClient().TianYi(selectList.get(3), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem4.equals("")) {
                            imgList.add(trendsImagesItem4);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Fifth file; this block also logs its returned value and the final joined string.
        if (selectList.size() > 4) {
            trendsImagesItem5 = new TYYClient().TianYi(selectList.get(4), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {

                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem5.equals("")) {
                            imgList.add(trendsImagesItem5);
                        }
                        // Logged after the empty check, so the log shows the value even when it
                        // was not added.
                        LogU.e("--trendsImagesItem--:5" + trendsImagesItem5);
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            LogU.e("--trendsImagesItem--:" + trendsImages);
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Sixth file, same flow as the first block.
        if (selectList.size() > 5) {
            trendsImagesItem6 = new TYYClient().TianYi(selectList.get(5), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem6.equals("")) {
                            imgList.add(trendsImagesItem6);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 6) {
            trendsImagesItem7 = new TYYClient().TianYi(selectList.get(6), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem7.equals("")) {
                            imgList.add(trendsImagesItem7);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 7) {
            trendsImagesItem8 = new TYYClient().TianYi(selectList.get(7), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem8.equals("")) {
                            imgList.add(trendsImagesItem8);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Ninth file; the blocks continue in index order up to the fifteenth.
        if (selectList.size() > 8) {
            trendsImagesItem9 = new TYYClient().TianYi(selectList.get(8), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem9.equals("")) {
                            imgList.add(trendsImagesItem9);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 9) {
            trendsImagesItem10 = new TYYClient().TianYi(selectList.get(9), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem10.equals("")) {
                            imgList.add(trendsImagesItem10);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Eleventh file, same completion and failure handling.
        if (selectList.size() > 10) {
            trendsImagesItem11 = new TYYClient().TianYi(selectList.get(10), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem11.equals("")) {
                            imgList.add(trendsImagesItem11);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 11) {
            trendsImagesItem12 = new TYYClient().TianYi(selectList.get(11), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem12.equals("")) {
                            imgList.add(trendsImagesItem12);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Thirteenth file, same flow.
        if (selectList.size() > 12) {
            trendsImagesItem13 = new TYYClient().TianYi(selectList.get(12), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem13.equals("")) {
                            imgList.add(trendsImagesItem13);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 13) {
            trendsImagesItem14 = new TYYClient().TianYi(selectList.get(13), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem14.equals("")) {
                            imgList.add(trendsImagesItem14);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // Fifteenth and last block; a sixteenth file would get no upload, which is why the picker
        // and adapter cap selection at 15.
        if (selectList.size() > 14) {
            trendsImagesItem15 = new TYYClient().TianYi(selectList.get(14), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == ProgressEvent.COMPLETED_EVENT_CODE) {
                        if (!trendsImagesItem15.equals("")) {
                            imgList.add(trendsImagesItem15);
                        }
                        if (imgList.size() == selectList.size()) {
                            String img = "";
                            for (int i = 0; i < imgList.size(); i++) {
                                img = img + "," + imgList.get(i);
                            }
                            img = img.substring(1, img.length());
                            trendsImages = img;
                            releaseTrends();
                        }
                    } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
    }

    /**
     * One field per upload block holding the value TianYi returned for that index. They are fields
     * rather than locals because each anonymous listener reads its own one after the upload
     * completes.
     */
    private String trendsImagesItem1 = "";
    private String trendsImagesItem2 = "";
    private String trendsImagesItem3 = "";
    private String trendsImagesItem4 = "";
    private String trendsImagesItem5 = "";
    private String trendsImagesItem6 = "";
    private String trendsImagesItem7 = "";
    private String trendsImagesItem8 = "";
    private String trendsImagesItem9 = "";
    private String trendsImagesItem10 = "";
    private String trendsImagesItem11 = "";
    private String trendsImagesItem12 = "";
    private String trendsImagesItem13 = "";
    private String trendsImagesItem14 = "";
    private String trendsImagesItem15 = "";


}
