/*
 * Signal listener that asks the parent stage to switch to the menu scene once the watched signal
 * finishes; the start event does nothing.
 */
package unnamed;

import com.misania.gravityrun.scenes.ChildScene;

class GoToMenuOnFinish implements SignalListener {
	final MenuScene menu;

	GoToMenuOnFinish(MenuScene menu) {
		this.menu = menu;
	}

	/**
	 * Raw-typed bridge that casts the item to Actor and forwards it to the typed overload.
	 */
	@Override
	public void onFinished(Signal signal, Object item) {
		onFinished(signal, (Actor) item);
	}

	@Override
	public void onStarted(Signal signal, Object item) {
		onStarted(signal, (Actor) item);
	}

	public void onStarted(Signal<Actor> signal, Actor item) {
	}

	public void onFinished(Signal<Actor> signal, Actor item) {
		// switch scene for real
		menu.parent.switchScene(ChildScene.Scenes.MENU_SCENE);
	}
}
