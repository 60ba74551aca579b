/*
 * Loads image assets by path and holds the asset paths that screens use. init must run first: it
 * stores the Context that every loader reads assets through, sets the shared text font and picks
 * per-locale paths. get and getClearBlack decode an asset once and keep it in one static map keyed
 * by path, and getNoCahce returns a kept bitmap or decodes a fresh, unkept one. Since several path
 * fields are reassigned during init, code should read them only after init has run.
 */
package yeym.andjoid.crystallight.ui.common;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.util.BitmapUtil;


public class ResourceManager {

    /**
     * One map serves get, getClearBlack and getNoCahce, keyed only by path, so whichever of get or
     * getClearBlack first loads a path decides whether later calls for that path see the plain or
     * the black-cleared bitmap.
     */
    private static Map<String, Bitmap> cache = new HashMap<String, Bitmap>();
    /**
     * Two-letter country code from the device locale, read in init and passed to setImgResources.
     */
    private static String country;
    private static Context context;
    /**
     * These path fields are not final; setImgResources overwrites some of them, so a value copied
     * before init may differ from the one used afterwards.
     */
    public static String IMG_LOADIND_MAIN = "img/loading/load_main.jpg";

    public static String IMG_MENU_MAIN = "img/menu/main.jpg";
    /**
     * Holds six entries only until init runs; both branches of setImgResources replace it with a
     * four-entry array.
     */
    public static String[] IMG_MENU_BUTTONS = {"img/menu/but_campaign.png", "img/menu/but_profile.png", "img/menu/but_playbattle.png", "img/menu/but_tutorial.png", "img/menu/but_online.png", "img/menu/but_credits.png"};
    public static String IMG_MENU_EMPTY_FIELD = "img/menu/empty_field.png";
    public static String IMG_MENU_TEXT_FIELD = "img/menu/text_field.png";
    public static String IMG_MENU_PROFILE_DELETE = "img/menu/but_del.png";
    public static String IMG_MENU_BUT_MAIN_MENU = "img/menu/but_main_menu.png";
    public static String IMG_MENU_CREDITS = "img/menu/credits_text.png";

    public static String MAP_SELECT_STATS = "img/map/stats.png";
    public static String MAP_SELECT_STATS_SELECTED = "img/map/stats_selected.png";

    public static String MAP_SELECT_SKILLS = "img/map/skill.png";
    public static String MAP_SELECT_SKILLS_SELECTED = "img/map/skill_selected.png";

    public static String MAP_SELECT_HIGHSCORE = "img/map/high_score.png";
    public static String MAP_SELECT_HIGHSCORE_SELECTED = "img/map/high_score_selected.png";

    public static String IMG_COMMON_PAUSE = "img/common/pause.png";
    public static String IMG_COMMON_SND_BG = "img/common/snd_bg.png";
    public static String IMG_COMMON_PROGRESS = "img/common/progress.png";
    public static String IMG_COMMON_IC_VOLUME = "img/common/ic_volume.png";
    public static String IMG_COMMON_IC_VOLUME_OFF = "img/common/ic_volume_off.png";

    /**
     * Paths like this one name no file by themselves and serve as prefixes that callers complete.
     */
    public static String IMG_CARDINAL_TILESET = "img/cardinal/tileset_";
    public static String IMG_CARDINAL_OVLAPS_O = "img/cardinal/ovlaps/o_";
    public static String IMG_CARDINAL_VICTORY = "img/cardinal/victory.png";
    public static String IMG_CARDINAL_DEFEAT = "img/cardinal/defeat.png";
    public static String IMG_CARDINAL_RAM1 = "img/cardinal/ram1.jpg";
    public static String IMG_CARDINAL_RAM2 = "img/cardinal/ram2.jpg";
    public static String IMG_CARDINAL_RAM3 = "img/cardinal/ram3.jpg";
    public static String IMG_CARDINAL_CTRL_PANEL = "img/cardinal/ctrl_panel.jpg";
    public static String IMG_CARDINAL_SOURCE = "img/cardinal/source.png";
    public static String IMG_CARDINAL_DRAIN_H = "img/cardinal/drain_h.png";
    public static String IMG_CARDINAL_DRAIN_V = "img/cardinal/drain_v.png";
    public static String IMG_CARDINAL_MSHIELD = "img/cardinal/mshield.png";
    public static String IMG_CARDINAL_TOWER = "img/cardinal/tower.png";
    public static String IMG_CARDINAL_PUDDLE = "img/cardinal/puddle.png";
    public static String IMG_CARDINAL_VORTEX = "img/cardinal/vortex.png";
    public static String IMG_CARDINAL_MANA_PB = "img/cardinal/mana_pb.jpg";
    public static String IMG_CARDINAL_CRYSTALS_HL = "img/cardinal/crystals/hl.png";
    public static String IMG_CARDINAL_BTN_GEMMINE = "img/cardinal/btn_gemmine.png";
    public static String IMG_CARDINAL_BTN_MAIN = "img/cardinal/btn_main.jpg";
    public static String IMG_CARDINAL_BTN_TOWER = "img/cardinal/btn_tower.png";
    public static String IMG_CARDINAL_BTN_PUDDLE = "img/cardinal/btn_puddle.png";
    public static String IMG_CARDINAL_BTN_VORTEX = "img/cardinal/btn_vortex.png";
    public static String IMG_CARDINAL_BTN_INC_R = "img/cardinal/btn_inc_r.png";
    public static String IMG_CARDINAL_BTN_INC_FSPEED = "img/cardinal/btn_inc_fspeed.png";
    public static String IMG_CARDINAL_BTN_SPEED = "img/cardinal/btn_speed.png";
    public static String IMG_CARDINAL_BTN_GEM = "img/cardinal/btn_gem.jpg";
    public static String IMG_CARDINAL_GEM_COLORS = "img/cardinal/gem_colors.jpg";
    public static String IMG_CARDINAL_CRYSTALS_PS_UPG = "img/cardinal/crystals/ps_upg.jpg";
    public static String IMG_CARDINAL_CRYSTALS_SHOT0 = "img/cardinal/crystals/shot0.jpg";
    public static String IMG_CARDINAL_CRYSTALS_HIT = "img/cardinal/crystals/hit.jpg";
    public static String IMG_CARDINAL_MONSTERS_PS_EXP = "img/cardinal/monsters/ps_exp.png";
    public static String IMG_CARDINAL_CRYSTALS_FONT = "img/cardinal/crystals/font.png";
    public static String IMG_CARDINAL_WAVE_PANEL = "img/cardinal/wave_panel.jpg";
    public static String IMG_CARDINAL_TUT_ARROW = "img/cardinal/tut_arrow.png";
    public static String IMG_CARDINAL_TITLE_LIGHT = "img/cardinal/title_light.jpg";
    /**
     * Directory prefix, ending in a slash, for crystal images that callers append names to.
     */
    public static String IMG_CARDINAL_CRYSTALS = "img/cardinal/crystals/";


