package cn.ym.melmerex.ui.widget.pickerview.inter;

/**
 * Picker View 的显示数据需要实现的接口
 */
public interface IPickerViewData {

    /**
     * 获取当前数据的字符串
     * @return 用于显示的文字
     */
    String getPickerViewText();
}
