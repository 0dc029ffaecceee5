/*
 * Arranges TextView tags in rows that wrap from left to right. addText creates each tag, onMeasure
 * measures every child and sums the row heights, and onLayout places the children with the same
 * arithmetic and routes clicks to OnWordItemListener. The constructor that takes only a Context
 * starts with one placeholder tag, while the XML constructors start empty. Both passes read the
 * margin fields, so these must not change between measure and layout.
 */
package cn.ym.melmerex.ui.widget.text;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.wq.baseActivity.view.image.util.DisplayUtil;
import cn.ym.melmerex.R;

import com.lidroid.xutils.util.LogUtils;

public class WordWrapViewTag extends LinearLayout {
	
	/**
	 * There is no setter for this flag. When it is true, addText fixes each new tag at regularW by
	 * regularH through setWidth/setHeight.
	 */
	boolean isRegularWH=true;
	private int regularW=DisplayUtil.getScreenRealLength(112f);
	private int regularH=DisplayUtil.getScreenRealLength(36f);
	
	
	private int textColor=0xff999999;
	private float textSize=12;
	// 元素的上下边距和左右边距
	protected int PADDING_HOR = 0;
	protected int PADDING_VERTICAL = 0;
	protected int SIDE_MARGIN = DisplayUtil.getScreenRealLength(30f);
	/**
	 * Gap added before every child that is not first in its row, used by both passes.
	 */
	protected int textHorMargin=DisplayUtil.getScreenRealLength(10f);
	/**
	 * Gap between rows: each wrap adds this value plus the height of the wrapping child.
	 */
	protected int textVerticalMargin=DisplayUtil.getScreenRealLength(10f);
	
	private int textBackgroundResource = R.drawable.rounded_corners_tag;
	private OnWordItemListener onWordItemListener;
	
	protected Context context;
	
	/**
	 * setTextHorMargin(文字横向的间距)
	 * @param textHorMargin
	 */
	public void setTextHorMargin(int textHorMargin) {
		this.textHorMargin = textHorMargin;
	}
	
	/**
	 * setTextVerticalMargin(文字上下的间距)
	 * @param textVerticalMargin
	 */
	public void setTextVerticalMargin(int textVerticalMargin) {
		this.textVerticalMargin = textVerticalMargin;
	}

	public void setOnWordItemListener(OnWordItemListener onWordItemListener) {
		this.onWordItemListener = onWordItemListener;
	}
	/**
	 * Only this constructor adds the placeholder tag, so a view inflated from XML starts with no
	 * children and measures 0 high.
	 */
	public WordWrapViewTag(Context context) {
		super(context);
		init(context);
		//先加入一个占位文字
		addText("占位");
	}
	
