/*
 * Binds each row of the user's application list into one list-item layout. convert picks an icon,
 * a title, a contact label and contact text from the application type, and a state image from the
 * status. It then fills the company, project, address and time fields. The two buttons on each row
 * do no work of their own: they hand the row's position to whichever listener the host has
 * registered through the setters.
 */
package com.example.marketapply.ui.mine.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.example.marketapply.R;
import com.example.marketapply.model.MyApplyItemBean;
import com.example.marketapply.utils.adapter.BaseQuickAdapter;
import com.example.marketapply.utils.adapter.BaseViewHolder;
import com.trello.rxlifecycle.components.support.RxFragment;

public class MyApplyListAdapter extends BaseQuickAdapter<MyApplyItemBean.RowsBean, BaseViewHolder> {

    /**
     * Receives clicks on the detail button. It must be set before any detail button is tapped,
     * because the handler calls it without a null check.
     */
    ItemLockInClickedListener itemLockInClickedListener;
    /**
     * Receives clicks on the progress button. Like the detail listener, it must be set before the
     * first tap.
     */
    ItemLockOutClickedListener itemLockOutClickedListener;
    private Activity mActivity;
    private Context mContext;


    /**
     * Takes an RxFragment and reads its activity at once, so the fragment must be attached when
     * the adapter is built. The context kept is the application context, and the adapter starts
     * with null data.
     */
    public MyApplyListAdapter(RxFragment mActivity) {
        super(R.layout.layout_item_my_apply, null);
        mContext = mActivity.getActivity().getApplicationContext();
        this.mActivity = mActivity.getActivity();
    }

    @Override
    protected void convert(final BaseViewHolder holder, final MyApplyItemBean.RowsBean item, int position) {

        // Types 1 to 4 each choose their own icon and title. Types 1 and 2 show the head's name
        // and phone under the same label, type 3 shows the legal name and phone under a different
        // label, and type 4 sets only the icon and title. Any other type sets none of these views.
        if (item.getApplyType() == 1) {
            holder.setImageResource(R.id.iv_apply_ico, R.mipmap.home_ico1);
            holder.setText(R.id.tv_apply_title,"市场提升、新建(改造)申请");
            holder.setText(R.id.tv_charge_title,"负责人信息：");
            holder.setText(R.id.tv_legal_info,item.getHeadName()+" "+item.getHeadPhone());
        }
        if (item.getApplyType() == 2) {
            holder.setImageResource(R.id.iv_apply_ico, R.mipmap.home_ico2);
            holder.setText(R.id.tv_apply_title,"奖补资金申请");
            holder.setText(R.id.tv_charge_title,"负责人信息：");
            holder.setText(R.id.tv_legal_info,item.getHeadName()+" "+item.getHeadPhone());
        }
        if (item.getApplyType() == 3) {
            holder.setImageResource(R.id.iv_apply_ico, R.mipmap.home_ico3);
            holder.setText(R.id.tv_apply_title,"星级农贸市场申请");
            holder.setText(R.id.tv_charge_title,"法人信息：");
            holder.setText(R.id.tv_legal_info,item.getLegalName()+" "+item.getLegalPhone());
        }
        if (item.getApplyType() == 4) {
            holder.setImageResource(R.id.iv_apply_ico, R.mipmap.home_ico4);
            holder.setText(R.id.tv_apply_title,"智慧市场申请");
        }
        // Each text field is set only when it is non-empty, so a null or empty value leaves the
        // view's current text as it is.
        if (!TextUtils.isEmpty(item.getCompanyName())) {
            holder.setText(R.id.tv_companyName,item.getCompanyName());
        }
        if (!TextUtils.isEmpty(item.getProjectName())) {
            holder.setText(R.id.tv_projectName,item.getProjectName());
        }
        if (!TextUtils.isEmpty(item.getProjectAddr())) {
            holder.setText(R.id.tv_projectAddr,item.getProjectAddr());
        }
        if (!TextUtils.isEmpty(item.getCreateTime())) {
            holder.setText(R.id.tv_openingTime,item.getCreateTime());
        }

        // Statuses 1 to 4 map to four state images; any other status sets no image.
        if (item.getApplyStatus() == 1) {
            holder.setImageResource(R.id.iv_apply_state, R.mipmap.apply_state1);
        }
        if (item.getApplyStatus() == 2) {
            holder.setImageResource(R.id.iv_apply_state, R.mipmap.apply_state2);
        }
        if (item.getApplyStatus() == 3) {
            holder.setImageResource(R.id.iv_apply_state, R.mipmap.apply_state3);
        }
        if (item.getApplyStatus() == 4) {
            holder.setImageResource(R.id.iv_apply_state, R.mipmap.apply_state4);
        }



        // The position is read from the holder when the click happens, not taken from the position
        // argument bound here.
        holder.setOnClickListener(R.id.tv_apply_detail, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLockInClickedListener.onItemLockInClickedListener(holder.getPosition());
            }
        });
        holder.setOnClickListener(R.id.tv_look_progress, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                itemLockOutClickedListener.onItemLockOutClickedListener(holder.getPosition());
            }
        });
    }

    /**
     * Host callback for the detail button; it receives only the row position, not the item.
     */
    public interface ItemLockInClickedListener {
        void onItemLockInClickedListener(int position);
    }

    public void setItemLockInClickedListener(ItemLockInClickedListener itemLockInClickedListener) {
        this.itemLockInClickedListener = itemLockInClickedListener;
    }


    public interface ItemLockOutClickedListener {
        void onItemLockOutClickedListener(int position);
    }

    public void setItemLockOutClickedListener(ItemLockOutClickedListener itemLockOutClickedListener) {
        this.itemLockOutClickedListener = itemLockOutClickedListener;
    }


}
