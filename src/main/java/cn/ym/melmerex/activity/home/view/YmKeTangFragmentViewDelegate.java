/*
 * Lists lessons, showing each lesson's image, title and length, a video or audio icon, and a tag
 * for lessons limited to registered users. The base list class creates rows through getViewHolder
 * and fills them through onBindData. Other lists can reuse the public ViewHolder and this binding.
 */
package cn.ym.melmerex.activity.home.view;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;

/**
 * 课程列表（item_ym_ketang_list）：图片、标题、时长、视频/音频图标、注册专享标签。
 * 我的收藏中的移民课堂也用这里的ViewHolder和onBindData。
 */
public class YmKeTangFragmentViewDelegate extends BaseRecycleListDataViewDelegate<HomePageBean.LessonBean> {

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind iRecycleViewBind) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ym_ketang_list, parent, false);
        return new ViewHolder(view, iRecycleViewBind);
    }

    @Override
    public void onBindData(int position, BaseViewHolder baseViewHolder, HomePageBean.LessonBean bean, int dataPosition, int dataSize) {
        if (bean == null) {
            return;
        }
        ViewHolder holder = (ViewHolder) baseViewHolder;
        holder.img.setCornersRadius(10);
        // The image is loaded at a design size of 300 by 169, with img_default_banner as the
        // placeholder.
        holder.img.setDesignImage(bean.getLessonPic(), 300, 169, R.mipmap.img_default_banner);
        holder.title.setText(bean.getLessonTitle());
        // The time field shows the value of getFileSize as it is.
        holder.time.setText(bean.getFileSize());
        // 只有"VIDIO"是视频，其他都按音频显示
        if (TextUtils.equals(bean.getFileType(), "VIDIO")) {
            holder.typeIcon.setImageResource(R.mipmap.icon_classpicturelist_video);
        } else {
            holder.typeIcon.setImageResource(R.mipmap.icon_classpicturelist_voice);
        }
        // The tag is shown only when the registration status is exactly "1".
        if (TextUtils.equals(bean.getRegisterStatus(), "1")) {
            holder.leftTopIcon.setImageResource(R.mipmap.tag_list_registrationexclusive);
        } else {
            // Resource 0 clears the image. Without this, a reused row could keep the tag from an
            // earlier lesson.
            holder.leftTopIcon.setImageResource(0);
        }
    }

    /**
     * Its constructor is public, unlike the other holders here, so code outside this package can
     * build it.
     */
    public static class ViewHolder extends BaseViewHolder {
        SwImageView img;
        TextView title;
        TextView time;
        ImageView typeIcon;
        ImageView leftTopIcon;

        public ViewHolder(View itemView, IRecycleViewBind iRecycleViewBind) {
            super(itemView, iRecycleViewBind);
            img = (SwImageView) itemView.findViewById(R.id.img);
            title = (TextView) itemView.findViewById(R.id.title);
            time = (TextView) itemView.findViewById(R.id.time);
            typeIcon = (ImageView) itemView.findViewById(R.id.typeIcon);
            leftTopIcon = (ImageView) itemView.findViewById(R.id.leftTopIcon);
        }
    }
}
