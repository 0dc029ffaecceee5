/*
 * Builds a page's whole view tree in code and exposes setters for the status bar, toolbar, content
 * and overlay layers. create() must run first: it stores the activity and builds every view the
 * other methods touch, so earlier calls fail on null fields. initWidget() then applies toolbar
 * defaults and sizes the status-bar placeholder. Toolbar button clicks go through four listener
 * fields that are checked for null, so a click before a listener is set does nothing. get() finds
 * views by id anywhere in the tree and caches them.
 */
package cn.wq.baseActivity.base;

import butterknife.ButterKnife;
import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wq.baseActivity.R;
import cn.wq.baseActivity.base.interfaces.IUiInterface;
import cn.wq.baseActivity.base.ui.interfaces.IBaseExtendLayout;
import cn.wq.baseActivity.util.StatusUtil;

/**
 * 页面UI的基础类。
 * 基础布局（RelativeLayout）从上到下为：状态栏占位、标题栏（左按钮、左按钮二、占位按钮二、标题、右按钮二、右占位、右按钮）、
 * 标题栏阴影和分割线、内容层（getLayoutID()）、以及盖在最上面的拓展层（getBaseExtendContentLayout()）。
 * 内容层的位置由getContentBaseRelativeLayout()决定：
 * 0 从最顶部开始（状态栏和标题栏盖在内容上），1 在状态栏下面（标题栏盖在内容上），2 在标题栏下面。
 */
