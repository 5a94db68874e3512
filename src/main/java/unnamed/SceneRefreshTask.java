package unnamed;

import com.misania.gravityrun.GameActivity;

class SceneRefreshTask implements Runnable {

    final AdFreeRewardTask parentTask;

    SceneRefreshTask(AdFreeRewardTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public void run() {
        if (GameActivity.getGameScene(parentTask.gameActivity).exit() instanceof MenuContainerScene) {
            ((MenuContainerScene) GameActivity.getGameScene(parentTask.gameActivity).exit()).refresh();
        }
    }

}
