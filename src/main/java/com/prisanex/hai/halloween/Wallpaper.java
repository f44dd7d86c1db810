/*
 * Runs an animated Halloween live wallpaper drawn with the WiEngine OpenGL scene graph on top of
 * GLWallpaperService. onCreateEngine loads preferences, screen size and sound samples into static
 * fields. Every SnowEngine drives one shared Director, and only the first live engine builds a
 * scene holding MyLayer. Home-screen scrolling moves the background and grass sprites through
 * setBgSpritePosition. Touches go to the engine's EventDispatcher, which calls
 * MyLayer.wyTouchesBegan to animate sprites and play sounds. An orientation change records the new
 * dimensions and sets openSetting, so the next onResume rebuilds the layer for the new size.
 */
package com.prisanex.hai.halloween;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;
import android.media.SoundPool;
import android.preference.PreferenceManager;
import android.service.wallpaper.WallpaperService;
import android.util.DisplayMetrics;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import com.wiyun.engine.actions.Blink;
import com.wiyun.engine.actions.FadeOut;
import com.wiyun.engine.actions.IntervalAction;
import com.wiyun.engine.actions.MoveTo;
import com.wiyun.engine.actions.RepeatForever;
import com.wiyun.engine.actions.RotateTo;
import com.wiyun.engine.actions.ScaleTo;
import com.wiyun.engine.actions.Sequence;
import com.wiyun.engine.events.EventDispatcher;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Layer;
import com.wiyun.engine.nodes.Scene;
import com.wiyun.engine.nodes.Sprite;
import com.wiyun.engine.opengl.Texture2D;
import com.wiyun.engine.particle.ParticleSystem;
import com.wiyun.engine.types.WYPoint;
import com.wiyun.engine.types.WYRect;
import com.wiyun.engine.utils.ResourceDecoder;

import java.util.HashMap;

import net.rbgrn.opengl.GLWallpaperService;

public class Wallpaper extends GLWallpaperService {
	/**
	 * Keys into soundMap, under which onCreateEngine loads the samples.
	 */
	public static final int S1_CONST = 1;
	public static final int S2_CONST = 2;
	public static final int S3_CONST = 3;
	public static final int S4_CONST = 4;
	public static final int S5_CONST = 5;
	public static final int S6_CONST = 6;
	public static final int S7_CONST = 7;
	
	static {
		// Both native libraries must be loaded before any WiEngine class is used, so they load
		// when this class is first initialized.
		System.loadLibrary("wiengine");
		System.loadLibrary("wiengine_binding");
	}

	/**
	 * One engine per wallpaper instance; the system can run several at once, such as a preview
	 * beside the active wallpaper, and all of them drive the single shared Director.
	 */
	class SnowEngine extends GLEngine {
		private EventDispatcher mDispatcher;
		private GestureDetector mGestureDetector;

		/**
		 * Binds the shared Director as this engine's GL renderer and sends gestures to the
		 * EventDispatcher. The scene is built only when sRefCount is zero, so a second engine
		 * reuses the running scene instead of replacing it; every call then increments the count
		 * that onDestroy decrements.
		 */
		@SuppressWarnings("deprecation")
		@Override
		public void onCreate(SurfaceHolder surfaceHolder) {
			super.onCreate(surfaceHolder);

			director = Director.getInstance();
			
			Director.setDefaultInDensity(1.5f);

			director.attachContext(Wallpaper.this);
			setRenderer(director);
			mDispatcher = EventDispatcher.getInstance();
			mGestureDetector = new GestureDetector(Wallpaper.this,
					mDispatcher);
			mGestureDetector.setIsLongpressEnabled(true);

			 setTouchEventsEnabled(true);
			 if(sRefCount == 0){
				 Scene scene = Scene.make();
				 scene.addChild(new MyLayer());
				 director.runWithScene(scene);
			 }
			 sRefCount++;
		}

		@Override
		public void onResume() {
			// Resumes the Director before the base class. If openSetting was raised, the running
			// layer stops listening to the Director, and a new MyLayer recomputes scaling from the
			// current widthSize and heightSize and replaces the running scene; the flag is cleared
			// first, so each change causes one rebuild.
			Director.getInstance().resume();
			if(openSetting == true){
				openSetting = false;
				director.removeLifecycleListener((MyLayer) director.getRunningScene().getChild(0));
				Scene scene = Scene.make();
				scene.addChild(new MyLayer());
				director.replaceScene(scene);
			}
			super.onResume();
		}

