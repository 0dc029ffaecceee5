/*
 * Adds a pull-to-refresh list, an empty page and three extension slots to the content layer that
 * the base delegate builds. create() first lets the base class build the page, then stacks a
 * vertical layout into the content layer: a head slot, a weighted list area and a foot slot.
 * Inside the list area it layers, in order, the refresh view with the recycler, the empty page and
 * an overlay slot. setEmpty and setEmptyNoNetwork fill the empty page and hide each part left
 * blank, while setShowEmpty only toggles it.
 */
package cn.wq.baseActivity.base.ui.list;

import android.app.Activity;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.base.BaseViewDelegate;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewViewHolder;
import cn.wq.baseActivity.base.ui.interfaces.IListExtendLayout;
import cn.wq.baseActivity.view.pullRecycleView.PullRecycleView;

import com.andview.refreshview.XRefreshView;

/**
 * 列表页的UI：内容层中从上到下为 拓展头部、列表区（下拉刷新的列表、缺省页、盖在列表上的拓展内容层）、拓展底部。
 * 子类重写getLayoutID()时，该布局放在列表区的下面一层。
 */
public abstract class BaseRecycleListViewDelegate extends BaseViewDelegate implements IRecycleViewViewHolder, IListExtendLayout {

    /**
     * 下拉刷新/上拉加载
     */
    public XRefreshView commonRefresh;

    /**
     * 缺省页
     */
    public EmptyViewHolder emptyViewHolder;

    private PullRecycleView recyclerView;
    private FrameLayout extendHeadLayout;
    private FrameLayout extendContentLayout;
    private FrameLayout extendFootLayout;

    /**
     * 默认没有额外的内容布局
     */
    @Override
    public int getLayoutID() {
        // Returning 0 makes the base create() skip inflation, so by default the list is the only
        // child of the content layer.
        return 0;
    }

