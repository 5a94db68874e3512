/*
 * Owns the game's textures, fonts, sounds and music, and hands out texture regions by ResNames.
 * Textures are created per filename and cached in a map, either in loadAll or lazily in getRegion.
 * loadAll also builds every font and loads the sounds through the engine held in ActivityHolder,
 * so that holder must be set first.
 */
package unnamed;

import android.app.Activity;

import com.misania.gravityrun.ResNames;
import com.misania.gravityrun.Resource;

import java.io.IOException;
import java.util.HashMap;

import org.andengine.util.debug.Debug;

public class ResourceManager {

    /**
     * Five meteorite names, paired by index with the five outlines below.
     */
    public static final ResNames[] meteoriteNames = new ResNames[]{ResNames.METEORITE1,
            ResNames.METEORITE2, ResNames.METEORITE3, ResNames.METEORITE4, ResNames.METEORITE5};
    public static final int[][][] shapeOutlines = new int[][][]{
            {{74,4},{37,8},{21,21},{6,52},{1,72},{21,80},{30,97},{38,100},
                    {44,113},{56,114},{73,119},{89,110},{119,105},{124,81},{114,68},
                    {110,42},{105,20},
                    {88,5}},
            {{11,2},{2,10},{2,22},{10,29},{29,20},{22,12},{21,3}},
            {{32,2},{4,15},{2,31},{9,44},{19,48},{29,55},{49,45},{58,30},{46,21},{41,2}},
            {{29,2},{8,14},{10,26},{1,40},{20,60},{39,59},{63,49},{62,19},{52,8},{38,8},{33,3}},
            {{24,2},{14,20},{2,29},{5,44},{29,49},{41,60},{64,43},{67,15},{53,4}}
    };

    public OutlinedFont smallFont;
    public OutlinedFont mediumFont;
    public OutlinedFont largeFont;
    public OutlinedFont accentFont;

    public OutlinedFont bigFont;
    public OutlinedFont highlightFont;
    public OutlinedFont headerFont;
    public OutlinedFont subtitleFont;
    public OutlinedFont titleFont;

    // sounds
    public GameSound crashSound;
    public GameSound coinSound;

    // music
    public GameMusic backgroundMusic;

    /**
     * Empty as declared, so loadAll loads no textures up front and each one is loaded on its first
     * getRegion.
     */
    private ResNames[] preloadNames = new ResNames[0];

    /**
     * Keyed by filename, so ResNames sharing a filename share one Resource.
     */
    private HashMap<String, Resource> resources = new HashMap<String, Resource>();

    /**
     * Loads all of the resources in preloadNames.
     */
    public void loadAll() {
        long start = System.currentTimeMillis();
        for (int i = 0; i < this.preloadNames.length; i++) {
            this.loadResource(this.preloadNames[i]);
        }
        this.loadFonts();
        this.loadSounds();
        System.out.println("Loading all resources took " + (System.currentTimeMillis() - start) + " msecs");
    }

    /**
     * Creates a new Resource object and stores it.
     *
     * @param resName The ResName for the resource.
     */
    private void loadResource(ResNames resName) {
        // Textures with no options of their own fall back to BILINEAR.
        this.resources.put(resName.filename,
                new Resource(resName.filename,
                        resName.width,
                        resName.height,
                        (resName.textureOptions == null
                                ? TextureOptions.BILINEAR
                                : resName.textureOptions
                        )
                )
        );
    }

    /**
     * Returns the TextureRegion of the Resource requested.
     * If the resource has not yet been loaded it will load it.
     *
     * @param resName The ResName of the Resource.
     * @return the resource's TextureRegion.
     */
    public Texture getRegion(ResNames resName) {
        // Lazy load: the first request creates the Resource and later ones reuse it.
        if (!this.resources.containsKey(resName.filename)) {
            this.loadResource(resName);
        }
        return this.resources.get(resName.filename).getTextureRegion();
    }

    /**
     * Loads all of the sounds and the background music.
     */
    public void loadSounds() {
        SoundLoader.setAssetBasePath("mfx/");
        // Both sounds share one try, so a failure on the first leaves both unset. The music has
        // its own try, so it still loads.
        try {
            this.coinSound = SoundLoader.createFromAsset(ActivityHolder.instance.engine.getSoundManager(), ActivityHolder.instance.activity.getApplicationContext(), "coinPickup.ogg");
            this.crashSound = SoundLoader.createFromAsset(ActivityHolder.instance.engine.getSoundManager(), ActivityHolder.instance.activity.getApplicationContext(), "meteorCrash.ogg");
        } catch (final IOException e) {
            Debug.e(e);
        }

        MusicLoader.setAssetBasePath("mfx/");
        try {
            this.backgroundMusic = MusicLoader.createFromAsset(ActivityHolder.instance.engine.getMusicManager(), ActivityHolder.instance.activity.getApplicationContext(), "Winterfall.ogg");
            this.backgroundMusic.setLooping(true);
        } catch (final IOException e) {
            e.printStackTrace();
        }
    }

    public void loadFonts() {
        //FACE FONTS
        this.mediumFont = this.createFont(28, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, .66f, "pointfree.ttf");
        this.largeFont = this.createFont(36, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, .75f, "pointfree.ttf");
        this.smallFont = this.createFont(20, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, .33f, "pointfree.ttf");

        this.headerFont = this.createFont(32, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, 1, "soupofjustice.ttf");
        this.subtitleFont = this.createFont(24, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, .75f, "soupofjustice.ttf");
        // Its outline colour equals the text colour and its width is 0.
        this.titleFont = this.createFont(40, Color.WHITE_ARGB_PACKED_INT, Color.WHITE_ARGB_PACKED_INT, 0f, "soupofjustice.ttf");
        this.bigFont = this.createFont(44, Color.WHITE_ARGB_PACKED_INT, Color.BLACK_ARGB_PACKED_INT, 1.5f, "soupofjustice.ttf");

        this.accentFont = this.createFont(64, 0xFFFFB400, Color.BLACK_ARGB_PACKED_INT, 2f, "soupofjustice.ttf");
        this.highlightFont = this.createFont(64, 0xFF66C421, Color.BLACK_ARGB_PACKED_INT, 2f, "soupofjustice.ttf");

    }

    private OutlinedFont createFont(float size, int textColor, int lineColor, float lineWidth, String fontFile) {
        // The asset base path is static loader state, so it is set again on every call.
        FontLoader.setAssetBasePath("fonts/");
        final Engine mEngine = ActivityHolder.instance.engine;
        final Activity mContext = ActivityHolder.instance.activity;
        // Only sizes above 48 get a 512 atlas; here that means the two size-64 fonts, and all
        // others get 256.
        final int textureSize = size > 48 ? 512 : 256;
        final BitmapTextureAtlas fontTexture = new BitmapTextureAtlas(mEngine.getTextureManager(), textureSize, textureSize, TextureOptions.BILINEAR_PREMULTIPLYALPHA);
        fontTexture.load();
        final OutlinedFont font = FontLoader.createFromAsset(mEngine.getFontManager(), fontTexture, mContext.getAssets(), fontFile, size, true, textColor, lineWidth, lineColor);
        font.load();
        return font;
    }
}