public abstract class BaseViewDelegate implements IUiInterface.BaseToolbarInterface,
        IUiInterface.BaseToolbarTwoButtonInterface, IUiInterface.BaseContentInterface, IBaseExtendLayout {

    /**
     * 内容从最顶部开始
     */
    public static final int CONTENT_TOP = 0;
    /**
     * 内容在状态栏下面
     */
    public static final int CONTENT_BELOW_STATUS = 1;
    /**
     * 内容在标题栏下面
     */
    public static final int CONTENT_BELOW_TOOLBAR = 2;

    /**
     * Id-to-view cache for get(). Only successful lookups are stored, so a missing id is searched
     * again on every call. A cached view is still returned after it has been removed from the
     * tree.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    /**
     * Set in create(). dp() and every setter that takes a resource id read resources through it,
     * so none of them may run before create().
     */
    private Activity activity;
    private RelativeLayout baseLayout;
    private View statusBarLayout;
    private RelativeLayout toolbarLayout;
    private View toolbarShadow;
    private View toolbarDivider;
    private FrameLayout contentLayout;
    private View contentView;
    private FrameLayout baseExtendContentLayout;

    private LinearLayout leftButton;
    private ImageView leftButtonImg;
    private TextView leftButtonText;
    private LinearLayout leftButtonTwo;
    private ImageView leftButtonTwoImg;
    private TextView leftButtonTwoText;
    private View placeholderButtonTwo;
    private FrameLayout titleLayout;
    private TextView titleText;
    private LinearLayout rightButtonTwo;
    private ImageView rightButtonTwoImg;
    private TextView rightButtonTwoText;
    private View rightPlaceholder;
    private LinearLayout rightButton;
    private ImageView rightButtonImg;
    private TextView rightButtonText;
    private FrameLayout otherToolbarLayout;

    /**
     * Listeners for the primary and secondary left and right buttons. Each may be null, and the
     * click handlers built in createToolbar() check for that.
     */
    private OnToolbarButtonClickListener onToolbarLeftButtonClickListener;
    private OnToolbarButtonClickListener onToolbarRightButtonClickListener;
    private OnToolbarButtonTwoClickListener onToolbarLeftButtonClickListenerTwo;
    private OnToolbarButtonTwoClickListener onToolbarRightButtonClickListenerTwo;

    /**
     * 内容布局
     */
    public abstract int getLayoutID();

    /**
     * 内容层相对标题栏的位置，见 CONTENT_TOP / CONTENT_BELOW_STATUS / CONTENT_BELOW_TOOLBAR
     */
    public int getContentBaseRelativeLayout() {
        // The default puts content under the toolbar. Returning CONTENT_TOP or
        // CONTENT_BELOW_STATUS changes which BELOW rule create() adds, and makes it bring both
        // bars in front of the content.
        return CONTENT_BELOW_TOOLBAR;
    }

    /**
     * 创建基础布局并放入getLayoutID()的内容，由BaseActivity/BaseFragment调用
     */
    public void create(Activity activity, LayoutInflater inflater, ViewGroup container) {
        // Must be assigned before createToolbar() and dp() run, because both create views or read
        // the display density through it.
        this.activity = activity;
        baseLayout = new RelativeLayout(activity);
        baseLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // 状态栏占位
        statusBarLayout = new View(activity);
        statusBarLayout.setId(R.id.base_status_bar_layout);
        // Starts 0 px tall; initStatus() later sets the real status bar height.
        RelativeLayout.LayoutParams statusParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0);
        statusParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        baseLayout.addView(statusBarLayout, statusParams);

        // 标题栏
        toolbarLayout = createToolbar();
        // The toolbar is 48dp tall, e.g. 144 px at density 3. With alignWithParent, a GONE status
        // placeholder makes the toolbar fall back to the top of the parent.
        RelativeLayout.LayoutParams toolbarParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(48));
        toolbarParams.addRule(RelativeLayout.BELOW, R.id.base_status_bar_layout);
        toolbarParams.alignWithParent = true;
        baseLayout.addView(toolbarLayout, toolbarParams);

        // 内容层
        contentLayout = new FrameLayout(activity);
        contentLayout.setId(R.id.base_content_layout);
        RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // alignWithParent makes a GONE anchor count as the parent's top. For example, hiding the
        // toolbar with the default position puts the content at the very top rather than under the
        // status bar.
        contentParams.alignWithParent = true;
        // CONTENT_TOP gets no rule, so the content starts at the parent's top under both bars. Any
        // value other than 1 or 2 takes that same path.
        if (getContentBaseRelativeLayout() == CONTENT_BELOW_TOOLBAR) {
            contentParams.addRule(RelativeLayout.BELOW, R.id.base_toolbar_layout);
        } else if (getContentBaseRelativeLayout() == CONTENT_BELOW_STATUS) {
            contentParams.addRule(RelativeLayout.BELOW, R.id.base_status_bar_layout);
        }
        baseLayout.addView(contentLayout, contentParams);
        // A layout id of 0 skips inflation, which leaves contentView null and the content layer
        // empty.
        if (getLayoutID() != 0) {
            // Inflating with contentLayout as the parent, without attaching, lets the root's own
            // layout params apply; the view is then added by hand.
            contentView = inflater.inflate(getLayoutID(), contentLayout, false);
            contentLayout.addView(contentView);
            // Binds the annotated fields and handlers of the delegate subclass against the
            // inflated content only, not against the toolbar or status views.
            ButterKnife.bind(this, contentView);
        }

        // 标题栏阴影和分割线，盖在内容上
        toolbarShadow = new View(activity);
        toolbarShadow.setId(R.id.base_title_shadow);
        // A translucent black strip 3dp tall. initToolbar() hides it until
        // setShowToolbarShadow(true) is called.
        toolbarShadow.setBackgroundColor(Color.parseColor("#1A000000"));
        RelativeLayout.LayoutParams shadowParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, dp(3));
        shadowParams.addRule(RelativeLayout.BELOW, R.id.base_toolbar_layout);
        // Added after the content layer, so it draws over the top edge of the content.
        baseLayout.addView(toolbarShadow, shadowParams);

        toolbarDivider = new View(activity);
        toolbarDivider.setBackgroundColor(activity.getResources().getColor(R.color.color_divider));
        // The height is 1 raw pixel, not 1dp, so the line stays one pixel thick on every density.
        RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1);
        dividerParams.addRule(RelativeLayout.BELOW, R.id.base_toolbar_layout);
        baseLayout.addView(toolbarDivider, dividerParams);

        // When content runs under the bars, both bars move to the end of the child list so they
        // draw over it. Layout is unaffected because the rules refer to ids, not to child order.
        if (getContentBaseRelativeLayout() != CONTENT_BELOW_TOOLBAR) {
            // 内容在标题栏下方延伸时，标题栏要画在内容上面
            statusBarLayout.bringToFront();
            toolbarLayout.bringToFront();
        }

        // 拓展层：盖在整个页面上（如悬浮按钮）
        baseExtendContentLayout = new FrameLayout(activity);
        // Added last, so it draws above everything, including bars that were brought to the front.
        // With no rules it covers the whole page.
        baseLayout.addView(baseExtendContentLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Builds the left group, the right group, a title between them and a hidden overlay. Each
     * button is stored in a field, along with its image and text children.
     */
    private RelativeLayout createToolbar() {
        RelativeLayout toolbar = new RelativeLayout(activity);
        toolbar.setId(R.id.base_toolbar_layout);

        // 左边：左按钮、左按钮二、占位按钮二
        LinearLayout leftLayout = new LinearLayout(activity);
        leftLayout.setId(R.id.base_left_layout);
        leftLayout.setOrientation(LinearLayout.HORIZONTAL);
        leftLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams leftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        leftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        toolbar.addView(leftLayout, leftParams);

        leftButton = createButton();
        // getChildAt(0) and getChildAt(1) rely on createButton() adding the ImageView before the
        // TextView; reordering that method breaks these casts.
        leftButtonImg = (ImageView) leftButton.getChildAt(0);
        leftButtonText = (TextView) leftButton.getChildAt(1);
        leftLayout.addView(leftButton);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolbarLeftButtonClickListener != null) {
                    onToolbarLeftButtonClickListener.onClick();
                }
            }
        });

        leftButtonTwo = createButton();
        leftButtonTwoImg = (ImageView) leftButtonTwo.getChildAt(0);
        leftButtonTwoText = (TextView) leftButtonTwo.getChildAt(1);
        leftLayout.addView(leftButtonTwo);
        leftButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolbarLeftButtonClickListenerTwo != null) {
                    onToolbarLeftButtonClickListenerTwo.onClick();
                }
            }
        });

        placeholderButtonTwo = new View(activity);
        // A 44dp blank after the left buttons. initToolbar() hides it, so by default the left
        // group is only as wide as its visible buttons.
        leftLayout.addView(placeholderButtonTwo, new LinearLayout.LayoutParams(dp(44), ViewGroup.LayoutParams.MATCH_PARENT));

        // 右边：右按钮二、右占位、右按钮
        LinearLayout rightLayout = new LinearLayout(activity);
        rightLayout.setId(R.id.base_right_layout);
        rightLayout.setOrientation(LinearLayout.HORIZONTAL);
        rightLayout.setGravity(Gravity.CENTER_VERTICAL);
        RelativeLayout.LayoutParams rightParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        rightParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        toolbar.addView(rightLayout, rightParams);

        rightButtonTwo = createButton();
        rightButtonTwoImg = (ImageView) rightButtonTwo.getChildAt(0);
        rightButtonTwoText = (TextView) rightButtonTwo.getChildAt(1);
        rightLayout.addView(rightButtonTwo);
        rightButtonTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolbarRightButtonClickListenerTwo != null) {
                    onToolbarRightButtonClickListenerTwo.onClick();
                }
            }
        });

        rightPlaceholder = new View(activity);
        rightPlaceholder.setId(R.id.base_right_layout_placeholder);
        // A 44dp blank between the two right buttons. Nothing in this class hides it, so the right
        // group is always at least 44dp wide.
        rightLayout.addView(rightPlaceholder, new LinearLayout.LayoutParams(dp(44), ViewGroup.LayoutParams.MATCH_PARENT));

        rightButton = createButton();
        rightButtonImg = (ImageView) rightButton.getChildAt(0);
        rightButtonText = (TextView) rightButton.getChildAt(1);
        rightLayout.addView(rightButton);
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onToolbarRightButtonClickListener != null) {
                    onToolbarRightButtonClickListener.onClick();
                }
            }
        });

        // 中间：标题
        titleLayout = new FrameLayout(activity);
        titleLayout.setId(R.id.base_title_layout);
        RelativeLayout.LayoutParams titleParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // The title area spans the gap between the two groups. The title is therefore centred in
        // that gap, not in the toolbar, and unequal group widths shift it off centre.
        titleParams.addRule(RelativeLayout.RIGHT_OF, R.id.base_left_layout);
        titleParams.addRule(RelativeLayout.LEFT_OF, R.id.base_right_layout);
        toolbar.addView(titleLayout, titleParams);

        titleText = new TextView(activity);
        titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        titleText.setSingleLine(true);
        titleText.setEllipsize(TextUtils.TruncateAt.END);
        titleText.setGravity(Gravity.CENTER);
        // Kept to a single line and cut at the end with an ellipsis when it is wider than the gap.
        titleLayout.addView(titleText, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        // 其他标题栏内容（如搜索框），默认隐藏
        otherToolbarLayout = new FrameLayout(activity);
        otherToolbarLayout.setId(R.id.other_toolbar_layout);
        otherToolbarLayout.setVisibility(View.GONE);
        // Added last and filling the whole toolbar, so once visible it covers the buttons and the
        // title. It has no getter, but get() reaches it through its id.
        toolbar.addView(otherToolbarLayout, new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return toolbar;
    }

    /**
     * 标题栏按钮：图片 + 文字
     */
    private LinearLayout createButton() {
        // The button and both its children start GONE, and setButton() reveals them. The minimum
        // width keeps even an empty button 44dp wide.
        LinearLayout button = new LinearLayout(activity);
        button.setOrientation(LinearLayout.HORIZONTAL);
        button.setGravity(Gravity.CENTER);
        button.setPadding(dp(12), 0, dp(12), 0);
        button.setMinimumWidth(dp(44));
        button.setVisibility(View.GONE);
        ImageView imageView = new ImageView(activity);
        imageView.setVisibility(View.GONE);
        button.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TextView textView = new TextView(activity);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(Color.WHITE);
        textView.setVisibility(View.GONE);
        button.addView(textView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return button;
    }

    /**
     * A 0 image id hides the image and null or empty text hides the label, but the button itself
     * is always made visible. For example, (icon, "") gives an icon-only button and (0, null)
     * gives a blank one 44dp wide.
     */
    private void setButton(LinearLayout button, ImageView imageView, TextView textView, int imgResId, String text) {
        if (imgResId != 0) {
            imageView.setImageResource(imgResId);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }
        textView.setText(text);
        textView.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        button.setVisibility(View.VISIBLE);
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating, e.g. 3dp at density 2.625 is
     * 7.875, which gives 8.
     */
    private int dp(float value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * 初始化控件，子类重写时先调用父类
     */
    public void initWidget() {
        // Toolbar defaults are applied before the status bar is set up, and both need create() to
        // have run.
        initToolbar();
        initStatus();
    }

    /**
     * 整个页面的根布局
     */
    public View getRootView() {
        return baseLayout;
    }

    public View getBaseLayout() {
        return baseLayout;
    }

    public Activity getActivity() {
        return activity;
    }

    /**
     * 查找控件，找到后缓存
     */
    @SuppressWarnings("unchecked")
    public <V extends View> V get(int id) {
        // Searches the whole page from baseLayout, so toolbar, content and overlay ids are all
        // found. Because the cast is unchecked, a wrong target type only fails, with a
        // ClassCastException, where the result is assigned.
        View view = mViews.get(id);
        if (view == null) {
            view = baseLayout.findViewById(id);
            if (view != null) {
                mViews.put(id, view);
            }
        }
        return (V) view;
    }

    public TextView getTextView(int id) {
        // Returns null for a missing id; a view of another type throws ClassCastException.
        return (TextView) get(id);
    }

    public ImageView getImageView(int id) {
        return (ImageView) get(id);
    }

    /**
     * 给多个控件设置同一个点击事件
     */
    public void setOnClickListener(View.OnClickListener listener, int... ids) {
        // A null array does nothing, and ids not found in the tree are skipped silently.
        if (ids == null) {
            return;
        }
        for (int id : ids) {
            View view = get(id);
            if (view != null) {
                view.setOnClickListener(listener);
            }
        }
    }

    //=========================== 状态栏 ===========================

    /**
     * 状态栏透明，内容延伸到状态栏下，由状态栏占位撑开
     */
    public void initStatus() {
        // On Lollipop and later, the window draws a transparent status bar and lays content out
        // underneath it. On KitKat the translucent flag has the same effect, and older versions
        // keep the normal status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = activity.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        ViewGroup.LayoutParams layoutParams = statusBarLayout.getLayoutParams();
        // On KitKat and later, where content runs under the status bar, the placeholder takes the
        // status bar's height so its background shows as the bar's colour. Below KitKat it stays
        // 0.
        layoutParams.height = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT ? StatusUtil.getStatusHeight(activity) : 0;
        statusBarLayout.setLayoutParams(layoutParams);
        // The default colour applies only when no background is set yet, so a colour chosen before
        // initWidget() is kept.
        if (statusBarLayout.getBackground() == null) {
            setStatusBarColorRes(R.color.baseColorPrimaryDark);
        }
    }

    public void setShowStatus(boolean showStatus) {
        // When the placeholder is GONE, the toolbar's alignWithParent moves it to the top of the
        // page.
        statusBarLayout.setVisibility(showStatus ? View.VISIBLE : View.GONE);
    }

    public void setStatusBarColor(int color) {
        statusBarLayout.setBackgroundColor(color);
    }

    public void setStatusBarColorRes(int colorResId) {
        setStatusBarColor(activity.getResources().getColor(colorResId));
    }

    //=========================== 标题栏 ===========================

    @Override
    public void initToolbar() {
        // Each call resets the toolbar colour and the title colour, and hides the shadow, the
        // divider and the left placeholder.
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setToolbarTitleColor(Color.WHITE);
        setShowToolbarShadow(false);
        setShowToolbarDivider(false);
        setShowPlaceholderButtonTwo(false);
    }

    @Override
    public void setShowToolbar(boolean showToolbar) {
        toolbarLayout.setVisibility(showToolbar ? View.VISIBLE : View.GONE);
        // Hiding the toolbar also hides the shadow and divider. Showing it again does not restore
        // them, so they must be turned back on afterwards.
        if (!showToolbar) {
            setShowToolbarShadow(false);
            setShowToolbarDivider(false);
        }
    }

    @Override
    public void setToolbar(boolean showToolbar, int toolbarColor) {
        setShowToolbar(showToolbar);
        setToolbarBackgroundColor(toolbarColor);
    }

    @Override
    public void setToolbarTitle(String title) {
        titleText.setText(title);
    }

    @Override
    public TextView getToolbarTitle() {
        return titleText;
    }

    /**
     * 右按钮的文字
     */
    public TextView getToolbarRightView() {
        // Returns the right button's label, not the clickable button layout.
        return rightButtonText;
    }

    @Override
    public void setOnToolbarRightButtonClickListener(OnToolbarButtonClickListener onToolbarRightButtonClickListener) {
        this.onToolbarRightButtonClickListener = onToolbarRightButtonClickListener;
    }

    @Override
    public void setOnToolbarLeftButtonClickListener(OnToolbarButtonClickListener onToolbarLeftButtonClickListener) {
        this.onToolbarLeftButtonClickListener = onToolbarLeftButtonClickListener;
    }

    @Override
    public void setToolbarLeftButton(int imgResId, String text) {
        setButton(leftButton, leftButtonImg, leftButtonText, imgResId, text);
    }

    @Override
    public void setToolbarRightButton(int imgResId, String text) {
        setButton(rightButton, rightButtonImg, rightButtonText, imgResId, text);
    }

    @Override
    public void setToolbarBackgroundColorRes(int colorResId) {
        setToolbarBackgroundColor(activity.getResources().getColor(colorResId));
    }

    @Override
    public void setToolbarBackgroundColor(int colorId) {
        toolbarLayout.setBackgroundColor(colorId);
    }

    @Override
    public void setToolbarBackgroundImgRes(int drawableResId) {
        // Replaces any background colour set earlier, and a later colour call replaces this image
        // in turn.
        toolbarLayout.setBackgroundResource(drawableResId);
    }

    @Override
    public void setToolbarTitleColorRes(int colorResId) {
        setToolbarTitleColor(activity.getResources().getColor(colorResId));
    }

    @Override
    public void setToolbarTitleColor(int color) {
        titleText.setTextColor(color);
    }

    @Override
    public void setShowLeftButton(boolean left) {
        // Only toggles visibility; the image and text set earlier remain. Showing a button that
        // was never configured gives a blank but clickable one.
        leftButton.setVisibility(left ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowRightButton(boolean right) {
        rightButton.setVisibility(right ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowTitleButton(boolean title) {
        titleText.setVisibility(title ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowToolbarShadow(boolean showToolbarShadow) {
        // Checks the toolbar's visibility at the time of the call. With the toolbar hidden this
        // always hides the shadow, and showing the toolbar later does not bring it back, so call
        // setShowToolbar(true) first.
        toolbarShadow.setVisibility(showToolbarShadow && toolbarLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowToolbarDivider(boolean showToolbarDivider) {
        // Same rule as the shadow: the divider shows only if the toolbar is visible when this is
        // called.
        toolbarDivider.setVisibility(showToolbarDivider && toolbarLayout.getVisibility() == View.VISIBLE ? View.VISIBLE : View.GONE);
    }

    //=========================== 标题栏按钮二 ===========================

    @Override
    public void setOnToolbarRightButtonClickListenerTwo(OnToolbarButtonTwoClickListener onToolbarRightButtonClickListener) {
        this.onToolbarRightButtonClickListenerTwo = onToolbarRightButtonClickListener;
    }

    @Override
    public void setOnToolbarLeftButtonClickListenerTwo(OnToolbarButtonTwoClickListener onToolbarLeftButtonClickListener) {
        this.onToolbarLeftButtonClickListenerTwo = onToolbarLeftButtonClickListener;
    }

    @Override
    public void setToolbarLeftButtonTwo(int imgResId, String text) {
        setButton(leftButtonTwo, leftButtonTwoImg, leftButtonTwoText, imgResId, text);
    }

    @Override
    public void setToolbarRightButtonTwo(int imgResId, String text) {
        setButton(rightButtonTwo, rightButtonTwoImg, rightButtonTwoText, imgResId, text);
    }

    @Override
    public void setShowRightButtonTwo(boolean right) {
        rightButtonTwo.setVisibility(right ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setShowLeftButtonTwo(boolean left) {
        leftButtonTwo.setVisibility(left ? View.VISIBLE : View.GONE);
    }

    /**
     * 左边与右按钮二同宽的占位，让标题保持居中
     */
    @Override
    public void setShowPlaceholderButtonTwo(boolean two) {
        placeholderButtonTwo.setVisibility(two ? View.VISIBLE : View.GONE);
    }

    //=========================== 内容层 ===========================

    @Override
    public View getContentLayout() {
        // The FrameLayout that holds the inflated layout; list delegates add their own views to
        // it.
        return contentLayout;
    }

    @Override
    public void setContentLayoutBackgroundColorRes(int colorResId) {
        setContentLayoutBackgroundColor(activity.getResources().getColor(colorResId));
    }

    @Override
    public void setContentLayoutBackgroundColor(int color) {
        contentLayout.setBackgroundColor(color);
    }

    @Override
    public ViewGroup getBaseExtendContentLayout() {
        // A full-page overlay drawn above all other layers, so views added here float over the
        // toolbar as well.
        return baseExtendContentLayout;
    }
}
