/*
 * Object pool of text labels created with the medium font and four spaces of text. Recycling hands
 * a label to the base pool, then resets it and clears its actions.
 */
package unnamed;

final class TextPool extends ObjectPool {
	@Override
	public void recycle(Object item) {
        resetTextBox((TextLabel) item);
    }

	@Override
	protected Object allocate() {
        return createTextBox();
    }
    
    protected TextLabel createTextBox() {
        return new TextLabel(0f, 0f, ActivityHolder.instance.resources.mediumFont, "    ", ActivityHolder.instance.skin);
    }

    public synchronized void resetTextBox(TextLabel textLabel) {
        super.recycle(textLabel);
        textLabel.reset();
        textLabel.clearActions();
	}
}
