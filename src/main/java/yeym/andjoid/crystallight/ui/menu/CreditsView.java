/*
 * Shows the credits image flying in from the bottom, with a button that returns to the main menu.
 * The view asks to be redrawn from every onDraw, so its parts keep being repainted while it is
 * shown. The menuRoll sound call is made once, when the view is built.
 */
package yeym.andjoid.crystallight.ui.menu;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Point;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.transform.FlyTransform;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;
import yeym.andjoid.crystallight.util.World;

public class CreditsView extends CompositeView{
    private static final int MAIN_MENU_ID = 2;

    public CreditsView(CrystalLightActivity activity) {
        super(activity);
        setClickable(false);
        Bitmap bitmap;
        ViewPart viewPart;
        Point lefttop;
        FlyTransform ft;
        TransformSuite ts;
        
        bitmap = ResourceManager.get(ResourceManager.IMG_MENU_CREDITS);
        ft = new FlyTransform();
        
        // The credits image flies in from the bottom.
        ft.setFrom(World.BOTTOM);
        ts = TransformSuite.create(ft);
        
        lefttop = new Point(31,130);
        // Id 1 has no case in onButtonClicked, so clicking the credits image does nothing here.
        viewPart = new ViewPart(1,this, bitmap, lefttop, ts);
        viewParts.add(viewPart);

        // 返回主菜单
        bitmap = ResourceManager.get(ResourceManager.IMG_MENU_BUT_MAIN_MENU);
        lefttop = new Point(105,420);
        viewPart = new ViewPart(MAIN_MENU_ID,this, bitmap, lefttop);
        viewParts.add(viewPart);
        
        MediaPlayerAdapter.menuRoll();
    }

    @Override
    public void onButtonClicked(int id) {
        switch (id) {
        // Only id 2 is handled; it plays the button click and returns to the main menu.
        case MAIN_MENU_ID:
            MediaPlayerAdapter.menuBtnclick();
            activity.doShowMenu();
            break;
        }
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Calling invalidate from onDraw requests the next draw straight away, so the screen keeps
        // redrawing while it is attached.
        invalidate();
    }
    
}
