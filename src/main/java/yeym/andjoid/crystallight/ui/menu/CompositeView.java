/*
 * Base for the menu screens. Subclasses fill viewParts in their constructors, and every part is
 * drawn in list order over the main-menu background. A finger lifted over a part clicks it, and
 * subclasses map part ids to actions in onButtonClicked.
 */
package yeym.andjoid.crystallight.ui.menu;

import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;

public abstract class CompositeView extends View{
    protected CrystalLightActivity activity;
    protected List<ViewPart> viewParts = new ArrayList<ViewPart>();
    public int partXSpan = 0;
    public int partYSpan = 0;
    
    public CompositeView(CrystalLightActivity activity) {
        super(activity);
        this.activity = activity;
        setBackgroundDrawable(new BitmapDrawable(ResourceManager.get(ResourceManager.IMG_MENU_MAIN)));

    }

    
    @Override
    protected void onDraw(Canvas canvas) {
        for(ViewPart each : viewParts) {
            each.draw(canvas);
        }
    }
    
    /**
     * 点击事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean result = true;
        if (event.getAction() == MotionEvent.ACTION_UP) {
            
            // partXSpan and partYSpan shift the touch into the parts' coordinate space: with
            // partXSpan 10, a lift at x 70 is tested as x 60. Both start at 0.
            int x = (int) event.getX() - partXSpan;
            int y = (int) event.getY() - partYSpan;
            for(ViewPart part : viewParts) {
                // Only the first matching part is clicked. Where parts overlap, this is the
                // earliest added one, which is drawn underneath the later ones.
                if(part.containPoint(x, y)){
                    part.click();
                    break;
                }
            }
            
        } else {
            result = super.onTouchEvent(event);
        }
        return result;
    }
 
    public abstract void onButtonClicked(int id);
}
