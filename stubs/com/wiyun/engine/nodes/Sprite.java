/* Stand-in for WiEngine, a game engine with native libraries: a scene graph with no rendering. */
package com.wiyun.engine.nodes;

import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.types.WYRect;

/** A sprite takes the size of its texture, or of the rectangle cut from it. */
public class Sprite extends Node {
    public static Sprite make(Texture2D texture) {
        return make(texture, WYRect.make(0, 0, texture.getWidth(), texture.getHeight()));
    }

    public static Sprite make(Texture2D texture, WYRect rect) {
        Sprite sprite = new Sprite();
        sprite.width = rect.width;
        sprite.height = rect.height;
        return sprite;
    }

    /** Drawing settings; nothing is drawn here. */
    public void setAlpha(int alpha) {
    }

    public void setDither(boolean dither) {
    }

    public void setBlend(boolean blend) {
    }
}
