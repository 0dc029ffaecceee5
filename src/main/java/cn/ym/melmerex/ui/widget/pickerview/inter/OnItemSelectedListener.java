/*
 * Callback interface that receives the index of a selected item.
 */
package cn.ym.melmerex.ui.widget.pickerview.inter;

public interface OnItemSelectedListener {

    void onItemSelected(int index);
}
