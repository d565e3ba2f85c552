/*
 * Binds question rows from QuestionBeans.RowsBean items. convert picks a status icon from
 * feedbackStatus, shows the poster's nickname and the description, and fills a NineGridView when
 * images are attached. It adds the reply text and reply time only when they are present. The Glide
 * crop and cross-fade options are built once in the constructor and reused by every row's image
 * grid. Tapping a grid image posts that image's string on RxBus under the "images_through" tag.
 */
package com.example.marketapply.ui.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.example.marketapply.View.NineGridView;
import com.example.marketapply.model.QuestionBeans;
import com.example.marketapply.ui.mine.adapter.NineImageAdapter;
import com.example.marketapply.utils.MyAppUtils;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.example.marketapply.utils.baserx.RxBus;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AllQueationListAdapter extends BaseQuickAdapter<QuestionBeans.RowsBean, BaseViewHolder> {
    private Context        mContexts;
    private Activity    mActivity;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    /**
     * The RxFragment must already be attached, since its activity supplies both stored contexts;
     * the layout is fixed and null is passed as the data list.
     */
    public AllQueationListAdapter(RxFragment fragment) {
        super(R.layout.layout_item_all_question, null);
        mContexts = fragment.getActivity().getApplicationContext();
        mActivity = fragment.getActivity();
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }
    @Override
    protected void convert(final BaseViewHolder holder, final QuestionBeans.RowsBean item, final int positions) {
        // A feedbackStatus of 0 shows the no_get icon in the head-image slot; any other value,
        // e.g. 1, shows have_get.
        if(item.getFeedbackStatus() == 0){
            holder.setImageResource(R.id.user_head_img,R.mipmap.no_get);
        }else {
            holder.setImageResource(R.id.user_head_img,R.mipmap.have_get);
        }
        if(item.getSysUser().getNickName() != null )
            holder.setText(R.id.tv_my_name,item.getSysUser().getNickName());

        holder.setText(R.id.tv_my_trends_content,item.getProblemDesc());


        if(!TextUtils.isEmpty(item.getProblemImage())){
            holder.setVisible(R.id.layout_nine,true);
            // The image field is a comma-separated list, so "a.jpg,b.jpg" becomes two entries
            // handed to NineImageAdapter as two grid cells.
            List<String> imgList = Arrays.asList(item.getProblemImage().split(","));
            List imageList = new ArrayList();
            for (String s : imgList) {
                imageList.add(Uri.parse(s));
            }
            NineGridView nineGridView = holder.getView(R.id.layout_nine);
            nineGridView.setSingleImageSize(80,120);
            nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions,imgList));
            // The tapped index picks the raw string from imgList, not a parsed Uri, so subscribers
            // receive the URL text exactly as it appeared in the field.
            nineGridView.setOnImageClickListener((position, imageView) ->
                    RxBus.getInstance().post("images_through",imgList.get(position)));
        }else {
            holder.setVisible(R.id.layout_nine,false);
        }
        holder.setText(R.id.tv_time_send, item.getCreateTime());
        // Concatenating with "" turns a null reply into the text "null", so this test hides the
        // reply line both when the reply is null and when it is the literal string "null".
        if(!(item.getReplyResult()+"").equals("null")){
            holder.setText(R.id.tv_who_contents, Html.fromHtml("<font color='#2c72c8'>回复："+"</font>"+
                    "<font color='#323232'>"+item.getReplyResult()+"</font>"));
            holder.setVisible(R.id.tv_who_contents,true);
        }else {
            holder.setVisible(R.id.tv_who_contents,false);
        }

        // The reply time gets the same null test; when present it is passed as text to
        // MyAppUtils.getDurationToNow and shown in parentheses after the fixed service-station
        // label.
        if(!(item.getReplyTime()+"").equals("null")){
            holder.setText(R.id.tv_who_send, "示例服务站" + "  ("+MyAppUtils.getDurationToNow(item.getReplyTime()+"")+")");
            holder.setVisible(R.id.tv_who_send,true);
        }else {
            holder.setVisible(R.id.tv_who_send,false);
        }
    }
}
