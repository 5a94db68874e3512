package unnamed;

import java.util.ArrayList;

/** The bindings of a physics world; a binding's key is its actor. */
public class BindingList extends ArrayList<BodyBinding> {
	/** The binding of this actor, or null when it has none. */
	public BodyBinding findBinding(Actor actor) {
		for (BodyBinding binding : this) {
			if (binding.getActor() == actor) {
				return binding;
			}
		}
		return null;
	}
}
