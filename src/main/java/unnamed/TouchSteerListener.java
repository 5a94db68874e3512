package unnamed;

class TouchSteerListener implements TouchListener {
  final InputController controller;

  TouchSteerListener(InputController controller) {
    this.controller = controller;
  }

  @Override
  public boolean contains(float x, float y) {
    return true;
  }

  @Override
  public float[] convertSceneToLocalCoordinates(float x, float y) {
    // Screen coordinates are divided by the camera scale.
    return new float[] { x / controller.camera.getScale(),
        y / controller.camera.getScale() };
  }

  @Override
  public boolean onTouch(InputEvent event, float x, float y) {
    // Lifting the finger stops steering. A finger going down steers by screen half: left is -1,
    // right is 1. Returning false leaves the event unconsumed.
    if (event.getAction() == InputEvent.ACTION_UP) controller.setDirection(0);
    else if (event.getAction() == InputEvent.ACTION_DOWN) {
      if (x < controller.camera.getWidth() / 2) controller.setDirection(-1);
      else controller.setDirection(1);
    }
    return false;
  }

}
