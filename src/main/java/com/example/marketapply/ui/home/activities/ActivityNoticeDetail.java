/*
 * Shows one notice: it reads a notice id from the launching intent, fetches the notice over the
 * network and fills in the title, content, creation time, a three-column grid of images and a list
 * of attachments. initViews fixes the order: both adapters are created before getData, because the
 * response handler writes straight into them. Tapping an image opens it full screen in a reusable
 * dialog. Tapping an attachment records its address and title in fields and either opens it at
 * once or first asks for storage write permission; onRequestPermissionsResult then reads those
 * same fields to finish the action.
 */
package com.example.marketapply.ui.home.activities;

import android.Manifest;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.example.marketapply.R;
import com.example.marketapply.base.BaseAppCompatActivity;
import com.example.marketapply.common.net.RetrofitManager;
import com.example.marketapply.model.NoticeDetailBean;
import com.example.marketapply.ui.home.adapter.NoticeDetailAdapter;
import com.example.marketapply.ui.home.adapter.NoticeDetailImgAdapter;
import com.example.marketapply.utils.LogU;
import com.example.marketapply.utils.NoDoubleClickUtils;
import com.example.marketapply.utils.baserx.RxBus;
import com.example.marketapply.utils.baserx.RxSchedulers;
import com.trello.rxlifecycle.android.ActivityEvent;

import java.util.Arrays;
import java.util.List;

import rx.Subscriber;

public class ActivityNoticeDetail extends BaseAppCompatActivity {
    RecyclerView recyclerView1;
    RecyclerView recyclerView2;

    private NoticeDetailImgAdapter noticeDetailImgAdapter;
    private NoticeDetailAdapter noticeDetailAdapter;
    TextView titleContent;
    TextView tv_notice_title;
    TextView tv_notice_content;
    TextView tv_add_time;
    TextView tv_send_people;
    LinearLayout ll_fu_jian;
    /**
     * Stays 0 until initViews reads the intent extra; 0 is also what gets sent when the intent
     * carries no noticeId.
     */
    private int noticeId = 0;
    /**
     * Set on each attachment tap and read again in onRequestPermissionsResult, so the file chosen
     * before the permission prompt is the one opened after it.
     */
    private String fileUrl = "";
    private String fileName = "";
    /**
     * Created on the first image tap and reused for later ones; only its content view is replaced
     * each time.
     */
    private Dialog dialog2 = null;


    @Override
    public int getLayoutId() {
        return R.layout.activity_notice_detail;
    }

    @Override
    public void initViews() {
        titleContent.setText("公告详情");
        // Must be read before getData, which passes it to the request.
        noticeId = getIntent().getIntExtra("noticeId", 0);
        // Posts the message_request tag with an empty string payload on the shared RxBus before
        // any data is loaded.
        RxBus.getInstance().post("message_request", "");
        // Both adapters must exist before getData is called, since its onNext writes into them
        // with setNewData.
        initRecyclerView1();
        initRecyclerView2();
        getData();
    }

