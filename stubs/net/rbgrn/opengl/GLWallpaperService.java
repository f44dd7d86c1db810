/*
 * Stand-in for GLWallpaperService, a GL live-wallpaper library: a plain stand-in with no GL thread.
 * Its GLEngine keeps the renderer and calls onResume/onPause when the wallpaper is shown or hidden.
 */
package net.rbgrn.opengl;

import android.opengl.GLSurfaceView;
import android.service.wallpaper.WallpaperService;

public abstract class GLWallpaperService extends WallpaperService {
    public class GLEngine extends Engine {
        private GLSurfaceView.Renderer renderer;

        public void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
        }

        @Override
        public void onVisibilityChanged(boolean visible) {
            if (visible) {
                onResume();
            } else {
                onPause();
            }
        }

        public void onResume() {
        }

        public void onPause() {
        }
    }
}
