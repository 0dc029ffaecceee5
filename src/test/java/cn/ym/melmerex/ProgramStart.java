/*
 * Runs the app's start path and prints what it shows, without asserting anything. It taps through
 * at most two launcher dialogs, builds the main tab screen from the intent the launcher started,
 * lets it load, and then prints the screen's texts and each non-empty home feed row.
 */
package cn.ym.melmerex;

import android.app.Dialog;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import cn.ym.melmerex.ui.activity.SeMainTabActivity;
import cn.ym.melmerex.ui.activity.wellcome.SeWellcomeActivity;

/**
 * The program's start (README): the launcher under Robolectric, consent given, on to the main tab
 * screen, whose visible texts are printed. Run by name only; not part of the test suite.
 */
public class ProgramStart extends AppTestBase {

    @Test
    public void start() {
        Robolectric.buildActivity(SeWellcomeActivity.class).setup();
        // The first dialog gets its right button (agree) and the second gets its left button (skip
        // granting). The loop stops early if no dialog is present.
        for (int i = 0; i < 2 && ShadowDialog.getLatestDialog() != null; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            tap(dialog.getWindow().findViewById(i == 0 ? R.id.right_button : R.id.left_button));
        }
        Intent next = nextStarted();
        SeMainTabActivity main = Robolectric.buildActivity(SeMainTabActivity.class, next).setup().get();
        // Thirty rounds of 100 ms give three seconds of looper time, with settle between them for
        // pending work.
        for (int i = 0; i < 30; i++) {
            settle();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        System.out.println("[" + main.getClass().getSimpleName() + "]");
        for (String text : texts(main)) {
            System.out.println("  " + text);
        }
        // The view with id activity is a PullToRefreshListView, and getRefreshableView gives the
        // ListView inside it that holds the rows.
        ListView feed = ((PullToRefreshListView) main.findViewById(R.id.activity)).getRefreshableView();
        System.out.println("[home feed, row by row]");
        for (int i = 0; i < feed.getAdapter().getCount(); i++) {
            // A null convertView makes the adapter build a fresh row for each index, and rows with
            // no text are not printed.
            List<String> row = texts(feed.getAdapter().getView(i, null, feed));
            if (!row.isEmpty()) {
                System.out.println("  " + row);
            }
        }
    }
}
