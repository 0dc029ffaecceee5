package com.dalbenix.library;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.HashMap;
import java.util.List;

/**
 * 只有一个筛选项的DropDownMenu。筛选项的标题栏（外层布局、文字、箭头）由页面提供，
 * 本控件只包含内容View、遮罩和弹出的列表
 */
public class DropDownMenuSingle extends LinearLayout {

	public static final String KEY = DropDownMenu.KEY;
	public static final String VALUE = DropDownMenu.VALUE;
	public static final String SELECT_POSITION = DropDownMenu.SELECT_POSITION;

	private FrameLayout containerView;
	private FrameLayout popupMenuViews;
	private View maskView;
	private int maskColor = 0x88888888;
	private boolean isShowing = false;

	private List<String> tabTexts;
	private TextView tabTextView;
	private ImageView tabArrow;

	private OnDefultMenuSelectListener lis;

	public DropDownMenuSingle(Context context) {
		this(context, null);
	}

	public DropDownMenuSingle(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public DropDownMenuSingle(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		setOrientation(VERTICAL);
		containerView = new FrameLayout(context);
		containerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(containerView, 0);
	}

	/**
	 * 动态添加菜单选择监听
	 */
	public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
		this.lis = listener;
	}

	/**
	 * 初始化菜单
	 *
	 * @param tabTexts    标题文字（选中"全部"时标题显示它）
	 * @param viewDatas   每个map中VALUE为String[]的选项，SELECT_POSITION为可选的默认选中位置
	 * @param contentView 显示内容的View
	 * @param tabView     标题栏，点击展开/收起菜单
	 * @param tabTextView 标题文字，显示选中项
	 * @param tabArrow    标题右边的箭头
	 */
	public void setDropDownMenu(List<String> tabTexts, List<HashMap<String, Object>> viewDatas, View contentView,
								LinearLayout tabView, TextView tabTextView, ImageView tabArrow) {
		this.tabTexts = tabTexts;
		this.tabTextView = tabTextView;
		this.tabArrow = tabArrow;
		isShowing = false;

		containerView.removeAllViews();
		containerView.addView(contentView, 0);

		maskView = new View(getContext());
		maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		maskView.setBackgroundColor(maskColor);
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		maskView.setVisibility(GONE);
		containerView.addView(maskView, 1);

		popupMenuViews = new FrameLayout(getContext());
		popupMenuViews.setVisibility(GONE);
		containerView.addView(popupMenuViews, 2);

		for (int i = 0; i < viewDatas.size(); i++) {
			HashMap<String, Object> map = viewDatas.get(i);
			Object value = map.get(VALUE);
			int selectPosition = -1;
			try {
				selectPosition = (int) map.get(SELECT_POSITION);
			} catch (Exception ignore) {
			}
			View popupView;
			if (value instanceof String[]) {
				popupView = setListView((String[]) value, i, selectPosition);
			} else if (value instanceof View) {
				popupView = (View) value;
			} else {
				throw new IllegalArgumentException("the value should be String[] or View");
			}
			popupView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
			popupMenuViews.addView(popupView, i);
		}

		OnClickListener switchListener = new OnClickListener() {
			@Override
			public void onClick(View v) {
				switchMenu();
			}
		};
		if (tabView != null) {
			tabView.setOnClickListener(switchListener);
		}
		if (tabArrow != null) {
			tabArrow.setOnClickListener(switchListener);
			tabArrow.setImageResource(R.mipmap.drop_down_unselected_icon);
		}
	}

	private View setListView(final String[] items, final int tabPosition, int selectPosition) {
		final ListView listView = new ListView(getContext());
		listView.setDividerHeight(0);
		listView.setBackgroundColor(Color.WHITE);
		final GirdDropDownAdapter adapter = new GirdDropDownAdapter(getContext(), java.util.Arrays.asList(items));
		if (selectPosition >= 0 && selectPosition < items.length) {
			adapter.setCheckItem(selectPosition);
			setTabText(items[selectPosition]);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (lis != null) {
					lis.onSelectDefaultMenu(tabPosition, position, adapter.getItem(position));
				}
				adapter.setCheckItem(position);
				setTabText(items[position]);
				closeMenu();
			}
		});
		return listView;
	}

	/**
	 * 标题显示选中项；选中"全部"时显示原标题
	 */
	private void setTabText(String text) {
		if (tabTextView == null) {
			return;
		}
		if ("全部".equals(text) && tabTexts != null && tabTexts.size() > 0) {
			tabTextView.setText(tabTexts.get(0));
		} else {
			tabTextView.setText(text);
		}
	}

	private void switchMenu() {
		if (isShowing) {
			closeMenu();
			return;
		}
		if (popupMenuViews == null || popupMenuViews.getChildCount() == 0) {
			return;
		}
		isShowing = true;
		popupMenuViews.setVisibility(VISIBLE);
		popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
		popupMenuViews.getChildAt(0).setVisibility(VISIBLE);
		maskView.setVisibility(VISIBLE);
		maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
		if (tabArrow != null) {
			tabArrow.setImageResource(R.mipmap.drop_down_selected_icon);
		}
	}

	/**
	 * 关闭菜单
	 */
	public void closeMenu() {
		if (!isShowing) {
			return;
		}
		isShowing = false;
		popupMenuViews.setVisibility(GONE);
		popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
		maskView.setVisibility(GONE);
		maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
		if (tabArrow != null) {
			tabArrow.setImageResource(R.mipmap.drop_down_unselected_icon);
		}
	}

	/**
	 * 菜单选择回调
	 */
	public interface OnDefultMenuSelectListener {
		void onSelectDefaultMenu(int tabPosition, int menuPosition, String itemString);
	}
}
