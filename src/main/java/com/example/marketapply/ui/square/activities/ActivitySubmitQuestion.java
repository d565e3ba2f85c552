/*
 * Collects a feedback question (a category, a title, a detail text and up to six images) and
 * submits it to the server. initViews fills the category grid, and initAdapter sets up the image
 * grid. Picking images runs through a permission check and the gallery picker, and
 * onActivityResult appends the results to selectList. Pressing send checks the text, compresses
 * the picked images with Luban, uploads each compressed file through TYYClient, joins the returned
 * keys into trendsImages and then calls submitQuestion. problemType, questionTitle, questionDetail
 * and trendsImages carry state between these steps, so submitQuestion needs them filled before it
 * runs.
 */
package com.example.marketapply.ui.square.activities;

import android.Manifest;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.amazonaws.event.ProgressEvent;
import com.amazonaws.event.ProgressListener;
import com.blankj.utilcode.util.ToastUtils;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.QuestionTabBean;
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.ui.home.activities.FullyGridLayoutManager;
import com.example.marketapply.ui.square.adapter.GridImageAdapter;
import com.example.marketapply.ui.square.adapter.QuestionTabListAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.shuyu.gsyvideoplayer.utils.FileUtils;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

//问题反馈
public class ActivitySubmitQuestion extends BaseAppCompatActivity {
    /**
     * The five view fields are package-private so that ActivitySubmitQuestion_ViewBinding can
     * assign them; they are null until binding and again after unbind.
     */
    TextView titleContent;
    EditText et_question_title;
    EditText et_question_detail;
    /**
     * Two-column grid of problem categories, driven by questionTabListAdapter.
     */
    RecyclerView rv_my_question;

    /**
     * Three-column grid of picked images, driven by adapter.
     */
    RecyclerView recyclerView;
    private GridImageAdapter adapter;
    /**
     * Images picked so far. The same list object is handed to adapter, so appending here and then
     * notifying the adapter is how the grid updates. Its size also sets the remaining gallery
     * quota and the number of uploads to wait for.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private QuestionTabListAdapter questionTabListAdapter;
    /**
     * Sent as the category. The default 2 matches the id that initViews gives the first entry,
     * which starts checked. A tap on another entry replaces it with that entry's id.
     */
    private int problemType = 2;//问题类型：默认为列表第一项的编号

    @Override
    public int getLayoutId() {
        return R.layout.activity_submit_question;
    }

    @Override
    public void initViews() {
        // initRecyclerView must run before setNewData below, because it is what creates
        // questionTabListAdapter.
        titleContent.setText("问题反馈");
        initRecyclerView();
        initAdapter();
        // Category labels in display order; each label's position fixes the id sent to the server.
        List list = new ArrayList();

        list.add("消防安全");

        list.add("卫生检查");

        list.add("提升、新建(改造)");

        list.add("疫情防控");

        list.add("奖补资金申请");

        list.add("星级市场申请");

        list.add("智慧市场申请");

        list.add("其他");
        List newList = new ArrayList();
        // i runs from 1 to 8 and the id is i+1, so 消防安全 gets 2 and 其他 gets 9. Only i == 1 is
        // checked, which matches the default problemType.
        for (int i = 1; i < list.size() + 1; i++) {
            QuestionTabBean listBean = new QuestionTabBean();
            // 编号从 2 开始
            listBean.setId(i + 1);
            listBean.setResult((String) list.get(i - 1));
            newList.add(listBean);
            if (i == 1) {
                listBean.setIsCheck(true);
            } else {
                listBean.setIsCheck(false);
            }
        }

        questionTabListAdapter.setNewData(newList);

        LogU.e("--listsActivitySubmitQuestion--" + newList.toString());

    }

