/*
 * Loads crystal bitmaps from the crystals folder into static fields: four whole images, 64 quarter
 * frames cut from sixteen sheets, and two eight-frame bars.
 */
package yeym.andjoid.crystallight.ui.battle;

import android.graphics.Bitmap;

import java.util.ArrayList;
import java.util.List;

import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.util.BitmapUtil;

public class CrystalResouce
{
    public static Bitmap rect[] = new Bitmap[4];
    /**
     * Sheets c5 to c20 each add four frames in order, so part p of sheet ci lands at index (i - 5)
     * * 4 + p; part 2 of c7 is index 10. init appends without clearing, so a second call grows the
     * list to 128.
     */
    public static List<Bitmap> crystalPart = new ArrayList<Bitmap>(64);
    public static Bitmap[] speedBar, rangeBar;
    static final String path = ResourceManager.IMG_CARDINAL_CRYSTALS;
    
    public static void init(){
        rect[0] = get("c1.png");
        rect[1] = get("c2.png");
        rect[2] = get("c3.png");
        rect[3] = get("c4.png");
        /*insert to List  C5__C6__C7__C8__C9__C10_C11_C12_C13_C14_C15_C16_C17_C18_C19_C20_*/
        for(int i = 5; i < 21; i++){
            for(Bitmap bitmap : BitmapUtil.cutByH(get("c" + i + ".png"), 4))
                crystalPart.add(bitmap);
        }
        speedBar = BitmapUtil.cutByH(get("pb_fs.png"), 8);
        rangeBar = BitmapUtil.cutByH(get("pb_rad.png"), 8);
    }
    
    public static Bitmap get(String fileName){
        return ResourceManager.getNoCahce(path + fileName);
    }
}
