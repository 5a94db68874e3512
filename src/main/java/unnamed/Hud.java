package unnamed;

/** The stage the camera shows over the scene, in the camera's own coordinates. */
public class Hud extends Stage {
}
