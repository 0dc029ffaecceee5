/*
 * A LinearLayout widget that stacks a three-tab header row, a one-pixel divider and a FrameLayout
 * holding the caller's content view, a tap-to-close mask and a layer of popup menus.
 * setDropDownMenu must run before any tab is tapped, because switchMenu reads popupMenuViews and
 * its children. Tapping a tab calls switchMenu, which shows that tab's popup and hides the other
 * two, or closes the menu when the open tab is tapped again. current_tab_position records the open
 * tab and is -1 while closed. List popups mark the chosen row, rewrite the tab label through
 * setTabText, report the choice to the registered listener and then close.
 */
package com.dalbenix.library;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 这是一个DropDownMenu的扩展，使用{@link ListView}和{@link GridView}
 */
public class DropDownMenu extends LinearLayout {

	/**
	 * Set only by setCityListView, according to the tab it builds for: tab 0 fills the country
	 * pair, tab 1 the Ymxs pair and any other tab the identify pair.
	 */
	private ListView listViewYmxs;
	private ListView listView_identify;
	private ListView listView_country;
	private GirdDropDownAdapter mAdapterYmxs;
	private GirdDropDownAdapter mAdapter_identry;
	private GirdDropDownAdapter mAdapter_country;

	/**
	 * 顶部菜单布局
	 */
	private LinearLayout tabMenuView;
	/**
	 * 底部容器，包含popupMenuViews，maskView
	 */
	private FrameLayout containerView;
	/**
	 * 弹出菜单父布局
	 */
	private FrameLayout popupMenuViews;
	/**
	 * 遮罩半透明View，点击可关闭DropDownMenu
	 */
	private View maskView;
	/**
	 * tabMenuView里面选中的tab位置，-1表示未选中
	 */
	private int current_tab_position = -1;

	/**
	 * These hold color resource ids, not color values; setTabText resolves them through
	 * getResources().getColor.
	 */
	private int textSelectedColor = R.color.drop_down_selected;
	private int textUnselectedColor = R.color.color_title_tv;
	/**
	 * ARGB fallback that a layout attribute can override; setDropDownMenu applies it to the mask,
	 * so it must be final before that call.
	 */
	private int maskColor = 0x88888888;
	/**
	 * getDimensionPixelSize returns pixels, so without the attribute this stays 14 px, not 14 sp.
	 */
	private int menuTextSize = 14;
	/**
	 * -1 means popups use WRAP_CONTENT height in setDropDownMenu; any other value is a fixed pixel
	 * height.
	 */
	private int menuMaxHeight = -1;
	private int menuSelectedIcon;
	private int menuUnselectedIcon;
	private boolean needSetSelectedColor = false;
	private ImageView mItem_iv_left;
	private ImageView mItem_iv_right;
	private ImageView mItem_iv_middle;
	private TextView mItem1;
	private TextView mItem2;
	private TextView mItem3;
	private RelativeLayout mItem_rl_left;
	private RelativeLayout mItem_rl_right;
	private RelativeLayout item_rl_middle;
	private View blueLineLeft;
	private View blueLineMiddle;
	private View blueLineRight;


	public DropDownMenu(Context context) {
		// This path goes through the three-argument constructor, so the tab row and containerView
		// are built.
		this(context, null);
	}

