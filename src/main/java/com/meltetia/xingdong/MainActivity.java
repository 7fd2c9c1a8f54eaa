/*
 * Runs the game activity on cs2 and passes the more-games and exit screens to GameInterface.
 * onCreate stores the instance statically, initializes GameInterface, then saves the music volume
 * and mutes music when GameInterface reports it disabled. A confirmed exit restores the saved
 * volume before finishing. The back key opens the exit dialog on key-down and is consumed on
 * key-up.
 */
package com.meltetia.xingdong;

import android.content.Context;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;

import cn.cmgame.billing.api.GameInterface;

import com.morroc.cs.cs2;

public class MainActivity extends cs2 {

	/**
	 * Static handle set in onCreate; gameUrl and the exit callback use it, so both need onCreate
	 * to have run first.
	 */
	public static MainActivity instance;
	public static AudioManager am;
	public int volumeBak;

	public static void gameUrl() {
		// 弹出更多游戏界面
		GameInterface.viewMoreGames(instance);
	}

	public void exitGame() {
		GameInterface.exit(instance, new GameInterface.GameExitCallback() {

			@Override
			public void onConfirmExit() {
				am.setStreamVolume(AudioManager.STREAM_MUSIC,
						instance.volumeBak, 0);
				instance.finish();
			}

			@Override
			public void onCancelExit() {
			}
		});
	}

	public void musicState() {
		am = (AudioManager) this.getSystemService(Context.AUDIO_SERVICE);
		// Read before the mute, so volumeBak keeps the user's level rather than zero.
		volumeBak = am.getStreamVolume(AudioManager.STREAM_MUSIC);
		if (!GameInterface.isMusicEnabled()) {
			am
					.setStreamVolume(AudioManager.STREAM_MUSIC, 0, 0);
		}
		Log.d("wang", "GameInterface.isMusicEnabled===" + GameInterface.isMusicEnabled);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		instance = this;
		GameInterface.initializeApp(this);
		this.musicState();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			this.exitGame();
		}

		return super.onKeyDown(keyCode, event);
	}

	@Override
	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// The dialog opened on key-down; the super call would finish at once.
			return true;
		}

		return super.onKeyUp(keyCode, event);
	}
}
