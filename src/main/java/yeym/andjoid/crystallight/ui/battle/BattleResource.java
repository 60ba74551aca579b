/*
 * Loads and slices the battle-screen bitmaps into static fields once init runs, so drawing code
 * can read them directly afterward. Each tile sheet becomes 16 tiles, and sprite sheets become
 * frame arrays through BitmapUtil.cutByH. Two-state button images are split into halves, stored in
 * one map under a positive and a negative ability id, and read through get. createWavePanelImage
 * builds a separate strip on demand.
 */
package yeym.andjoid.crystallight.ui.battle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import java.util.HashMap;
import java.util.Map;

import yeym.andjoid.crystallight.model.battle.Ability;
import yeym.andjoid.crystallight.ui.common.PaintSuite;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.util.BitmapUtil;

public class BattleResource
{
    /**
     * Filled from index 1 to 11 by init; index 0 stays null.
     */
    public static Bitmap overlay[] = new Bitmap[12];
    /**
     * Button images keyed by ability id; two-state buttons also have an entry under the negated
     * id, see regBooleanImage.
     */
    static Map<Integer, Bitmap> bitmaps = new HashMap<Integer, Bitmap>();
    /**
     * Three map types by sixteen 44-pixel tiles, filled by init.
     */
    private static Bitmap[][] tilesets = new Bitmap[3][16];
    
    /**
     * Null for every index until init runs; a mapType outside 0..2 or a level outside 0..15 throws
     * ArrayIndexOutOfBoundsException.
     */
    public static Bitmap getTile(int mapType, int level)
    {
        return tilesets[mapType][level];
    }
    
    public static Bitmap ram1, ram2, ram3, manabarBorder, enemyHome, titlelight, manaBar;
    public static Bitmap castleH, castleV, msShield, tower, puddle;
    public static Bitmap[] vortex, highLightCrystal;
    public static Bitmap[] newWaveFrames, shot, hit, explosion, genCrystalBitmaps;
    public static Bitmap[] digital;
    public static Bitmap victory, defeat, tutarrow;
    
    /**
     * Must run before any field or getter here is read, and it runs CrystalResouce.init first so
     * crystal bitmaps are loaded too. Calling it again reloads every field and overwrites the map
     * entries.
     */
    public static void init()
    {
        CrystalResouce.init();
        for(int i = 0; i < 3; i++)
        {
            Bitmap bmp = ResourceManager.get(ResourceManager.IMG_CARDINAL_TILESET + i + ".jpg");
            // Tiles are read row by row from a 4x4 grid of 44-pixel cells: for l = 6, x = (6 % 4)
            // * 44 = 88 and y = (6 / 4) * 44 = 44. The sheet must be at least 176 by 176 pixels or
            // createBitmap throws.
            for(int l = 0; l < 16; l++) tilesets[i][l] = Bitmap.createBitmap(bmp, (l % 4) * 44, (l / 4) * 44, 44, 44);
        }
        for(int i = 1; i < 12; i++)
        {
            overlay[i] = ResourceManager.get(ResourceManager.IMG_CARDINAL_OVLAPS_O + i + ".png");
        }
        victory = ResourceManager.getNoCahce(ResourceManager.IMG_CARDINAL_VICTORY);
        defeat = ResourceManager.getNoCahce(ResourceManager.IMG_CARDINAL_DEFEAT);
        ram1 = ResourceManager.get(ResourceManager.IMG_CARDINAL_RAM1);
        ram2 = ResourceManager.get(ResourceManager.IMG_CARDINAL_RAM2);
        ram3 = ResourceManager.get(ResourceManager.IMG_CARDINAL_RAM3);
        manabarBorder = ResourceManager.get(ResourceManager.IMG_CARDINAL_CTRL_PANEL);
        enemyHome = ResourceManager.get(ResourceManager.IMG_CARDINAL_SOURCE);
        castleH = ResourceManager.get(ResourceManager.IMG_CARDINAL_DRAIN_H);
        castleV = ResourceManager.get(ResourceManager.IMG_CARDINAL_DRAIN_V);
        msShield = ResourceManager.get(ResourceManager.IMG_CARDINAL_MSHIELD);
        tower = ResourceManager.get(ResourceManager.IMG_CARDINAL_TOWER);
        puddle = ResourceManager.get(ResourceManager.IMG_CARDINAL_PUDDLE);
        vortex = BitmapUtil.cutByH(ResourceManager.getNoCahce(ResourceManager.IMG_CARDINAL_VORTEX), 6);
        tutarrow = ResourceManager.get(ResourceManager.IMG_CARDINAL_TUT_ARROW);
        titlelight = ResourceManager.get(ResourceManager.IMG_CARDINAL_TITLE_LIGHT);
        manaBar = ResourceManager.get(ResourceManager.IMG_CARDINAL_MANA_PB);
        highLightCrystal = BitmapUtil.cutByH(ResourceManager.getNoCahce(ResourceManager.IMG_CARDINAL_CRYSTALS_HL), 5);
        
        // Single-image buttons: only the positive id is stored, so get with the negated id returns
        // null for these.
        bitmaps.put(Ability.MINE, ResourceManager.get(ResourceManager.IMG_CARDINAL_BTN_GEMMINE));
        bitmaps.put(Ability.MIXTURE, ResourceManager.get(ResourceManager.IMG_CARDINAL_BTN_MAIN));
        regBooleanImage(Ability.TOWER, ResourceManager.IMG_CARDINAL_BTN_TOWER);
        regBooleanImage(Ability.PUDDLE, ResourceManager.IMG_CARDINAL_BTN_PUDDLE);
        regBooleanImage(Ability.VORTEX, ResourceManager.IMG_CARDINAL_BTN_VORTEX);
        
        regBooleanImage(Ability.RANGE, ResourceManager.IMG_CARDINAL_BTN_INC_R);
        regBooleanImage(Ability.SPEED, ResourceManager.IMG_CARDINAL_BTN_INC_FSPEED);
        regBooleanImage(Ability.ACCERLATION, ResourceManager.IMG_CARDINAL_BTN_SPEED);
        regBooleanImage(Ability.GENM, ResourceManager.IMG_CARDINAL_BTN_GEM);
        
        genCrystalBitmaps = cut(ResourceManager.IMG_CARDINAL_GEM_COLORS, 4);
        // claerAndcut runs BitmapUtil.clearBlack on the sheet before cutting; cut skips that step.
        newWaveFrames = claerAndcut(ResourceManager.IMG_CARDINAL_CRYSTALS_PS_UPG, 16);
        shot = claerAndcut(ResourceManager.IMG_CARDINAL_CRYSTALS_SHOT0, 4);
        hit = claerAndcut(ResourceManager.IMG_CARDINAL_CRYSTALS_HIT, 2);
        explosion = cut(ResourceManager.IMG_CARDINAL_MONSTERS_PS_EXP, 10);
        digital = cut(ResourceManager.IMG_CARDINAL_CRYSTALS_FONT, 10);
    }
    
