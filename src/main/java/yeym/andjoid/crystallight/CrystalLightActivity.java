/*
 * Hosts every game screen in one activity. onCreate loads sounds, status and resources, adjusts
 * the window, sets a root FrameLayout as content and shows a loading view. Later screens replace
 * the content through doshowView, which also adds the status view and, for a battle, an ad view.
 * Key and touch events are forwarded to the current view, except volume keys, which this activity
 * handles itself. The static self field points to the live instance until onDestroy.
 */
package yeym.andjoid.crystallight;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.ui.activity.ActivityStatusView;
import yeym.andjoid.crystallight.ui.battle.BattleResource;
import yeym.andjoid.crystallight.ui.battle.BattleView;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.mapselect.UpAndDownLayout;
import yeym.andjoid.crystallight.ui.menu.CreditsView;
import yeym.andjoid.crystallight.ui.menu.LoadingView;
import yeym.andjoid.crystallight.ui.menu.MainMenuView;
import yeym.andjoid.crystallight.ui.menu.ProfileMenuView;
import yeym.andjoid.crystallight.util.ActivityUtil;
import yeym.andjoid.crystallight.util.World;

/**************************************
 * About CHANGE VIEW :
 * You need call (doshowView) method,not(setContentView),
 * every time you call,it will be remove the currentView from this.rootLayout.
 * and the screen will show the one just you pass to doShowView methods
 * 
 *                   root FrameLayout
 *             +-------------------------+
 *             |                         |
 *             |    content view         |
 *             |                         |
 *             |                         |
 *             +-------------------------+
 *              
 **************************************/
public class CrystalLightActivity extends Activity { 
	private FrameLayout rootLayout;//The root view container
	/**
	 * Set by doShowLoadingMain at the end of onCreate and replaced on each screen change; key and
	 * touch events are forwarded to it.
	 */
	private View cureentView;//The really content view
    private ActivityStatus status; //the status 
    
    public ActivityStatusView statusView;
    
    /**
     * A new one is created each time a BattleView is shown, and the field keeps it after the
     * battle ends.
     */
    private ADViewScreen adview; // adview if need
    
    public static CrystalLightActivity self;
    
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        self = this;
       
        // init Musics
        MediaPlayerAdapter.init(this);
        
        // init status for this
        this.status = new ActivityStatus(this);
        
        ResourceManager.init(this);
        
        this.initScreenParamOnRuntime();
        	
        ActivityUtil.noTitleBar(this);
        
        this.rootLayout = new FrameLayout(this);
        
        this.statusView = new ActivityStatusView(this);
        
