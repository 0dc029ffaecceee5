/*
 * Builds the look of the file list screen and its rows for SwFileListActivity. initWidget sets up
 * the toolbar and status bar, getViewHolder inflates one row layout per holder, and onBindData
 * fills a row's four text views from a FileBean. The inner ViewHolder looks up those views once,
 * so binding only sets their text.
 */
package cn.melmerex.rongcloud.rongcloud.ui.visaprogress.u6587u4ef6u5217u8868.activity.view;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.melmerex.rongcloud.rongcloud.request.bean.visaprogress.SeProjectProcessBean;
import cn.wq.baseActivity.base.interfaces.list.IRecycleViewBind;
import cn.wq.baseActivity.base.ui.list.BaseRecycleListDataViewDelegate;
import cn.ym.melmerex.utils.common.StringUtil;
import cn.wq.baseActivity.view.pullRecycleView.base.BaseViewHolder;
import cn.ym.melmerex.R;

public class FileListActivityViewDelegate extends BaseRecycleListDataViewDelegate<SeProjectProcessBean.ProgressDetailsBean.FileBean> {

    @Override
    public void initWidget() {
        super.initWidget();
        // The title is a fixed string, and the back icon has empty text; the activity wires this
        // left button to finish().
        setToolbarTitle("文件列表");
        setToolbarTitleColor(Color.BLACK);
        setToolbarLeftButton(R.mipmap.base_back, "");
        setToolbarBackgroundColorRes(R.color.baseColorPrimaryDark);
        setStatusBarColorRes(R.color.baseColorPrimaryDark);
        setShowToolbarShadow(true);

    }

    @Override
    public BaseViewHolder getViewHolder(ViewGroup parent, int viewType, IRecycleViewBind IRecycleViewBind) {
        // attachToRoot is false because the RecyclerView attaches the row itself; parent is still
        // passed so the row's layout params are resolved.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_activity_file_list, parent, false);
        return new ViewHolder( view, IRecycleViewBind);
    }

    @Override
    public void onBindData(int viewType, BaseViewHolder viewHolder, SeProjectProcessBean.ProgressDetailsBean.FileBean data, int position, int pageCount) {
        // A null bean leaves the row as it is, so a recycled holder keeps the text from its
        // earlier binding.
        if (data == null)return;
        ViewHolder viewHolder1 = (ViewHolder) viewHolder;

        viewHolder1.文件名称.setText(data.getFileName());
        viewHolder1.日期.setText(data.getCreateDate());
        // The raw size from getFileSize goes through StringUtil.formatFileSize before it is shown;
        // the other three fields are shown as they are.
        viewHolder1.大小.setText(StringUtil.formatFileSize(data.getFileSize()));
        viewHolder1.描述.setText(data.getFileDesc());


    }

    /**
     * An inner, non-static class, so each holder keeps a reference to its delegate. Each TextView
     * field is found by the layout id with the same name.
     */
    public class  ViewHolder extends BaseViewHolder{

        TextView 文件名称,日期,大小,描述;

        ViewHolder(View itemView, IRecycleViewBind IRecycleViewBind) {
            super(itemView, IRecycleViewBind);
            文件名称 = itemView.findViewById(R.id.文件名称);
            日期 = itemView.findViewById(R.id.日期);
            大小 = itemView.findViewById(R.id.大小);
            描述 = itemView.findViewById(R.id.描述);

        }
    }

}
