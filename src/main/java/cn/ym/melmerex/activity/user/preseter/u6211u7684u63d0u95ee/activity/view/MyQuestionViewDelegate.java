/*
 * Renders the list screen of the user's own questions: it sets up the toolbar, inflates one item
 * layout per row and fills each row from a MyQuestionApiBean. After layout, content longer than
 * two lines is collapsed to two lines, and a toggle row switches it between 2 and 500 lines. The
 * expanded or collapsed state is not kept in the bean; it is read back from the TextView's max
 * lines.
 */
package cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.activity.view;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;
import cn.ym.melmerex.activity.user.preseter.u6211u7684u63d0u95ee.bean.MyQuestionApiBean;

import com.andview.refreshview.utils.LogUtils;

public class MyQuestionViewDelegate extends BaseRecycleListDataViewDelegate<MyQuestionApiBean> {

    @Override
    public void initWidget() {
        super.initWidget();
        setToolbarTitle("我的提问");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind event) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_ym_wenda, parent, false);
        return new ViewHolder(view, event);
    }
    /**
     * ButterKnife.bind fills these fields in the constructor, so every annotated id must exist in
     * item_ym_wenda.
     */
    public class ViewHolder extends BaseViewHolder {
        @BindView(R.id.question)
        TextView question;
        @BindView(R.id.answer)
        TextView answer;
        @BindView(R.id.openTv)
        TextView openTv;
        @BindView(R.id.openImg)
        ImageView openImg;
        @BindView(R.id.openLayout)
        LinearLayout openLayout;
        @BindView(R.id.answerLayout)
        View answerLayout;

        ViewHolder(View view, IRecycleViewBind event) {
            super(view, event);
            ButterKnife.bind(this, view);
        }
    }
    @Override
    public void onBindData(int position, BaseViewHolder viewHolder, MyQuestionApiBean data, int whichRequest, int viewType) {
        if (data == null) {
            return;
        }
        // The cast holds because every holder comes from getViewHolder above.
        ViewHolder holder = (ViewHolder) viewHolder;
        holder.question.setText(data.getQuestionTitle());
        holder.answer.setText(data.getQuestionContent());

        // Null or empty content hides the whole answer block.
        if (TextUtils.isEmpty(data.getQuestionContent())){
            holder.answerLayout.setVisibility(View.GONE);
        }else{
            holder.answerLayout.setVisibility(View.VISIBLE);
        }

        // Resetting to 500 lines means a recycled row that was left collapsed starts expanded
        // again before it is measured.
        holder.answer.setMaxLines(500);

        // Posted so that it runs after the TextView is laid out; if getLayout is still null, the
        // toggle stays hidden.
        holder.answer.post(new Runnable() {
            @Override
            public void run() {
                holder.openLayout.setVisibility(View.GONE);
                if(holder.answer.getLayout() == null){
                    return;
                }
                int lineCount = holder.answer.getLayout().getLineCount();
                LogUtils.i("wq 1130 lineCount:" + lineCount);
                // For example, an answer laid out on 3 lines is cut to 2 and shows the toggle,
                // while 1 or 2 lines leave it hidden.
                if (lineCount > 2) {
                    holder.answer.setMaxLines(2);
                    holder.openLayout.setVisibility(View.VISIBLE);
                    holder.openTv.setText("展开");
                    holder.openImg.setImageResource(R.mipmap.icon_open);
                }else {
                    holder.openLayout.setVisibility(View.GONE);
                }
            }
        });


        holder.openLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only a value of exactly 2 counts as collapsed; any other value, such as 500,
                // collapses the text again.
                if (holder.answer.getMaxLines() == 2){
                    holder.answer.setMaxLines(500);
                    holder.openTv.setText("收起");
                    holder.openImg.setImageResource(R.mipmap.icon_retractx);
                }else {
                    holder.answer.setMaxLines(2);
                    holder.openTv.setText("展开");
                    holder.openImg.setImageResource(R.mipmap.icon_open);
                }
            }
        });
    }
}