		@Override
		public void onPause() {
			Director.getInstance().pause();
			super.onPause();
		}
		
		@Override
		public void onDestroy() {
			
			// Only the last remaining engine (count 1 or less) releases the SoundPool and ends the
			// Director; earlier engines just decrement, so the shared scene survives while another
			// engine uses it. Resetting to zero lets a later onCreate build the scene again.
			if (sRefCount <= 1) {
				if (mSound != null) {
					mSound.release();
					mSound = null;
				}
				Director.getInstance().end();
				sRefCount = 0;
			} else {
				sRefCount--;
			}
			
			super.onDestroy();
		}

		@Override
		public void onOffsetsChanged(float xOffset, float yOffset,
				float xOffsetStep, float yOffsetStep, int xPixelOffset,
				int yPixelOffset) {
			super.onOffsetsChanged(xOffset, yOffset, xOffsetStep, yOffsetStep,
					xPixelOffset, yPixelOffset);
			// scrollOffset must be stored first: setBgSpritePosition reads it instead of its
			// argument, and MyLayer's constructor reuses it so a rebuilt layer starts at the
			// current scroll position.
			scrollOffset = xOffset;
			setBgSpritePosition(xOffset);
		}

		@Override
		public void onTouchEvent(MotionEvent event) {
			// The gesture detector gets the original event and the dispatcher gets a copy.
			mGestureDetector.onTouchEvent(event);
			MotionEvent e = MotionEvent.obtain(event);
			switch (e.getAction()) {
			case MotionEvent.ACTION_DOWN:
				mDispatcher.touchesBegan(e);
				break;
			case MotionEvent.ACTION_MOVE:
				mDispatcher.touchesMoved(e);
				break;
			case MotionEvent.ACTION_UP:
				mDispatcher.touchesEnded(e);
				break;
			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_OUTSIDE:
				mDispatcher.touchesCancelled(e);
				break;
			default:
				// Pointer-down and pointer-up actions carry the pointer index in their high bits,
				// so they miss the cases above and are matched only after masking with
				// ACTION_MASK.
				switch (e.getAction() & MotionEvent.ACTION_MASK) {
				case MotionEvent.ACTION_POINTER_DOWN:
					mDispatcher.touchesPointerBegan(e);
					break;
				case MotionEvent.ACTION_POINTER_UP:
					mDispatcher.touchesPointerEnded(e);
					break;
				}
			}
		}
	}

	/**
	 * Set in onCreateEngine; getSaveColor, getChooseColor and MyLayer's constructor read it, so
	 * they need an engine to have been created first.
	 */
	protected static SharedPreferences pref;

	public static int getSaveColor() {
		// Returns -1 when no "Color" value has been saved, and caches the result in saveColor.
		saveColor = pref.getInt("Color", -1);
		return saveColor;
	}
	//判断设置的颜色类型
	public static boolean getChooseColor(){
		chooseColor = pref.getBoolean("chooseColor", false);
		return chooseColor;
	}

	@Override
	public WallpaperService.Engine onCreateEngine() {
		// Screen size is captured here for the first scene; the 480 by 800 defaults apply only
		// before this runs, and onConfigurationChanged updates the size later.
		pref = PreferenceManager.getDefaultSharedPreferences(this);
		//获得屏幕的宽高区分横竖屏
		DisplayMetrics dm = getResources().getDisplayMetrics(); 
		widthSize = dm.widthPixels;
		heightSize = dm.heightPixels; 
		
		// At most eight streams play at once on the music stream. Each load returns a sample ID,
		// which soundMap stores under an S*_CONST key. A pool
		// left by an earlier engine is released first, as the new one replaces it for all engines.
		if (mSound != null) {
			mSound.release();
		}
		mSound = new SoundPool(8, AudioManager.STREAM_MUSIC, 5); 
		soundMap = new HashMap<Integer, Integer>();
		soundMap.put(S1_CONST, mSound.load(getBaseContext(), R.raw.p1, 5)); 
		soundMap.put(S2_CONST, mSound.load(getBaseContext(), R.raw.p2, 5)); 
		soundMap.put(S3_CONST, mSound.load(getBaseContext(), R.raw.bat, 5)); 
		soundMap.put(S4_CONST, mSound.load(getBaseContext(), R.raw.wu, 5)); 
		soundMap.put(S5_CONST, mSound.load(getBaseContext(), R.raw.xiao, 5)); 
		soundMap.put(S6_CONST, mSound.load(getBaseContext(), R.raw.owl, 5)); 

		
		return new SnowEngine();
	}

