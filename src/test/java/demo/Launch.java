/*
 * Runs from the command line as a plain Java program: main hands its arguments to the single
 * Robolectric test through a system property, runs that test with JUnitCore and exits with 0 on
 * success and 1 on failure. The test starts MainActivity with the launcher intent, runs the
 * JSBridge method matching each named call and advances the main looper 3 seconds after each one,
 * so posted UI work and delayed ad answers happen.
 */
package demo;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.TextView;

import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: launches MainActivity in Robolectric, which stands for the phone, plays the game's
 * part (hideSplash, then each JSBridge call named on the command line, values after a colon)
 * and prints the app's log and the views on the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    public static void main(String[] args) {
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        // JUnitCore cannot pass arguments to a test, so they travel joined by spaces; with no
        // arguments the property is empty, split gives one empty name, no method matches, and only
        // hideSplash and the idling run.
        System.setProperty("launch.calls", String.join(" ", args));
        Result result = new JUnitCore().run(Launch.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void launch() throws Exception {
        ShadowLog.stream = System.out;
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(MainActivity.class, intent).setup();
        JSBridge.hideSplash();
        for (String call : System.getProperty("launch.calls").split(" ")) {
            // Limit 2 splits at the first colon only, so "ShowRewaed:Main,OnReward,1" gives the
            // name ShowRewaed and the values Main, OnReward and 1.
            String[] parts = call.split(":", 2);
            String[] values = parts.length > 1 ? parts[1].split(",") : new String[0];
            for (Method method : JSBridge.class.getMethods()) {
                // A call with no method of that name and argument count is skipped without any
                // output.
                if (method.getName().equals(parts[0]) && method.getParameterCount() == values.length) {
                    Object[] arguments = new Object[values.length];
                    for (int i = 0; i < values.length; i++) {
                        // int parameters are parsed, so ShowDelayNative:1 passes 1; a value that
                        // is not a number throws NumberFormatException and fails the run.
                        boolean number = method.getParameterTypes()[i] == int.class;
                        arguments[i] = number ? Integer.valueOf(values[i]) : values[i];
                    }
                    System.out.println("game: " + call);
                    method.invoke(null, arguments);
                }
            }
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        }
        // 61 seconds lets minute-long timers, such as the banner renewal that MainActivityTest
        // checks at 60 s, fire once before the windows are printed.
        ShadowLooper.idleMainLooper(61, TimeUnit.SECONDS);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        for (String name : windows.getViewRootNames()) {
            System.out.println("window " + name);
            print(windows.getRootView(name), "  ");
        }
    }

    private static void print(View view, String indent) {
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent + "  ");
            }
        }
    }
}
