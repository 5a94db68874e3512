/*
 * Posted by showTutorial, it adds the overlay and both steering hints to the HUD and sets
 * hintsShown so that hideHints will remove them. It then fades them in over 1.5 seconds, holds
 * them for 5 and fades them out over 1.5. The background peaks at 0.66 alpha and the hints at
 * full.
 */
package unnamed;

class ShowTutorialTask implements Runnable {

    final SteerTutorialScreen screen;

    ShowTutorialTask(SteerTutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.setKeepScreenOn(true);
        screen.hud.addActor(screen.background);
        screen.hud.addActor(screen.leftSteerHint);
        screen.hud.addActor(screen.rightSteerHint);
        screen.hintsShown = true;
        SequenceAction backgroundShowSequence = new SequenceAction(
                new ColorAction(1.5f, 0f, 0.66f),
                new DelayAction(5f),
                new ColorAction(1.5f, 0.66f, 0f));
        screen.background.addAction(backgroundShowSequence);
        screen.leftSteerHint.addAction(new SequenceAction(new ColorAction(1.5f, 0f, 1f),
                new DelayAction(5f), new ColorAction(1.5f, 1f, 0f)));
        screen.rightSteerHint.addAction(new SequenceAction(new ColorAction(1.5f, 0f, 1f),
                new DelayAction(5f), new ColorAction(1.5f, 1f, 0f)));
        // A ScreenLockListener built with this task is attached to the background's sequence.
        backgroundShowSequence.addListener(new ScreenLockListener(this));
    }
}
