/*
 * Hosts the battle screen as a View that redraws itself on a timer and, while the activity status
 * reports running, advances the battle engine between frames. Construction resets the shared layer
 * list, transform and tip flags, so each new view starts a clean battle display. Taps go to the
 * engine on finger-up, and the back key opens a confirm dialog whose callback reaches doShowMap
 * through a Handler.
 */
package yeym.andjoid.crystallight.ui.battle;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.engine.BattleEngine;
import yeym.andjoid.crystallight.engine.util.FPS;
import yeym.andjoid.crystallight.model.crystal.Palm;
import yeym.andjoid.crystallight.ui.activity.ActivityStatus;
import yeym.andjoid.crystallight.ui.battle.layer.BackgroundLayer;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.monster.MonsterResource;
import yeym.andjoid.crystallight.util.DialogUtil;

public class BattleView extends View
{
    private final ActivityStatus activityStatus;
    private final static int DO_SHOW_MAP = 0x01;
    
    public BattleView(CrystalLightActivity ctx){
        super(ctx);
        
        activityStatus = ctx.getStatus();
        
        if(PaintSuite.paint4T16 == null){
            PaintSuite.paint4T16 = new Paint(PaintSuite.p4Text);
            PaintSuite.paint4T16.setTextSize(16);
        }
        
        // The layer list and transform are rebuilt before any draw, and all six tip flags are set
        // back to true so the tips show again in each battle.
        DrawableManager.clearAndPrepare();
        Palm.wash();
        DrawableManager.initTransform();
        
        DrawableManager.setCreCrystalTip(true);
        DrawableManager.setPlaceCrystalTip(true);
        DrawableManager.setClickWaveTip(true);
        DrawableManager.setMixtureNewCrystal(true);
        DrawableManager.setBuildNewTower(true);
        DrawableManager.setReinforceShield(true);
        
        MonsterResource.init();
        setBackgroundDrawable(new BitmapDrawable(new BackgroundLayer().getLayer()));
    }
    
    @Override
    public void onDraw(Canvas canvas){
        // Thread CPU time, so time the thread spends blocked is not counted toward the frame.
        long start = SystemClock.currentThreadTimeMillis();
        
        drawContent(canvas);
        
        if (activityStatus.isRunning()) {
            // Drawing comes first, so each frame shows the state left by the previous frame's
            // ticks; at speed 2 the engine runs two ticks per frame. When not running, the view
            // keeps redrawing without ticking.
            for(int i = 0; i<BattleEngine.speedManager.currentSpeed;i++){
                BattleEngine.withTimeGoRoot();
            }
        }
        // Each onDraw schedules the next, which keeps the loop alive. With a 40 ms interval and 15
        // ms spent, the next redraw comes 25 ms later; a frame slower than the interval gives a
        // zero or negative delay, and the redraw is queued at once.
        postInvalidateDelayed(FPS.flushInterval - (SystemClock.currentThreadTimeMillis() - start));
    }
    
    private void drawContent(Canvas canvas){
        DrawableManager.draw(canvas);
    }
    
    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // Only finger-up reaches the engine, with coordinates truncated to int.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            BattleEngine.touchHandler.handler((int) event.getX(), (int) event.getY());
        }
        return super.onTouchEvent(event);
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean ret = true;
        
        switch(keyCode)
        {
            case KeyEvent.KEYCODE_BACK: // 战斗场景使用返回键则弹出确认战斗结束的对话框
                doShowQuiteDialog();
                break;
            default: // 把其他模型下的按键处理交还给父类
                ret = super.onKeyDown(keyCode, event);
                break;
        }
        return ret;
    }
    
    /**
     * 弹出确认战斗结束的对话框。
     */
    private void doShowQuiteDialog()
    {
        DialogUtil.show(this.getContext(),getContext().getString(R.string.app_title),
        		getContext().getString(R.string.crystallight_exit_menu),
        		getContext().getString(R.string.crystallight_YES),
        		getContext().getString(R.string.crystallight_NO),
        		goBackRunnable);
    }
    
    /**
     * Handed to DialogUtil.show as a Runnable. Its run only posts a message, so doShowMap executes
     * on the handler's thread whichever thread calls run.
     */
    private final Thread goBackRunnable = new Thread()
    {
        @Override
        public void run()
        {
            handler.sendEmptyMessage(DO_SHOW_MAP);
        }
    };
    /**
     * Bound to the Looper of the thread that constructs this view.
     */
    private Handler	handler	= new myHandler();
    private class myHandler extends Handler
    {
        @Override
        public void handleMessage(Message msg)
        {
            super.handleMessage(msg);
            switch(msg.what)
            {
                case DO_SHOW_MAP: // 退到地图选择场景
                    ((CrystalLightActivity) getContext()).doShowMap();
                    break;
            }
        }
    }
}
