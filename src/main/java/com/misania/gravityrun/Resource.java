package com.misania.gravityrun;

import unnamed.ActivityHolder;
import unnamed.BitmapTextureAtlas;
import unnamed.BitmapTextureAtlasTextureRegionFactory;
import unnamed.TextureOptions;
import unnamed.jv;

public class Resource {

    private BitmapTextureAtlas textureAtlas;
    private jv textureRegion;

    public Resource(String textureName, int width, int height) {
        BitmapTextureAtlasTextureRegionFactory.a("gfx/");
        textureAtlas = new BitmapTextureAtlas(ActivityHolder.instance.engine.i(), width, height, TextureOptions.a);
        textureRegion = BitmapTextureAtlasTextureRegionFactory.a(textureAtlas, ActivityHolder.instance.activity, textureName, 0, 0);
        textureAtlas.f();
    }

    public Resource(String textureName, int width, int height, TextureOptions options) {
        BitmapTextureAtlasTextureRegionFactory.a("gfx/");
        textureAtlas = new BitmapTextureAtlas(ActivityHolder.instance.engine.i(), width, height, options);
        textureRegion = BitmapTextureAtlasTextureRegionFactory.a(textureAtlas, ActivityHolder.instance.activity, textureName, 0, 0);
        textureAtlas.f();
    }


    public jv getTextureRegion() {
        return this.textureRegion;
    }

    public void unload() {
        textureAtlas.j();
        textureRegion = null;
    }
}
