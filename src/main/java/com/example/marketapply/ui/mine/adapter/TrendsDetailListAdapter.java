/*
 * Binds each post of a feed-detail list to a row view and forwards the row's taps to listeners
 * that the owner of the adapter sets. For each post, convert fills in the avatar, the name, the
 * praise icon, the text, a nine-image grid, the time, a comma-joined list of praisers and a nested
 * comment list. The grid's image clicks open the shared ImageWatcher. The praise, comment and
 * delete taps report the row's position through the three single-method listener interfaces. A
 * comment tap inside the nested adapter is re-reported with both the post's position and the
 * comment's index.
 */
package com.example.marketapply.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.example.marketapply.View.NineGridView;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class TrendsDetailListAdapter extends BaseQuickAdapter<TrendsBeans.RowsBean, BaseViewHolder> {


    /**
     * Application context, used only for loading the avatar so that the image load does not hold
     * the activity.
     */
    private Context mContexts;
    private Activity mActivity;

    //点赞按钮的点击回调接口
    ItemLockInClickedListener itemLockInClickedListener;
    ItemLockOutClickedListener itemLockOutClickedListener;
    ItemDelClickedListener itemDelClickedListener;
    OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr;

    //设置点赞按钮点击事件的接口的方法,并传入一个接口对象，在接口中定义一个接口方法
    public void setItemLockInClickedListener(ItemLockInClickedListener itemInClickedListener) {
        this.itemLockInClickedListener = itemInClickedListener;
    }

    //设置评论按钮点击事件的接口的方法,并传入一个接口对象，在接口中定义一个接口方法
    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemClickedListener) {
        this.itemLockOutClickedListener = itemClickedListener;
    }

    public void setItemDelClickedListener(ItemDelClickedListener itemClickedListener) {
        this.itemDelClickedListener = itemClickedListener;
    }

    public void setOnShopGoodsItemSelectedListenr(OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr) {
        this.onShopGoodsItemSelectedListenr = onShopGoodsItemSelectedListenr;
    }

    private LinearLayout llComment;
    private EditText etComment;//底部评论框
    /**
     * Image viewer that every row's image grid opens when one of its pictures is clicked.
     */
    private ImageWatcher imageWatcher;

    /**
     * Built once in the constructor and shared by every row's NineImageAdapter, so all grids
     * center-crop and cross-fade the same way.
     */
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    public TrendsDetailListAdapter(RxAppCompatActivity activity, LinearLayout llComment,
                                   EditText etComment, ImageWatcher imageWatcher) {
        // Starts with no data; rows arrive later through the base adapter's data methods.
        super(R.layout.layout_item_trends_detail, null);
        this.mContexts = activity.getApplicationContext();
        this.mActivity = activity;
        this.llComment = llComment;
        this.etComment = etComment;
        this.imageWatcher = imageWatcher;
        this.mRequestOptions = new RequestOptions().centerCrop();
        this.mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TrendsBeans.RowsBean item, final int shopPosition) {
        // Uses the application context, while the image grid below uses the base class's mContext.
        holder.setGlideHeadImageLoader(mContexts, R.id.user_head_img, item.getAvatar());

        //没有昵称时显示用户名
        if (!TextUtils.isEmpty(item.getNickName())) {
            holder.setText(R.id.tv_my_name, item.getNickName());
        } else {
            // Falls back to the user name only when the nickname is null or empty.
            holder.setText(R.id.tv_my_name, item.getUserName());
        }

        // 已经点赞的
        if (item.getPraiseNumber() == 0) {
            holder.setImageResource(R.id.iv_thumbs_up, R.mipmap.thumbs_no);
        } else {
            holder.setImageResource(R.id.iv_thumbs_up, R.mipmap.thumbs_yes);
        }

        //内容
        holder.setText(R.id.tv_my_trends_content, item.getContent());

        //多张图片
        if (!TextUtils.isEmpty(item.getImages())) {
            holder.setVisible(R.id.layout_nine, true);
            // The image field is a comma-separated list of URLs, for example "u1,u2" gives two
            // grid cells.
            List<String> mList = Arrays.asList(item.getImages().split(","));
            // Parsed from the same split list, so each Uri has the same index as its grid cell and
            // the viewer opens on the matching picture.
            List<Uri> mUris = new ArrayList<>();
            for (String s : mList) {
                mUris.add(Uri.parse(s));
            }
            NineGridView nineGridView = holder.getView(R.id.layout_nine);
            nineGridView.setSingleImageSize(80,120);
            // A new grid adapter is made on every bind, because each post has its own image list.
            NineImageAdapter adapter = new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, mList);
            nineGridView.setAdapter(adapter);
            nineGridView.setOnImageClickListener((position, imageView) -> {
                // Passes the clicked view, all of the grid's image views and the Uri list, so the
                // viewer can page through every image of this post.
                imageWatcher.show((ImageView) imageView, nineGridView.getImageViews(), mUris);
            });
        } else {
            holder.setVisible(R.id.layout_nine, false);
        }

        //时间
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            holder.setText(R.id.tv_time_pre, item.getCreateTime());
        }


        //数据  点赞信息
        if (item.getHyDynamicPraises().size() > 0) {
            holder.setVisible(R.id.ll_thumps, true);
            // Each name is prefixed with a comma and the first character is cut off afterwards;
            // for praisers "A" and "B" this builds ",A,B" and shows "A,B".
            String thumpName = "";
            for (int i = 0; i < item.getHyDynamicPraises().size(); i++) {
                // Only a null nickname falls back to the user name here; an empty nickname is
                // appended as it is.
                if (item.getHyDynamicPraises().get(i).getNickName() != null) {
                    thumpName = thumpName + "," + item.getHyDynamicPraises().get(i).getNickName();
                } else {
                    thumpName = thumpName + "," + item.getHyDynamicPraises().get(i).getUserName();
                }
            }
            holder.setText(R.id.tv_thumps_list, thumpName.substring(1, thumpName.length()));
        } else {
            holder.setVisible(R.id.ll_thumps, false);
        }

        //数据  评论信息
        if (item.getHyDynamicComments().size() > 0) {
            holder.setVisible(R.id.lv_comment_list, true);
            // The post author's userId is handed to the comment adapter together with the
            // comments.
            CommentsAdapter commentsAdapter = new CommentsAdapter(mContext, item.getHyDynamicComments(), item.getUserId());
            holder.setAdapter(R.id.lv_comment_list, commentsAdapter);
            commentsAdapter.setOnGoodsItemSelectedListenr(new CommentsAdapter.OnGoodsItemSelectedListenr() {
                        @Override
                        public void onItemSelcted(int clickPosition, View v) {
                            // Adds this post's position (the convert argument) to the comment
                            // index, so the listener knows both the post and the comment that was
                            // tapped.
                            onShopGoodsItemSelectedListenr.onItemSelcted(shopPosition, clickPosition, v);
                        }
                    }
            );
            holder.setOnItemClickListener(R.id.lv_comment_list, new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }

            });
        } else {
            holder.setVisible(R.id.lv_comment_list, false);
        }


        //点赞按钮被点击的监听
        holder.setOnClickListener(R.id.iv_thumbs_up, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read from the holder at tap time rather than captured at bind
                // time, so it follows the row if items shift.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });

        //评论按钮被点击的监听
        holder.setOnClickListener(R.id.iv_commment, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition(), v);
            }
        });

        holder.setOnClickListener(R.id.tv_del_pre, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the row for deletion; removing the item is left to the listener.
                itemDelClickedListener.onItemDelClickedListener(holder.getPosition());
            }
        });


    }


    //自定义评论和点赞按钮的点击事件接口
    public interface ItemLockInClickedListener {
        /**
         * Receives the adapter position of the row whose praise button was tapped.
         */
        void onItemLockInClickedListener(int position);
    }


    public interface ItemLockOutClickedListener {
        /**
         * Also receives the tapped view.
         */
        void onItemLockOutClickedListener(int position, View v);
    }

    public interface ItemDelClickedListener {
        void onItemDelClickedListener(int position);
    }

    /**
     * Receives the post's position, the comment's index and the view tapped inside the comment
     * row.
     */
    public interface OnShopGoodsItemSelectedListenr {
        //传相对应的按钮
        public void onItemSelcted(int shopPosition, int clickPosition, View v);
    }


}