    public static String[] IMG_MAP_MAP = {"img/map/map0.jpg", "img/map/map1.jpg", "img/map/map2.jpg", "img/map/map3.jpg"};
    public static String IMG_MAP_CASTLE_FLAT_TOP = "img/map/castle_flat_top.png";
    public static String IMG_MAP_CASTLE_ROUND_TOP = "img/map/castle_round_top.png";

    public static String IMG_SCTAB_TITLE = "img/sctab/title.jpg";
    public static String IMG_SCTAB_ROW = "img/sctab/row.jpg";
    public static String IMG_SCTAB_SCT_FOOTAGE = "img/sctab/sct_footage.jpg";
    public static String IMG_SCTAB_BORDER = "img/sctab/border.jpg";

    public static String IMG_MAP_SKILLS_STAR = "img/map/skills_star.png";

    public static String IMG_MAP_SKILLSINFO = "img/map/skillsinfo.jpg";

    public static String IMG_MAP_MAP_TITLE = "img/map/map_title.jpg";

    public static String IMG_MAP_STATSINFO = "img/map/statsinfo.jpg";

    public static String IMG_MAP_PLAY_CMP_DLG = "img/map/play_cmp_dlg.jpg";

    public static String IMG_MAP_PROG_L = "img/map/prog_l.png";
    public static String IMG_MAP_PROG_R = "img/map/prog_r.png";

    public static String IMG_MENU_BLINK01 = "img/menu/blink01.png";

    /**
     * Directory prefix, ending in a slash, for monster images.
     */
    public static String IMG_CARDINAL_MONSTERS = "img/cardinal/monsters/";


    /**
     * Must run before any loader, since get, getClearBlack and getNoCahce call getAssets on the
     * Context stored here.
     */
    public static void init(Context context) {
        ResourceManager.context = context;
        // Changes the shared PaintSuite.p4Text, so all text drawn with that paint uses this asset
        // font from here on.
        PaintSuite.p4Text.setTypeface(Typeface.createFromAsset(context.getAssets(), "fonts/TANGODI_.TTF"));
        // Only the country "CN" selects the localized assets.
        country = context.getResources().getConfiguration().locale.getCountry();

        // Fills the empty-profile label from a string resource, which needs the Context and so
        // cannot be done statically.
        ProfileManager.EMPTY_PROFILE = context.getString(R.string.crystallight_empty_name);

        // Runs last so the chosen paths are in place before init returns.
        setImgResources(country);


    }

    /**
     * Accepts null, so a finally block can call it even when opening the stream failed; any
     * exception from close is swallowed.
     */
    public static void closeQuietly(InputStream inputSteram) {
        if (inputSteram != null) {
            try {
                inputSteram.close();
            } catch (Exception e) {
                // ignore exception
            }
        }
    }

