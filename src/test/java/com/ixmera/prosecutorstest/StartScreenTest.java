/*
 * Checks every start-screen button end to end. Each test gets the package's launcher intent,
 * confirms that it names StartActivity, builds StartActivity from it, clicks one button and builds
 * the activity that the click started. It then checks that three theme rows are shown, each ending
 * with the bank's name in parentheses, that the action bar shows app_name with the Up arrow, and
 * that Back finishes the screen. The general-skills button leads to GeneralSkillsActivity with its
 * list fragment; every other button leads to MainActivity with ThemesFragment.
 */
package com.ixmera.prosecutorstest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import com.ixmera.prosecutorstest.test.GeneralSkillsFragment;
import com.ixmera.prosecutorstest.test.ThemesFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** Each start-screen button opens its bank's theme list, titled app_name with the Up arrow; Back closes it. */
@RunWith(RobolectricTestRunner.class)
public class StartScreenTest {

    @Before
    public void setUp() throws IllegalAccessException {
        // Clears singletons from earlier tests, and marks the first-launch hints as seen so that
        // none of them covers the theme rows.
        Screens.reset();
        Screens.hintsSeen();
    }

    @Test public void payButton() { bank(R.id.pay_button, "(Тест прокурорів)"); }
    /**
     * free_test and pr_7_test expect the same bank suffix, so both buttons must list themes ending
     * with the same name.
     */
    @Test public void freeTest() { bank(R.id.free_test, "(Тест ПР-7)"); }
    @Test public void testNew() { bank(R.id.test_new, "(Новий тест прокурорів)"); }
    @Test public void regionalTest() { bank(R.id.regional_test, "(Регіональні прокуратури)"); }
    @Test public void sapButton() { bank(R.id.sap_button, "(Спеціалізована антикорупційна прокуратура)"); }
    @Test public void fourthButton() { bank(R.id.fourth_button, "(Четвертий тест)"); }
    @Test public void pr7Test() { bank(R.id.pr_7_test, "(Тест ПР-7)"); }
    @Test public void lastTestButton() { bank(R.id.last_test_button, "(Регіональні прокуратури, останній тест)"); }
    @Test public void oblButton() { bank(R.id.obl_button, "(Обласні прокуратури)"); }
    @Test public void genButton() { bank(R.id.gen_button, "(Офіс Генерального прокурора)"); }
    @Test public void doborButton() { bank(R.id.dobor_button, "(Добір 2021)"); }

    @Test
    public void generalSkillsButton() {
        GeneralSkillsActivity screen = opens(R.id.general_skills_button, GeneralSkillsActivity.class, "(Загальні навички)");
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.general_skills_container) instanceof GeneralSkillsFragment);
        back(screen);
    }

    private void bank(int button, String bank) {
        MainActivity screen = opens(button, MainActivity.class, bank);
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.container) instanceof ThemesFragment);
        back(screen);
    }

    /** Starts the launcher, clicks the button and shows the activity it starts, with the bank's themes listed. */
    private static <T extends Activity> T opens(int button, Class<T> screen, String bank) {
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(StartActivity.class.getName(), launcher.getComponent().getClassName());
        StartActivity start = Robolectric.buildActivity(StartActivity.class, launcher).setup().get();
        start.findViewById(button).performClick();
        Intent started = shadowOf(start).getNextStartedActivity();
        // Fails if the button started a different activity than expected, before the activity is
        // built from the intent.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        T activity = Robolectric.buildActivity(screen, started).setup().get();
        Screens.settle();
        List<String> themes = new ArrayList<>();
        // Collects the text of every shown theme_name view under the decor view, in screen order.
        Screens.shown(activity.getWindow().getDecorView(), R.id.theme_name).forEach(row -> themes.add(((TextView) row).getText().toString()));
        // The message lists the themes found, so a wrong count shows what was on screen.
        assertEquals(themes.toString(), 3, themes.size());
        themes.forEach(theme -> assertTrue(theme, theme.endsWith(bank)));
        ActionBar bar = activity.getActionBar();
        assertEquals(app.getString(R.string.app_name), bar.getTitle());
        // Up is shown only when the DISPLAY_HOME_AS_UP bit is set among the display options.
        assertTrue((bar.getDisplayOptions() & ActionBar.DISPLAY_HOME_AS_UP) != 0);
        return activity;
    }

    private static void back(Activity screen) {
        screen.onBackPressed();
        // isFinishing is true right after onBackPressed, without settling first.
        assertTrue(screen.isFinishing());
    }
}
