/*
 * Walks a driver through choosing a language. A logged-in HomePage that has a DC code first sends
 * the driver to LanguageSelection. That screen will not go on without a choice; once one is made
 * it highlights it, stores it and relaunches HomePage in Hindi. A fresh LanguageSelection then
 * shows the stored choice already highlighted. The session fields and Robolectric's
 * started-activity queue carry state from one screen to the next, so the steps only work in this
 * order.
 */
package com.landabex.driver.drivernewapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.landabex.driver.drivernewapp.Activity.HomePage;
import com.landabex.driver.drivernewapp.Activity.LanguageSelection;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.util.SessionManager;

@RunWith(RobolectricTestRunner.class)
public class LanguageTest extends ServerTest {

    @Test
    public void choosingHindiTurnsHomePageHindi() {
        SessionManager.setDcCode("DC101");
        SessionManager.setLoggedIn(true);
        HomePage first = Robolectric.buildActivity(HomePage.class).setup().get();
        // HomePage started the chooser during its own setup; this intent is passed on below, so
        // the chooser is built as HomePage launched it.
        Intent chooser = shadowOf(first).getNextStartedActivity();
        assertEquals(LanguageSelection.class.getName(), chooser.getComponent().getClassName());

        LanguageSelection screen = Robolectric.buildActivity(LanguageSelection.class, chooser).setup().get();
        screen.selectLanguageButton.performClick();
        assertEquals("Please select a language", ShadowToast.getTextOfLatestToast());
        // Pressing select with nothing chosen only shows the toast; the screen stays open.
        assertFalse(screen.isFinishing());

        screen.hindiLayout.performClick();
        assertEquals(screen.getResources().getColor(R.color.box_orange), color(screen.hindiLayout));
        // Only the picked layout turns orange; the other stays white.
        assertEquals(screen.getResources().getColor(R.color.white), color(screen.englishLayout));
        screen.selectLanguageButton.performClick();
        // The Hindi choice is stored in the session as language 2.
        assertEquals(2, SessionManager.getLanguage());
        Intent home = shadowOf(screen).getNextStartedActivity();
        // The flag is tested bitwise because other flags may be set on the same intent.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);

        HomePage page = Robolectric.buildActivity(HomePage.class, home).setup().get();
        assertEquals("खर्चे", ((TextView) page.findViewById(R.id.text_Expenses)).getText().toString());
        BottomNavigationView navigation = (BottomNavigationView) page.findViewById(R.id.navigation);
        assertEquals("लॉग आउट", navigation.getMenu().findItem(R.id.navigation_logout).getTitle().toString());

        // Built without an intent, so the orange Hindi box can only come from the stored language.
        LanguageSelection again = Robolectric.buildActivity(LanguageSelection.class).setup().get();
        assertEquals(again.getResources().getColor(R.color.box_orange), color(again.hindiLayout));
    }

    /**
     * Reads a view's background colour. It throws ClassCastException unless the background is a
     * plain ColorDrawable, which holds for the language layouts here.
     */
    private static int color(View view) {
        return ((ColorDrawable) view.getBackground()).getColor();
    }
}