	public static void setOpenSetting(boolean b) {
		openSetting = b;
	}

	/**
	 * openSetting tells onResume to rebuild the layer; sRefCount counts live engines across all
	 * SnowEngine instances.
	 */
	static boolean chooseColor,openSetting = false;
	static int saveColor,sRefCount = 0;
	/**
	 * False for portrait and true for landscape, set in onConfigurationChanged; it starts false,
	 * so the first layer fits the background to the screen height.
	 */
	private static boolean screenStatus ;
	/**
	 * Latest horizontal wallpaper offset, from 0 at the leftmost home screen to 1 at the
	 * rightmost.
	 */
	static float scrollOffset = 0.0f;
	static Director director;
	static boolean ResumeLayer = false;
	static int Ycolor = 0;
	public static int widthSize = 480,heightSize = 800;
	public static int meteorCount = 5;
	private static SoundPool mSound;
	static private HashMap<Integer,Integer> soundMap;
	/**
	 * 背景
	 */
	private static Sprite bg;
	/**
	 * 草地
	 */
	private static Sprite caodi;
	/**
	 * Scale applied to bg and caodi so the background fills one screen dimension; their child
	 * sprites inherit it.
	 */
	private static float spriteScale = 0.0f;
	private static int Hour = 0;
	private static int nowTime =1;
	private static int lastTime =0;
	
	/** 是否开启音效 */
	private static boolean openMusic = false;
	
	public static int[] wx = {190,360,112,332};
	public static int[] wy = {15,15,21,21};

	public static int[] lx = {450,-250};
	public static int[] ly = {-30,-30};
	
	 /** 设置背景显示 */
	static class MyLayer extends Layer implements Director.IDirectorLifecycleListener,ResourceDecoder{
		private static float scale;
		private ParticleSystem emitter1,emitter2,emitter3;
		private Sprite cloud1,cloud2,cloud3,deng,owl,nan1,nan2,nan3,bat,wu,tree;
		private Texture2D cloudTex,helloTex;
		Sequence seq1,seq2,seq3;
		
