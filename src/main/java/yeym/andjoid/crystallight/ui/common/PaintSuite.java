/*
 * Builds shared, static Paint objects once in a static initializer, so every caller draws text,
 * translucent fills, a range outline and a health line with the same instances, and any change to
 * one is seen by all.
 */
package yeym.andjoid.crystallight.ui.common;

import android.graphics.Color;
import android.graphics.Paint;

public class PaintSuite {

    public static Paint p4Simple = new Paint();
    /**
     * White, anti-aliased, size 27; ResourceManager.init later replaces its typeface with a font
     * from assets.
     */
    public static Paint p4Text = new Paint();
    public static Paint p4SmallDight;
    public static Paint paintForRed;
    public static Paint paintForGreen;
    public static Paint paintForRangeCircle;
    public static Paint p4HpLine;
    public static Paint paint4T16;

    static {
        p4Text.setTextSize(27);
        p4Text.setColor(Color.WHITE);
        p4Text.setAntiAlias(true);

        p4SmallDight = new Paint();
        p4SmallDight.setTextSize(10);
        p4SmallDight.setColor(Color.BLACK);
        p4SmallDight.setAntiAlias(true);

        paintForRed = new Paint();
        // setAlpha runs after setColor because setColor replaces the alpha too; 80 of 255 leaves
        // the fill about 31% opaque.
        paintForRed.setColor(Color.RED);
        paintForRed.setAlpha(80);

        paintForGreen = new Paint();
        paintForGreen.setColor(Color.GREEN);
        paintForGreen.setAlpha(80);

        paintForRangeCircle = new Paint();
        paintForRangeCircle.setColor(Color.rgb(102, 255, 204));
        // STROKE draws only the circle's outline, leaving the area inside visible.
        paintForRangeCircle.setStyle(Paint.Style.STROKE);
        paintForRangeCircle.setAntiAlias(true);

        p4HpLine = new Paint();
        p4HpLine.setColor(Color.GREEN);
        p4HpLine.setAntiAlias(true);

    }

}
