/*
 * Binds the trends feed: convert fills one row from a TrendsBeans.RowsBean with avatar, name,
 * collapsible post text, a poster badge chosen by user type, an image grid, a line of praiser
 * names and a nested comment list. The adapter does not act on taps itself. Thumbs-up,
 * comment-icon and comment-row taps go to three listener interfaces, which the host registers
 * through the setters. Glide crop and cross-fade options are created once in the constructor and
 * shared by every row's grid.
 */
package com.example.marketapply.ui.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.example.marketapply.View.NineGridView;
import com.example.marketapply.model.TrendsBeans;
import com.example.marketapply.ui.mine.adapter.CommentsAdapter;
import com.example.marketapply.ui.mine.adapter.NineImageAdapter;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.example.marketapply.utils.baserx.RxBus;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public class AllTrendsListAdapter extends BaseQuickAdapter<TrendsBeans.RowsBean, BaseViewHolder> {
    ItemLockInClickedListener itemLockInClickedListener;
    ItemLockOutClickedListener itemLockOutClickedListener;
    OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr;
    /**
     * Receives the row's adapter position when its thumbs-up icon is tapped.
     */
    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }
    /**
     * Receives the row position and the tapped comment-icon view.
     */
    public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int p,View v);
    }

    /**
     * Receives the outer row position, the index of the selected entry within that row's comment
     * list, and the view.
     */
    public interface OnShopGoodsItemSelectedListenr {
        void onItemSelcted(int pisstion,int position,View v);

    }

    private Context        mContexts;
    private Activity        mActivity;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private LinearLayout llComment;
    private EditText etComment;
    /**
     * The fragment must be attached, since its activity supplies both stored contexts; the comment
     * bar and input view are kept as given.
     */
    public AllTrendsListAdapter(RxFragment fragment, LinearLayout llComment, EditText etComment) {
        super(R.layout.layout_item_all_trends, null);
        mContexts = fragment.getActivity().getApplicationContext();
        mActivity = fragment.getActivity();
        this.llComment = llComment;
        this.etComment = etComment;
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final TrendsBeans.RowsBean item, final int pisstion) {
        holder.setGlideHeadImageLoader(mContexts, R.id.user_head_img, item.getAvatar());
        // The nickname wins; an empty or null nickname falls back to the user name.
        if(!TextUtils.isEmpty(item.getNickName())){
            holder.setText(R.id.tv_my_name, item.getNickName());
        }else {
            holder.setText(R.id.tv_my_name, item.getUserName());
        }
        // The thumb icon reflects only whether the post has any praise at all, not whether the
        // current user gave it.
        if(item.getPraiseNumber() == 0){
            holder.setImageResource(R.id.iv_thumbs_up,R.mipmap.thumbs_no);
        }else {
            holder.setImageResource(R.id.iv_thumbs_up,R.mipmap.thumbs_yes);
        }
        TextView tvExpand = holder.getView(R.id.tv_expand);
        // A fresh flag on each bind lets the click lambda toggle state it cannot reassign, and it
        // means a rebound row always starts collapsed.
        AtomicBoolean textStatus = new AtomicBoolean(false);
        // 当文字长度超过200个字符时，默认只展示开头部分，其余折叠
        if (item.getContent().length() > 200) {
            tvExpand.setVisibility(View.VISIBLE);
            String text = item.getContent();
            // For a 250-character post this keeps characters 0 to 200 (201 in total) and appends
            // "...". The full and short texts are captured so the toggle can swap between them
            // without reading the item again.
            String shortText = item.getContent().substring(0, 201) + "...";
            holder.setText(R.id.tv_my_trends_content,shortText);
            tvExpand.setText("展开");
            tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_text_expand, 0);
            tvExpand.setOnClickListener(view -> {
                // 切换展开/收起状态
                textStatus.set(!textStatus.get());
                if (textStatus.get()) {
                    tvExpand.setText("收起");
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_text_fold, 0);
                    holder.setText(R.id.tv_my_trends_content,text);
                } else {
                    tvExpand.setText("展开");
                    tvExpand.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.mipmap.ic_text_expand, 0);
                    holder.setText(R.id.tv_my_trends_content,shortText);
                }
            });
        } else {
            tvExpand.setVisibility(View.GONE);
            holder.setText(R.id.tv_my_trends_content,item.getContent());
        }

        // User type "02" shows the market-name badge with trends_ico2, or hides the badge row when
        // no market name is set; "03" always shows the service-station badge with trends_ico1. For
        // other types ll_trends_post keeps whatever visibility the row view already had.
        if("02".equals(item.getUserType())){
            if(item.getMarketName() != null){
                holder.setVisible(R.id.ll_trends_post,true);
                holder.setText(R.id.tv_trends_location,item.getMarketName()+"管理员");
                holder.setImageResource(R.id.iv_trends_ico,R.mipmap.trends_ico2);
            }else {
                holder.setVisible(R.id.ll_trends_post,false);
            }
        }

        if("03".equals(item.getUserType())){
            holder.setVisible(R.id.ll_trends_post,true);
            holder.setText(R.id.tv_trends_location,"示例服务站");
            holder.setImageResource(R.id.iv_trends_ico,R.mipmap.trends_ico1);
        }

        if(!TextUtils.isEmpty(item.getImagesSmall())){
            holder.setVisible(R.id.layout_nine,true);
            List<String> imgList = Arrays.asList(item.getImagesSmall().split(","));
            List imageList = new ArrayList();
            for (String s : imgList) {
                imageList.add(Uri.parse(s));
            }
            NineGridView nineGridView = holder.getView(R.id.layout_nine);
            nineGridView.setSingleImageSize(80,120);
            nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions,imgList));
            nineGridView.setOnImageClickListener((position, v) ->
                    RxBus.getInstance().post("images_through",item.getImagesSmall()+position));
        }else {
            holder.setVisible(R.id.layout_nine,false);
        }

        // An empty or null create time leaves tv_time_pre untouched.
        if(!TextUtils.isEmpty(item.getCreateTime())){
            holder.setText(R.id.tv_time_pre,item.getCreateTime());
        }

        if(item.getHyDynamicPraises().size() >0){
            holder.setVisible(R.id.ll_thumps,true);
            // Each praiser adds a leading comma, so for names "A" and "B" the loop builds ",A,B"
            // and substring(1) drops the first comma to give "A,B". A praiser with no nickname
            // contributes the user name instead.
            String str = "";
            for (int i = 0; i < item.getHyDynamicPraises().size(); i++) {
                if(item.getHyDynamicPraises().get(i).getNickName() != null){
                    str += ","+item.getHyDynamicPraises().get(i).getNickName();
                }else {
                    str += ","+item.getHyDynamicPraises().get(i).getUserName();
                }
            }
            holder.setText(R.id.tv_thumps_list,str.substring(1,str.length()));
        }else {
            holder.setVisible(R.id.ll_thumps,false);
        }

        if(item.getHyDynamicComments().size() >0){
            holder.setVisible(R.id.lv_comment_list,true);
            // A new CommentsAdapter is built on every bind from this post's comments and its
            // author's user id.
            CommentsAdapter commentsAdapter = new CommentsAdapter(mContext,item.getHyDynamicComments(),item.getUserId());
            holder.setAdapter(R.id.lv_comment_list,commentsAdapter);
            // Comment selection is raised again with pisstion, the row position captured at bind
            // time, so the host learns both which post and which comment.
            commentsAdapter.setOnGoodsItemSelectedListenr(new CommentsAdapter.OnGoodsItemSelectedListenr() {
                @Override
                public void onItemSelcted(int position, View v) {
                    onShopGoodsItemSelectedListenr.onItemSelcted(pisstion,position,v);
                }
            });

            holder.setOnItemClickListener(R.id.lv_comment_list, new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                }

            });

        }else {
            holder.setVisible(R.id.lv_comment_list,false);
        }

        holder.setOnClickListener(R.id.iv_thumbs_up,new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read from the holder at tap time rather than captured at bind; a
                // null listener here would throw, so it must be set first.
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });

        holder.setOnClickListener(R.id.iv_commment,new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The same tap-time position lookup applies here, and the tapped icon view is
                // passed along with it.
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition(),view);
            }
        });

    }

    /**
     * Each setter only stores its listener, and the click handlers call those listeners without a
     * null check.
     */
    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener){
        this.itemLockInClickedListener = itemLockInClickedListener;
    }
    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener){
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }
    public void setOnShopGoodsItemSelectedListenr(OnShopGoodsItemSelectedListenr onShopGoodsItemSelectedListenr) {
        this.onShopGoodsItemSelectedListenr = onShopGoodsItemSelectedListenr;
    }



}