    /**
     * Serves a cached bitmap when one exists; otherwise decodes a new one each call and never
     * stores it.
     */
    public static Bitmap getNoCahce(String path) {
        if (!cache.containsKey(path)) {
            AssetManager am = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = am.open(path);
                return BitmapFactory.decodeStream(inputStream);
            } catch (Exception e) {

            } finally {
                closeQuietly(inputStream);
            }
        }
        return cache.get(path);
    }

    /**
     * Opens and decodes the asset only on the first request for a path; later requests return the
     * same Bitmap instance.
     */
    public static Bitmap get(String path) {
        if (!cache.containsKey(path)) {

            AssetManager am = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = am.open(path);
                // Whatever decodeStream returns is stored, so a null result is cached too and
                // later calls return null without trying again; an exception from open stores
                // nothing, so the next call retries.
                cache.put(path, BitmapFactory.decodeStream(inputStream));
            } catch (Exception e) {

            } finally {
                closeQuietly(inputStream);
            }
        }
        return cache.get(path);
    }

    /**
     * Like get, but passes the decoded bitmap through BitmapUtil.clearBlack before caching it
     * under the same path key.
     */
    public static Bitmap getClearBlack(String path) {
        if (!cache.containsKey(path)) {

            Bitmap bitmap;
            AssetManager am = context.getAssets();
            InputStream inputStream = null;
            try {
                inputStream = am.open(path);
                bitmap = BitmapFactory.decodeStream(inputStream);
                bitmap = BitmapUtil.clearBlack(bitmap);
                // Storing happens only after both decoding and clearBlack succeed; if either
                // throws, nothing is cached and the method returns null for an unseen path.
                cache.put(path, bitmap);
            } catch (Exception e) {

            } finally {
                closeQuietly(inputStream);
            }
        }
        return cache.get(path);
    }

    /**
     * Sets both branches explicitly, so every path it touches ends with a value matching the
     * current country even if it is called more than once.
     */
    private static void setImgResources(String country) {
        // Exact, case-sensitive match; a code such as "TW" or an empty string takes the default
        // branch.
        if (country.equals("CN")) {
            IMG_CARDINAL_VICTORY = "img/cardinal_CN/victory.png";
            IMG_CARDINAL_DEFEAT = "img/cardinal_CN/defeat.png";
            IMG_COMMON_PAUSE = "img/common_CN/pause.png";
            IMG_MAP_STATSINFO = "img/map_CN/statsinfo.jpg";
            IMG_MAP_SKILLSINFO = "img/map_CN/skillsinfo.jpg";
            IMG_MAP_MAP_TITLE = "img/map_CN/map_title.jpg";
            MAP_SELECT_STATS = "img/map_CN/stats.png";
            MAP_SELECT_STATS_SELECTED = "img/map_CN/stats_selected.png";

            MAP_SELECT_SKILLS = "img/map_CN/skill.png";
            MAP_SELECT_SKILLS_SELECTED = "img/map_CN/skill_selected.png";

            MAP_SELECT_HIGHSCORE = "img/map_CN/high_score.png";
            MAP_SELECT_HIGHSCORE_SELECTED = "img/map_CN/high_score_selected.png";

            IMG_MAP_PLAY_CMP_DLG = "img/map_CN/play_cmp_dlg.jpg";

            IMG_SCTAB_TITLE = "img/sctab_CN/title.jpg";
            IMG_SCTAB_SCT_FOOTAGE = "img/sctab_CN/sct_footage.jpg";

            // This array has four entries, leaving out the tutorial and credits buttons of the
            // initial six-entry list.
            IMG_MENU_BUTTONS = new String[]{"img/menu_CN/but_campaign.png", "img/menu_CN/but_profile.png", "img/menu_CN/but_playbattle.png", "img/menu_CN/but_online.png"};
            IMG_MENU_BUT_MAIN_MENU = "img/menu_CN/but_main_menu.png";
        } else {
            IMG_CARDINAL_VICTORY = "img/cardinal/victory.png";
            IMG_CARDINAL_DEFEAT = "img/cardinal/defeat.png";
            IMG_COMMON_PAUSE = "img/common/pause.png";
            IMG_MAP_STATSINFO = "img/map/statsinfo.jpg";
            IMG_MAP_SKILLSINFO = "img/map/skillsinfo.jpg";
            IMG_MAP_MAP_TITLE = "img/map/map_title.jpg";
            MAP_SELECT_STATS = "img/map/stats.png";
            MAP_SELECT_STATS_SELECTED = "img/map/stats_selected.png";
            MAP_SELECT_SKILLS = "img/map/skill.png";
            MAP_SELECT_SKILLS_SELECTED = "img/map/skill_selected.png";

            MAP_SELECT_HIGHSCORE = "img/map/high_score.png";
            MAP_SELECT_HIGHSCORE_SELECTED = "img/map/high_score_selected.png";

            IMG_MAP_PLAY_CMP_DLG = "img/map/play_cmp_dlg.jpg";

            IMG_SCTAB_TITLE = "img/sctab/title.jpg";
            IMG_SCTAB_SCT_FOOTAGE = "img/sctab/sct_footage.jpg";

            // The default branch also shrinks the button list to four entries, so after init the
            // array has four entries for every locale.
            IMG_MENU_BUTTONS = new String[]{"img/menu/but_campaign.png", "img/menu/but_profile.png", "img/menu/but_playbattle.png", "img/menu/but_online.png"};
            IMG_MENU_BUT_MAIN_MENU = "img/menu/but_main_menu.png";
        }
    }
}
