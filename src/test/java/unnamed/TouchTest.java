/*
 * Tests touch dispatch and hit testing. Areas built by `area` write each finger-down, in their own
 * coordinates, to `touched`. The first test registers HUD and scene areas in a set order and reads
 * the log to see which got the tap. It also checks that the camera centres on a chased actor. The
 * second test checks `Actor.contains` under scale, rotation and a parent offset.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;

public class TouchTest extends GameTest {
	private final List<String> touched = new ArrayList<String>();

	/** An area that logs where a finger went down on it, in its own coordinates. */
	private Actor area(final String name, float x, float y, final boolean consume, final Runnable then) {
		// Each area is 200x200; `then` runs on every event, not only down, and `consume` decides
		// whether dispatch stops here.
		return new Actor(x, y, 200, 200) {
			@Override
			public boolean onTouch(InputEvent event, float localX, float localY) {
				if (event.isActionDown()) {
					touched.add(name + " " + Math.round(localX) + "," + Math.round(localY));
				}
				if (then != null) {
					then.run();
				}
				return consume;
			}
		};
	}

	/** The HUD takes touches in screen coordinates before the scene, which gets them through the camera. */
	@Test
	public void touchesReachHudThenSceneUntilConsumed() {
		start();
		Camera camera = ActivityHolder.instance.camera;
		Actor chased = new Actor(900, 400, 200, 100);
		camera.setChaseEntity(chased);
		waitSeconds(0.05f);
		// The chase centres the camera on the actor's middle: 900+200/2 = 1000 and 400+100/2 =
		// 450.
		assertEquals(1000, camera.getCenterX(), 0);
		assertEquals(450, camera.getCenterY(), 0);

		Hud hud = camera.getHud();
		// A HUD area at 0,0 gets the screen point unchanged, so the tap at 100,50 logs "hud
		// 100,50".
		hud.registerTouchArea(area("hud", 0, 0, false, null));
		final Actor skipped = area("skipped", 600, 210, false, null);
		// Unregistering `skipped` during dispatch means it never logs this tap.
		game.registerTouchArea(area("first", 600, 210, false, new Runnable() {
			@Override
			public void run() {
				game.unregisterTouchArea(skipped);
			}
		}));
		game.registerTouchArea(skipped);
		// The tap maps to the scene point 700,260, which lies outside this area's x range of 1000
		// to 1200.
		game.registerTouchArea(area("outside", 1000, 210, true, null));
		game.registerTouchArea(area("consumer", 650, 250, true, null));
		// This area is never reached, because "consumer" (at 650,250, logging 50,10) takes the tap
		// first.
		game.registerTouchArea(area("after", 600, 210, true, null));
		tap(100, 50);
		assertEquals(Arrays.asList("hud 100,50", "first 100,50", "consumer 50,10"), touched);

		touched.clear();
		// Takes the tap at local 50,50 and consumes it, so no scene area sees it.
		hud.registerTouchArea(area("hudConsumer", 50, 0, true, null));
		tap(100, 50);
		assertEquals(Arrays.asList("hud 100,50", "hudConsumer 50,50"), touched);

		chased.setPosition(0, 0);
		waitSeconds(0.05f);
		assertEquals(100, camera.getCenterX(), 0);
		// After a reset, moving the actor no longer moves the camera, which stays at 400,240.
		camera.reset();
		chased.setPosition(900, 400);
		waitSeconds(0.05f);
		assertEquals(400, camera.getCenterX(), 0);
		assertEquals(240, camera.getCenterY(), 0);
	}

	/** Hit tests undo the parent's offset and the actor's scale and rotation about its origin. */
	@Test
	public void containsHitTestsTransformedBounds() {
		// The box spans 100 to 200 in x and 100 to 150 in y, with its middle at 150,125.
		Actor box = new Actor(100, 100, 100, 50);
		assertTrue(box.contains(110, 110));
		// Scaling by half about the middle leaves 125 to 175 in x and 112.5 to 137.5 in y.
		box.setScale(0.5f);
		assertFalse(box.contains(110, 110));
		assertTrue(box.contains(130, 115));
		box.setScale(1);
		// Turning 90 degrees about the middle gives 125 to 175 in x and 75 to 175 in y.
		box.setRotation(90);
		assertTrue(box.contains(150, 170));
		assertFalse(box.contains(110, 125));
		box.setRotation(0);
		Actor parent = new Actor(1000, 0, 0, 0);
		// Under a parent at 1000,0 the box is tested at 1100 to 1200 in x.
		parent.addActor(box);
		assertFalse(box.contains(110, 110));
		assertTrue(box.contains(1110, 110));
	}
}
