/*
 * Lists friends as a grouped contact list that uses one row layout. A row shows its country header
 * and project header only when they differ from the previous row, so the list is expected to be
 * sorted by country and then by project. The divider under a row depends on whether the next row
 * shares its country and project. mDatas keeps the list reference passed to the base adapter, and
 * every neighbour lookup reads it by position.
 */
package cn.melmerex.rongcloud.rongcloud.adapter;

import android.content.Context;
import android.text.TextUtils;

import cn.melmerex.rongcloud.rongcloud.bean.SeFriends;
import cn.melmerex.rongcloud.rongcloud.widget.switchbutton.SelectableRoundedImageView;
import cn.ym.melmerex.R;

import com.zhy.adapter.abslistview.MultiItemTypeAdapter;
import com.zhy.adapter.abslistview.ViewHolder;
import com.zhy.adapter.abslistview.base.ItemViewDelegate;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系人
 */
public class ContactsAdapter extends MultiItemTypeAdapter<SeFriends> {

    private List<SeFriends> mDatas = new ArrayList<SeFriends>();
    private Context mContext;
    public ContactsAdapter(Context context, List<SeFriends> datas) {
        super(context, datas);
        mDatas = datas;
        mContext=context;
        addItemViewDelegate(new ItemViewDelegate<SeFriends>() {
            @Override
            public int getItemViewLayoutId() {
                return R.layout.friend_item;
            }

            @Override
            public boolean isForViewType(int position, List<SeFriends> list) {
                // A single delegate serves every row.
                return true;
            }

            @Override
            public void convert(ViewHolder holder, SeFriends seFriends, int position, List<SeFriends> list) {
                String countryName = seFriends.getCountryName();
                // The first row always shows both headers, since no row precedes it.
                if(position==0){
                    System.out.println(position+".............................");
                    holder.setVisible(R.id.ll_country,true);
                    holder.setVisible(R.id.ll_project,true);
                }
                if(position>0){
                    String countryNameTemp = mDatas.get(position - 1).getCountryName();
                    String projectName = seFriends.getProjectName();
                    String projectNameTemp = mDatas.get(position - 1).getProjectName();
                    // Example: the rows (A,x), (A,x), (A,y) give row 1 no headers, and row 2 only
                    // the project header.
                    if(countryName.equals(countryNameTemp)){
                        holder.setVisible(R.id.ll_country,false);
                    }else{
                        holder.setVisible(R.id.ll_country,true);
                    }
                    if(projectName.equals(projectNameTemp)){
                        holder.setVisible(R.id.ll_project,false);
                    }else{
                        holder.setVisible(R.id.ll_project,true);
                    }
                }
               //最后一条隐藏分割线
                if(position==mDatas.size()-1){
                    holder.setVisible(R.id.item_divider,false);
                }else {
                    holder.setVisible(R.id.item_divider,true);
                }
                // For any row but the last, the next row overrides the result above. A different
                // country hides the divider, the same country and project shows it, and the same
                // country with a different project hides it. Example: (A,x) followed by (A,y) gets
                // no divider, because a new project header starts there.
                if(position+1<=mDatas.size()-1){
                      if(!TextUtils.equals(seFriends.getCountryName(),mDatas.get(position+1).getCountryName())){
                         holder.setVisible(R.id.item_divider,false);
                    }else  if(TextUtils.equals(seFriends.getProjectName(),mDatas.get(position+1).getProjectName())){
                          holder.setVisible(R.id.item_divider,true);
                      }else {
                          holder.setVisible(R.id.item_divider,false);
                      }
                }
                // Every row sets its header texts, even when those headers are hidden. A recycled
                // view therefore never shows an earlier row's names.
                holder.setText(R.id.item_country,seFriends.getCountryName());
                holder.setText(R.id.item_project,seFriends.getProjectName());
                holder.setText(R.id.item_friendname,seFriends.getUserName());
                SelectableRoundedImageView img = holder.getView(R.id.item_frienduri);
                img.setImageView(mContext, seFriends.getUserPic(), img, R.drawable.img_head, 90, 90);
            }
        });

    }

}
