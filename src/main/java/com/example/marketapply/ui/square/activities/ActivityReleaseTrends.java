/*
 * Screen for posting a text update with up to six images. PictureSelector fills selectList, which
 * the grid adapter displays. On send, each selected image's compressed file is passed to
 * TYYClient.TianYi, and the returned name joins a shared list when that image's listener reports
 * event code 4. Once the list holds as many names as there are images, the names are comma-joined
 * and releaseTrends sends them with the text. With no images, releaseTrends is called directly. A
 * successful post emits "release_trends" on RxBus and closes the screen.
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
import com.example.marketapply.model.ReleaseTrendsBean;
import com.example.marketapply.spdatum.TYYClient;
import com.example.marketapply.ui.home.activities.FullyGridLayoutManager;
import com.example.marketapply.ui.square.adapter.GridImageAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.example.marketapply.utils.commonutils.ToastUitl;
import com.example.marketapply.utils.commonwidget.LoadingDialog;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;
import rx.Subscriber;

public class ActivityReleaseTrends extends BaseAppCompatActivity {
    @BindView(R.id.et_trends_content)
    EditText et_trends_content;
    @BindView(R.id.title_content)
    TextView titleContent;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;
    /**
     * Grid adapter that shows selectList and offers an add tile wired to onAddPicClickListener.
     */
    private GridImageAdapter adapter;

    /**
     * Images chosen so far, in pick order. The grid adapter is handed this same list, and new
     * picks are limited by maxNum.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Text and comma-joined image names that releaseTrends sends. onViewClicked sets both before
     * any request is made.
     */
    private String trendsContent="";
    private String trendsImages="";
    /**
     * Permissions requested under index 1 before the gallery opens; askPermissionSuc checks for
     * that same index.
     */
    String OPEN_CAMERA[] = {
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA};
    /**
     * Hold the string each TianYi call returns for images 1 to 6. Each listener reads its own
     * field when its event arrives.
     */
    private String trendsImagesItem1="";
    private String trendsImagesItem2="";
    private String trendsImagesItem3="";
    private String trendsImagesItem4="";
    private String trendsImagesItem5="";
    private String trendsImagesItem6="";
    @Override
    public int getLayoutId() {
        return R.layout.activity_release_trends;
    }

    @Override
    public void initViews() {
        titleContent.setText("发布动态");
        initAdapter();
    }


    /**
     * Sends the current trendsContent and trendsImages, which callers must set first. The request
     * is bound to the activity's DESTROY event.
     */
    public void releaseTrends() {
        RetrofitManager instance = RetrofitManager.getInstance(5, 1);
        instance.setContext(mContext);
        instance.releaseTrends(trendsContent,trendsImages)
                .compose(RxSchedulers.<ReleaseTrendsBean>defaultSchedulers())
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
                        // The loading dialog opened in onViewClicked is closed on every response,
                        // whether or not it succeeded.
                        LoadingDialog.cancelDialogForLoading();
                        // String.valueOf makes the check work for a numeric or a text code: 200
                        // gives "200".
                        if ("200".equals(String.valueOf(releaseTrendsBean.getCode()))) {

                            // Posts an empty "release_trends" event on RxBus so any subscriber to
                            // that event learns of the new post, then closes the screen.
                            RxBus.getInstance().post("release_trends", "");
                            ToastUitl.showSuccess("发布成功!");
                            finish();

                        } else {
                            // Any other code shows the server's message and keeps the screen open
                            // with the text and images still in place.
                            ToastUitl.showInfo(releaseTrendsBean.getMsg());
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for request code witchCamera that come back with RESULT_OK are used; a
        // cancelled pick leaves selectList unchanged.
        if (resultCode == RESULT_OK && requestCode == witchCamera) {
            List<LocalMedia> temps = PictureSelector.obtainMultipleResult(data);
            // New picks are appended rather than replacing the list, so repeated gallery visits
            // add up: 2 existing plus 3 new gives 5.
            for (int i = 0; i < temps.size(); i++
                    ) {
                selectList.add(temps.get(i));
            }
            // The adapter gets the same list again and is told to redraw the grid.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();

            LogU.e("--fenMian1213231--"+selectList.toString());

        }

    }

    /**
     * Request code that links toGallery's forResult to the check in onActivityResult.
     */
    private int witchCamera = 111;
    /**
     * How many more images the gallery may return. It is reset to 6 minus the current count each
     * time before the gallery opens.
     */
    private int maxNum = 6;

    private void toGallery() {
        // Opens a multi-select image gallery with a camera option, no cropping and no GIFs,
        // requiring at least one pick per visit. Compression is on because the send step reads
        // each image's compressed path. The result comes back to onActivityResult under
        // witchCamera.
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
     * Runs after a permission request succeeds; only index 1, the OPEN_CAMERA request, leads on to
     * the gallery.
     */
    @Override
    protected void askPermissionSuc(int listIndex) {
        super.askPermissionSuc(listIndex);
        if (listIndex == 1) {
            // Sets the number of free slots: with 4 images already chosen, maxNum becomes 2.
            maxNum = (6 - selectList.size());
            toGallery();
        }
    }


    /**
     * Callback from the grid's add tile.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            // Opens the gallery here only when getPermission with index 1 returns true;
            // askPermissionSuc repeats the same two steps for index 1.
            if (getPermission(mActivity, OPEN_CAMERA, 1)) {
                maxNum = (6 - selectList.size());
                toGallery();
            }

        }
    };
    /**
     * Sets up the thumbnail grid and tap-to-preview. Must run before onActivityResult, which uses
     * the adapter.
     */
    private void initAdapter() {

        // Three-column vertical grid for the thumbnails.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(mContext, 3,
                GridLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(manager);

        adapter = new GridImageAdapter(mContext, onAddPicClickListener);
        adapter.setList(selectList);
        // Gives the adapter the same six-image limit that maxNum is computed from.
        adapter.setSelectMax(6);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // A tap on a thumbnail previews the whole selection starting at that position.
                // This happens only when pictureToVideo returns 1 for the item's picture type.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    if (mediaType == 1) {
                        PictureSelector.create(mActivity).externalPicturePreview(position, selectList);
                    }

                }
            }
        });
    }

    /**
     * Handles the back and send buttons. The method returns early when isDoubleClick is true, so a
     * repeated tap never reaches the switch.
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

                // The text is trimmed, so input of only spaces counts as empty and stops the send
                // with a prompt.
                String trends_content = et_trends_content.getText().toString().trim();

                if (TextUtils.isEmpty(trends_content)) {
                    ToastUitl.showInfo("请填写此刻的想法");
                    return;
                }

                // Kept in a field because releaseTrends reads its inputs from fields, not
                // parameters.
                trendsContent=trends_content;

                // Shared by all six listeners below. Each adds its image name, and the listener
                // whose add brings the size up to selectList.size() sends the post.
                final List<String> imgList = new ArrayList<String>();

                // The dialog stays open until releaseTrends gets a response or an image reports
                // the failed event code.
                LoadingDialog.showCustomerLoadingContent(mActivity, "提交中...");

                imgList.clear();
                // Cleared so image names from an earlier attempt are not sent again.
                trendsImages="";

                // Each of the six blocks below handles one selection index from 0 to 5, and runs
                // only when at least that many images are selected.
                if (selectList.size() > 0) {

                    // Passes image 0's compressed file together with a listener. The returned
                    // string goes into trendsImagesItem1, which the listener reads again when it
                    // fires.
                    trendsImagesItem1 = new TYYClient().TianYi(new File(selectList.get(0).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            // Event code 4 is where this image's name is added to imgList. The
                            // failed event code instead closes the dialog and shows a toast.
                            if (progressEvent.getEventCode() == 4) {

                                // An empty returned name is not added to imgList.
                                if(!trendsImagesItem1.equals(""))
                                {
                                    imgList.add(trendsImagesItem1);
                                }
                                LogU.e("--trendsImagesItem--:1"+trendsImagesItem1);

                                // Only the listener whose add completes the set sends the post, so
                                // the names are joined in the order their events arrived, which
                                // may differ from pick order.
                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    // The loop puts a comma before every name, so dropping the
                                    // first character turns ",a.jpg,b.jpg" into "a.jpg,b.jpg".
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:2"+end);
                                    LogU.e("--trendsImagesItem--:3"+trendsImages);
                                    // trendsImages is assigned just before releaseTrends reads it.
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                // On failure the dialog is closed and a short toast reports it;
                                // imgList does not grow for this image.
                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }



                // Same flow for image index 1, whose result is kept in trendsImagesItem2.
                if (selectList.size() > 1) {

                    trendsImagesItem2 = new TYYClient().TianYi(new File(selectList.get(1).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            if (progressEvent.getEventCode() == 4) {

                                if(!trendsImagesItem2.equals(""))
                                {
                                    imgList.add(trendsImagesItem2);
                                }
                                LogU.e("--trendsImagesItem--:2"+trendsImagesItem2);

                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:"+end);
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }




                // Same flow for image index 2, whose result is kept in trendsImagesItem3.
                if (selectList.size() > 2) {

                    trendsImagesItem3 = new TYYClient().TianYi(new File(selectList.get(2).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            if (progressEvent.getEventCode() == 4) {

                                if(!trendsImagesItem3.equals(""))
                                {
                                    imgList.add(trendsImagesItem3);
                                }
                                LogU.e("--trendsImagesItem--:3"+trendsImagesItem3);

                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:"+end);
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }

                // Same flow for image index 3, whose result is kept in trendsImagesItem4.
                if (selectList.size() > 3) {

                    trendsImagesItem4 = new TYYClient().TianYi(new File(selectList.get(3).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            if (progressEvent.getEventCode() == 4) {

                                if(!trendsImagesItem4.equals(""))
                                {
                                    imgList.add(trendsImagesItem4);
                                }
                                LogU.e("--trendsImagesItem--:4"+trendsImagesItem4);

                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:"+end);
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }

                // Same flow for image index 4, whose result is kept in trendsImagesItem5.
                if (selectList.size() > 4) {

                    trendsImagesItem5 = new TYYClient().TianYi(new File(selectList.get(4).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            if (progressEvent.getEventCode() == 4) {

                                if(!trendsImagesItem5.equals(""))
                                {
                                    imgList.add(trendsImagesItem5);
                                }
                                LogU.e("--trendsImagesItem--:5"+trendsImagesItem5);

                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:"+end);
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }
                // Same flow for image index 5, the last slot allowed by the six-image limit, whose
                // result is kept in trendsImagesItem6.
                if (selectList.size() > 5) {

                    trendsImagesItem6 = new TYYClient().TianYi(new File(selectList.get(5).getCompressPath()), new ProgressListener() {
                        @Override
                        public void progressChanged(ProgressEvent progressEvent) {

                            if (progressEvent.getEventCode() == 4) {

                                if(!trendsImagesItem6.equals(""))
                                {
                                    imgList.add(trendsImagesItem6);
                                }
                                LogU.e("--trendsImagesItem--:6"+trendsImagesItem6);

                                if (imgList.size() == selectList.size()) {
                                    String strPath = "";

                                    for (int i = 0; i < imgList.size(); i++) {
                                        strPath += "," + imgList.get(i);
                                    }
                                    String end = strPath.substring(1, strPath.length());
                                    trendsImages=end;
                                    LogU.e("--trendsImagesItem--:"+end);
                                    releaseTrends();
                                }

                            } else if (progressEvent.getEventCode() == ProgressEvent.FAILED_EVENT_CODE) {

                                LoadingDialog.cancelDialogForLoading();

                                ToastUtils.showShort("图片上传失败");

                            }
                        }
                    });
                }


                // With no images there is no listener to trigger the send, so the post goes out at
                // once with trendsImages still empty.
                if(selectList.size()==0)
                {
                    releaseTrends();
                }
                break;
        }
    }

}
