package unnamed;

/** An actor with no size of its own that holds others. */
public class ActorGroup extends Actor {
}
