/*
 * A ListView that reports the height of all its rows instead of a clipped viewport.
 */
package cn.melmerex.rongcloud.rongcloud.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class VisaProListView extends ListView {
    public VisaProListView(Context context) {
        super(context);
    }

    public VisaProListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VisaProListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    // 重写该方法，达到使ListView适应ScrollView的效果
    @Override
    protected void onMeasure(int widthMeasureSpec,  int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 fits in the MeasureSpec size bits, and with AT_MOST the list
        // takes its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
