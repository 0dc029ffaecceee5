/*
 * List screen for voucher hand-over records: each MyVoucherGiveRecordBean becomes a row with a
 * round head picture, a phone number and a receive time. getViewHolder inflates
 * item_my_voucher_give_record into the inner ViewHolder, whose fields ButterKnife fills, and
 * onBindData casts back to that holder to set them. Null items are skipped and leave the row as it
 * was.
 */
package cn.ym.melmerex.activity.user.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.bean.user.MyVoucherGiveRecordBean;

public class MyVoucherGiveRecordListViewDelegate extends BaseRecycleListDataViewDelegate<MyVoucherGiveRecordBean> {
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("转赠记录");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
        setShowToolbarShadow(true);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_my_voucher_give_record, parent, false);
        return new ViewHolder(item, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder holder, MyVoucherGiveRecordBean item, int layoutPosition, int dataItemCount) {
        if (item == null) {
            return;
        }
        // The cast holds because getViewHolder only ever returns this ViewHolder type.
        ViewHolder holder1 = (ViewHolder) holder;
        // Passes a 72 by 72 size and R.drawable.img_head along with the bean's picture address;
        // the circle flag is set again on every bind.
        holder1.img.setDesignImage(item.getHeadPic(), 72, 72, R.drawable.img_head);
        holder1.img.setRoundAsCircle(true);
        holder1.phone.setText(item.getPhoneNo());
        holder1.time.setText(item.getReceiveTime());
    }

    public class ViewHolder extends BaseViewHolder {
        /**
         * Package-private so the binding class in this package can assign them.
         */
        SwImageView img;
        TextView phone;
        TextView time;

        ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            ButterKnife.bind(this, itemView);
        }
    }

}