	public WordWrapViewTag(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	
	public WordWrapViewTag(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		init(context);
	}

	private void init(Context context) {
		this.context=context;
	}
	public int getTextBackgroundResource() {
		return textBackgroundResource;
	}
	
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		int childCount = getChildCount();
		int width = r - l;
		int xPos = SIDE_MARGIN;
		int yPos = 0;
		for (int i = 0; i < childCount; i++) {
			// Every child must be a TextView, because any other view type makes this cast throw.
			final TextView word = (TextView) getChildAt(i);
			word.setGravity(Gravity.CENTER);
			final int position = i;
			// A new listener is attached on each layout pass, capturing the child's current index.
			word.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					if (onWordItemListener != null) {
						onWordItemListener
								.onWordItemClick(position, word.getText()
										.toString());
					}
				}
			});
			int childW = word.getMeasuredWidth();
			int childH = word.getMeasuredHeight();
			if (yPos == 0) {
				yPos = childH;
			}
			
			// The gap is skipped only while xPos equals SIDE_MARGIN, which is the case for the
			// first child.
			if(xPos!=SIDE_MARGIN){
				xPos+=textHorMargin;
			}
			
			xPos += childW;
			// Example: with width 300, SIDE_MARGIN 30, both gaps 10, and tags 112 wide and 36
			// high, the first two tags end at 142 and 264. The third would end at 386, which is
			// over 300, so it wraps to 142 and yPos grows from 36 to 82.
			boolean newLine = xPos > width;
			
			if (newLine) {
				xPos = SIDE_MARGIN+childW;
			}
			if (newLine) {
				yPos+=textVerticalMargin+childH;
			}
			
			word.layout(xPos - childW, yPos - childH, xPos, yPos);
			//设置居中
			word.setGravity(Gravity.CENTER);
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				word.setForegroundGravity(Gravity.CENTER);
			}
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the width spec's size is used, as the row limit and as the measured width;
		// heightMeasureSpec is not read.
		int maxLineWidth = MeasureSpec.getSize(widthMeasureSpec);

		int childCount = getChildCount();
		int lineNum = 1;
		int lineW = 0;
		int lineH = 0;

		for (int i = 0; i < childCount; i++) {
			View child = getChildAt(i);
			if (lineNum == 1) {
				child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR,
						PADDING_VERTICAL);
			} else {
				child.setPadding(PADDING_HOR, PADDING_VERTICAL, PADDING_HOR,
						PADDING_VERTICAL);
			}
			
			if(isRegularWH){
				// Both branches measure with an UNSPECIFIED spec, so the size comes from the
				// TextView itself. For tags added while isRegularWH is set, setWidth/setHeight fix
				// that size.
				child.measure(0, 0);
			}else{
				child.measure(0, 0);
			}
			
			// These sizes are read after measure runs above, so they come from this pass.
			int childW = child.getMeasuredWidth();
			int childH = child.getMeasuredHeight();
			LogUtils.i("wq 0118 width:"+childW);
			LogUtils.i("wq 0118 height:"+childH);
			
			if (lineH == 0) {
				lineH = childH;
			}
			
			// Only the first child skips textHorMargin, because lineW is 0 only before it.
			if(lineW==0){
				lineW=SIDE_MARGIN+childW;
			}else{
				lineW+=textHorMargin+childW;
			}
			
			// This matches onLayout's wrap rule: the overflowing child starts a new row and adds
			// textVerticalMargin plus its height. With no children, the height stays 0.
			if (lineW > maxLineWidth) {
				lineNum++;
				lineW = SIDE_MARGIN+childW;
				lineH += textVerticalMargin+childH;
			}
			
			//设置居中
			if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
				child.setForegroundGravity(Gravity.CENTER);
			}
		}
		
		this.setMeasuredDimension(maxLineWidth, lineH);
		
		
		//把测得的高度写回布局参数
		  try {
			   //取当前控件的布局参数
			   ViewGroup.LayoutParams linearParams =  this.getLayoutParams();
			   // If the view has no layout params yet, the null access is caught and printed, and
			   // only the measured dimension applies.
			   linearParams.height = lineH;// 控件的高设成测得的总高度
			   this.setLayoutParams(linearParams); //应用布局参数
		 } catch (Exception e) {
			 e.printStackTrace();
		 }
	}

	/**
	 * 把字符串加入
	 * 
	 * @param text
	 */
	public void addText(String text) {
		TextView tv=new TextView(context);
		tv.setText(text);
		tv.setBackgroundResource(getTextBackgroundResource());
		tv.setGravity(Gravity.CENTER);
		tv.setTextColor(textColor);
		// textSize is 12 in scaled pixels, following TextView.setTextSize(float).
		tv.setTextSize(textSize);
		if(isRegularWH){
			tv.setWidth(regularW);
			tv.setHeight(regularH);
		}
		this.addView(tv);
		tv.setGravity(Gravity.CENTER);
		
		// addView already requests a layout; this call also asks for a redraw.
		invalidate();
	}

	public void setTextBackgroundResource(int textBackgroundResource) {
		this.textBackgroundResource = textBackgroundResource;
	}
	
	public void clear(){
		// After this, onMeasure finds no children and sets the height to 0, including the
		// placeholder's row.
		this.removeAllViews();
		invalidate();
	}
	
	/**
	 * 自动换行的自定义控件的词点击回调
	 */
	public interface OnWordItemListener {
		/**
		 * position is the child's index from the last layout pass, and item is the tag's text at
		 * the time of the click.
		 */
		public void onWordItemClick(int position, String item);
	}

}
