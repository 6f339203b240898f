/*
 * Runs the app's launcher activity under Robolectric inside one JUnit test that main starts, then
 * reads text commands and applies each one to the activity on top of a stack of activity
 * controllers. Each command is split into words and dispatched by execute. After it,
 * Screens.settle runs, new toasts are printed, and a finishing top activity is destroyed so the
 * one beneath it resumes. An activity the app starts is only built when a "started" command takes
 * its intent. Views are looked up by resource id name, in a showing dialog first, and dump and
 * dialog print them as an indented tree.
 */
package com.ixmera.prosecutorstest;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Checkable;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

/**
 * The start driver (README "Start"): runs the app from its launcher intent under Robolectric and takes commands,
 * one a line, from stdin or from -Dapp.script="a;b;c". Not a test: its name keeps surefire from running it.
 */
@RunWith(RobolectricTestRunner.class)
public class AppDriver {
    /**
     * Controllers of the shown activities, newest on top; peek is the current screen. Only show
     * pushes onto it and only closeFinished pops from it.
     */
    private final Deque<ActivityController<? extends Activity>> stack = new ArrayDeque<>();
    /**
     * How many toasts have been printed so far. It indexes the application's shown-toast list, so
     * printToasts prints only the entries added after its last call.
     */
    private int toastsPrinted;

