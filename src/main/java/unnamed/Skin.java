package unnamed;

/**
 * The renderer's buffer manager that every actor is built with. There is no GL here, so it holds
 * nothing.
 */
public class Skin {
}
