/*
 * Binds question rows for an activity using the same row layout as the other question list.
 * convert puts the problem title in the name slot, prefixes the description with a red category
 * tag derived from problemType, shows the poster's market name, and prints the reply time as
 * given. Tapping a grid image opens the supplied ImageWatcher over that row's images instead of
 * posting an event. Glide crop and cross-fade options are built once and shared by every row's
 * grid.
 */
package com.example.marketapply.ui.square.adapter;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.text.Html;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.example.marketapply.R;
import com.example.marketapply.View.NineGridView;
import com.example.marketapply.model.QuestionBeans;
import com.example.marketapply.ui.mine.adapter.NineImageAdapter;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.github.ielse.imagewatcher.ImageWatcher;
import com.trello.rxlifecycle.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MyQueationListAdapter extends BaseQuickAdapter<QuestionBeans.RowsBean, BaseViewHolder> {
    private Context        mContexts;
    private Activity mActivity;
    private RequestOptions mRequestOptions;
    private DrawableTransitionOptions mDrawableTransitionOptions;
    private ImageWatcher imageWatcher;
    /**
     * The activity supplies both stored contexts; the ImageWatcher is kept for the image taps in
     * convert.
     */
    public MyQueationListAdapter(RxAppCompatActivity fragment, ImageWatcher imageWatcher) {
        super(R.layout.layout_item_all_question, null);
        mContexts = fragment.getApplicationContext();
        mActivity = fragment;
        this.imageWatcher = imageWatcher;
        mRequestOptions = new RequestOptions().centerCrop();
        mDrawableTransitionOptions = DrawableTransitionOptions.withCrossFade();
    }
    @Override
    protected void convert(final BaseViewHolder holder, final QuestionBeans.RowsBean item, final int positions) {
        if(item.getFeedbackStatus() == 0){
            holder.setImageResource(R.id.user_head_img,R.mipmap.no_get);
        }else {
            holder.setImageResource(R.id.user_head_img,R.mipmap.have_get);
        }
        // Appending "" turns the title into a String, so a null title shows as the text "null".
        holder.setText(R.id.tv_my_name,item.getProblemTitle()+"");
        String type = "";
        // Separate ifs map types 2 to 9 to category labels; any other value, e.g. 1, leaves type
        // empty, so the content starts with a bare "##".
        if(item.getProblemType() == 2){
            type = "消防安全";
        }
        if(item.getProblemType() == 3){
            type = "卫生检查";
        }
        if(item.getProblemType() == 4){
            type = "提升,新建(改造)";
        }
        if(item.getProblemType() == 5){
            type = "疫情防控";
        }

        if(item.getProblemType() == 6){
            type = "奖补资金申请";
        }
        if(item.getProblemType() == 7){
            type = "星级市场申请";
        }
        if(item.getProblemType() == 8){
            type = "智慧市场申请";
        }
        if(item.getProblemType() == 9){
            type = "其他";
        }
        // The category tag is shown in red (#ff0000) and the description in dark grey, each in its
        // own font span.
        holder.setText(R.id.tv_my_trends_content,Html.fromHtml("<font color='#ff0000'>#"+type+"#"+"</font>"+
                "<font color='#323232'>"+item.getProblemDesc()+"</font>"));

        if(!TextUtils.isEmpty(item.getProblemImageSmall())){
            holder.setVisible(R.id.layout_nine,true);
            // This reads the small-image field: the split strings feed the grid cells, while the
            // parsed Uris are the list the watcher receives.
            List<String> imgList = Arrays.asList(item.getProblemImageSmall().split(","));
            List imageList = new ArrayList();
            for (String s : imgList) {
                imageList.add(Uri.parse(s));
            }
            NineGridView nineGridView = holder.getView(R.id.layout_nine);
            nineGridView.setSingleImageSize(80,120);
            nineGridView.setAdapter(new NineImageAdapter(mContext, mRequestOptions, mDrawableTransitionOptions,imgList));
            // The watcher gets the tapped view, every image view in the grid and the Uri list, so
            // it has both the source view and the full image set.
            nineGridView.setOnImageClickListener((position, imageView) ->
                    imageWatcher.show((ImageView) imageView, nineGridView.getImageViews(), imageList));
        }else {
            holder.setVisible(R.id.layout_nine,false);
        }

        // The market icon and market text are shown or hidden together, depending only on whether
        // the poster's market name is non-null.
        if(item.getSysUser().getMarketName() != null ){
            holder.setVisible(R.id.iv_trends_ico,true);
            holder.setVisible(R.id.tv_trends_location,true);
            holder.setText(R.id.tv_trends_location,item.getSysUser().getMarketName()+"");
        }else {
            holder.setVisible(R.id.iv_trends_ico,false);
            holder.setVisible(R.id.tv_trends_location,false);
        }

        holder.setText(R.id.tv_time_send, item.getCreateTime());
        // Concatenation turns a null reply into "null", so this hides the reply both when it is
        // null and when it is the literal string "null".
        if(!(item.getReplyResult()+"").equals("null")){
            holder.setText(R.id.tv_who_contents, Html.fromHtml("<font color='#2c72c8'>回复："+"</font>"+
                    "<font color='#323232'>"+item.getReplyResult()+"</font>"));
            holder.setVisible(R.id.tv_who_contents,true);
        }else {
            holder.setVisible(R.id.tv_who_contents,false);
        }

        // Unlike the duration formatting in AllQueationListAdapter, the reply time appears
        // verbatim inside the parentheses.
        if(!(item.getReplyTime()+"").equals("null")){
            holder.setText(R.id.tv_who_send,"示例服务站" + "  ("+item.getReplyTime()+")");
            holder.setVisible(R.id.tv_who_send,true);
        }else {
            holder.setVisible(R.id.tv_who_send,false);
        }
    }
}
