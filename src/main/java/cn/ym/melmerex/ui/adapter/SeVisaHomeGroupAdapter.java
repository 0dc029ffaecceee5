/*
 * Shows family-group members in two layouts chosen by fgType. Codes "1", "2" and "3", and any
 * other or null value, use item_activity_homegroup, which shows the avatar, the name or a phone
 * fallback, and a status label. Codes "4" and "5" use item_activity_homegroup_other, which shows
 * name, phone, a prompt and an action button; tapping it passes the member to
 * MyCheckedListener.startJumpActivity. The STATUS_* fields hold these codes and are read by both
 * delegates' isForViewType tests, which must stay complementary so each row matches exactly one
 * layout.
 */
package cn.ym.melmerex.ui.adapter;

import android.content.Context;
import android.view.View;

import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homegroup.SeListMemberBean;

import com.lidroid.xutils.util.LogUtils;
import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

public class SeVisaHomeGroupAdapter extends MultiItemTypeAdapter<SeListMemberBean.DataBean> {

    private List<SeListMemberBean.DataBean> mDataBeen = new ArrayList<>();
    private Context mContext;
    /**
     * fgType codes are compared with equals on these constants, so a null fgType never matches any
     * of them.
     */
    private String STATUS_YI = "1";
    private String STATUS_ER = "2";
    private String STATUS_SAN = "3";
    private String STATUS_SI = "4";
    private String STATUS_WU = "5";

    public SeVisaHomeGroupAdapter(Context context, List<SeListMemberBean.DataBean> data) {
        super(context, data);
        this.mContext = context;
        this.mDataBeen = data;

        addItemViewDelegate(new ItemViewDelegate<SeListMemberBean.DataBean>() {
            @Override
            public int getItemViewLayoutId() {


                return R.layout.item_activity_homegroup;
            }

            @Override
            public boolean isForViewType(int position, List<SeListMemberBean.DataBean> list) {
                // Rows with fgType "4" or "5" go to the second delegate; everything else,
                // including null or unknown codes, lands here.
                if (STATUS_YI.equals(list.get(position).getFgType())
                        || STATUS_ER.equals(list.get(position).getFgType())
                        || STATUS_SAN.equals(list.get(position).getFgType())) {
                    return true;
                } else if (STATUS_SI.equals(list.get(position).getFgType())
                        || STATUS_WU.equals(list.get(position).getFgType())) {
                    return false;
                }
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeListMemberBean.DataBean dataBeen1, int position, List<SeListMemberBean.DataBean> list) {
                // Logs the bean's string form on every bind.
                LogUtils.i("wq 0906 dataBeen1:" + dataBeen1);
                String url = dataBeen1.getHeadPic();
                SelectableRoundedImageView view = (SelectableRoundedImageView) holder.getView(R.id.item_homegroup_headview);
                view.setImageView(mContext, url, view, R.drawable.img_head, 100, 100);
                String name = dataBeen1.getName();
                // A null or empty name falls back to the phone number.
                if (name == null || "".equals(name)) {
                    String phone = dataBeen1.getPhone();
                    holder.setText(R.id.item_homegroup_name, phone);
                } else {
                    holder.setText(R.id.item_homegroup_name, name);
                }
                // Codes "1", "2" and "3" label the button as sent, added and accepted; unknown
                // codes routed to this delegate get no label text.
                if ("1".equals(dataBeen1.getFgType())) {
                    holder.setText(R.id.item_homePage_butt, "已发送");

                } else if ("2".equals(dataBeen1.getFgType())) {
                    holder.setText(R.id.item_homePage_butt, "已添加");

                } else if ("3".equals(dataBeen1.getFgType())) {
                    holder.setText(R.id.item_homePage_butt, "已接受");

                }
            }

        });
        // 其它状态的处理
        addItemViewDelegate(new ItemViewDelegate<SeListMemberBean.DataBean>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.item_activity_homegroup_other;
            }

            @Override
            public boolean isForViewType(int position, List<SeListMemberBean.DataBean> list) {
                // The mirror of the first delegate's test: true only for "4" and "5".
                if (STATUS_YI.equals(list.get(position).getFgType())
                        || STATUS_ER.equals(list.get(position).getFgType())
                        || STATUS_SAN.equals(list.get(position).getFgType())) {
                    return false;
                } else if (STATUS_SI.equals(list.get(position).getFgType()) || STATUS_WU.equals(list.get(position).getFgType())) {
                    return true;
                }
                return false;

            }

            @Override
            public void convert(final ViewHolder holder, final SeListMemberBean.DataBean dataBeen2, int position, List<SeListMemberBean.DataBean> list) {
                LogUtils.i("wq 0906 dataBeen2:" + dataBeen2);
                String url = dataBeen2.getHeadPic();
                SelectableRoundedImageView view = (SelectableRoundedImageView) holder.getView(R.id.item_homegroup_headview);
                view.setImageView(mContext, url, view, R.drawable.img_head, 100, 100);
                // Unlike the first layout, name and phone are set separately, with no fallback.
                holder.setText(R.id.item_homegroup_name, dataBeen2.getName());
                holder.setText(R.id.item_homegroup_phone, dataBeen2.getPhone());

                // Code "4" tells the user the other side wants to change the member relationship
                // and offers a View button. Code "5" says the other side wants to set up the
                // relationship and offers an Accept button. Each code has its own button
                // background.
                if (STATUS_SI.equals(dataBeen2.getFgType())) {
                    holder.setText(R.id.item_homePage_prompt, "对方需要修改成员关系");
                    holder.setText(R.id.item_homePage_butt, "查看");
                    holder.setBackgroundRes(R.id.item_homePage_butt, R.drawable.shape_homegroup_look_button);
                } else if (STATUS_WU.equals(dataBeen2.getFgType())) {
                    holder.setText(R.id.item_homePage_prompt, "对方需要与您建立成员关系");
                    holder.setText(R.id.item_homePage_butt, "接受");
                    holder.setBackgroundRes(R.id.item_homePage_butt, R.drawable.shape_homegroup_wechart_button);
                }

                // The listener is replaced on each bind and captures this row's bean, so a
                // recycled button reports the member it currently shows; taps are dropped while no
                // listener is set.
                holder.getView(R.id.item_homePage_butt).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mMyCheckedListener != null) {
                            mMyCheckedListener.startJumpActivity(dataBeen2);
                        }
                    }
                });

            }
        });
    }

    /**
     * 接口回调
     */
    public MyCheckedListener mMyCheckedListener;

    /**
     * Only one listener is held; a later call replaces the earlier one.
     */
    public void setOnMyCheckedListener(MyCheckedListener checkedListener) {
        this.mMyCheckedListener = checkedListener;
    }

    public interface MyCheckedListener {
        void startJumpActivity(SeListMemberBean.DataBean dataBeen);
    }

}