		public MyLayer(){
			
			//设置全局解码
			Director.setResourceDecoder(this);
			
			//判断是否开启音乐
			openMusic = pref.getBoolean("music", false);
			cloudTex = Texture2D.make("cloud.png");
			helloTex = Texture2D.make("hello.png");
			bg = Sprite.make(Texture2D.make("bg.jpg"));
			// Ratio of the loaded background width to 1280. Every rectangle and position constant
			// below is written for a 1280-pixel-wide background and multiplied by it, so a
			// 1280-wide bg.jpg gives 1.
			scale = bg.getWidth()/1280;
			//把图片缩放大小根据屏幕宽高进行缩放，方便定位
			if(screenStatus == false){
				// Portrait fits the background's height to the screen, and landscape fits its
				// width. Example: a background 1000 pixels tall on an 800-pixel-tall portrait
				// screen gives spriteScale 0.8.
				spriteScale =  heightSize/bg.getHeight();
			}else{
				spriteScale = widthSize/bg.getWidth();
			}
			bg.setAnchor(0, 0);
			bg.setScale(spriteScale);
			bg.setDither(true);
			bg.setBlend(false);
			// Parallax: the scaled background shifts left by scrollOffset times the part wider than
			// the screen. Example: scaled width 1000, widthSize 480 and scrollOffset 0.5 give x =
			// -260, and scrollOffset 1 aligns its right edge with the screen's.
			bg.setPosition(-scrollOffset * (bg.getWidth()*spriteScale - widthSize), 0);
			addChild(bg);
			
			caodi = Sprite.make(Texture2D.make("caodi.png"));
			caodi.setAnchor(0, 0);
			caodi.setScale(spriteScale);
			caodi.setDither(true);
			caodi.setPosition(-scrollOffset * (bg.getWidth()*spriteScale - widthSize), 0);
			// z-order 1 keeps the grass above bg; it uses the same scale and offset, so its
			// children line up with bg's.
			addChild(caodi,1);
			
			//云——1
			cloud1 = Sprite.make(cloudTex,
					WYRect.make(0.0f * scale, 0.0f * scale, 1024.0f * scale,
							170.0f * scale));
			// Clouds are cut from stacked strips of cloud.png starting at y 0, 170 and 317, each
			// start being the previous start plus that strip's height (0 + 170, 170 + 147). Each
			// cloud starts fully off-screen.
			cloud1.setPosition(-cloud1.getWidth(), -cloud1.getHeight());
			cloud1.setDither(true);
			cloud1.setAlpha(120);
			cloud1.setAnchor(0, 0);

			// Slides the cloud across the whole background at a fixed height in 40 seconds;
			// RepeatForever restarts it from the left each time it finishes.
			MoveTo move = MoveTo.make(40, -cloud1.getWidth(),
					950.0f * scale, bg.getWidth(), 950.0f * scale);
			
			RepeatForever repeat = (RepeatForever) RepeatForever.make(move)
					
					.autoRelease();
			cloud1.runAction(repeat);
			bg.addChild(cloud1);
			
			//云——2
			cloud2 = Sprite.make(cloudTex,
					WYRect.make(0.0f * scale, 170.0f * scale, 862.0f * scale,
							147.0f * scale));
			cloud2.setPosition(-cloud2.getWidth(), -cloud2.getHeight());
			cloud2.setDither(true);
			cloud2.setAlpha(120);
			cloud2.setAnchor(0, 0);

			// Starts another cloud width plus 200 pixels further left and takes 50 seconds, so the
			// clouds enter at different times and speeds; cloud3 takes 60 seconds.
			MoveTo move2 = MoveTo.make(50, -cloud2.getWidth()
					- cloud2.getWidth() - 200.0f, 900.0f * scale, bg.getWidth(), 900.0f * scale);
			
			RepeatForever repeat2 = (RepeatForever) RepeatForever.make(move2)
					
					.autoRelease();
			cloud2.runAction(repeat2);
			bg.addChild(cloud2);
			
			
			//云——3
			cloud3 = Sprite.make(cloudTex,
					WYRect.make(0.0f * scale, 317.0f * scale, 764.0f * scale,
							139.0f * scale));
			cloud3.setPosition(-cloud3.getWidth(), -cloud3.getHeight());
			cloud3.setDither(true);
			cloud3.setAlpha(120);
			cloud3.setAnchor(0, 0);

			MoveTo move3 = MoveTo.make(60, -cloud3.getWidth()
					- cloud3.getWidth() - 200.0f, 800.0f * scale, bg.getWidth(), 800.0f * scale);
			
			RepeatForever repeat3 = (RepeatForever) RepeatForever
					.make(move3)
					.autoRelease();
			cloud3.runAction(repeat3);
			bg.addChild(cloud3);
			
			//灯笼
			deng = Sprite.make(helloTex, WYRect.make(1.0f * scale, 67.0f * scale, 221.0f * scale, 372.0f * scale));
			deng.setDither(true);
			deng.setPosition(605.0f * scale, 510.0f * scale);
			// The lantern is a child of bg, so wyTouchesBegan tests it in bg's coordinate space.
			bg.addChild(deng);
			
			//树
			tree = Sprite.make(Texture2D.make("tree.png"));
			tree.setAnchor(0, 0);
			tree.setDither(true);
			tree.setPosition(751.0f * scale, 58.0f * scale);
			// The tree, owl and nan sprites are children of caodi, so they scroll with the grass
			// and are hit-tested in caodi's space.
			caodi.addChild(tree);
			
			//猫头鹰
			owl = Sprite.make(helloTex, WYRect.make(910.0f * scale, 235.0f * scale, 104.0f * scale, 204.0f * scale));
			owl.setDither(true);
			owl.setPosition(1160.0f * scale, 652.0f * scale);
			caodi.addChild(owl);
			
			nan1 = Sprite.make(helloTex, WYRect.make(774.0f * scale, 71.0f * scale, 88.0f * scale, 163.0f * scale));
			// The anchor is the pivot for the swing in seq1; y 1.0 puts it on the sprite's top
			// edge.
			nan1.setAnchor(0.477f, 1.0f);
			nan1.setDither(true);
			nan1.setPosition(803.0f * scale, 629.5f * scale);
			caodi.addChild(nan1);
			
			nan2 = Sprite.make(helloTex, WYRect.make(574.0f * scale, 60.0f * scale, 108.0f * scale, 174.0f * scale));
			nan2.setAnchor(0.296f, 1.0f);
			nan2.setDither(true);
			nan2.setPosition(1150.0f * scale, 497.0f * scale);
			caodi.addChild(nan2);
			
			nan3 = Sprite.make(helloTex, WYRect.make(224.0f * scale, 39.0f * scale, 132.0f * scale, 195.0f * scale));
			nan3.setAnchor(0.72f, 1.0f);
			nan3.setDither(true);
			nan3.setPosition(919.0f * scale, 406.5f * scale);
			caodi.addChild(nan3);
			
			//蝙蝠
			bat = Sprite.make(helloTex, WYRect.make(1.0f * scale, 1.0f * scale, 97.0f * scale, 64.0f * scale));
			bat.setDither(true);
			// The bat and wu start off-screen and appear only when setBat moves them.
			bat.setPosition(-(bat.getWidth() * scale), -(bat.getHeight() * scale)); 
			bg.addChild(bat);
			
			wu = Sprite.make(helloTex, WYRect.make(224.0f * scale, 236.0f * scale, 274.0f * scale, 203.0f * scale));
			wu.setDither(true);
			wu.setPosition(-(wu.getWidth() * scale), -(wu.getHeight() * scale)); 
			bg.addChild(wu);
			
			
		
			// Three emitters of the same ParticleSnow kind, each with its own ghost texture, all
			// placed at the horizontal centre at y 0.
			emitter1 = ParticleSnow.make();
			emitter1.setTexture(Texture2D.make("ghost.png"));
			emitter1.setPosition(widthSize/2, 0);
			addChild(emitter1);
			
			emitter2 = ParticleSnow.make();
			emitter2.setTexture(Texture2D.make("ghost1.png"));
			emitter2.setPosition(widthSize/2, 0);
			addChild(emitter2);
			
			emitter3 = ParticleSnow.make();
			emitter3.setTexture(Texture2D.make("ghost2.png"));
			emitter3.setPosition(widthSize/2, 0);
			addChild(emitter3);
			
			// Each sequence rotates 0 to 30 degrees and back, then 0 to -30 and back, taking 0.5
			// seconds per step and 2 seconds in all; each nan sprite gets its own sequence.
			IntervalAction a1 = (IntervalAction) RotateTo.make(0.5f, 0.0f, 30.0f).autoRelease();
			IntervalAction aback1 = (IntervalAction) a1.reverse().autoRelease();
			IntervalAction aa1 = (IntervalAction) RotateTo.make(0.5f, 0.0f, -30.0f).autoRelease();
			IntervalAction aaback1 = (IntervalAction) aa1.reverse().autoRelease();
			seq1 = (Sequence) Sequence.make(a1,aback1,aa1,aaback1).autoRelease();
			
			IntervalAction a2 = (IntervalAction) RotateTo.make(0.5f, 0.0f, 30.0f).autoRelease();
			IntervalAction aback2 = (IntervalAction) a2.reverse().autoRelease();
			IntervalAction aa2 = (IntervalAction) RotateTo.make(0.5f, 0.0f, -30.0f).autoRelease();
			IntervalAction aaback2 = (IntervalAction) aa2.reverse().autoRelease();
			seq2 = (Sequence) Sequence.make(a2,aback2,aa2,aaback2).autoRelease();
			
			IntervalAction a3 = (IntervalAction) RotateTo.make(0.5f, 0.0f, 30.0f).autoRelease();
			IntervalAction aback3 = (IntervalAction) a3.reverse().autoRelease();
			IntervalAction aa3 = (IntervalAction) RotateTo.make(0.5f, 0.0f, -30.0f).autoRelease();
			IntervalAction aaback3 = (IntervalAction) aa3.reverse().autoRelease();
			seq3 = (Sequence) Sequence.make(a3,aback3,aa3,aaback3).autoRelease();
			
			// The layer registers for Director lifecycle callbacks, but all the handlers below are
			// empty.
			director.addLifecycleListener(this);
			// Needed for the dispatcher to deliver touches to wyTouchesBegan.
			setTouchEnabled(true);
		}
		