    /**
     * Sends the category, title, detail and comma-joined image keys that are held in fields, so
     * callers must set questionTitle, questionDetail and trendsImages first. The request uses the
     * RxSchedulers defaults and is unsubscribed on DESTROY, so a late reply does not reach a
     * destroyed activity.
     */
    public void submitQuestion() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mContext);
        retrofitManager.questionTrends(problemType, questionTitle, questionDetail, trendsImages).compose(RxSchedulers.defaultSchedulers())
                .compose(this.<ReleaseTrendsBean>bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new Subscriber<ReleaseTrendsBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                    }

                    @Override
                    public void onNext(final ReleaseTrendsBean releaseTrendsBean) {
                        LogU.e("--releaseTrends--:" + releaseTrendsBean.toString());
                        // Closes the dialog that upLoadImg opened, before the result code is
                        // checked.
                        LoadingDialog.cancelDialogForLoading();
                        // The code is turned into text before comparing, so the check holds
                        // whether getCode yields a number or a string. 200 counts as accepted.
                        if ("200".equals(String.valueOf(releaseTrendsBean.getCode()))) {
                            // Posts the submit_question event on RxBus so other subscribers can
                            // react, then shows success and closes the screen.
                            RxBus.getInstance().post("submit_question", "");
                            ToastUitl.showSuccess("发布成功!");
                            finish();
                        } else {
                            // Any other code shows the server's message and leaves the screen open
                            // with the input intact.
                            ToastUitl.showInfo(releaseTrendsBean.getMsg());
                        }
                    }

                });

    }

    public void initRecyclerView() {

        // The adapter is created here rather than in initViews, so initViews depends on this
        // running first.
        questionTabListAdapter = new QuestionTabListAdapter();
        GridLayoutManager manager = new GridLayoutManager(mContext, 2);
        rv_my_question.setLayoutManager(manager);
        rv_my_question.setAdapter(questionTabListAdapter);

        questionTabListAdapter.setItemLockInClickedListener(new QuestionTabListAdapter.ItemLockInClickedListener() {
            @Override
            public void onItemLockInClickedListener(int position) {
                // The tapped entry's id becomes problemType. Every other entry is unchecked so
                // only one stays selected, and the whole list is redrawn.
                problemType = (int) questionTabListAdapter.getItem(position).getId();
                //遍历集合
                List<QuestionTabBean> list = questionTabListAdapter.getData();
                for (int i = 0; i < list.size(); i++) {
                    if (i == position) {
                        list.get(i).setIsCheck(true);
                    } else {
                        list.get(i).setIsCheck(false);
                    }
                }

                questionTabListAdapter.notifyDataSetChanged();
            }
        });

    }

    /**
     * Handles the back and send buttons wired by the binding class. NoDoubleClickUtils drops rapid
     * repeat taps, so a quick double press does not start two submissions.
     */
    public void onViewClicked(View view) {
        if (NoDoubleClickUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
            case R.id.tv_send_trends:
                // Title and detail are trimmed and must not be empty. On failure a hint toast is
                // shown and nothing is sent; on success each is stored in the field that
                // submitQuestion reads.
                String question_title = et_question_title.getText().toString().trim();
                if (TextUtils.isEmpty(question_title)) {
                    ToastUitl.showInfo("请概述您的问题");
                    return;
                } else {
                    questionTitle = question_title;
                }
                String question_detail = et_question_detail.getText().toString().trim();
                if (TextUtils.isEmpty(question_detail)) {
                    ToastUitl.showInfo("请详细描述您的问题");
                    return;
                } else {
                    questionDetail = question_detail;
                }

                // Takes each item's compress path, which the picker fills because toGallery turns
                // compress(true) on.
                List files = new ArrayList<File>();
                for (int i = 0; i < selectList.size(); i++) {
                    File file = new File(selectList.get(i).getCompressPath());
                    files.add(file);
                }

                //压缩图片

                final List<File> compressImgList = new ArrayList<>();
                // Luban writes results into FileUtils.getPath() and leaves files at or under its
                // ignoreBy threshold of 100 uncompressed. The filter skips paths that are empty or
                // end in .gif, and each produced file arrives through onSuccess.
                Luban.with(this)
                        .load(files)
                        .ignoreBy(100)
                        .setTargetDir(FileUtils.getPath())
                        .filter(new CompressionPredicate() {
                            @Override
                            public boolean apply(String path) {
                                return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                            }
                        })
                        .setCompressListener(new OnCompressListener() {
                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(File file) {
                                compressImgList.add(file);
                                // The upload starts once one file has arrived per selected image.
                                // For example, with three images the third onSuccess calls
                                // upLoadImg with all three files.
                                if (compressImgList.size() == selectList.size()) {
                                    upLoadImg(compressImgList);
                                }

                            }

                            @Override
                            public void onError(Throwable e) {
                            }
                        }).launch();
                // With nothing selected no compression callback comes, so upLoadImg is called
                // directly with the empty list, and it then submits without images.
                if (selectList.size() == 0) {
                    upLoadImg(compressImgList);
                }

                break;

            default:
                break;
        }
    }


    /**
     * Shows the loading dialog, then starts one TYYClient.TianYi upload per file. There are six
     * index blocks, so at most six files are sent. Each call's return value goes into its
     * trendsImagesItem field, and that upload's COMPLETED event adds the value, if non-empty, to
     * the shared imgList. The callback that brings imgList up to the file count builds
     * trendsImages and calls submitQuestion; a FAILED event closes the dialog and shows a toast.
     */
    private void upLoadImg(List<File> selectList) {
        // Shared by all six listeners. Keys are added in the order the uploads complete, which may
        // differ from the order of selection.
        final List imgList = new ArrayList();
        LoadingDialog.showCustomerLoadingContent(mActivity, "提交中...");
        imgList.clear();
        // Cleared so that a value from an earlier attempt is not sent again.
        trendsImages = "";
        if (selectList.size() > 0) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem1 = tyyClient.TianYi(selectList.get(0), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem1.equals("")) {
                            imgList.add(trendsImagesItem1);
                        }
                        // Join step: each key gets a leading comma and substring(1) drops the
                        // first one. For example, keys a and b give ,a,b and then a,b.
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }


        // Same steps as the block above, for the file at index 1. The blocks for indexes 2 to 5
        // repeat them, each with its own trendsImagesItem field.
        if (selectList.size() > 1) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem2 = tyyClient.TianYi(selectList.get(1), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem2.equals("")) {
                            imgList.add(trendsImagesItem2);
                        }
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }


        if (selectList.size() > 2) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem3 = tyyClient.TianYi(selectList.get(2), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem3.equals("")) {
                            imgList.add(trendsImagesItem3);
                        }
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 3) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem4 = tyyClient.TianYi(selectList.get(3), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem4.equals("")) {
                            imgList.add(trendsImagesItem4);
                        }
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 4) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem5 = tyyClient.TianYi(selectList.get(4), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem5.equals("")) {
                            imgList.add(trendsImagesItem5);
                        }
                        LogU.e("--trendsImagesItem--:5" + trendsImagesItem5);
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            LogU.e("--trendsImagesItem--:" + trendsImages);
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        if (selectList.size() > 5) {
            TYYClient tyyClient = new TYYClient();
            trendsImagesItem6 = tyyClient.TianYi(selectList.get(5), new ProgressListener() {
                @Override
                public void progressChanged(ProgressEvent progressEvent) {
                    if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.COMPLETED_EVENT_CODE) {

                        String imgPathStr = "";
                        if (!trendsImagesItem6.equals("")) {
                            imgList.add(trendsImagesItem6);
                        }
                        if (imgList.size() == selectList.size()) {
                            for (int j = 0; j < imgList.size(); j++) {
                                imgPathStr += "," + imgList.get(j);
                            }
                            String key = imgPathStr.substring(1, imgPathStr.length());
                            trendsImages = key;
                            submitQuestion();
                        }

                    } else if (progressEvent.getEventCode() == com.amazonaws.event.ProgressEvent.FAILED_EVENT_CODE) {
                        LoadingDialog.cancelDialogForLoading();
                        ToastUtils.showShort("图片上传失败");
                    }
                }
            });
        }
        // No files: submit at once with trendsImages left empty.
        if (selectList.size() == 0) {
            submitQuestion();
        }
    }


    /**
     * Storage and camera permissions that must be granted before the gallery opens; they are
     * requested with request code 1.
     */
    String[] OPEN_CAMERA = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};

    private String questionTitle = "";
    private String questionDetail = "";
    private String trendsImages = "";

    /**
     * Key returned by TianYi for the file at indexes 0 to 5, read back by that same upload's
     * COMPLETED callback.
     */
    private String trendsImagesItem1 = "";
    private String trendsImagesItem2 = "";
    private String trendsImagesItem3 = "";
    private String trendsImagesItem4 = "";
    private String trendsImagesItem5 = "";
    private String trendsImagesItem6 = "";

    /**
     * Request code passed to forResult in toGallery and matched by case 111 in onActivityResult.
     */
    private int witchCamera = 111;
    /**
     * How many more images the gallery may return. It is recomputed as 6 minus those already
     * picked before each opening; for example, 4 picked leaves 2.
     */
    private int maxNum = 6;

    /**
     * 设置添加图片监听
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        // If getPermission reports the permissions as granted, the gallery opens at once.
        // Otherwise the grant arrives in askPermissionSuc with the same request code 1, which
        // repeats these two steps.
        @Override
        public void onAddPicClick() {
            //权限没有开启.打开对应的权限
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                maxNum = 6 - selectList.size();
                toGallery();
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only successful results with code 111 are handled. Picked items are appended to
        // selectList, not swapped in, so earlier picks stay, and the shared adapter list is
        // refreshed.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 111:
                    // 图片、视频、音频选择结果回调
                    List<LocalMedia> selectList1;
                    // 例如 LocalMedia 里面返回三种path
                    // 1.media.getPath(); 为原图path
                    // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
                    // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
                    // 如果裁剪并压缩了，以取压缩路径为准，因为是先裁剪后压缩的
                    selectList1 = PictureSelector.obtainMultipleResult(data);

                    for (int i = 0; i < selectList1.size(); i++) {
                        selectList.add(selectList1.get(i));
                    }
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    LogU.e("--fenMian1213231--" + selectList.toString());
                    break;

                default:
                    break;
            }
        }
    }


    /**
     * Opens the image picker with multi-select, a camera button and built-in compression, capped
     * at maxNum images. The result returns to onActivityResult under witchCamera. No earlier
     * selection is passed in, which is why onActivityResult appends instead of replacing.
     */
    private void toGallery() {
        // 进入相册
        PictureSelector.create(mActivity)
                .openGallery(PictureMimeType.ofImage())
                .maxSelectNum(maxNum)// 最大图片选择数量 int
                .minSelectNum(1)// 最小选择数量 int
                .imageSpanCount(3)// 每行显示个数 int
                .selectionMode(PictureConfig.MULTIPLE)// 多选 or 单选 PictureConfig.MULTIPLE or PictureConfig.SINGLE
                .previewImage(true)// 是否可预览图片 true or false
                .previewVideo(true)// 是否可预览视频 true or false
                .enablePreviewAudio(false) // 是否可播放音频 true or false
                .isCamera(true)// 是否显示拍照按钮 true or false
                .enableCrop(false)// 是否裁剪 true or false
                .compress(true)// 是否压缩 true or false
                .minimumCompressSize(100)// 小于100kb的图片不压缩
                .isGif(false)// 是否显示gif图片 true or false
                .selectionMedia(null)// 是否传入已选图片 List<LocalMedia> list
                .forResult(witchCamera);// 结果回调onActivityResult code

    }

    @Override
    protected void askPermissionSuc(int requestCode) {
        super.askPermissionSuc(requestCode);
        // Code 1 is the one onAddPicClick passes to getPermission, so this path opens the gallery
        // after the user grants access.
        if (requestCode == 1) {
            maxNum = 6 - selectList.size();
            toGallery();
        }
    }


    /**
     * 初始化适配器
     */
    private void initAdapter() {

        // FullyGridLayoutManager with three vertical columns lays out the picked images.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);
        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        // The adapter shares selectList and is capped at 6, the same total that maxNum and the six
        // upload blocks assume.
        adapter.setList(selectList);
        adapter.setSelectMax(6);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // Tapping an item opens the picker's preview at that position, and only when the
                // item is an image.
                if (selectList.size() > 0) {
                    int pictureType = PictureMimeType.pictureToVideo(selectList.get(position).getPictureType());
                    if (pictureType == PictureConfig.TYPE_IMAGE) {
                        // 预览图片
                        PictureSelector.create(mActivity).externalPicturePreview(position, selectList);
                    }
                }
            }
        });
    }


}
