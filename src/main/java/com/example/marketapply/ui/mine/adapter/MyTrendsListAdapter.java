/*
 * Renders each post with the author's avatar and name, its content, and a thumbnail grid that
 * opens the shared ImageWatcher. It also shows the post time, a comma-joined list of the people
 * who liked it, and a nested comment list. The like, comment and delete buttons do no work
 * themselves; each hands the row position to a listener set by the host. A tap inside the nested
 * comment adapter is relayed upward with both the post position and the comment position. The
 * ImageWatcher comes from the host and is shared by every row.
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

public class MyTrendsListAdapter extends BaseQuickAdapter<TrendsBeans.RowsBean, BaseViewHolder> {
    ItemLockInClickedListener itemLockInClickedListener;
    ItemLockOutClickedListener itemLockOutClickedListener;//评论
    ItemDelClickedListener itemDelClickedListener;//删除
    /**
     * Relays a tap on a comment inside a post, passing both the post's position and the comment's
     * position.
     */
    OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr;//评论回复回调
    private Activity mActivity;
    private Context mContexts;
    private LinearLayout llComment;
    private EditText etComment;
    private ImageWatcher imageWatcher;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;

    /**
     * The comment bar views and the image watcher are supplied by the host screen. The Glide
     * options are built once here and reused for every row's grid, center-cropping each thumbnail
     * and cross-fading it in.
     */
    public MyTrendsListAdapter(RxAppCompatActivity activity, LinearLayout ll, EditText et, ImageWatcher imws) {
        super(R.layout.layout_item_my_trends, null);
        mContexts = activity.getApplicationContext();
        this.mActivity=activity;
        this.llComment=ll;
        this.etComment=et;
        this.imageWatcher=imws;
        mRequestOptions = new RequestOptions()
                .centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions
                .withCrossFade();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TrendsBeans.RowsBean item, final int shopPosition) {

        holder.setGlideHeadImageLoader(mContexts,R.id.user_head_img,item.getAvatar());
        // The nickname is preferred; a null or empty nickname falls back to the user name.
        if (!TextUtils.isEmpty(item.getNickName())){
            holder.setText(R.id.tv_my_name,item.getNickName());
        }else {
            holder.setText(R.id.tv_my_name,item.getUserName());
        }

        // The icon depends only on whether the like count is zero, not on which user liked the
        // post.
        if (item.getPraiseNumber()==0){
            holder.setImageResource(R.id.iv_thumbs_up, R.mipmap.thumbs_no);
        }else {
            holder.setImageResource(R.id.iv_thumbs_up, R.mipmap.thumbs_yes);
        }

        holder.setText(R.id.tv_my_trends_content, item.getContent());

        //多图
        if (!TextUtils.isEmpty(item.getImagesSmall())){
            holder.setVisible(R.id.layout_nine,true);
            // Small-image URLs arrive as one comma-separated string. For example, "a.jpg,b.jpg"
            // yields two URL strings and two Uris: the strings feed the grid's thumbnails and the
            // Uris go to the watcher.
            List<String> imageUrls = Arrays.asList(item.getImagesSmall().split(","));//小图
            List<Uri> imageUris = new ArrayList<>();
            for (String imgebs : imageUrls) {
                imageUris.add(Uri.parse(imgebs));
            }
            NineGridView nineGridView=holder.getView(R.id.layout_nine);
            nineGridView.setSingleImageSize(80,120);
            // A new NineImageAdapter is built on every bind from the split URLs. The click
            // listener that follows opens the watcher on the tapped image view, together with all
            // of the grid's image views and the parsed Uris.
            nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions, imageUrls));

            //图片点击
            nineGridView.setOnImageClickListener((position1, view) -> imageWatcher.show(((ImageView) view),nineGridView.getImageViews(),imageUris));
        }else {
            holder.setVisible(R.id.layout_nine,false);
        }

        if (!TextUtils.isEmpty(item.getCreateTime())){
            holder.setText(R.id.tv_time_pre, item.getCreateTime());
        }

        //点赞列表
        if (item.getHyDynamicPraises().size()>0) {
            holder.setVisible(R.id.ll_thumps, true);
            // Each liker's name is appended with a leading comma, using the nickname or the user
            // name when the nickname is null. Unlike the author's name, an empty but non-null
            // nickname is kept here. For example, likers A and B build ",A,B".
            String s="";
            for (int i=0;i<item.getHyDynamicPraises().size();i++){
                if (item.getHyDynamicPraises().get(i).getNickName()!=null){
                    s=s+","+item.getHyDynamicPraises().get(i).getNickName();
                }else {
                    s=s+","+item.getHyDynamicPraises().get(i).getUserName();
                }
            }
            // Dropping the first character removes the leading comma, so ",A,B" is shown as "A,B".
            // This branch runs only when the list is non-empty, so s always starts with that
            // comma.
            holder.setText(R.id.tv_thumps_list,s.substring(1,s.length()));
        } else {
            holder.setVisible(R.id.ll_thumps, false);
        }

        //评论列表
        if (item.getHyDynamicComments().size() > 0) {
            holder.setVisible(R.id.lv_comment_list, true);
            // Each bind creates a new comment adapter over this post's comments and passes the
            // post author's user id to it.
            CommentsAdapter commentsAdapter = new CommentsAdapter(mContext, item.getHyDynamicComments(), item.getUserId());
            holder.setAdapter(R.id.lv_comment_list, commentsAdapter);
            commentsAdapter.setOnGoodsItemSelectedListenr(new CommentsAdapter.OnGoodsItemSelectedListenr() {
                @Override
                public void onItemSelcted(int position, View view) {
                    // Uses shopPosition, captured when the row was bound rather than read at tap
                    // time, together with the comment's own position inside the post.
                    onShopGoodsItemSelectedListenr.onItemSelcted(shopPosition, position,view);

                }
            });
            holder.setOnItemClickListener(R.id.lv_comment_list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                }
            });
        } else {
            holder.setVisible(R.id.lv_comment_list, false);
        }


        //点赞
        holder.setOnClickListener(R.id.iv_thumbs_up, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Likes pass the position read from the holder at click time. The host must set
                // this listener before the button can be tapped.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });

        //评论
        holder.setOnClickListener(R.id.iv_commment, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tapped view is passed along with the position, unlike the like and delete
                // callbacks.
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition(), view);
            }
        });

        //删除
        holder.setOnClickListener(R.id.tv_del_pre, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Delete passes only the position, read at click time; this listener too must be
                // set before any tap.
                itemDelClickedListener.onItemDelClickedListener(holder.getPosition());
            }
        });

    }

    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }

    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener) {
        this.itemLockInClickedListener = itemLockInClickedListener;
    }

   public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position,View view);
    }

    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }

    public interface ItemDelClickedListener {
        void onItemDelClickedListener(int position);
    }

    public void setItemDelClickedListener(ItemDelClickedListener itemDelClickedListener) {
        this.itemDelClickedListener = itemDelClickedListener;
    }

    //评论回复
    public interface OnShopGoodsItemSelectedListenr  {
        /**
         * The first argument is the post's position in this list; the second is the comment's
         * position within that post's comment list.
         */
        void onItemSelcted(int shopPosition1, int shopPosition,View view);
    }

    public void setOnShopGoodsItemSelectedListenr(OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr) {
        this.onShopGoodsItemSelectedListenr = onShopGoodsItemSelectedListenr;
    }

}
