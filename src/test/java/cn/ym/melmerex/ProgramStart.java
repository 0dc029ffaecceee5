package cn.ym.melmerex;

import android.app.Dialog;
import android.content.Intent;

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
        for (int i = 0; i < 2 && ShadowDialog.getLatestDialog() != null; i++) {
            Dialog dialog = ShadowDialog.getLatestDialog();
            System.out.println("[dialog] " + texts(dialog.getWindow().getDecorView()));
            tap(dialog.getWindow().findViewById(i == 0 ? R.id.right_button : R.id.left_button));
        }
        Intent next = nextStarted();
        SeMainTabActivity main = Robolectric.buildActivity(SeMainTabActivity.class, next).setup().get();
        settle();
        System.out.println("[" + main.getClass().getSimpleName() + "]");
        for (String text : texts(main)) {
            System.out.println("  " + text);
        }
    }
}