		@Override
		public void onDirectorEnded() {
			
		}

		@Override
		public void onDirectorPaused() {
			
		}

		@Override
		public void onDirectorResumed() {
			
		}

		@Override
		public void onDirectorScreenCaptured(String path) {
			
		}

		@Override
		public void onSurfaceChanged(int width, int height) {
			
		}

		@Override
		public void onSurfaceCreated() {
			
		}

		@Override
		public void onSurfaceDestroyed() {
			
		}
		
		public void setBat(float x,float y){
			// Rounding gives rand 2 to 8, so the flight ends at 20 to 80 percent of the background
			// width, just above its top. batOrwu rounds to 1, 2 or 3; 2 or 3 (about three taps in
			// four) sends the bat, and 1 sends wu. Example: x 600 on a 1280-wide background with
			// rand 3 gives target 384 and deltaX 216.
			int rand = (int) Math.round(Math.random() * 6 +2);
			int batOrwu = (int) Math.round(Math.random() * 2 +1);
			float deltaX = x - (rand * 0.1f * bg.getWidth());
			if(1 < batOrwu){
				// The bat flies from the tap point in 2.5 seconds, growing from 0.3 to full size
				// in the first second, and plays sounds S1 and S3.
				MoveTo move = (MoveTo) MoveTo.make(2.5f,x, y, rand * 0.1f * bg.getWidth(), bg.getHeight() + bat.getHeight()).autoRelease();
				IntervalAction a = (IntervalAction) ScaleTo.make(1.0f, 0.3f, 1.0f).autoRelease();
				bat.runAction(move);
				bat.runAction(a);
				if(openMusic){
					mSound.play(soundMap.get(Wallpaper.S1_CONST), 5, 5, 0, 0, 1); 
					mSound.play(soundMap.get(S3_CONST), 5, 5, 0, 0, 1);
				}
			}else{
				IntervalAction aa;
				// A positive deltaX means the target lies left of the tap. The five-argument ScaleTo
				// then gives separate x and y scales, and its negative x values mirror wu while it
				// grows from 0.3 to 0.8 over 2 seconds.
				if(deltaX > 0){
					aa = (IntervalAction) ScaleTo.make(2.0f,-0.3f , 0.3f, -0.8f, 0.8f).autoRelease();
				}else{
					aa = (IntervalAction) ScaleTo.make(2.0f,0.3f , 0.8f).autoRelease();
				}
				
				// wu's flight takes 4 seconds, and its end height adds bat's height.
				MoveTo move = (MoveTo) MoveTo.make(4.0f,x, y, rand * 0.1f *  bg.getWidth(), bg.getHeight() + bat.getHeight()).autoRelease();
				IntervalAction a = (IntervalAction) ScaleTo.make(1.0f, 0.3f, 1.0f).autoRelease();
				wu.runAction(move);
				wu.runAction(aa);
				if(openMusic){
					mSound.play(soundMap.get(Wallpaper.S2_CONST), 5, 5, 0, 0, 1); 
					mSound.play(soundMap.get(S4_CONST), 5, 5, 0, 0, 1);
				}
				
			}
			
		}

