/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.opengl;

import android.graphics.BitmapFactory;

import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.utils.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;

/** An image from the assets, of which only the size is kept. */
public class Texture2D {
    private final float width, height;

    private Texture2D(float width, float height) {
        this.width = width;
        this.height = height;
    }

    /** Reads the asset and passes its bytes through the decoder set with Director.setResourceDecoder. */
    public static Texture2D make(String assetPath) {
        byte[] data;
        try (InputStream in = Director.getInstance().getContext().getAssets().open(assetPath)) {
            data = in.readAllBytes();
        } catch (IOException e) {
            throw new IllegalArgumentException("no asset " + assetPath, e);
        }
        ResourceDecoder decoder = Director.getResourceDecoder();
        if (decoder != null) data = decoder.decode(data);
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, bounds);
        return new Texture2D(bounds.outWidth, bounds.outHeight);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }
}
