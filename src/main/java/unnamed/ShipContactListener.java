package unnamed;

import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;

class ShipContactListener implements ContactListener {
    final GameScene scene;

    ShipContactListener(GameScene scene) {
        this.scene = scene;
    }
	
	@Override
	public void beginContact(Contact contact) {	
	}

	// stop the slow motion effect when the ship leaves a planet, ship, crystal or moon
	@Override
	public void endContact(Contact contact) {
		// Every body must carry non-null user data here, or equals throws.
		Object body1UserData = contact.getFixtureA().getBody().getUserData();
		Object body2UserData = contact.getFixtureB().getBody().getUserData();
		// Tags are matched with the ship on either fixture.
		String[] slowMoObjects = {"planet", "ship", "crystal", "moon"};
		for (String slowMoObject : slowMoObjects) {
			if ((body1UserData.equals("ship") && body2UserData.equals(slowMoObject)) || (body2UserData.equals("ship") && body1UserData.equals(slowMoObject))) {
				// Leaving any one of these turns slow motion off, even while another contact
				// remains.
				scene.gameWorld.setSlowMotion(false);
				break;
			}
		}
	}

	@Override
	public void preSolve(Contact contact, Manifold oldManifold) {
	}

	// make sure that simulation time lowers when the ship hits a planet, another ship, a crystal or a moon
	@Override
	public void postSolve(Contact contact, ContactImpulse impulse) {
		Object body1UserData = contact.getFixtureA().getBody().getUserData();
		Object body2UserData = contact.getFixtureB().getBody().getUserData();
		boolean sloMoEffect = false;
		String[] slowMoObjects = {"planet", "ship", "crystal", "moon"};
		for (String slowMoObject : slowMoObjects) {
			if ((body1UserData.equals("ship") && body2UserData.equals(slowMoObject)) || (body2UserData.equals("ship") && body1UserData.equals(slowMoObject))) {
				scene.gameWorld.setSlowMotion(true);
				sloMoEffect = true;
				break;
			}
		}
		// Crash check only for a slow-motion pair that is touching, when the first contact point's
		// normal impulse exceeds 33.
		if (sloMoEffect && contact.isTouching() && impulse.getNormalImpulses()[0] > 33) {
			// crash sounds on high impulse
			scene.app.resources.crashSound.play();
			scene.gameWorld.checkCrash();
		}
	}
}
