/*
 * Starts MainActivity as the launcher does, with GameInterface's static music switch and the music
 * stream level as inputs, then checks the visible effects. These are the mute at start with its
 * saved level, the exit dialog that Back raises and what each button does, and the more-games
 * dialog. Each test first sets the stream to a known level. Afterwards the switch is turned back
 * on, because it is static and would otherwise carry into the next test.
 */
package com.meltetia.xingdong;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.media.AudioManager;
import android.os.Looper;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	private AudioManager audio;

	@Before
	public void setMusicLevel() {
		audio = (AudioManager) RuntimeEnvironment.getApplication().getSystemService(Context.AUDIO_SERVICE);
		// Level 7 is non-zero, so a mute shows as 0 and a restore as 7 again; flag 0 asks for no
		// volume UI.
		audio.setStreamVolume(AudioManager.STREAM_MUSIC, 7, 0);
	}

	@After
	public void musicBackOn() {
		GameInterface.isMusicEnabled = true;
	}

	@Test
	public void musicOffAtStartMutesAndKeepsTheLevel() throws Exception {
		GameInterface.isMusicEnabled = false;
		MainActivity activity = LauncherStartTest.launch();
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		// With the switch off at start, the stream must drop to 0 while the earlier level 7 is
		// kept in volumeBak.
		assertEquals(7, activity.volumeBak);
	}

	@Test
	public void musicOnAtStartLeavesTheLevel() throws Exception {
		LauncherStartTest.launch();
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
	}

	@Test
	public void backAsksToExitAndOnlyConfirmingFinishes() throws Exception {
		GameInterface.isMusicEnabled = false;
		MainActivity activity = LauncherStartTest.launch();

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs whatever the click posted to the main thread before the asserts read the result.
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(activity.isFinishing());
		// Cancelling must leave the game running and still muted.
		assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		// Confirming must bring back the saved level 7 and finish the activity.
		assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
		assertTrue(activity.isFinishing());
	}

	@Test
	public void oneBackPressAsksOnceAndWaits() throws Exception {
		MainActivity activity = LauncherStartTest.launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		// One press is a down then an up event, and only one dialog may appear; the activity keeps
		// running until the user answers.
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void otherKeysAskNothing() throws Exception {
		MainActivity activity = LauncherStartTest.launch();
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_MENU));
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void gameUrlShowsMoreGames() throws Exception {
		LauncherStartTest.launch();
		MainActivity.gameUrl();
		// The stub's viewMoreGames titles its dialog "More games", and that title is what
		// identifies it here.
		assertEquals("More games", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
	}
}