        //Show The Main Load View
        this.setContentView(this.rootLayout);
        // cureentView is still null here, so nothing is removed; the LoadingView becomes the root
        // layout's first child.
        this.doShowLoadingMain();
    }
	
	public ActivityStatus getStatus(){
		return status;
	}
	
    public boolean onPrepareOptionsMenu(Menu menu)
    {
    	return this.status.menuPrepareProxy(menu);
    }
    
    public boolean onOptionsItemSelected(MenuItem mi){
    	return this.status.onOptionsItemSelected(mi);
    }
    
    /**
     * Volume keys always return true, even when the status is not running or sound is off, so they
     * never reach the default Activity handling. Other keys go to the current view first and fall
     * back to super only when the view returns false.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event){
    	boolean result = true;
    	
    	if(keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
    		
    		if(this.status.isRunning()){
    			// if Current Status is Running state
    			if(this.status.isSoundOn()){
        			MediaPlayerAdapter.volumeUp();
    				// The feedback sound plays before the status adjusts its volume.
    				this.status.tryVolumeUp();
    			}
    		}
    		
    	}else if(keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
    		
    		if(this.status.isRunning()){
    			// if Current Status is Running state
    			if(this.status.isSoundOn()){
    				MediaPlayerAdapter.volumeDown();
    				this.status.tryVolumeDown();
    			}
    		}
    		
    	}else{
    		result = this.cureentView.onKeyDown(keyCode, event);
    		
    		if(!result){
    			result = super.onKeyDown(keyCode, event);
    		}
        }
    	
    	return result;
    }
    
    public boolean onKeyUp(int keyCode, KeyEvent event){
    	// Unlike onKeyDown, there is no fallback to super here.
    	return this.cureentView.onKeyUp(keyCode, event);
    }

    public boolean dispatchTouchEvent (MotionEvent ev){
    	//Return the touch position of screen 
        float X = ev.getX() ;
        float Y = ev.getY() ;
        
    	// Before any view exists, or while the status is not running, every touch is consumed and
    	// dropped.
    	if(this.cureentView != null && this.status.isRunning()){
    		
    		if(this.cureentView instanceof BattleView){
    			
    			//Judge you if click AD's areas 
            	if(X >= 90 && Y >= 360 && Y <= 400) {
            		if(this.adview != null) {
            			return this.adview.dispatchTouchEvent(ev);
            		}
            		return true;
            	}
    		}
    		
    		// The touch goes straight to the current view, so the activity's default dispatch is
    		// skipped.
    		return this.cureentView.dispatchTouchEvent(ev);
    	}else{
    		return true;
    	}
    }
    
    /**
     * Loading The main view
     */
    public void doShowLoadingMain(){
    	if(this.cureentView != null){
    		// Only the current view is removed, unlike doshowView, which clears every child.
    		this.rootLayout.removeView(this.cureentView);
    	}
    	
    	this.cureentView = new LoadingView(this);
    	
        this.rootLayout.addView(this.cureentView, 0);
    }
    
    /**
     * show other contentview or changed view
     * @param newView
     */
    private void doshowView(View newView){

    	// Removing all children also drops the status view and the ad view. They are re-added
    	// below in this order (content, status, ad), so later views draw on top.
    	this.rootLayout.removeAllViews();
    	this.cureentView = newView;
    	
    	if(this.cureentView instanceof BattleView){
    		
    		// The battle view gets the fixed World size whatever the real display size is.
    		this.cureentView.setLayoutParams(new ViewGroup.LayoutParams(World.SCREEN_WIDTH, World.SCREEN_HEIGHT));
    		
    		this.adview = new ADViewScreen(this);
    	}
    	
    	this.rootLayout.addView(this.cureentView);
    	this.rootLayout.addView(this.statusView);
    	
    	// Because adview stays set after a battle, this check on the current view keeps the ad off
    	// other screens.
    	if(this.adview != null && this.cureentView instanceof BattleView) {
    		this.adview.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        	this.rootLayout.addView(this.adview);
    	}
    }
    
    /**
     * show game menu
     */
    public void doShowMenu(){
    	
    	// The sound plays only when sound is enabled, before the menu replaces the current view.
    	MediaPlayerAdapter.menuArrival();
    	
    	this.doshowView(new MainMenuView(this));
    }
    
    public void doShowProfileMenu(){
    	this.doshowView(new ProfileMenuView(this));
    }
    
    public void doShowCreditMenu(){
    	this.doshowView(new CreditsView(this));
    }
    
    public void doShowMap(){
    	// Without a current profile, a map request leads to profile selection instead.
    	if(ProfileManager.getCurrentProfile() == null){
    		this.doShowProfileMenu();
    	}else{
    		this.doshowView(new UpAndDownLayout(this));
    	}
    }
    
    public void doPlayTollGate(int towllgateId){
    	// Battle resources and the engine are set up before the BattleView that shows them is
    	// created.
    	BattleResource.init();
    	
    	BattleEngine.start(towllgateId, this);
    	
    	this.doshowView(new BattleView(this));
    }
    
    
    /**
     * Ensure Full Screen For Different DEVICE
     * or NOT
     */
    private void initScreenParamOnRuntime(){

    	int width, height;
    	
    	Display dp = this.getWindowManager().getDefaultDisplay();
    	
    	// width takes the shorter display side and height the longer one, so the check does not
    	// depend on orientation. For example, a 480x320 landscape display gives width 320 and
    	// height 480.
    	if (dp.getWidth() < dp.getHeight()){
    		width = dp.getWidth();
    	}else{
    		width = dp.getHeight();
    	}
    	
    	if(dp.getWidth() > dp.getHeight()){
    		height = dp.getWidth();
    	}else{
    		height = dp.getHeight();
    	}
    	
    	// Hide the notification bar only on 320x480 screens
    	if(width == World.SCREEN_WIDTH && height == World.SCREEN_HEIGHT){
    		ActivityUtil.noNotificationBar(this);
    	}else{
    		// Any display whose sides differ from World.SCREEN_WIDTH and World.SCREEN_HEIGHT keeps
    		// the notification bar.
    		ActivityUtil.NotificationBar(this);
    	}
    }
    
    
    /**
     * Active Lifecycle METHOD
     */
    protected void onDestroy(){
    	// The ad view is released before the static reference is cleared and the superclass
    	// teardown runs.
    	if(this.adview != null){
    		this.adview.destroy();
    	}
    	
    	// Clearing self keeps the static field from holding on to a destroyed activity.
    	if(self != null){
    		self = null;
    	}
    	
    	super.onDestroy();
    	
    	
    }
}