		@Override
		public boolean wyTouchesBegan(MotionEvent event) {
			// loc is in bg's space for the lantern and loc2 is in caodi's space for the sprites on
			// the grass; each bounding box is relative to its parent, so each point is compared
			// only with boxes from the same parent.
			Director.getInstance().convertToGL(event.getX(), event.getY());
			WYPoint loc = bg.convertTouchToNodeSpace(event);
			//设置两个层次的定位
			Director.getInstance().convertToGL(event.getX(), event.getY());
			WYPoint loc2 = caodi.convertTouchToNodeSpace(event);
			WYRect WYdeng = deng.getBoundingBoxRelativeToParent();
			WYRect WYnan1 = nan1.getBoundingBoxRelativeToParent();
			WYRect WYnan2 = nan2.getBoundingBoxRelativeToParent();
			WYRect WYnan3 = nan3.getBoundingBoxRelativeToParent();
			WYRect WYowl = owl.getBoundingBoxRelativeToParent();
			
			//点击灯笼给蝙蝠的闪烁动画
			if(WYdeng.containsPoint(loc)){
				// Tapping the lantern blinks it twice in half a second and launches a flyer from
				// the tap point.
				IntervalAction a = (IntervalAction) Blink.make(0.5f,2).autoRelease();
				deng.runAction(a);
				setBat(loc.x,loc.y);
			}
			//点击木头区域的声音播放
			if(openMusic){
				// Sounds depend on the music preference, but the swing animations below run either
				// way.
				if(WYnan1.containsPoint(loc2) || WYnan2.containsPoint(loc2) || WYnan3.containsPoint(loc2)){
					mSound.play(soundMap.get(S5_CONST), 5, 5, 0, 0, 1); 
				}
				//点击猫头鹰播放
				if(WYowl.containsPoint(loc2)){
					mSound.play(soundMap.get(S6_CONST), 5, 5, 0, 0, 1); 
				}
			}
			//点击木头运动的动画
			if(WYnan1.containsPoint(loc2)){
				nan1.runAction(seq1);
			}
			if(WYnan2.containsPoint(loc2)){
				nan2.runAction(seq2);
			}
			if(WYnan3.containsPoint(loc2)){
				nan3.runAction(seq3);
			}
			
			//如果需要屏蔽父层逻辑就返回true
			return false;
		}
		//动作结束之后把精灵设置为不可见
		public void setSpriteVisible(int m){
			IntervalAction a = (IntervalAction) FadeOut.make(2).autoRelease();
			// Fades the child found by m to fully transparent over 2 seconds.
			getChild(m).runAction(a);
		}

