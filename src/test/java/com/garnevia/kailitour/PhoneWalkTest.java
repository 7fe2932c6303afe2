/*
 * Boots the splash screen and then MainActivity on a 360 by 740 dp screen, signs in through the
 * fourth tab, and then touches every clickable control under fl_main on each tab. touch() scrolls
 * a control onto the screen and sends a real down and up at the centre of its visible part. It
 * then reads the view groups' touch-target chain by reflection to see which view took the touch.
 * Windows that a touch opens are found by comparing snapshots of WindowManagerGlobal's window
 * list. checkAll presses their controls and scans a drawn bitmap for clear pixels under text.
 * Every failure goes into one list that is asserted empty at the end, and closeWindowsBut must run
 * after each control so that the next touch starts with only the main window open.
 */
package com.garnevia.kailitour;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManagerGlobal;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Walks the app by touch on a phone of 360 by 740 dp, from its start: signs in on the login screen,
 * touches every control of the four tabs and checks every control of each screen or dialog that
 * such a touch opens. A control fails when it is 0 px, can't be brought onto the screen, or a touch
 * at its centre does not reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h740dp")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhoneWalkTest {
    /**
     * Shared by touch, seeThrough and the test, one line per fault; the test only fails at the
     * end, so a single run reports every fault rather than the first.
     */
    private final List<String> faults = new ArrayList<>();

    @Test
    public void everyControlWithinTwoTouchesOfTheStartShowsAndTakesATouch() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // MainActivity is built from the intent that AppStart.waitForNextActivity returns for the
        // splash, rather than from a bare intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, AppStart.waitForNextActivity(splash)).setup().get();
        RadioGroup tabs = (RadioGroup) main.findViewById(R.id.rg_main);
        // Touching the fourth tab first makes ll_login on it shown, so the next touch can reach
        // it.
        touch(tabs.getChildAt(3), true);
        touch(main.findViewById(R.id.ll_login), true);
        // The ll_login touch is expected to start an app screen, so open returns the login
        // activity here rather than null.
        Activity login = open(main);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) login.findViewById(R.id.et_pwd)).setText("123456");
        touch(login.findViewById(R.id.tv_login), true);
        // The login screen finishing is the sign of a good login; the tabs walked below are then
        // in their signed-in state.
        assertEquals(true, login.isFinishing());

        for (int tab = 0; tab < tabs.getChildCount(); tab++) {
            touch(tabs.getChildAt(tab), true);
            // The controls are collected once per tab before any touch; a touch can hide or remove
            // views, so isShown is asked again for each one.
            for (View control : controls(main.findViewById(R.id.fl_main), new ArrayList<View>())) {
                // Snapshot taken before the touch, so that any window present afterwards but
                // absent here was opened by this touch.
                List<View> windows = windows();
                // A failed touch has already been written into faults by touch(), so the control
                // is just skipped.
                if (!control.isShown() || !touch(control, true)) {
                    continue;
                }
                // peekNextStartedActivity leaves the intent queued for open(), which consumes it;
                // open still gives null when the intent names no component in this app.
                Activity next = shadowOf(main).peekNextStartedActivity() == null ? null : open(main);
                if (next != null) {
                    checkAll(next.getWindow().getDecorView());
                    // Adding the new screen's window to the snapshot stops the loop below from
                    // checking it a second time.
                    windows.add(next.getWindow().getDecorView());
                    next.finish();
                }
                for (View window : windows()) {
                    if (!windows.contains(window)) {
                        checkAll(window);
                    }
                }
                // Dialogs and pop-ups are closed even when nothing new opened, so the next control
                // starts from the same windows.
                closeWindowsBut(windows);
            }
        }
        // Comparing the joined faults with an empty string makes the failure message list every
        // fault, one per line.
        assertEquals("", String.join("\n", faults));
    }

    /** Builds the app's screen that from started, or returns null for an outside app's. */
    private Activity open(Activity from) {
        // getNextStartedActivity consumes the newest intent; clearing the rest keeps the queue
        // empty, so the next peek sees only what the next touch starts.
        Intent intent = shadowOf(from).getNextStartedActivity();
        shadowOf(from).clearNextStartedActivities();
        // An intent with no component is an implicit one, such as a view or share intent, which no
        // app class handles here.
        if (intent.getComponent() == null) {
            return null;
        }
        try {
            // setup() runs create, start, post-create, resume and visible; the idle after it runs
            // the work those steps posted to the main looper.
            ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
            shadowOf(getMainLooper()).idle();
            return screen.get();
        } catch (ClassNotFoundException e) {
            // A class named by the intent but missing from the class path fails the test at once.
            throw new AssertionError(e);
        }
    }

    /**
     * Presses each control that shows, and lets go of it without a click; then looks for words that
     * the window draws with nothing under them, so that they would stand on the screen beneath.
     */
    private void checkAll(View root) throws ReflectiveOperationException {
        // Each control gets a press and a cancel, not a click, so nothing opens inside the window
        // being checked; failed touches are still recorded in faults.
        for (View control : controls(root, new ArrayList<View>())) {
            if (control.isShown()) {
                touch(control, false);
            }
        }
        // The bitmap has the root's size and is drawn in the root's coordinates, which are the
        // same coordinates getGlobalVisibleRect gives within that window.
        Bitmap drawn = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(drawn));
        seeThrough(root, drawn);
    }

    /**
     * Walks the tree depth first; each text view with text gets at most one fault, because the
     * scan returns at its first clear pixel.
     */
    private void seeThrough(View view, Bitmap drawn) {
        Rect shown = new Rect();
        // Only text views that hold text, are shown and have some visible area are scanned; an
        // empty text view or one scrolled fully out of sight is passed over.
        if (view instanceof TextView && ((TextView) view).length() > 0 && view.isShown() && view.getGlobalVisibleRect(shown)) {
            for (int x = shown.left; x < shown.right; x++) {
                for (int y = shown.top; y < shown.bottom; y++) {
                    // Alpha 0 means that neither the view, its text nor any ancestor drew at that
                    // pixel; a 100 by 40 px text view is read pixel by pixel, up to 4000 reads,
                    // until the first clear one.
                    if (Color.alpha(drawn.getPixel(x, y)) == 0) {
                        faults.add(name(view) + " has no background under it");
                        return;
                    }
                }
            }
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            seeThrough(((ViewGroup) view).getChildAt(i), drawn);
        }
    }

    /**
     * Pre-order walk, so a clickable group comes before its clickable children and both are
     * listed; out is filled in place and returned for use in a for-each.
     */
    private static List<View> controls(View view, List<View> out) {
        // Only the view's own visibility is checked here; views hidden through an ancestor are
        // dropped later by isShown.
        if (view.getVisibility() == View.VISIBLE && view.isClickable() && view.isEnabled() && showsSomething(view)) {
            out.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                controls(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    /** A word, a picture or a shape of its own or of a child: a blank view is not looked for. */
    private static boolean showsSomething(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // Any background counts, even one that draws nothing; a hint counts too, so an empty
        // EditText with a hint is still listed.
        if (view.getBackground() != null
                || view instanceof TextView && (((TextView) view).length() > 0 || !TextUtils.isEmpty(((TextView) view).getHint()))
                || view instanceof ImageView && ((ImageView) view).getDrawable() != null) {
            return true;
        }
        // A group with no content of its own counts when any visible descendant shows something.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (showsSomething(((ViewGroup) view).getChildAt(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Scrolls the control onto the screen, in a scroll view to its middle as far as it goes, puts a
     * finger on its centre and checks that the control or a view in it takes the touch; the finger
     * then lifts (a click) or the touch is cancelled (no click). A view that the code has slid away
     * is not looked for.
     */
    private boolean touch(View control, boolean click) throws ReflectiveOperationException {
        String name = name(control);
        // A 0 px view can't be hit, so it is recorded and false is returned without scrolling.
        if (control.getWidth() == 0 || control.getHeight() == 0) {
            faults.add(name + " is 0 px");
            return false;
        }
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        // Every scroll view ancestor, nested ones included, is scrolled; locations are read again
        // at each step because an inner scroll moves the control.
        for (View view = control; view.getParent() instanceof View; view = (View) view.getParent()) {
            if (view.getParent() instanceof ScrollView || view.getParent() instanceof NestedScrollView) {
                View scroller = (View) view.getParent();
                int[] at = new int[2], middle = new int[2];
                control.getLocationInWindow(at);
                scroller.getLocationInWindow(middle);
                // The amount puts the control's centre on the scroller's middle: with the control
                // at window y 900 and 100 px tall, and the scroller at y 80 and 600 px tall, it
                // scrolls by 900 + 50 - 80 - 300 = 570; the scroll view stops at the end of its
                // content.
                scroller.scrollBy(0, at[1] + control.getHeight() / 2 - middle[1] - scroller.getHeight() / 2);
            }
        }
        // Runs the layout and scroll work that was posted, so the visible rectangle below is read
        // after it.
        shadowOf(getMainLooper()).idle();
        Rect shown = new Rect();
        // At least half of the width and half of the height must be visible; a 200 px wide control
        // with 90 px showing counts as off the screen.
        if (!control.getGlobalVisibleRect(shown) || shown.width() * 2 < control.getWidth() || shown.height() * 2 < control.getHeight()) {
            // A view that has been translated away, such as a closed sliding panel, gives false
            // without a fault.
            if (!slidOut(control)) {
                faults.add(name + " is off the screen");
            }
            return false;
        }
        View root = control.getRootView();
        // The centre of the visible part, not of the whole control, in root coordinates, which is
        // what the root's dispatchTouchEvent expects.
        float x = shown.exactCenterX(), y = shown.exactCenterY();
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // The taker is read between down and up, because the touch-target chain is emptied once
        // the gesture ends.
        View taker = taker(root);
        boolean reached = false;
        // Walks up from the taker; the touch counts as reached when the control is the taker or
        // one of its ancestors.
        for (View v = taker; v != null && !reached; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            reached = v == control;
        }
        // Uses the same down time as the down event; ACTION_UP completes a click, while
        // ACTION_CANCEL ends the press without one.
        root.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(),
                click ? MotionEvent.ACTION_UP : MotionEvent.ACTION_CANCEL, x, y, 0));
        // Runs what the click posted, such as starting a screen or showing a dialog, before the
        // caller looks for it.
        shadowOf(getMainLooper()).idle();
        if (!reached) {
            faults.add(name + " is not reached by a touch: " + name(taker) + " takes it");
        }
        return reached;
    }

    /** The view that took the touch going down: the end of the chain of the groups' touch targets. */
    private static View taker(View root) throws ReflectiveOperationException {
        // Private fields, read by reflection: each ViewGroup's mFirstTouchTarget and that target's
        // child; only the first target at each level is followed.
        Field first = ViewGroup.class.getDeclaredField("mFirstTouchTarget");
        first.setAccessible(true);
        View view = root;
        // Stops at a view that is not a group, or at a group with no target; when no child took
        // the down, the root itself is returned.
        for (Object target; view instanceof ViewGroup && (target = first.get(view)) != null; ) {
            Field child = target.getClass().getDeclaredField("child");
            child.setAccessible(true);
            view = (View) child.get(target);
        }
        return view;
    }

    /** Whether the code has slid the view or a group around it away from where the layout put it. */
    private static boolean slidOut(View view) {
        // Translation on the view or on any ancestor counts; layout position and scrolling are not
        // looked at.
        for (View v = view; v != null; v = v.getParent() instanceof View ? (View) v.getParent() : null) {
            if (v.getTranslationX() != 0 || v.getTranslationY() != 0) {
                return true;
            }
        }
        return false;
    }

    private static String name(View view) {
        // An id above 0 is named by its resource entry; a view without an id is named by its
        // class, prefixed with its context's class, with any text in quotes.
        String name = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : view.getClass().getSimpleName();
        return view.getContext().getClass().getSimpleName() + " " + name
                + (view instanceof TextView ? " '" + ((TextView) view).getText() + "'" : "");
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // mViews, reached by reflection, holds the root view of every window that was added; it is
        // copied so that the snapshot does not change as windows open or close.
        Field views = WindowManagerGlobal.class.getDeclaredField("mViews");
        views.setAccessible(true);
        return new ArrayList<>((List<View>) views.get(WindowManagerGlobal.getInstance()));
    }

    /** Closes the dialogs and pop-ups that a touch opened. */
    private static void closeWindowsBut(List<View> kept) throws Exception {
        // Every shown dialog is dismissed, whether or not it is in kept.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
        }
        for (View window : windows()) {
            // A pop-up's root view is an inner class of PopupWindow, so its class name begins with
            // PopupWindow's; this$0 is its outer PopupWindow, which does the dismissing.
            if (!kept.contains(window) && window.getClass().getName().startsWith(PopupWindow.class.getName())) {
                Field popup = window.getClass().getDeclaredField("this$0");
                popup.setAccessible(true);
                ((PopupWindow) popup.get(window)).dismiss();
            }
        }
        // Idling lets the dismissals finish before the next window snapshot is taken.
        shadowOf(getMainLooper()).idle();
    }
}
