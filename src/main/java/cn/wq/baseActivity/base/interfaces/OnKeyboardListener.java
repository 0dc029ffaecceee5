/*
 * Two no-argument callbacks, one to close and one to show the keyboard.
 */
package cn.wq.baseActivity.base.interfaces;

public interface OnKeyboardListener{
    void closeKeyboard();
    void showKeyboard();
}
