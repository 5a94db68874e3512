/*
 * Hosts the game inside an Android layout: it sizes an 800-wide landscape camera to the device's
 * aspect ratio, builds the engine, loads player data and textures, creates the GravityRunGame
 * scene and opens the launcher scene. At creation it also binds to the Play in-app billing
 * service. Once the scene is populated it asks that service for owned items, and completed
 * purchase flows arrive through onActivityResult. Both paths turn a product id into a star count
 * and hand the purchase token to a background AdFreeRewardTask, while pause and resume keep
 * background music and Swarm activity in step with the activity.
 */
package com.misania.gravityrun;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.Display;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.google.ads.AdView;
import com.misania.gravityrun.playerdata.PlayerData;
import com.misania.gravityrun.playerdata.Settings;
import com.misania.gravityrun.scenes.ChildScene.Scenes;
import com.swarmconnect.Swarm;

import java.util.ArrayList;

import org.andengine.engine.options.ScreenOrientation;
import org.andengine.engine.options.WakeLockOptions;
import org.andengine.ui.activity.LayoutGameActivity;
import org.andengine.util.debug.Debug;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActivityHolder;
import unnamed.AdFreeRewardTask;
import unnamed.BillingServiceConnection;
import unnamed.Camera;
import unnamed.Engine;
import unnamed.EngineOptions;
import unnamed.GravityRunGame;
import unnamed.IInAppBillingService;
import unnamed.OnCreateResourcesCallback;
import unnamed.OnCreateSceneCallback;
import unnamed.OnPopulateSceneCallback;
import unnamed.RatioResolutionPolicy;
import unnamed.ShowAdRunnable;
import unnamed.Stage;
import unnamed.SwarmManager;

public class GameActivity extends LayoutGameActivity {

    /**
     * Kept so that onDestroy unbinds the same connection that onCreate bound.
     */
    private ServiceConnection billingConnection;

    public IInAppBillingService getBillingService() {
        return this.billingService;
    }

    public void setBillingService(IInAppBillingService service) {
        this.billingService = service;
    }

    /**
     * Stays null until setBillingService is called; checkPurchases and ActivityHolder.init each
     * read whatever value it holds at that moment.
     */
    private IInAppBillingService billingService;
    private GravityRunGame gameScene;

    private ActivityHolder gameContext;
    private Camera camera;

    /**
     * The camera is always 800 units wide; h starts at 480, but onCreateEngineOptions replaces it
     * with a height that matches the screen's aspect ratio.
     */
    private int w = 800;
    private int h = 480;

    public GravityRunGame getGameScene() {
        return this.gameScene;
    }

    public Engine getEngine() {
        return this.mEngine;
    }

    // ************* Engine Setup *******************

    @Override
    public EngineOptions onCreateEngineOptions() {
        final Display display = ((WindowManager)getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        int screenWidth = display.getWidth();
        int screenHeight = display.getHeight();

        // Scales the screen height by the same factor that maps the screen width to 800. For
        // example, a 1280x720 display gives coef 0.625 and h 450, so the camera keeps the
        // display's shape.
        float coef = ((float)w)/screenWidth;
        h = (int) (screenHeight*coef);

        camera = new Camera(0, 0, w, h);
        EngineOptions options = new EngineOptions(true, ScreenOrientation.LANDSCAPE_SENSOR, new RatioResolutionPolicy(w, h), camera);

        options.getAudioOptions().setNeedsSound(true).setNeedsMusic(true);
        options.setWakeLockOptions(WakeLockOptions.SCREEN_ON);
        return options;
    }

    @Override
    public Engine onCreateEngine(EngineOptions pEngineOptions) {
        return new Engine(pEngineOptions, 120);
    }

    // ********** Key handling *****************

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key events reach the scene only after onCreateScene has created it; before that they are
        // reported as unhandled.
        return gameScene != null && gameScene.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return gameScene != null && gameScene.onKeyDown(keyCode, event);
    }

    // ***************** Resources *****************

    @Override
    public void onCreateResources(OnCreateResourcesCallback pOnCreateResourcesCallback) {
        // Builds the shared holder from the engine, activity, camera, buffer manager and the
        // current billing service, which is null if the service has not connected yet; later code
        // reaches these through ActivityHolder.instance.
        ActivityHolder.init(this.mEngine, this, this.camera, this.getVertexBufferObjectManager(), this.billingService);
        this.gameContext = ActivityHolder.instance;

        // Player data must be loaded before any setting is read, here and in onCreateScene and
        // onPopulateScene.
        PlayerData pdata = PlayerData.getInstance();
        pdata.load();
        pdata.save();

        // The ad view lives in the layout from getLayoutID; ShowAdRunnable goes through
        // runOnUiThread because Android views may only be changed on the UI thread.
        if (!pdata.getSetting(Settings.AD_FREE)) {
            AdView view = findViewById(R.id.ads);
            runOnUiThread(new ShowAdRunnable(this, view));
        }

        gameContext.resources.loadAll();
        // Every resource is loaded before the engine is told that this step has finished.
        pOnCreateResourcesCallback.onCreateResourcesFinished();
    }

    // ***************** Scene *******************

    @Override
    public void onCreateScene(OnCreateSceneCallback pOnCreateSceneCallback) {
        this.gameScene = new GravityRunGame();
        // The SOUNDS setting switches music and sound effects together: true gives full volume
        // 1.0, and false mutes both with 0.0.
        this.mEngine.getMusicManager().setMasterVolume(PlayerData.getInstance().getSetting(Settings.SOUNDS) ? 1.0F : 0.0F);
        this.mEngine.getSoundManager().setMasterVolume(PlayerData.getInstance().getSetting(Settings.SOUNDS) ? 1.0F : 0.0F);
        pOnCreateSceneCallback.onCreateSceneFinished(this.gameScene);
    }

