package unnamed;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** What the game's parts share: the engine, the activity, the camera, the resources and services. */
public class ActivityHolder {
	public static ActivityHolder instance;

	public final Engine engine;
	public final Activity activity;
	public final Camera camera;
	public final Skin skin;
	public final IInAppBillingService billingService;
	public final ResourceManager resources = new ResourceManager();
	/** Runs posted work on the main looper, after the current frame. */
	public final Handler handler = new Handler(Looper.getMainLooper());

	private ActivityHolder(Engine engine, Activity activity, Camera camera, Skin skin,
			IInAppBillingService billingService) {
		this.engine = engine;
		this.activity = activity;
		this.camera = camera;
		this.skin = skin;
		this.billingService = billingService;
	}

	public static void init(Engine engine, Activity activity, Camera camera, Skin skin,
			IInAppBillingService billingService) {
		instance = new ActivityHolder(engine, activity, camera, skin, billingService);
	}
}
