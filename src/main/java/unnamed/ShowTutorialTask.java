package unnamed;

class ShowTutorialTask implements Runnable {

    final SteerTutorialScreen screen;

    ShowTutorialTask(SteerTutorialScreen screen) {
        this.screen = screen;
    }

    @Override
    public void run() {
        screen.game.setKeepScreenOn(true);
        screen.hud.attach((SceneEntity) screen.background);
        screen.hud.attach((SceneEntity) screen.leftSteerHint);
        screen.hud.attach((SceneEntity) screen.rightSteerHint);
        // Set only after all three attaches, so hideHints never detaches an entity that was never
        // attached.
        screen.hintsShown = true;
        fp backgroundShowSequence = new fp(
                new fc(1.5f, 0f, 0.66f),
                new fd(5f),
                new fc(1.5f, 0.66f, 0f));
        screen.background.addAction(backgroundShowSequence);
        screen.leftSteerHint.addAction(new fp(new fc(1.5f, 0f, 1f),
                new fd(5f), new fc(1.5f, 1f, 0f)));
        screen.rightSteerHint.addAction(new fp(new fc(1.5f, 0f, 1f),
                new fd(5f), new fc(1.5f, 1f, 0f)));
        // Only the background's sequence gets the listener.
        backgroundShowSequence.addListener(new ScreenLockListener(this));
    }
}