    private static Bitmap[] cut(String path, int part){
        return BitmapUtil.cutByH(ResourceManager.getNoCahce(path), part);
    }
    
    private static Bitmap[] claerAndcut(String path, int part){
        return BitmapUtil.cutByH(BitmapUtil.clearBlack(ResourceManager.getNoCahce(path)), part);
    }
    
    /**
     * Stacks length copies of the wave panel in a 25-pixel-wide strip, one 38-pixel row per wave,
     * each labelled with its zero-based index. For length 3 the strip is 25 by 114. A length of 0
     * asks createBitmap for zero height, which throws.
     */
    public static Bitmap createWavePanelImage(int length)
    {
        Bitmap strip = Bitmap.createBitmap(25, length * 38, Bitmap.Config.ARGB_8888);
        Bitmap panel = ResourceManager.get(ResourceManager.IMG_CARDINAL_WAVE_PANEL);
        Paint paint = new Paint(PaintSuite.p4Text);
        paint.setTextSize(16);
        Canvas canvas = new Canvas(strip);
        for(int i = 0; i < length; i++)
        {
            String number = i + "";
            canvas.drawBitmap(panel, 0, i * 38, PaintSuite.p4Simple);
            // Centres the label on x = 12 by subtracting half its measured width, with the
            // baseline 16 pixels below the row top.
            canvas.drawText(number, 12 - paint.measureText(number) / 2, i * 38 + 16, paint);
        }
        return strip;
    }
    
    /**
     * Splits a side-by-side image in half, storing the left half under id and the right half under
     * -id. Integer halving drops the last column of an odd width: 61 pixels gives two 30-pixel
     * halves starting at 0 and 30. An id of 0 makes both keys equal, so the right half replaces
     * the left.
     */
    private static void regBooleanImage(int id, String name)
    {
        Bitmap image = ResourceManager.get(name);
        int width = image.getWidth();
        int height = image.getHeight();
        bitmaps.put(id, Bitmap.createBitmap(image, 0, 0, width / 2, height));
        bitmaps.put(-id, Bitmap.createBitmap(image, width / 2, 0, width / 2, height));
    }
    
    /**
     * Returns null for ids that init has not registered, including every id before init runs.
     */
    public static Bitmap get(int id)
    {
        return bitmaps.get(id);
    }
}
