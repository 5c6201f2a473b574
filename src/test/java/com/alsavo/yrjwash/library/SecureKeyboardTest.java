/*
 * Drives the secure keyboard's public parts on plain Robolectric activities. PwdDialog shows a PIN
 * pad that turns each digit key into a dot and calls its listener once the PIN is full.
 * PopupPwdInputWindow either shows the pad inline or leaves it for a popup, depending on the
 * show_keyboard_by_pop attribute. PwdInputEditText takes key presses up to a limit on one line.
 * Each part sets FLAG_SECURE on the window it uses.
 */
package com.alsavo.yrjwash.library;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.widget.EditText;

import com.alsavo.yrjwash.R;
import com.galtaria.lib_safakeyboard.PopupPwdInputWindow;
import com.galtaria.lib_safakeyboard.PwdDialog;
import com.galtaria.lib_safakeyboard.PwdInputEditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

/**
 * The secure keyboard (com.galtaria.lib_safakeyboard): nothing in the app opens it, so it runs through its own public
 * calls. Its hidden parts (the com.bangcle JniLib stand-in) answer nothing: what is seen here is its plain code.
 */
@RunWith(RobolectricTestRunner.class)
public class SecureKeyboardTest {

    private static Activity host() {
        return Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void pinDialogOpensSecureAndPutsADotPerKeyUntilFull() {
        PwdDialog dialog = new PwdDialog(host());
        // One-element arrays let the lambdas count calls.
        int[] full = {0};
        int[] editPwd = {0};
        dialog.setReachMaxLengthListener(() -> full[0]++);
        dialog.setEditPwdClickListener(() -> editPwd[0]++);
        dialog.show();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertTrue(dialog.isShowing());
        // The dialog's window has FLAG_SECURE set.
        assertNotEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        EditText pin = dialog.findViewById(R.id.imePasswordEdit);
        for (int key : new int[]{R.id.key_1, R.id.key_2, R.id.key_3, R.id.key_4, R.id.key_5}) {
            dialog.findViewById(key).performClick();
        }
        // Each digit key adds a dot, not the digit: five keys give five dots.
        assertEquals(".....", pin.getText().toString());
        assertEquals(0, full[0]);
        dialog.findViewById(R.id.key_6).performClick();
        // The sixth key fills the PIN, and the full listener has run exactly once.
        assertEquals(1, full[0]);

        dialog.findViewById(R.id.key_del).performClick();
        // The delete key removes one dot: six become five.
        assertEquals(".....", pin.getText().toString());
        dialog.findViewById(R.id.tv_edit_pwd).performClick();
        assertEquals(1, editPwd[0]);
    }

    @Test
    public void deleteOnAnEmptyPinChangesNothing() {
        PwdDialog dialog = new PwdDialog(host());
        dialog.show();
        EditText pin = dialog.findViewById(R.id.imePasswordEdit);
        // Delete on an empty PIN leaves it empty and does not fail; one digit then two deletes
        // also ends empty.
        dialog.findViewById(R.id.key_del).performClick();
        assertEquals("", pin.getText().toString());
        dialog.findViewById(R.id.key_0).performClick();
        dialog.findViewById(R.id.key_del).performClick();
        dialog.findViewById(R.id.key_del).performClick();
        assertEquals("", pin.getText().toString());
    }

    @Test
    public void inlinePadTakesKeysWhileThePopupPadWaitsForItsHiddenShow() {
        Activity activity = host();
        PopupPwdInputWindow inline = new PopupPwdInputWindow(activity,
                Robolectric.buildAttributeSet().addAttribute(R.attr.show_keyboard_by_pop, "false").build());
        EditText pin = inline.findViewById(R.id.imePasswordEdit);
        inline.findViewById(R.id.key_7).performClick();
        inline.findViewById(R.id.key_8).performClick();
        inline.findViewById(R.id.key_9).performClick();
        inline.findViewById(R.id.key_del).performClick();
        // Three keys and one delete leave two dots.
        assertEquals("..", pin.getText().toString());
        // The inline pad sets FLAG_SECURE on the host activity's window.
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);

        // show_keyboard_by_pop defaults to true: the pad goes into a popup that only the hidden showWindow opens
        PopupPwdInputWindow popup = new PopupPwdInputWindow(activity, Robolectric.buildAttributeSet().build());
        popup.showWindow();
        // showWindow adds nothing to the view itself: its child count stays 0.
        assertEquals(0, popup.getChildCount());
    }

    @Test
    public void fullKeyboardFieldTakesKeyPressesUpToTwentyOnOneLine() {
        Activity activity = host();
        PwdInputEditText input = new PwdInputEditText(activity);
        activity.setContentView(input);
        // Even with setSingleLine(false), max lines reads 1 below.
        input.setSingleLine(false);
        input.requestFocus();
        // 25 presses of A leave only 20 letters.
        for (int i = 0; i < 25; i++) {
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A));
            input.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_A));
        }
        assertEquals("aaaaaaaaaaaaaaaaaaaa", input.getText().toString());
        assertEquals(1, input.getMaxLines());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_SECURE);
    }
}
