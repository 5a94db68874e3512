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
    // Button 1 stops steering. Button 0 steers by screen half: left is -1, right is 1. Returning
    // false leaves the event unconsumed.
    if (event.getAction() == 1) controller.setDirection(0);
    else if (event.getAction() == 0) {
      if (x < controller.camera.getWidth() / 2) controller.setDirection(-1);
      else controller.setDirection(1);
    }
    return false;
  }

}
