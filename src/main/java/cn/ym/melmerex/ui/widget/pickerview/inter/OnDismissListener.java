package cn.ym.melmerex.ui.widget.pickerview.inter;

/**
 * Listener when dismissed
 */
public interface OnDismissListener {

    /**
     * Called on dismissal; the argument is passed as a plain Object.
     */
    void onDismiss(Object o);
}
