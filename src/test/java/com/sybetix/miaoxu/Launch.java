/*
 * Starts the app as the launcher would, against the backend replacement, and prints every screen
 * it reaches with its visible texts. It accepts the agreement dialog if one shows. It follows the
 * splash to the next screen and, on a first start, goes through the guide to the main screen. The
 * server is stopped in finally, so a failing step still frees it.
 */
package com.sybetix.miaoxu;

import android.app.Activity;
import android.app.Dialog;

import com.sybetix.miaoxu.stub.BackendServer;
import com.sybetix.miaoxu.view.ui.GuideActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * The start: runs the program as the launcher would, against the backend replacement, and prints each
 * screen it reaches with its visible texts. Run it with {@code mvn -q test -Dtest=Launch}.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    @Test
    public void start() throws Exception {
        BackendServer server = Ui.backend();
        try {
            Activity splash = Ui.launch();
            show(splash);
            Dialog agreement = Ui.dialog();
            if (agreement != null && agreement.isShowing()) {
                // The button that goes on (the other one closes the app).
                agreement.findViewById(R.id.tv_dlg_refuse).performClick();
            }
            // Two seconds of clock time pass before the splash's next screen is read.
            Ui.wait(Duration.ofSeconds(2));
            Activity next = Ui.next(splash);
            show(next);
            if (next instanceof GuideActivity) {
                // The first start shows the guide; its start button goes on to the main screen.
                next.findViewById(R.id.tv_start).performClick();
                next = Ui.next(next);
                Ui.wait(Duration.ofSeconds(1));
                show(next);
            }
        } finally {
            server.stop();
        }
    }

    /**
     * Prints the screen's simple class name, then its texts. It follows with the texts of any
     * dialog showing at that moment, read from the dialog window's decor view.
     */
    private static void show(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        System.out.print(Ui.texts(activity));
        Dialog d = Ui.dialog();
        if (d != null && d.isShowing()) {
            System.out.println("-- dialog");
            System.out.print(Ui.texts(d.getWindow().getDecorView()));
        }
    }
}
