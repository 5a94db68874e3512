package com.misania.gravityrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.android.vending.billing.InAppBillingStore;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.time.Duration;
import java.util.Arrays;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import unnamed.Actor;
import unnamed.ActivityHolder;
import unnamed.Camera;
import unnamed.TextLabel;

/**
 * The device's stand-in: starts the game as a landscape 800x480 device with its store, then plays
 * the commands typed on standard input: tap X Y, key back|a|d, wait S, show, quit.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Terminal {
	/** How long a finger or key stays down. */
	private static final Duration PRESS = Duration.ofMillis(100);

	private GameActivity activity;

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Terminal.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", InAppBillingStore.class.getName()),
				new InAppBillingStore(RuntimeEnvironment.getApplication()));
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Started. Commands: tap X Y, key back|a|d, wait S, show, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			try {
				if (words[0].equals("tap") && words.length == 3) {
					touch(MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					shadowOf(Looper.getMainLooper()).idleFor(PRESS);
					touch(MotionEvent.ACTION_UP, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				} else if (words[0].equals("key") && words.length == 2 && keyCode(words[1]) != 0) {
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode(words[1])));
					shadowOf(Looper.getMainLooper()).idleFor(PRESS);
					activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode(words[1])));
				} else if (words[0].equals("wait") && words.length == 2) {
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Float.parseFloat(words[1]) * 1000)));
				} else if (words[0].equals("show") && words.length == 1) {
					show();
				} else if (!words[0].isEmpty()) {
					System.out.println("Unknown command: " + line.trim() + " (tap X Y, key back|a|d, wait S, show, quit)");
				}
			} catch (NumberFormatException e) {
				System.out.println("Not a number in: " + line.trim());
			}
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		activity.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	private static int keyCode(String key) {
		return key.equals("back") ? KeyEvent.KEYCODE_BACK
				: key.equals("a") ? KeyEvent.KEYCODE_A : key.equals("d") ? KeyEvent.KEYCODE_D : 0;
	}

	/** The scene, then each visible actor on the screen, at its place on the screen, and any dialog or toast. */
	private void show() {
		Camera camera = ActivityHolder.instance.camera;
		System.out.println("scene " + activity.getGameScene().getSceneType());
		print("scene", activity.getGameScene(), camera.getXMin(), camera.getYMin());
		print("hud", camera.getHud(), 0, 0);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (dialog != null && dialog.isShowing()) {
			ShadowAlertDialog shown = shadowOf(dialog);
			String text = "dialog:";
			for (CharSequence part : new CharSequence[] { shown.getTitle(), shown.getMessage() }) {
				text += part == null || part.length() == 0 ? "" : " " + part;
			}
			System.out.println(text + (dialog.getListView() == null ? "" : " " + Arrays.toString(shown.getItems())));
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
		}
	}

	private static void print(String where, Actor parent, float left, float top) {
		for (Actor actor : parent.getChildren()) {
			float x = actor.getX() - left, y = actor.getY() - top;
			if (actor.isVisible() && x < 800 && y < 480 && x + actor.getWidth() >= 0 && y + actor.getHeight() >= 0) {
				System.out.printf(Locale.US, "%s: %s %s at %.0f,%.0f size %.0fx%.0f alpha %.2f%s%n", where,
						actor.getClass().getSimpleName(), actor.getName() == null ? "-" : actor.getName(), x, y,
						actor.getWidth(), actor.getHeight(), actor.getAlpha(),
						actor instanceof TextLabel ? " \"" + ((TextLabel) actor).getText().replace("\n", "\\n") + "\"" : "");
			}
		}
	}
}
