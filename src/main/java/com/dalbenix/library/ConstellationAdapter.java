package com.dalbenix.library;

import android.content.Context;

import java.util.List;

/**
 * 下拉菜单的网格项（选中项变色），与简单列表项相同
 */
public class ConstellationAdapter extends ListDropDownAdapter {

    public ConstellationAdapter(Context context, List<String> list) {
        super(context, list);
    }
}
