/*
 * Interface through which a wheel reads its item count, looks up items by index, and maps an item
 * back to its index.
 */
package cn.ym.melmerex.ui.widget.pickerview.adapter;

public interface WheelAdapter<T> {
    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
