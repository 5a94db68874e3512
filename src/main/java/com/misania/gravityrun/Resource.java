/*
 * Loads one image from the gfx asset folder into its own texture atlas of the given size, keeps
 * the region cut from the atlas origin, and can later unload that atlas.
 */
package com.misania.gravityrun;

import unnamed.ActivityHolder;
import unnamed.BitmapTextureAtlas;
import unnamed.BitmapTextureAtlasTextureRegionFactory;
import unnamed.TextureOptions;
import unnamed.Texture;

public class Resource {

    private BitmapTextureAtlas textureAtlas;
    private Texture textureRegion;

    public Resource(String textureName, int width, int height) {
        // The asset base path is shared static state, so it is reset to gfx/ on every construction
        // before the region is created.
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        // Needs ActivityHolder.instance to exist already, as set up through ActivityHolder.init in
        // GameActivity.onCreateResources.
        textureAtlas = new BitmapTextureAtlas(ActivityHolder.instance.engine.getTextureManager(), width, height, TextureOptions.DEFAULT);
        textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, ActivityHolder.instance.activity, textureName, 0, 0);
        textureAtlas.load();
    }

    public Resource(String textureName, int width, int height, TextureOptions options) {
        BitmapTextureAtlasTextureRegionFactory.setAssetBasePath("gfx/");
        textureAtlas = new BitmapTextureAtlas(ActivityHolder.instance.engine.getTextureManager(), width, height, options);
        textureRegion = BitmapTextureAtlasTextureRegionFactory.createFromAsset(textureAtlas, ActivityHolder.instance.activity, textureName, 0, 0);
        textureAtlas.load();
    }


    public Texture getTextureRegion() {
        return this.textureRegion;
    }

    public void unload() {
        textureAtlas.unload();
        // After unload, getTextureRegion returns null, so callers must not draw with this resource
        // again.
        textureRegion = null;
    }
}
