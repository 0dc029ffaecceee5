package cn.ym.melmerex.sections;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.andview.refreshview.recyclerview.BaseRecyclerAdapter;

import org.robolectric.Robolectric;

import cn.wq.baseActivity.base.BaseActivity;
import cn.ym.melmerex.AppTestBase;
import cn.ym.melmerex.ui.activity.SeMainTabActivity;

/**
 * Helpers of the home-section tests: the main tab as the host the home rows start from, taps by text.
 */
public abstract class SectionsTestBase extends AppTestBase {

    /** The main tab screen, from which the home rows start the sections. */
    static BaseActivity mainTab() {
        return Robolectric.buildActivity(SeMainTabActivity.class).setup().get();
    }

    /** Waits for the next started screen, checks its class and opens it. */
    static <A extends Activity> A opened(Class<A> expected) {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        if (!next[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return Robolectric.buildActivity(expected, next[0]).setup().get();
    }

    /** The class name of the next started screen (waits for it). */
    static String started() {
        final Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = nextStarted()) != null);
        return next[0].getComponent().getClassName();
    }

    /** Taps the visible text: its nearest ancestor with a click listener. */
    static void tap(Activity activity, String text) {
        View v = find(activity.getWindow().getDecorView(), text);
        if (v == null) {
            throw new AssertionError("no " + text + " in " + texts(activity));
        }
        while (v != null && !v.hasOnClickListeners()) {
            v = v.getParent() instanceof View ? (View) v.getParent() : null;
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Row n of a list as its adapter binds it, however much of the list is laid out. */
    @SuppressWarnings("unchecked")
    static View row(RecyclerView list, int position) {
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** The rows of a list, without a load-more footer. */
    static int rows(RecyclerView list) {
        RecyclerView.Adapter adapter = list.getAdapter();
        return adapter instanceof BaseRecyclerAdapter ? ((BaseRecyclerAdapter) adapter).getAdapterItemCount() : adapter.getItemCount();
    }

    /** Taps the first row of a list that shows this text. */
    static void tapRow(RecyclerView list, String text) {
        for (int i = 0; i < rows(list); i++) {
            View row = row(list, i);
            if (texts(row).contains(text)) {
                row.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** Presses the keyboard's enter key in a field. */
    static void enter(EditText edit) {
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        edit.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        shadowOf(Looper.getMainLooper()).idle();
    }
}