	public DropDownMenu(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	/**
	 * 选择监听器
	 */
	private OnDefultMenuSelectListener lis;

	/**
	 * Builds the children in a fixed order: the header row at index 0, the divider at 1 and
	 * containerView at 2. containerView stays empty until setDropDownMenu fills it.
	 */
	public DropDownMenu(final Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);

		setOrientation(VERTICAL);
		int id = R.color.color_divider;
		//from attributes

		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.DropDownMenu);
		// Each attribute read falls back to the field's current value. The TypedArray is recycled
		// right after, so every read must come before that.
		needSetSelectedColor = a.getBoolean(R.styleable.DropDownMenu_ddneedSetSlectedColor, needSetSelectedColor);
		int menuBackgroundColor = a.getColor(R.styleable.DropDownMenu_ddmenuBackgroundColor, 0xffffffff);
		maskColor = a.getColor(R.styleable.DropDownMenu_ddmaskColor, maskColor);
		menuTextSize = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuTextSize, menuTextSize);
		menuMaxHeight = a.getDimensionPixelSize(R.styleable.DropDownMenu_ddmenuMaxHeight, menuMaxHeight);
		menuSelectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuSelectedIcon, menuSelectedIcon);
		menuUnselectedIcon = a.getResourceId(R.styleable.DropDownMenu_ddmenuUnselectedIcon, menuUnselectedIcon);
		a.recycle();

		// Inflated with a null parent and added below as child 0; the click handlers are wired
		// before adding.
		LinearLayout mItem = (LinearLayout) View.inflate(context, R.layout.itme, null);
		mItem_rl_left = (RelativeLayout) mItem.findViewById(R.id.item_rl_left);
		item_rl_middle = (RelativeLayout) mItem.findViewById(R.id.item_rl_middle);
		mItem_rl_right = (RelativeLayout) mItem.findViewById(R.id.item_rl_right);
		mItem1 = (TextView) mItem.findViewById(R.id.item1);
		mItem2 = (TextView) mItem.findViewById(R.id.item2);
		mItem3 = (TextView) mItem.findViewById(R.id.item3);
		mItem_iv_left = (ImageView) mItem.findViewById(R.id.item_iv_left);
		blueLineLeft = (View) mItem.findViewById(R.id.blueLineLeft);
		blueLineMiddle = (View) mItem.findViewById(R.id.blueLineMiddle);
		blueLineRight = (View) mItem.findViewById(R.id.blueLineRight);
		mItem_iv_right = (ImageView) mItem.findViewById(R.id.item_iv_right);
		mItem_iv_middle = (ImageView) mItem.findViewById(R.id.item_iv_middle);

		//init views
		mItem_rl_left.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				// Each header region maps to a fixed index (left 0, middle 1, right 2). That index
				// must match the popup's position in viewDatas, since switchMenu shows
				// popupMenuViews.getChildAt(index).
				switchMenu(0);
			}
		});
		item_rl_middle.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				switchMenu(1);
			}
		});
		mItem_rl_right.setOnClickListener(new OnClickListener() {
			@Override public void onClick(View v) {
				switchMenu(2);
			}
		});
		addView(mItem, 0);


		View line = new View(getContext());
		// Divider of exactly 1 pixel, not 1 dp, across the full width.
		LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, 1);
		line.setLayoutParams(layoutParams);
		line.setBackgroundColor(Color.parseColor("#eeeeee"));
		addView(line, 1);


		//init containerView
		containerView = new FrameLayout(context);
		containerView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		addView(containerView, 2);
	}

	/**
	 * 动态添加菜单选择监听
	 */
	public void addMenuSelectListener(OnDefultMenuSelectListener listener) {
		// Only one listener is kept, and a new call replaces it. Null is allowed because every
		// click handler checks lis before calling it.
		this.lis = listener;
	}

	/**
	 * Any KEY value other than the first three is handled as a custom View popup, so TYPE_CUSTOM
	 * is never compared directly.
	 */
	public static final int TYPE_LIST_CITY = 0x01;
	public static final int TYPE_LIST_SIMPLE = 0x02;
	public static final int TYPE_GRID = 0x03;
	public static final int TYPE_CUSTOM = 0x04;
	/**
	 * Map keys read from each viewDatas entry in setDropDownMenu.
	 */
	public static final String KEY = "type_key";
	public static final String VALUE = "type_value";
	public static final String SELECT_POSITION = "type_position";

	/**
	 * 初始化DropDownMenu
	 *
	 * @param tabTexts   tab文字，个数必须与viewDatas相同
	 * @param viewDatas  每个map中KEY-对应数据类型，VALUE-对应数据：类型为 TYPE_LIST_CITY,TYPE_LIST_SIMPLE，TYPE_GRID的值为String[]，
	 *                   其它类型按TYPE_CUSTOM处理，值为View；SELECT_POSITION-可选的默认选中位置
	 * @param contentView 至少是一个显示内容的View，充满父控件
	 */
	public void setDropDownMenu(List<String> tabTexts, List<HashMap<String, Object>> viewDatas, View contentView) {
		if (tabTexts.size() != viewDatas.size()) {
			throw new IllegalArgumentException("params not match, tabTexts.size() should be equal viewDatas.size()");
		}
		//为了重新设置数据，清空之前添加在这里的view，重新添加
		containerView.removeAllViews();

		// FrameLayout draws later children on top, so content (0), mask (1) and popups (2) put the
		// open popup over the mask, and the mask over the content.
		containerView.addView(contentView, 0);

		//init maskView
		maskView = new View(getContext());
		maskView.setLayoutParams(new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		maskView.setBackgroundColor(maskColor);

		//设置Mask消失事件
		maskView.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				closeMenu();
			}
		});
		containerView.addView(maskView, 1);
		// Mask and popup layer start hidden; switchMenu makes both visible when a tab opens.
		maskView.setVisibility(GONE);

		//init popupMenuViews
		popupMenuViews = new FrameLayout(getContext());
		popupMenuViews.setVisibility(GONE);
		containerView.addView(popupMenuViews, 2);
		containerView.setBackgroundColor(Color.WHITE);

		//init datas
		for (int i = 0; i < viewDatas.size(); i++) {
			HashMap<String, Object> map = viewDatas.get(i);//获取到传递的对象
			// Unboxing a missing KEY throws NullPointerException, and a non-Integer value throws
			// ClassCastException.
			int key = (int) map.get(KEY);//判读TYPE类型
			Object value = map.get(VALUE);//值
			int select_position = -1;//选中位置
			View popupView = null;
			try {
				// A missing or non-Integer SELECT_POSITION is swallowed, leaving -1, which means
				// no preselected row.
				select_position = (int) map.get(SELECT_POSITION);
			} catch (Exception ignore) {
			}

			// Only values below -1 reach the throw. For example, -2 fails, while -1 means no
			// selection.
			if (select_position != -1 && select_position < 0) {
				throw new IllegalArgumentException("the select_position must be >= 0");
			}

			Log.d("zxl", "***********" + select_position);
			if (key == TYPE_LIST_CITY) {
				// The bound check accepts -1 for any array. With a 3-item array, -1 through 2 pass
				// and 3 throws.
				if (value instanceof String[] && select_position < ((String[]) value).length) {
					popupView = setCityListView(((String[]) value), i, select_position);
				} else {
					throw new IllegalArgumentException("the type TYPE_LIST_CITY should " +
							"mapping String[] and the select_position must be < array length");
				}
			} else if (key == TYPE_LIST_SIMPLE) {
				if (value instanceof String[] && select_position < ((String[]) value).length) {
					popupView = setSimpleListView((String[]) value, i, select_position);
				} else {
					throw new IllegalArgumentException("the type TYPE_LIST_SIMPLE should " +
							"mapping String[] and the select_position must be < array length");
				}
			} else if (key == TYPE_GRID) {
				if (value instanceof String[] && select_position < ((String[]) value).length) {
					popupView = setGridView(((String[]) value), i, select_position);
				} else {
					throw new IllegalArgumentException("the type TYPE_GRID should " +
							"mapping String[] and the select_position must be < array length");
				}
			} else {
				if (value instanceof View) {
					popupView = (View) value;
				} else {
					throw new IllegalArgumentException("the type TYPE_CUSTOM should " +
							"mapping View");
				}
			}
			// Every popup, custom ones included, gets its layout params replaced here, so any
			// height the caller set on a custom View is overridden.
			popupView.setLayoutParams(new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, menuMaxHeight == -1 ? LayoutParams.WRAP_CONTENT : menuMaxHeight));
			//添加每个弹出菜单视图
			popupMenuViews.addView(popupView, i);
		}
	}

	/**
	 * list_city的数据
	 *
	 * @param items           要显示的文字数组
	 * @param tabPosition     顶部的tab位置
	 * @param select_position 选中的位置，如果不需要默认选中则select_position=-1
	 */
	private View setCityListView(final String[] items, final int tabPosition, int select_position) {

		final ListView listView = new ListView(getContext());
		listView.setDividerHeight(0);

		final GirdDropDownAdapter adapter = new GirdDropDownAdapter(getContext(), Arrays.asList(items));
		if (tabPosition == 0) {
			listView_country = listView;
			mAdapter_country = adapter;
		} else if (1 == tabPosition) {
			listViewYmxs = listView;
			mAdapterYmxs = adapter;
		} else {
			listView_identify = listView;
			mAdapter_identry = adapter;
		}

		//设置选中项
		if (select_position != -1) {
			// A preselected row updates the tab label at build time. The listener is not notified
			// for it.
			adapter.setCheckItem(select_position);
			setTabText(tabPosition, items[select_position]);
		}
		Log.i("wq", "wq 0407 select_positionL:" + select_position);
		listView.setAdapter(adapter);
		//点击事件
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (lis != null) {
					lis.onSelectDefaultMenu(tabPosition, position, adapter.getItem(position));
				}
				adapter.setCheckItem(position);
				// While this popup is visible, current_tab_position equals its tab. closeMenu
				// resets that field to -1, so the label must be written before closing.
				setTabText(current_tab_position, items[position]);

				closeMenu();
			}
		});
		return listView;
	}

	/**
	 * list_simple的数据
	 *
	 * @param items           要显示的文字数组
	 * @param tabPosition     顶部的tab位置
	 * @param select_position 选中的位置，如果不需要默认选中则select_position=-1
	 */
	private View setSimpleListView(final String[] items, final int tabPosition, int select_position) {
		final ListView listView = new ListView(getContext());
		listView.setDividerHeight(0);
		final ListDropDownAdapter adapter = new ListDropDownAdapter(getContext(), Arrays.asList(items));
		//设置选中项
		if (select_position != -1) {
			adapter.setCheckItem(select_position);
			setTabText(tabPosition, items[select_position]);
		}
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
				if (lis != null) {
					// This popup reports the raw array string. The city popup reports whatever its
					// adapter returns for the row.
					lis.onSelectDefaultMenu(tabPosition, position, items[position]);
				}
				adapter.setCheckItem(position);
				setTabText(tabPosition, items[position]);
				closeMenu();
			}
		});
		return listView;
	}

	/**
	 * grid的数据
	 *
	 * @param items           要显示的文字数组
	 * @param tabPosition     顶部的tab位置
	 * @param select_position 选中的位置，如果不需要默认选中则select_position=-1
	 */
	private View setGridView(final String[] items, final int tabPosition, int select_position) {
		//init constellationAdapter
		final ConstellationAdapter adapter = new ConstellationAdapter(getContext(), Arrays.asList(items));
		View contentView = LayoutInflater.from(getContext()).inflate(R.layout.drop_menu_grid_layout, null);
		GridView constellation = (GridView) contentView.findViewById(R.id.constellation);
		//设置选中项
		if (select_position != -1) {
			// A preselection marks the grid cell and sets the tab label, the same as the list
			// builders.
			adapter.setCheckItem(select_position);
			setTabText(tabPosition, items[select_position]);
		}
		constellation.setAdapter(adapter);
		return contentView;
	}

	/**
	 * 设置选取后的样式
	 */
	public void setTabText(int tab_position, String text) {
		// -1 is ignored, and positions above 2 only recolor. Any valid position turns all three
		// labels to the selected color, not just the changed tab.
		if (tab_position != -1) {
			mItem1.setTextColor(getResources().getColor(textSelectedColor));
			mItem2.setTextColor(getResources().getColor(textSelectedColor));
			mItem3.setTextColor(getResources().getColor(textSelectedColor));
			if (tab_position == 0) {
				mItem1.setText(text);
				// The text "全部" puts the tab's default title back in place of the item text.
				if ("全部".equals(text)) {
					mItem1.setText("国家/地区");
				}
			} else if (tab_position == 1) {
				mItem2.setText(text);
				if ("全部".equals(text)) {
					mItem2.setText("移民形式");
				}
			} else if (tab_position == 2) {
				mItem3.setText(text);
				if ("全部".equals(text)) {
					mItem3.setText("投资金额");
				}
			}
		}
	}


	/**
	 * 关闭菜单
	 */
	public void closeMenu() {
		// Does nothing while already closed, so the mask click and item clicks can call it freely.
		if (current_tab_position != -1) {
			if (current_tab_position == 0) {
				mItem_iv_left.setImageResource(R.mipmap.drop_down_unselected_icon);
			} else if (current_tab_position == 1) {
				mItem_iv_middle.setImageResource(R.mipmap.drop_down_unselected_icon);
			} else {
				mItem_iv_right.setImageResource(R.mipmap.drop_down_unselected_icon);
			}
			// All three underlines are hidden, but only the open tab's arrow icon is reset, since
			// the others were reset when this tab opened.
			blueLineLeft.setVisibility(GONE);
			blueLineMiddle.setVisibility(GONE);
			blueLineRight.setVisibility(GONE);
			popupMenuViews.setVisibility(GONE);
			popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_out));
			maskView.setVisibility(GONE);
			maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_out));
			// Reset last so isShowing turns false only after the views are hidden.
			current_tab_position = -1;
		}
	}

	public boolean isShowing() {
		return current_tab_position != -1;
	}

	/**
	 * 选择菜单
	 *
	 * @param position 选中位置
	 */
	private void switchMenu(int position) {
		// Walks exactly three tabs and dereferences getChildAt(i). popupMenuViews must exist and
		// hold at least three popups, so setDropDownMenu must have received three entries.
		// Example: with tab 0 open, tapping tab 2 hides popup 0 and popup 1 with their icons, then
		// shows popup 2 without replaying the open animation, and sets current_tab_position to 2.
		for (int i = 0; i < 3; i++) {
			if (position == i) {//如果选中
				// Tapping the open tab closes the whole menu. The child popup keeps its VISIBLE
				// state, and the next switchMenu call sets it again.
				if (current_tab_position == i) {//关闭菜单
					closeMenu();
				} else {
					// Opening from closed plays the container and mask enter animations; switching
					// between open tabs only swaps the visible child.
					if (current_tab_position == -1) {//展开菜单
						popupMenuViews.setVisibility(VISIBLE);
						popupMenuViews.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_menu_in));
						maskView.setVisibility(VISIBLE);
						maskView.setAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.dd_mask_in));
						popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
					} else {//简单切换菜单
						popupMenuViews.getChildAt(i).setVisibility(VISIBLE);
					}
					current_tab_position = i;
					//设置选中颜色
					if (current_tab_position == 0) {
						mItem_iv_left.setImageResource(R.mipmap.drop_down_selected_icon);
						blueLineLeft.setVisibility(VISIBLE);
					} else if (current_tab_position == 1) {
						mItem_iv_middle.setImageResource(R.mipmap.drop_down_selected_icon);
						blueLineMiddle.setVisibility(VISIBLE);
					} else {
						mItem_iv_right.setImageResource(R.mipmap.drop_down_selected_icon);
						blueLineRight.setVisibility(VISIBLE);
					}

				}
			} else {//其他菜单不选中
				//设置未选中颜色
				if (i == 0) {
					mItem_iv_left.setImageResource(R.mipmap.drop_down_unselected_icon);
					blueLineLeft.setVisibility(GONE);
				} else if (i == 1) {
					mItem_iv_middle.setImageResource(R.mipmap.drop_down_unselected_icon);
					blueLineMiddle.setVisibility(GONE);
				} else {
					mItem_iv_right.setImageResource(R.mipmap.drop_down_unselected_icon);
					blueLineRight.setVisibility(GONE);
				}
				popupMenuViews.getChildAt(i).setVisibility(GONE);
			}
		}
	}

	/**
	 * dp和pixl转换
	 *
	 * @param dpValue dp值
	 * @return pixl
	 */
	public int dpTpPx(float dpValue) {
		// Adding 0.5 before truncating rounds to the nearest pixel. For example, 10 dp at density
		// 1.5 gives 15.0 + 0.5, which becomes 15, and 7 dp gives 10.5 + 0.5, which becomes 11.
		return (int) (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dpValue, getResources().getDisplayMetrics()) + 0.5);
	}

	/**
	 * 菜单选择回调
	 */
	public interface OnDefultMenuSelectListener {
		/**
		 * tabPosition is the header index 0–2, menuPosition is the clicked row, and itemString is
		 * that row's text.
		 */
		void onSelectDefaultMenu(int tabPosition, int menuPosition, String itemString);
	}

}
