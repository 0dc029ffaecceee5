// Stand-in for data binding's ViewDataBinding: base of the generated binding classes.
package android.databinding;

import android.view.View;

/**
 * A binding class sets its variables, calls requestRebind(), and writes them into its views in
 * executeBindings(), which runs at the next frame or at executePendingBindings().
 */
public abstract class ViewDataBinding {
    private final View root;
    private boolean pending;
    private final Runnable rebind = new Runnable() {
        @Override
        public void run() {
            executePendingBindings();
        }
    };

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    protected void requestRebind() {
        if (!pending) {
            pending = true;
            root.post(rebind);
        }
    }

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (pending) {
            pending = false;
            root.removeCallbacks(rebind);
            executeBindings();
        }
    }
}
