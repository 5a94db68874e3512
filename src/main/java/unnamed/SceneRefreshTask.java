/*
 * On the engine update thread, refreshes the current scene only if it is a MenuContainerScene;
 * otherwise does nothing.
 */
package unnamed;

class SceneRefreshTask implements Runnable {

    final AdFreeRewardTask parentTask;

    SceneRefreshTask(AdFreeRewardTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        if (parentTask.gameActivity.getGameScene().getCurrentScene() instanceof MenuContainerScene) {
            ((MenuContainerScene) parentTask.gameActivity.getGameScene().getCurrentScene()).refresh();
        }
    }

}
