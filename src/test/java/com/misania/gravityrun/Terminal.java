/*
 * Runs as a Robolectric test, also launched through main. It connects an InAppBillingStore as the
 * bound billing service, restores saved preferences into the app's data directory, sets up
 * GameActivity, and then reads commands from standard input until quit or end of input. Each
 * command goes to the showing dialog if there is one, else to the activity, and the main looper is
 * idled afterwards so posted work runs. show prints the on-screen scene and HUD actors, using
 * reflection on the resource map to name images, along with any dialog, toast and started
 * activity. On a normal end, the preferences are copied back.
 */
package com.misania.gravityrun;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.android.vending.billing.InAppBillingStore;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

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
import unnamed.ResourceManager;
import unnamed.SpriteActor;
import unnamed.TextLabel;
import unnamed.Texture;

/**
 * The device's stand-in: starts the game as a landscape 800x480 device with its store, then plays
 * the commands typed on standard input: tap X Y, key back|a|d, wait S, show, choose N, quit. Its
 * shared preferences, where the game saves the player data, last between runs in target/device/.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class Terminal {
	/** How long a finger or key stays down. */
	private static final Duration PRESS = Duration.ofMillis(100);
	/** The device's shared preferences between runs; mvn clean, or deleting it, gives a new device. */
	private static final File SAVED_PREFERENCES = new File("target/device/shared_prefs");

	/**
	 * Set once in play; touch, focused and show read it, while the static helpers don't.
	 */
	private GameActivity activity;

	/**
	 * Runs the single test through JUnitCore so the class works as a program, printing each
	 * failure's trace to standard error and exiting with 0 only if the run succeeded.
	 */
	public static void main(String[] args) {
		Result result = new JUnitCore().run(Terminal.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void play() throws Exception {
		// Robolectric connects a bindService call for this component to the given object, so the
		// game's store connection gets this InAppBillingStore.
		shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
				new ComponentName("com.android.vending", InAppBillingStore.class.getName()),
				new InAppBillingStore(RuntimeEnvironment.getApplication()));
		// Saved preference files are copied in before the activity is built, so the game reads
		// them on startup; on a first run the saved directory doesn't exist and nothing is copied.
		File preferences = new File(RuntimeEnvironment.getApplication().getDataDir(), "shared_prefs");
		copy(SAVED_PREFERENCES, preferences);
		// setup takes the activity through create, start, post-create, resume and visible, and
		// idling runs whatever those steps posted.
		activity = Robolectric.buildActivity(GameActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		System.out.println("Started. Commands: tap X Y, key back|a|d, wait S, show, choose N, quit");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// Input ends on quit or end of stream; a blank line splits to one empty word and matches
		// no branch, so nothing is printed.
		for (String line = in.readLine(); line != null && !line.trim().equals("quit"); line = in.readLine()) {
			String[] words = line.trim().split("\\s+");
			try {
				// A tap is a down and an up at the same point, with the looper and clock advanced
				// 100 ms between them.
				if (words[0].equals("tap") && words.length == 3) {
					touch(MotionEvent.ACTION_DOWN, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
					shadowOf(Looper.getMainLooper()).idleFor(PRESS);
					touch(MotionEvent.ACTION_UP, Float.parseFloat(words[1]), Float.parseFloat(words[2]));
				} else if (words[0].equals("key") && words.length == 2 && keyCode(words[1]) != 0) {
					focused().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode(words[1])));
					shadowOf(Looper.getMainLooper()).idleFor(PRESS);
					focused().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode(words[1])));
				} else if (words[0].equals("wait") && words.length == 2) {
					// Seconds become whole milliseconds, truncated; wait 1.5 idles for 1500 ms,
					// running everything due in that span.
					shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis((long) (Float.parseFloat(words[1]) * 1000)));
				} else if (words[0].equals("show") && words.length == 1) {
					show();
				} else if (words[0].equals("choose") && words.length == 2) {
					choose(Integer.parseInt(words[1]));
				} else if (!words[0].isEmpty()) {
					System.out.println("Unknown command: " + line.trim() + " (tap X Y, key back|a|d, wait S, show, choose N, quit)");
				}
			} catch (NumberFormatException e) {
				System.out.println("Not a number in: " + line.trim());
			}
			// Idling after each command runs what it posted, such as a dialog being shown, before
			// the next line is read.
			shadowOf(Looper.getMainLooper()).idle();
		}
		// Reached only on quit or end of input.
		copy(preferences, SAVED_PREFERENCES);
	}

	/**
	 * Copies top-level files only, replacing existing ones; when the source isn't a readable
	 * directory, listFiles gives null and nothing is copied, but the destination is still created.
	 */
	private static void copy(File from, File to) throws IOException {
		File[] files = from.listFiles();
		to.mkdirs();
		for (File file : files == null ? new File[0] : files) {
			Files.copy(file.toPath(), to.toPath().resolve(file.getName()), StandardCopyOption.REPLACE_EXISTING);
		}
	}

	private void touch(int action, float x, float y) {
		// Down and event times are both now, metaState is 0, and x and y are window pixels of the
		// 800x480 screen.
		long now = SystemClock.uptimeMillis();
		focused().dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
	}

	/** An open dialog has the focus, as on a device: its own dispatch gets taps and keys, not the game. */
	private Window.Callback focused() {
		// A dismissed dialog counts as closed, so input returns to the activity once it closes.
		AlertDialog dialog = openDialog();
		return dialog != null ? dialog : activity;
	}

	/**
	 * Only back, a and d map to key codes; 0 marks any other name as unknown.
	 */
	private static int keyCode(String key) {
		return key.equals("back") ? KeyEvent.KEYCODE_BACK
				: key.equals("a") ? KeyEvent.KEYCODE_A : key.equals("d") ? KeyEvent.KEYCODE_D : 0;
	}

	/**
	 * The scene, then each visible actor on the screen, at its place on the screen, any dialog with
	 * what choose can press on it, the last toast and the last activity started since the last show.
	 */
	private void show() throws ReflectiveOperationException {
		// The camera's minimum corner is subtracted from scene actors to give screen positions,
		// while HUD actors are printed unshifted.
		Camera camera = ActivityHolder.instance.camera;
		System.out.println("scene " + activity.getGameScene().getSceneType());
		print("scene", activity.getGameScene(), camera.getXMin(), camera.getYMin());
		print("hud", camera.getHud(), 0, 0);
		AlertDialog dialog = openDialog();
		if (dialog != null) {
			ShadowAlertDialog shown = shadowOf(dialog);
			String text = "dialog:";
			// The title and message are each added only when non-empty, followed by the texts of
			// any custom view.
			for (CharSequence part : new CharSequence[] { shown.getTitle(), shown.getMessage() }) {
				text += part == null || part.length() == 0 ? "" : " " + part;
			}
			System.out.println(text + texts(shown.getView()));
			List<Object> choices = choices(dialog);
			// Choices are numbered from 1 in the order choices builds them, which is the numbering
			// choose expects.
			for (int i = 0; i < choices.size(); i++) {
				Object choice = choices.get(i);
				System.out.println("  choose " + (i + 1) + ": " + (choice instanceof Button ? ((Button) choice).getText() : choice));
			}
		}
		if (ShadowToast.getLatestToast() != null) {
			System.out.println("last toast: " + ShadowToast.getTextOfLatestToast());
		}
		Intent started = null;
		// Drains the queue of started activities, keeping only the last, so each show reports what
		// was started since the previous one.
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null;) {
			started = next;
		}
		if (started != null) {
			System.out.println("started: " + started.getAction() + (started.getData() == null ? "" : " " + started.getData()));
		}
	}

	/** The image file that a sprite's region was loaded from, as the game's resources hold it. */
	@SuppressWarnings("unchecked")
	private static String image(Texture region) throws ReflectiveOperationException {
		// Reads ResourceManager's private map by reflection and matches the region by identity; a
		// region not in the map adds nothing.
		Field loaded = ResourceManager.class.getDeclaredField("resources");
		loaded.setAccessible(true);
		for (Map.Entry<String, Resource> entry : ((Map<String, Resource>) loaded.get(ActivityHolder.instance.resources)).entrySet()) {
			if (entry.getValue().getTextureRegion() == region) {
				return " " + entry.getKey();
			}
		}
		return "";
	}

	/** The text of each text view in a dialog's own view. */
	private static String texts(View view) {
		// Walks view groups depth first, adding each TextView's text with a leading space; a null
		// view gives an empty string.
		String text = view instanceof TextView ? " " + ((TextView) view).getText() : "";
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			text += texts(((ViewGroup) view).getChildAt(i));
		}
		return text;
	}

	private static AlertDialog openDialog() {
		// Only the most recently created dialog is checked, and it counts only while it is
		// showing.
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		return dialog != null && dialog.isShowing() ? dialog : null;
	}

	/** What a finger can press on a dialog, as show numbers it: its list's items, then its buttons. */
	private static List<Object> choices(AlertDialog dialog) {
		List<Object> choices = new ArrayList<>();
		// List items come first, only when there is a list view; visible buttons follow in
		// neutral, negative, positive order.
		if (dialog.getListView() != null) {
			choices.addAll(Arrays.asList(shadowOf(dialog).getItems()));
		}
		for (int which : new int[] { AlertDialog.BUTTON_NEUTRAL, AlertDialog.BUTTON_NEGATIVE, AlertDialog.BUTTON_POSITIVE }) {
			Button button = dialog.getButton(which);
			if (button != null && button.getVisibility() == View.VISIBLE) {
				choices.add(button);
			}
		}
		return choices;
	}

	private static void choose(int n) {
		AlertDialog dialog = openDialog();
		if (dialog == null) {
			System.out.println("No dialog is open");
			return;
		}
		List<Object> choices = choices(dialog);
		// n is 1-based; with two items and one button, choose 3 clicks the button and choose 1
		// clicks item index 0 through clickOnItem.
		if (n < 1 || n > choices.size()) {
			System.out.println("The dialog has no choice " + n + " (it has " + choices.size() + ")");
		} else if (choices.get(n - 1) instanceof Button) {
			((Button) choices.get(n - 1)).performClick();
		} else {
			shadowOf(dialog).clickOnItem(n - 1);
		}
	}

	/**
	 * Prints only the direct children of parent.
	 */
	private static void print(String where, Actor parent, float left, float top) throws ReflectiveOperationException {
		for (Actor actor : parent.getChildren()) {
			float x = actor.getX() - left, y = actor.getY() - top;
			// An actor is printed if visible and overlapping the 800x480 screen; with the camera
			// at x 1000, an actor at 900 and 150 wide has x -100 and right edge 50, so it is
			// printed.
			if (actor.isVisible() && x < 800 && y < 480 && x + actor.getWidth() >= 0 && y + actor.getHeight() >= 0) {
				// Locale.US keeps the decimal point a dot, and label newlines are escaped so each
				// actor stays on one line.
				System.out.printf(Locale.US, "%s: %s %s%s at %.0f,%.0f size %.0fx%.0f alpha %.2f%s%n", where,
						actor.getClass().getSimpleName(), actor.getName() == null ? "-" : actor.getName(),
						actor instanceof SpriteActor ? image(((SpriteActor) actor).getTextureRegion()) : "", x, y,
						actor.getWidth(), actor.getHeight(), actor.getAlpha(),
						actor instanceof TextLabel ? " \"" + ((TextLabel) actor).getText().replace("\n", "\\n") + "\"" : "");
			}
		}
	}
}