    @Override
    public void create(Activity activity, LayoutInflater inflater, ViewGroup container) {
        // Must run first, because it creates the content layer used below. Any subclass layout is
        // added there before the list, so the list draws above it.
        super.create(activity, inflater, container);

        LinearLayout listLayout = new LinearLayout(activity);
        listLayout.setOrientation(LinearLayout.VERTICAL);

        extendHeadLayout = new FrameLayout(activity);
        listLayout.addView(extendHeadLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        FrameLayout listFrame = new FrameLayout(activity);
        // Height 0 with weight 1 gives the list area all the height left after the head and foot
        // slots take their wrapped heights.
        listLayout.addView(listFrame, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        commonRefresh = new XRefreshView(activity);
        commonRefresh.setId(R.id.common_refresh);
        listFrame.addView(commonRefresh, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        recyclerView = new PullRecycleView(activity);
        recyclerView.setId(R.id.common_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // The recycler goes inside the refresh view with a vertical linear layout manager, so
        // items stack from top to bottom.
        commonRefresh.addView(recyclerView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        emptyViewHolder = new EmptyViewHolder(activity);
        // Added after the refresh view, so when visible the opaque white empty page covers the
        // list; because it is clickable, it also takes the taps.
        listFrame.addView(emptyViewHolder.emptyLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        extendContentLayout = new FrameLayout(activity);
        // Added last with a wrapped height, so it sits over the top of both the list and the empty
        // page.
        listFrame.addView(extendContentLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        extendFootLayout = new FrameLayout(activity);
        listLayout.addView(extendFootLayout, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        ((ViewGroup) getContentLayout()).addView(listLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public PullRecycleView getRecycler() {
        return recyclerView;
    }

    @Override
    public ViewGroup getExtendContentLayout() {
        return extendContentLayout;
    }

    @Override
    public ViewGroup getExtendHeadLayout() {
        return extendHeadLayout;
    }

    @Override
    public ViewGroup getExtendFootLayout() {
        return extendFootLayout;
    }

    /**
     * 显示/隐藏缺省页
     */
    public void setShowEmpty(boolean isShowEmpty) {
        // Only toggles visibility; whatever setEmpty put there stays.
        emptyViewHolder.emptyLayout.setVisibility(isShowEmpty ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置缺省页内容，标题或内容为空时不显示
     */
    public void setEmpty(int imgRes, String title, String content, boolean isNeedButton, String buttonText) {
        // Worked case: setEmptyNoNetwork(true, "Offline", false, "Retry") shows the no-network
        // image and the title Offline. The content is hidden because it is null, and the button is
        // hidden because isNeedButton is false.
        if (imgRes != 0) {
            emptyViewHolder.emptyImg.setImageResource(imgRes);
            emptyViewHolder.emptyImg.setVisibility(View.VISIBLE);
        } else {
            emptyViewHolder.emptyImg.setVisibility(View.GONE);
        }
        setText(emptyViewHolder.emptyTitle, title);
        setText(emptyViewHolder.emptyContent, content);
        setText(emptyViewHolder.emptyButton, isNeedButton ? buttonText : null);
    }

    /**
     * 请求失败的缺省页：没有网络时显示无网络图标，否则显示出错图标，message为提示
     */
    public void setEmptyNoNetwork(boolean isNoNetwork, String message, boolean isNeedButton, String buttonText) {
        // Content is always null here, so only the image, the message as the title and the
        // optional button can show.
        setEmpty(isNoNetwork ? R.mipmap.default_nowifi : R.mipmap.img_erro_empty, message, null, isNeedButton, buttonText);
    }

    private void setText(TextView textView, String text) {
        textView.setText(text);
        // Null or empty text hides the view, so a blank part takes up no space.
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
    }

    /**
     * 缺省页：图片、标题、内容、按钮；点击整个缺省页由页面处理（重新刷新）
     */
    public static class EmptyViewHolder {
        public LinearLayout emptyLayout;
        public ImageView emptyImg;
        public TextView emptyTitle;
        public TextView emptyContent;
        public TextView emptyButton;

        /**
         * Pixel values here truncate the density product instead of rounding it, e.g. 12dp at
         * density 2.625 is 31.5, which gives 31.
         */
        EmptyViewHolder(Activity activity) {
            float density = activity.getResources().getDisplayMetrics().density;
            emptyLayout = new LinearLayout(activity);
            emptyLayout.setId(R.id.common_empty_layout);
            emptyLayout.setOrientation(LinearLayout.VERTICAL);
            emptyLayout.setGravity(Gravity.CENTER);
            emptyLayout.setBackgroundColor(Color.WHITE);
            emptyLayout.setClickable(true);
            // Starts hidden; setShowEmpty(true) reveals it.
            emptyLayout.setVisibility(View.GONE);

            emptyImg = new ImageView(activity);
            emptyLayout.addView(emptyImg, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            emptyTitle = new TextView(activity);
            emptyTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            emptyTitle.setTextColor(Color.parseColor("#333333"));
            emptyTitle.setGravity(Gravity.CENTER);
            emptyTitle.setPadding(0, (int) (12 * density), 0, 0);
            emptyLayout.addView(emptyTitle);

            emptyContent = new TextView(activity);
            emptyContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            emptyContent.setTextColor(Color.parseColor("#999999"));
            emptyContent.setGravity(Gravity.CENTER);
            emptyContent.setPadding(0, (int) (8 * density), 0, 0);
            emptyLayout.addView(emptyContent);

            emptyButton = new TextView(activity);
            emptyButton.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            emptyButton.setTextColor(Color.parseColor("#286EDC"));
            emptyButton.setGravity(Gravity.CENTER);
            emptyButton.setPadding((int) (24 * density), (int) (16 * density), (int) (24 * density), 0);
            // Only the button starts GONE; the title and content start visible but empty until
            // setEmpty fills them.
            emptyButton.setVisibility(View.GONE);
            emptyLayout.addView(emptyButton);
        }
    }
}