    // ***************** Populate Scene *******************

    @Override
    public void onPopulateScene(Stage pScene, OnPopulateSceneCallback pOnPopulateSceneCallback) {
        // init runs before the first switchScene, so the launcher scene opens on a game scene that
        // is already initialised.
        this.gameScene.init();
        this.gameScene.switchScene(Scenes.LAUNCHER_SCENE);

        if (PlayerData.getInstance().getSetting(Settings.SWARM_AUTO_LOGIN)) {
            SwarmManager.getInstance().init();
        }
        // Owned items are checked only if the billing service connected before this point;
        // otherwise checkPurchases just logs an error.
        this.checkPurchases();
        pOnPopulateSceneCallback.onPopulateSceneFinished();
    }

    @Override
    public void onCreate(Bundle state) {
        super.onCreate(state);
        Swarm.setActive(this);
        billingConnection = new BillingServiceConnection(this);
        // Binds to the Play Store billing service by explicit package. BIND_AUTO_CREATE starts the
        // service if needed, and the connection object is called back once the bind completes.
        bindService(new Intent("com.android.vending.billing.InAppBillingService.BIND").setPackage("com.android.vending"), billingConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1001 is handled, and only a RESULT_OK outcome leads to a reward. The
        // purchase JSON supplies productId and purchaseToken, and malformed JSON is logged and
        // dropped.
        if (requestCode == 1001) {
            String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
            if (resultCode == Activity.RESULT_OK) {
                try {
                    JSONObject jo = new JSONObject(purchaseData);
                    String sku = jo.getString("productId");
                    String purchaseToken = jo.getString("purchaseToken");
                    int stars = getStarsForProduct(sku);
                    submitPurchase(purchaseToken, stars);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Maps a product id to stars through two parallel arrays that must keep the same length and
     * order. For example, gravityrun_100000_stars matches index 1 and returns 100000, while an
     * unknown id returns 0.
     */
    public int getStarsForProduct(String productId) {
        String[] productIds = {"gravityrun_25000_stars", "gravityrun_100000_stars", "gravityrun_250000_stars", "gravityrun_750000_stars"};
        int[] amounts = {25000, 100000, 250000, 750000};
        int stars = 0;
        for (int i=0;i<productIds.length;i++) {
            if (productId.equals(productIds[i])) {
                stars = amounts[i];
                break;
            }
        }
        return stars;
    }

    private void checkPurchases() {
        if (billingService == null) {
            Debug.e("Billing service null checkPurchases()");
        } else {
            Bundle ownedItems = null;
            try {
                // Asks for owned in-app items with billing API version 3; a RemoteException leaves
                // ownedItems null, so nothing is submitted.
                ownedItems = billingService.getPurchases(3, getPackageName(), "inapp", null);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
            // A RESPONSE_CODE of 0 is the billing API's success code, and the two lists are read
            // only in that case.
            if (ownedItems != null && ownedItems.getInt("RESPONSE_CODE") == 0) {
                ArrayList<String> ownedSkus = ownedItems.getStringArrayList("INAPP_PURCHASE_ITEM_LIST");
                ArrayList<String> purchaseDataList = ownedItems.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                Debug.d("purchaseDataList.size() = " + purchaseDataList.size());
                // The SKU list and the purchase data list are read at the same index i, so entry i
                // of each describes the same purchase; each owned item is submitted again on every
                // call.
                for (int i=0;i<purchaseDataList.size();i++) {
                    String purchaseData = purchaseDataList.get(i);
                    String sku = ownedSkus.get(i);
                    try {
                        JSONObject jo = new JSONObject(purchaseData);
                        String purchaseToken = jo.getString("purchaseToken");

                        int stars = getStarsForProduct(sku);
                        submitPurchase(purchaseToken, stars);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Each purchase gets its own thread, so the reward task runs off the calling thread and this
     * method returns at once.
     */
    private void submitPurchase(String purchaseToken, int stars) {
        AdFreeRewardTask adTask = new AdFreeRewardTask(this, purchaseToken, this, stars);
        new Thread(adTask).start();
    }

    @Override
    public void onResume() {
        super.onResume();
        // gameContext is null until onCreateResources runs, so a resume before then skips the
        // music; after that, paused background music is restarted.
        if (gameContext != null && !ActivityHolder.instance.resources.backgroundMusic.isPlaying()) {
            ActivityHolder.instance.resources.backgroundMusic.resume();
        }
        Swarm.setActive(this);
    }

    @Override protected void onDestroy() {
        super.onDestroy();
        if (billingConnection != null) this.unbindService(billingConnection);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Mirrors onResume: music that is playing is paused, and Swarm is told the activity is no
        // longer active.
        if (gameContext != null && ActivityHolder.instance.resources.backgroundMusic.isPlaying()) {
            ActivityHolder.instance.resources.backgroundMusic.pause();
        }
        Swarm.setInactive(this);
    }

    /**
     * This layout must contain the render surface with id andengineSurface and the ad view with id
     * ads that onCreateResources uses.
     */
    @Override protected int getLayoutID() {
        return R.layout.game_layout;
    }

    @Override protected int getRenderSurfaceViewID() {
        return R.id.andengineSurface;
    }
}