		@Override
		public byte[] decode(byte[] data) {
			// Installed as the global decoder in the constructor, so resource bytes the engine
			// loads pass through here. Each byte is XORed with the low byte of the inverted
			// constant; XOR undoes itself, so the same step encodes and decodes, and an empty
			// array gives an empty result.
			byte[] ret = new byte[data.length];
	        for (int i = 0; i < data.length; i++) {
	            ret[i] = (byte) (data[i] ^ ~0x3c34eb12);
	        }
	        return ret;
		}
	}

	/** 屏幕方向变化时记录宽高，并标记需要重建场景 */
	@Override
	public void onConfigurationChanged(Configuration newConfig) {   
        // Both orientations record the new pixel size and set openSetting, so the next onResume
        // builds a MyLayer that uses screenStatus to choose which dimension to fit.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {  
        	//获得屏幕的宽高区分横竖屏
    		DisplayMetrics dm = getResources().getDisplayMetrics(); 
    		widthSize = dm.widthPixels;
    		heightSize = dm.heightPixels;
    		screenStatus = false;
    		openSetting = true;
        }    
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) { 
        	//获得屏幕的宽高区分横竖屏
    		DisplayMetrics dm = getResources().getDisplayMetrics(); 
    		widthSize = dm.widthPixels;
    		heightSize = dm.heightPixels; 
    		screenStatus = true;
    		openSetting = true;
        }  
        super.onConfigurationChanged(newConfig);
	}
    
	
	
	/** 当壁纸切换时候壁纸背景跟随屏幕时的移动方法 */
	private static void setBgSpritePosition(float xOffset) {
		// Uses scrollOffset rather than its argument; onOffsetsChanged sets scrollOffset just
		// before the call. bg and caodi get the same offset, so the grass stays aligned with the
		// background.
		bg.setPosition(-scrollOffset * (bg.getWidth()*spriteScale - widthSize), 0);
		caodi.setPosition(-scrollOffset * (bg.getWidth()*spriteScale - widthSize), 0);
	}
}
