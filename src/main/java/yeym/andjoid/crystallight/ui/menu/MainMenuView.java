/*
 * Builds the main menu: one button per entry of IMG_MENU_BUTTONS, stacked down the screen, each
 * starting at its own rotation and given a further rotation on click. A button's id is its index
 * in that array, and onButtonClicked maps ids 0, 1 and 5 to the map, the profile menu and the
 * credits. Releasing the back key asks whether to quit, and YES finishes the activity.
 */
package yeym.andjoid.crystallight.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.KeyEvent;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.engine.util.UpCount;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.transform.ClickRotateTransform;
import yeym.andjoid.crystallight.ui.menu.transform.RotateTransform;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;
import yeym.andjoid.crystallight.util.DialogUtil;

public class MainMenuView extends CompositeView {

    private Bitmap bitmap;
    public int[][] shinesStars = { { 61, 14 }, { 93, 27 }, { 97, 54 },
            { 129, 25 }, { 149, 13 }, { 181, 41 }, { 188, 21 }, { 211, 47 }, { 219, 17 }, { 245, 5 } };
    private UpCount upCount = new UpCount(12);
    private boolean odd = true;

    public MainMenuView(CrystalLightActivity activity) {
        super(activity);
        bitmap = ResourceManager.getClearBlack(ResourceManager.IMG_MENU_BLINK01);

        Bitmap bm;
        RotateTransform rt;
        TransformSuite ts;
        ViewPart buttonPart;
        Point lefttop;
        for (int i = 0; i < ResourceManager.IMG_MENU_BUTTONS.length; i++) {
            bm = ResourceManager.get(ResourceManager.IMG_MENU_BUTTONS[i]);
            
            rt = new RotateTransform();
            // Start angles step by 20 from -280: button 0 gets -280, button 1 gets -260 and button
            // 5 gets -180.
            rt.rotate = i * 20 - 280;
            ts = TransformSuite.create(rt,new ClickRotateTransform());
            
            // Buttons sit 66 px apart starting at y 164, so button 0 is at y 164 and button 2 is
            // at y 296.
            lefttop = new Point(60, i * 66 + 164);
            buttonPart = new ViewPart(i,this, bm, lefttop, ts);
            
            viewParts.add(buttonPart);
        }

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        invalidate();
    }

    
    @Override
    public void onButtonClicked(int id) {
        MediaPlayerAdapter.menuBtnclick();
        // Any other id only plays the click sound.
        switch (id) {
        // 开始游戏
        case 0:
            activity.doShowMap();
            break;
        // 进度
        case 1:
            activity.doShowProfileMenu();
            break;
        // 制作人员
        case 5:
            activity.doShowCreditMenu();
            break;
        }
    }
    
    private KeyEvent eventBackUp;

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            eventBackUp = event;
            doShowQuiteDialog();
            result = true;
            break;
        }

        return result;
    }

    private void doShowQuiteDialog() {
        DialogUtil.show(getContext(), activity.getString(R.string.app_title),
                activity.getString(R.string.crystallight_quit_application),
                activity.getString(R.string.crystallight_YES),
                activity.getString(R.string.crystallight_NO), goBackRunnable);

    }

    private final Thread goBackRunnable = new Thread() {

        @Override
        public void run() {
            // Runs when the quit dialog's YES is chosen; finish is called directly rather than
            // through a handler.
            activity.finish();
        }

    };

}
