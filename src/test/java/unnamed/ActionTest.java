/*
 * Checks action timing against Signal's rules: a sequence run over the game's frames and a
 * hand-run sequence passing leftover time on, a repeat restarting its action, a parallel finishing
 * with its last child, and copies keeping settings but not progress. The Told listener counts
 * start and finish calls.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ActionTest extends GameTest {
	/**
	 * Counts each start and finish call so a test can check each happens exactly once.
	 */
	static class Told implements SignalListener<Actor> {
		int started, finished;

		@Override
		public void onStarted(Signal<Actor> signal, Actor target) {
			started++;
		}

		@Override
		public void onFinished(Signal<Actor> signal, Actor target) {
			finished++;
		}
	}

	/**
	 * Returns the same action so listeners can be added inline while building a sequence.
	 */
	static <T extends Signal<Actor>> T told(T action, Told listener) {
		action.addListener(listener);
		return action;
	}

	/** On the running game's stage a delay keeps the alpha, then the fade runs to exactly its end, each told once. */
	@Test
	public void sequenceRunsOverTheEnginesFrames() {
		start();
		Told delay = new Told(), fade = new Told();
		Actor actor = new Actor(0, 0, 10, 10);
		actor.addAction(new SequenceAction(told(new DelayAction(0.5f), delay),
				told(new ColorAction(0.5f, 1, 0.2f, CosineEasing.getInstance()), fade)));
		game.addActor(actor);
		// At 0.3 s only the 0.5 s delay has run, so the fade hasn't started and alpha is
		// unchanged.
		waitSeconds(0.3f);
		assertEquals(1, actor.getAlpha(), 0);
		assertEquals(1, delay.started);
		assertEquals(0, fade.started);
		waitSeconds(0.45f);
		assertTrue(actor.getAlpha() > 0.2f && actor.getAlpha() < 1);
		assertEquals(1, delay.finished);
		assertEquals(1, fade.started);
		assertEquals(0, fade.finished);
		// Once done, ValueAction yields the exact end value, so 0.2 is compared with no tolerance.
		waitSeconds(0.5f);
		assertEquals(0.2f, actor.getAlpha(), 0);
		assertEquals(1, fade.started);
		assertEquals(1, fade.finished);
	}

	/** A sequence hands each step the time the one before left over, and reports the time it used. */
	@Test
	public void sequenceHandsOnLeftoverTime() {
		Actor actor = new Actor();
		SequenceAction sequence = new SequenceAction(new DelayAction(0.5f), new ColorAction(1, 0, 1),
				new ColorAction(1, 1, 0.5f));
		// The delay uses 0.5 of the 1 s and the first tween the other 0.5, so all of it is used
		// and alpha is 0.5.
		assertEquals(1, sequence.update(1, actor), 1e-6f);
		assertEquals(0.5f, actor.getAlpha(), 1e-6f);
		// The first tween ends with 0.5, and the second, from 1 to 0.5, runs half way: 0.75.
		sequence.update(1, actor);
		assertEquals(0.75f, actor.getAlpha(), 1e-6f);
		// Only 0.5 s of the last tween remains, so just 0.5 of the 5 s is used.
		assertEquals(0.5f, sequence.update(5, actor), 1e-6f);
		assertTrue(sequence.isFinished());
		assertEquals(0.5f, actor.getAlpha(), 0);
	}

	/** Repeat restarts its action forever; parallel actions finish only when all have. */
	@Test
	public void repeatAndParallel() {
		Actor actor = new Actor();
		Told inner = new Told();
		RepeatAction repeat = new RepeatAction(told(new ColorAction(1, 0, 1), inner));
		// 2.5 s runs the 1 s action twice through and half a third time: three starts, two
		// finishes, alpha 0.5.
		repeat.update(2.5f, actor);
		assertEquals(0.5f, actor.getAlpha(), 1e-6f);
		assertEquals(3, inner.started);
		assertEquals(2, inner.finished);
		repeat.update(100, actor);
		assertFalse(repeat.isFinished());

		ParallelModifier both = new ParallelModifier(new ColorAction(1, 0, 1), new ScaleAction(2, 1, 3));
		// At 1.5 s the 1 s tween has ended at 1 while the 2 s scale from 1 to 3 is at 2.5.
		both.update(1.5f, actor);
		assertFalse(both.isFinished());
		assertEquals(1, actor.getAlpha(), 0);
		assertEquals(2.5f, actor.getScale(), 1e-6f);
		both.update(1, actor);
		assertTrue(both.isFinished());
		assertEquals(3, actor.getScale(), 0);
	}

	/** createAction copies duration, values and easing but none of the state; x and y scale tween apart. */
	@Test
	public void copiesEasingAndScaleAxes() {
		Actor done = new Actor(), fresh = new Actor();
		ColorAction original = new ColorAction(1, 0, 1, CosineEasing.getInstance());
		original.update(1, done);
		ColorAction copy = original.createAction();
		assertFalse(copy.isFinished());
		copy.update(0.25f, fresh);
		// The test expects the copy's cosine easing at a quarter of its time to give (1 -
		// cos(pi/4))/2, showing it kept the easing and started from zero.
		assertEquals((1 - Math.cos(Math.PI / 4)) / 2, fresh.getAlpha(), 1e-5);
		assertTrue(original.isFinished());
		assertEquals(1, done.getAlpha(), 0);
		assertEquals(1, CosineEasing.getInstance().ease(0.7f, 0.7f), 0);

		// x scale goes from 1 to 3 and y from 2 to 0 over 1 s: 2 and 1 half way, then exactly 3
		// and 0.
		ScaleAction scale = new ScaleAction(1, 1, 3, 2, 0);
		scale.update(0.5f, fresh);
		assertEquals(2, fresh.getScaleX(), 1e-6f);
		assertEquals(1, fresh.getScaleY(), 1e-6f);
		scale.update(0.5f, fresh);
		assertEquals(3, fresh.getScaleX(), 0);
		assertEquals(0, fresh.getScaleY(), 0);
	}
}
