/*
 * Shows lesson cards from a list of HomePageBean.LessonBean in a RecyclerView. Each bind fills in
 * the card's image, title and size text, a video or voice icon chosen by file type, and a corner
 * tag when the register status is "1". Spacer views appear only before the first card and after
 * the last. Tapping a card opens the lesson page through CommonModle.goSwWebPage; for lessons with
 * register status "1" it first runs RxUser.login and opens the page only when that emits true.
 */
package cn.ym.melmerex.activity.tab.adapter;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.BaseActivity;
import cn.wq.baseActivity.view.image.SwImageView;
import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;
import cn.ym.melmerex.modle.CommonModle;
import cn.ym.melmerex.request.bean.homepage.HomePageBean;
import cn.ym.melmerex.utils.rx.RxUser;

import io.reactivex.functions.Consumer;

import java.util.List;

public class Homeu8bfeu5802Adapter extends RecyclerView.Adapter<Homeu8bfeu5802Adapter.ViewHolder> {

    BaseActivity activity;
    List<HomePageBean.LessonBean> LessonBeans;
    RecyclerView recyclerView;

    public Homeu8bfeu5802Adapter(BaseActivity activity, RecyclerView recyclerView, List<HomePageBean.LessonBean> LessonBeans) {
        this.activity = activity;
        this.LessonBeans = LessonBeans;
        this.recyclerView = recyclerView;
    }

    public void setLessonBeans(List<HomePageBean.LessonBean> LessonBeans) {
        this.LessonBeans = LessonBeans;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_ym_ketang, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final HomePageBean.LessonBean bean = LessonBeans.get(position);
        // Rounds only the two top corners, by 18 each, and leaves the bottom corners square.
        holder.img.setCornersRadius(18, 18, 0, 0);
        // Loads the lesson picture at a 300 by 169 design size, passing img_default_banner as its
        // default image.
        holder.img.setDesignImage(bean.getLessonPic(), 300, 169, R.mipmap.img_default_banner);
        holder.title.setText(bean.getLessonTitle());
        holder.time.setText(bean.getFileSize());
        // Any file type other than exactly "VIDIO", including null, gets the voice icon.
        if (TextUtils.equals(bean.getFileType(), "VIDIO")) {
            holder.typeIcon.setImageResource(R.mipmap.icon_classpicturelist_video);
        } else {
            holder.typeIcon.setImageResource(R.mipmap.icon_classpicturelist_voice);
        }

        if (TextUtils.equals(bean.getRegisterStatus(), "1")) {
            holder.leftTopIcon.setImageResource(R.mipmap.tag_list_registrationexclusive);
        } else {
            // Resource 0 clears the tag, so a recycled card from a tagged lesson does not keep it.
            holder.leftTopIcon.setImageResource(0);
        }

        // Both spacers are reset to GONE first because views are recycled; a one-item list shows
        // both, since position 0 is then both first and last.
        holder.leftMargin18.setVisibility(View.GONE);
        holder.rightMargin18.setVisibility(View.GONE);
        if (position == 0) {
            holder.leftMargin18.setVisibility(View.VISIBLE);
        }
        if (position == getItemCount() - 1) {
            holder.rightMargin18.setVisibility(View.VISIBLE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (TextUtils.equals(bean.getRegisterStatus(), "1")) {
                    // The page opens only if login emits true, so a false result leaves the user
                    // on this list.
                    RxUser.login(activity, true, null).subscribe(new Consumer<Boolean>() {
                        @Override
                        public void accept(Boolean b) throws Exception {
                            if (b) {
                                CommonModle.goSwWebPage(activity, bean);
                            }
                        }
                    });
                } else {
                    CommonModle.goSwWebPage(activity, bean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return LessonBeans == null ? 0 : LessonBeans.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.leftMargin18)
        View leftMargin18;
        @BindView(R.id.img)
        SwImageView img;
        @BindView(R.id.typeIcon)
        ImageView typeIcon;
        @BindView(R.id.leftTopIcon)
        ImageView leftTopIcon;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.ketangLayout)
        LinearLayout ketangLayout;
        @BindView(R.id.rightMargin18)
        View rightMargin18;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The width is set once per holder to the length DisplayUtil.getScreenRealLength
            // returns for 316.0.
            ViewGroup.LayoutParams layoutParams = ketangLayout.getLayoutParams();
            layoutParams.width = DisplayUtil.getScreenRealLength(316.0);
            ketangLayout.setLayoutParams(layoutParams);
        }
    }
}