    /**
     * Goes through JUnitCore so that the Robolectric runner builds the application environment
     * before run executes. An exception thrown by a command fails the test, so its message is
     * printed and the process exits with 1; a clean run exits with 0.
     */
    public static void main(String[] args) {
        Result result = new JUnitCore().run(Request.method(AppDriver.class, "run"));
        result.getFailures().forEach(failure -> System.out.println(failure.getMessage()));
        System.out.flush();
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        // A script property takes precedence over stdin and is split on ';', so "launch;click ok"
        // gives two commands; empty pieces are skipped in the loop.
        String script = System.getProperty("app.script");
        List<String> commands = new ArrayList<>();
        if (script != null) {
            commands.addAll(Arrays.asList(script.split(";")));
        } else {
            // All of stdin is read to its end before the app launches, so the command list is
            // fixed before any command runs.
            BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) commands.add(line);
        }
        // The launcher activity is shown once before the first command; a "launch" command pushes
        // another instance on top of it.
        launch();
        for (String command : commands) {
            command = command.trim();
            if (command.isEmpty()) continue;
            System.out.println("> " + command);
            // "quit" is echoed and then stops the loop, so any commands after it are ignored.
            if (command.equals("quit")) break;
            // Splitting on runs of whitespace turns "click  answer  2" into ["click", "answer",
            // "2"].
            execute(command.split("\\s+"));
            Screens.settle();
            // Toasts are printed before closeFinished, so a toast raised while finishing appears
            // before "the app is closed" or the next "showing" line.
            printToasts();
            closeFinished();
        }
    }

    private void execute(String[] words) throws Exception {
        // The first word selects the action; an unknown word throws, which ends the driver with
        // exit code 1.
        switch (words[0]) {
            case "launch": launch(); break;
            case "click": click(words); break;
            // "check" only ever sets the view to checked; no command unchecks it.
            case "check": ((Checkable) view(words)).setChecked(true); break;
            case "text": System.out.println(((TextView) view(words)).getText()); break;
            case "dialog": dialog(); break;
            case "dialogclick": dialogClick(Integer.parseInt(arg(words))); break;
            case "back": back(); break;
            case "started": started(); break;
            case "dump": dump(); break;
            // Scrolls the view down by one of its own heights.
            case "scroll": View list = view(words); list.scrollBy(0, list.getHeight()); break;
            case "rotate": stack.peek().recreate(); break;
            // Advances the main looper's clock by the given number of seconds, so delayed tasks
            // and timers that fall due in that span run.
            case "wait": shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(Long.parseLong(arg(words)))); break;
            default: throw new IllegalArgumentException("unknown command: " + words[0]);
        }
    }

    /**
     * Returns the second word and throws when it is missing; view reads an optional third word on
     * its own.
     */
    private static String arg(String[] words) {
        if (words.length < 2) throw new IllegalArgumentException(words[0] + " needs an argument");
        return words[1];
    }

    private Activity current() {
        if (stack.isEmpty()) throw new IllegalStateException("no activity is showing");
        return stack.peek().get();
    }

    /**
     * Pauses and stops the previous top before pushing the new controller. setup takes the new
     * activity through create, start and resume.
     */
    private void show(Class<? extends Activity> type, Intent intent) {
        if (!stack.isEmpty()) stack.peek().pause().stop();
        stack.push(Robolectric.buildActivity(type, intent).setup());
        Screens.settle();
        System.out.println("showing " + type.getSimpleName());
    }

    /**
     * Asks the package manager for the app's own launch intent and builds the activity class that
     * it names.
     */
    private void launch() throws Exception {
        String name = RuntimeEnvironment.getApplication().getPackageName();
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
        show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private void started() throws Exception {
        // Takes the next intent the current activity started from Robolectric's record. Each call
        // consumes one intent, so two startActivity calls need two "started" commands.
        Intent intent = shadowOf(current()).getNextStartedActivity();
        if (intent == null) throw new IllegalStateException("no activity was started");
        show(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
    }

    private void back() {
        // A showing dialog receives Back before the activity does; the message reports whether it
        // stayed open.
        Dialog dialog = Screens.dialog();
        if (dialog != null) {
            dialog.onBackPressed();
            Screens.settle();
            System.out.println(dialog.isShowing() ? "the dialog stays" : "the dialog is closed");
            return;
        }
        // Only forwards Back; if this finishes the activity, closeFinished removes it after the
        // command.
        current().onBackPressed();
    }

    /** Prints the toasts shown since the last call. */
    private void printToasts() {
        List<Toast> toasts = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts();
        for (; toastsPrinted < toasts.size(); toastsPrinted++) {
            // The toast text is read by reflection from the "text" field of the toast's shadow.
            System.out.println("toast: " + ReflectionHelpers.getField(Shadow.extract(toasts.get(toastsPrinted)), "text"));
        }
    }

    /** Closes the activity that finished (by Back, Up or its own code) and shows the one under it. */
    private void closeFinished() {
        // Only the top activity is checked, and at most one is popped after each command.
        if (!stack.isEmpty() && current().isFinishing()) {
            stack.pop().pause().stop().destroy();
            if (stack.isEmpty()) {
                System.out.println("the app is closed");
            } else {
                // The uncovered activity goes through restart and resume, mirroring the pause and
                // stop it received in show.
                stack.peek().restart().resume();
                System.out.println("showing " + current().getClass().getSimpleName());
            }
        }
    }

    private int id(String name) {
        String packageName = RuntimeEnvironment.getApplication().getPackageName();
        // getIdentifier returns 0 for an unknown name. The app's package is tried first and the
        // framework's second, so "home" resolves to android.R.id.home unless the app defines its
        // own "home" id.
        int id = current().getResources().getIdentifier(name, "id", packageName);
        if (id == 0) id = current().getResources().getIdentifier(name, "id", "android");
        if (id == 0) throw new IllegalArgumentException("no such id: " + name);
        return id;
    }

    /** The n-th (from 1) shown view with the id ID, for "ID [n]", in the showing dialog or else in the activity. */
    private View view(String[] words) {
        int id = id(arg(words));
        // The index counts from 1, so "answer 2" selects the second match; a non-numeric index
        // throws NumberFormatException.
        int n = words.length > 2 ? Integer.parseInt(words[2]) : 1;
        Dialog dialog = Screens.dialog();
        List<View> found = Screens.shown(dialog != null ? dialog.getWindow().getDecorView() : current().getWindow().getDecorView(), id);
        // The message repeats everything after the command word, so "text title 3" reports "no
        // view title 3 is shown".
        if (found.size() < n) throw new IllegalArgumentException("no view " + String.join(" ", words).substring(words[0].length() + 1) + " is shown");
        return found.get(n - 1);
    }

    private void click(String[] words) {
        int id = id(arg(words));
        // The Up arrow goes through the shadow's clickMenuItem. Options-menu items are used only
        // while no dialog shows and only if visible; otherwise the n-th shown view with that id is
        // clicked.
        if (id == android.R.id.home) {
            shadowOf(current()).clickMenuItem(id);
            return;
        }
        Menu menu = Screens.dialog() == null ? shadowOf(current()).getOptionsMenu() : null;
        MenuItem item = menu == null ? null : menu.findItem(id);
        if (item != null && item.isVisible()) {
            current().onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, item);
        } else {
            view(words).performClick();
        }
    }

    private void dialog() {
        Dialog dialog = Screens.dialog();
        if (dialog == null) {
            System.out.println("no dialog is showing");
        } else {
            print(dialog.getWindow().getDecorView(), "  ");
        }
    }

    private void dialogClick(int n) {
        AlertDialog dialog = Screens.dialog();
        if (dialog == null) throw new IllegalStateException("no dialog is showing");
        // 1 presses the positive button and 2 the negative one; every other number, such as 3 or
        // 7, presses the neutral button.
        int which = n == 1 ? AlertDialog.BUTTON_POSITIVE : n == 2 ? AlertDialog.BUTTON_NEGATIVE : AlertDialog.BUTTON_NEUTRAL;
        View button = dialog.getButton(which);
        // A button that is missing or not shown counts as absent, so a dialog without a negative
        // button rejects "dialogclick 2".
        if (button == null || !button.isShown()) throw new IllegalArgumentException("the dialog has no button " + n);
        button.performClick();
    }

    private void dump() {
        Activity activity = current();
        // The header uses the action bar's title when there is an action bar and the activity
        // title otherwise, with a marker when the Up arrow is enabled.
        ActionBar bar = activity.getActionBar();
        boolean up = bar != null && (bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0;
        System.out.println(activity.getClass().getSimpleName() + ": " + (bar != null ? bar.getTitle() : activity.getTitle()) + (up ? " [Up arrow]" : ""));
        print(activity.findViewById(android.R.id.content), "  ");
        Menu menu = shadowOf(activity).getOptionsMenu();
        // Preparing the panel first lets the app update item visibility and titles, so the listing
        // matches the current state.
        if (menu != null) activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        for (int i = 0; menu != null && i < menu.size(); i++) {
            MenuItem item = menu.getItem(i);
            View action = item.getActionView();
            if (action instanceof Chronometer) {
                // Robolectric keeps the window hidden: show it as a phone does, so a started timer reads the time now.
                action.dispatchWindowVisibilityChanged(View.GONE);
                action.dispatchWindowVisibilityChanged(View.VISIBLE);
            }
            // An action view that is a TextView, such as the Chronometer above, supplies its own
            // text; any other item shows its title.
            CharSequence text = action instanceof TextView ? ((TextView) action).getText() : item.getTitle();
            if (item.isVisible()) System.out.println("  menu " + name(item.getItemId()) + ": " + text);
        }
        if (Screens.dialog() != null) System.out.println("  a dialog shows over it (see `dialog`)");
    }

    private static void print(View view, String indent) {
        // A view that is not shown is skipped together with its whole subtree.
        if (!view.isShown()) return;
        StringBuilder line = new StringBuilder(indent).append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) line.append(" ").append(name(view.getId()));
        if (view instanceof Checkable) line.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
        if (!view.isEnabled()) line.append(" (disabled)");
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) line.append(": ").append(((TextView) view).getText());
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) print(group.getChildAt(i), indent + "  ");
        }
    }

    /**
     * Gives the resource entry name of an id, or "#" followed by the number when the lookup
     * throws.
     */
    private static String name(int id) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceEntryName(id);
        } catch (RuntimeException e) {
            return "#" + id;
        }
    }
}