    public void initRecyclerView2() {
        noticeDetailAdapter = new NoticeDetailAdapter();
        LinearLayoutManager gridLayoutManager = new LinearLayoutManager(mContext);
        recyclerView2.setLayoutManager(gridLayoutManager);
        recyclerView2.setAdapter(noticeDetailAdapter);
        // Turning off nested scrolling lets the list scroll together with the surrounding page
        // instead of on its own.
        recyclerView2.setNestedScrollingEnabled(false);

        noticeDetailAdapter.setItemDelFileClickedListener(new NoticeDetailAdapter.ItemDelFileClickedListener() {
            @Override
            public void onItemDelFileClickedListener(int position) {
                // Stored in fields rather than locals so the permission callback, which receives
                // no position, can still open the chosen attachment.
                fileUrl = noticeDetailAdapter.getItem(position).getAttachAddr();
                fileName = noticeDetailAdapter.getItem(position).getAttachTitle();

                // FileDisplayActivity is opened only once write permission is held; otherwise the
                // request below uses code 1, which is the code onRequestPermissionsResult matches.
                int check = ContextCompat.checkSelfPermission(ActivityNoticeDetail.this, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (check != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(ActivityNoticeDetail.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                } else {
                    FileDisplayActivity.actionStart(ActivityNoticeDetail.this, fileUrl, fileName);
                }

            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 1:
                // grantResults can be empty when the request is interrupted, hence the length
                // check before indexing; anything but a grant shows the toast and opens nothing.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    FileDisplayActivity.actionStart(ActivityNoticeDetail.this, fileUrl, fileName);
                } else {
                    Toast.makeText(this, "你拒绝了权限申请，可能无法下载文件到本地哟！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    public void getData() {
        RetrofitManager retrofitManager = RetrofitManager.getInstance(5, 1);
        retrofitManager.setContext(mActivity);
        // bindUntilEvent(DESTROY) unsubscribes when the activity is destroyed, so onNext never
        // writes to the views of a finished screen; errors are only printed, leaving the views as
        // the layout set them.
        retrofitManager.getNoticeDetails(noticeId).compose(RxSchedulers.<NoticeDetailBean>defaultSchedulers()).compose(this
                .<NoticeDetailBean>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(new Subscriber<NoticeDetailBean>() {
                                                                                        @Override
                                                                                        public void onCompleted() {

                                                                                        }

                                                                                        @Override
                                                                                        public void onError(Throwable e) {
                                                                                            e.printStackTrace();
                                                                                        }

                                                                                        @Override
                                                                                        public void onNext(final NoticeDetailBean noticeDetailBean) {
                                                                                            LogU.e("_logout_" + noticeDetailBean.toString());
                                                                                            // The code is turned into a string before comparing,
                                                                                            // so a numeric 200 and a string "200" both pass; a
                                                                                            // code of 404, for example, gives "404" and nothing
                                                                                            // on screen changes.
                                                                                            if ("200".equals("" + noticeDetailBean.getCode())) {
                                                                                                tv_notice_title.setText("" + noticeDetailBean.getData().getNoticeTitle());
                                                                                                tv_notice_content.setText(noticeDetailBean.getData().getNoticeContent());
                                                                                                tv_add_time.setText(noticeDetailBean.getData().getCreateTime());
                                                                                                // A null or empty attachment list hides the whole
                                                                                                // attachment section; otherwise the section is shown
                                                                                                // and the list replaces the adapter's data.
                                                                                                if (noticeDetailBean.getData().getSysNoticeAttachmentList() != null && noticeDetailBean.getData().getSysNoticeAttachmentList().size() > 0) {
                                                                                                    ll_fu_jian.setVisibility(View.VISIBLE);
                                                                                                    noticeDetailAdapter.setNewData(noticeDetailBean.getData().getSysNoticeAttachmentList());
                                                                                                } else {
                                                                                                    ll_fu_jian.setVisibility(View.GONE);
                                                                                                }
                                                                                                // noticeImg holds comma-separated addresses, so
                                                                                                // "a.jpg,b.jpg" splits into two grid cells. When it
                                                                                                // is null or empty the grid keeps its previous data,
                                                                                                // which starts out empty.
                                                                                                if (noticeDetailBean.getData().getNoticeImg() != null && !TextUtils.isEmpty(noticeDetailBean.getData().getNoticeImg())) {
                                                                                                    List<String> aicList = Arrays.asList(noticeDetailBean.getData().getNoticeImg().split(","));
                                                                                                    noticeDetailImgAdapter.setNewData(aicList);
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }

            );
    }

    /**
     * Only the back button is handled; any other id falls through the switch and does nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_but:
                finish();
                break;
        }
    }

    /**
     * Each call inflates a fresh content view, so the dialog shows only the latest image; an empty
     * address leaves the image view blank but the dialog is still shown.
     */
    private void initDialog(String aicUrl) {
        if (dialog2 == null) {
            dialog2 = new Dialog(this, R.style.FullDialog);
        }

        View view = View.inflate(mActivity, R.layout.item_fullscreen_image, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.iv_img);
        if (!TextUtils.isEmpty(aicUrl)) {
            Glide.with(mContext).load(aicUrl).into(imageView);
        }
        dialog2.setContentView(view);
        dialog2.show();

        // Tapping the image closes the dialog; the dialog object itself is kept for the next call.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog2.dismiss();
            }
        });
    }

    public void initRecyclerView1() {
        noticeDetailImgAdapter = new NoticeDetailImgAdapter(mActivity);
        // Images are laid out three per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3);
        recyclerView1.setLayoutManager(gridLayoutManager);
        recyclerView1.setAdapter(noticeDetailImgAdapter);

        noticeDetailImgAdapter.setItemLockOutClickedListener(new NoticeDetailImgAdapter.ItemLockOutClickedListener() {
            @Override
            public void onItemLockOutClickedListener(int position) {
                // Returns early on a click that NoDoubleClickUtils counts as a repeat, so a quick
                // second tap does not show the dialog again.
                if (NoDoubleClickUtils.isDoubleClick()) {
                    return;
                }
                // The adapter's items are the plain address strings produced by splitting
                // noticeImg in onNext.
                String aicUrl = noticeDetailImgAdapter.getItem(position);
                initDialog(aicUrl);
            }
        });


    }


}
