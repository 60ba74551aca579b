/*
 * Shows the saved-profile slots, one row per name from ProfileManager.getAllName(), and each row
 * flies in from the left a little later than the row above it. An empty slot opens a name prompt.
 * An occupied slot asks whether to play it, has a delete button beside it, and has its name drawn
 * yellow when it is the current profile. Ids encode the action: a slot's id is its index, a delete
 * button's id is (index + 1) * 10, and the main-menu button's id is 7. After a delete or a new
 * name, the activity's doShowProfileMenu is called again.
 */
package yeym.andjoid.crystallight.ui.menu;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.view.KeyEvent;
import android.widget.EditText;

import yeym.andjoid.crystallight.CrystalLightActivity;
import yeym.andjoid.crystallight.MediaPlayerAdapter;
import yeym.andjoid.crystallight.R;
import yeym.andjoid.crystallight.dao.ProfileDAOFacade;
import yeym.andjoid.crystallight.model.profile.Profile;
import yeym.andjoid.crystallight.model.profile.ProfileManager;
import yeym.andjoid.crystallight.ui.common.ResourceManager;
import yeym.andjoid.crystallight.ui.menu.transform.ClickRotateTransform;
import yeym.andjoid.crystallight.ui.menu.transform.FlyTransform;
import yeym.andjoid.crystallight.ui.menu.transform.TransformSuite;
import yeym.andjoid.crystallight.ui.menu.util.ViewPart;
import yeym.andjoid.crystallight.util.DialogUtil;
import yeym.andjoid.crystallight.util.World;

public class ProfileMenuView extends CompositeView {

    final int defaulStartX = 5;
    final int defaultStartY = 95;

    /**
     * Holds the same activity that CompositeView already stores in its own field of the same name.
     */
    private CrystalLightActivity activity;

    public ProfileMenuView(CrystalLightActivity activity) {
        super(activity);
        this.activity = activity;

        ViewPart viewPart;
        Point lefttop;
        FlyTransform ft;
        TransformSuite ts;
        // 当存在存档
        Bitmap textFieldBitmap = ResourceManager.get(ResourceManager.IMG_MENU_TEXT_FIELD);

        Bitmap emptyFieldBitmap = ResourceManager.get(ResourceManager.IMG_MENU_EMPTY_FIELD);

        Bitmap delProfileBitmap = ResourceManager.get(ResourceManager.IMG_MENU_PROFILE_DELETE);

        Bitmap goMainMenuBitmap = ResourceManager.get(ResourceManager.IMG_MENU_BUT_MAIN_MENU);

        // Slot ids are the plain indexes, so the list must hold fewer than 7 names to keep every
        // slot id clear of the main-menu id 7 and of the delete ids, which start at 10.
        String[] profileNames = ProfileManager.getAllName();
        for (int i = 0; i < profileNames.length; i++) {

            boolean isEmpty = profileNames[i].equals(ProfileManager.EMPTY_PROFILE);
            Profile profile = ProfileManager.getCurrentProfile();
            if (isEmpty) {
                ft = new FlyTransform();
                ft.setFrom(World.LEFT);
                // Each row waits 5 more counts than the row above it: row 0 adds nothing and row 3
                // adds 15.
                ft.delayCount += i * 5;
                ts = TransformSuite.create(ft, new ClickRotateTransform());
                
                // Rows are 47 px apart starting at y 95, so row 0 is at y 95 and row 2 is at y
                // 189.
                lefttop = new Point(defaulStartX, i * 47 + defaultStartY);
                ViewPart btn = new ViewPart(i, this, emptyFieldBitmap, lefttop, ts);
                btn.text = ProfileManager.EMPTY_PROFILE;

                viewParts.add(btn);

            } else {
                ft = new FlyTransform();
                ft.setFrom(World.LEFT);
                ft.delayCount += i * 5;
                ts = TransformSuite.create(ft, new ClickRotateTransform());
                
                lefttop = new Point(defaulStartX, i * 47 + defaultStartY);
                ViewPart btn = new ViewPart(i, this, textFieldBitmap, lefttop, ts);
                btn.text = profileNames[i];

                // The null check guards the name comparison for when getCurrentProfile returns
                // null.
                if (profile != null && profile.name.equals(btn.text)) {
                    btn.textColor = Color.YELLOW;
                }

                viewParts.add(btn);

                // The delete button overlaps the right edge of the text field by 3 px and sits 6
                // px lower than it.
                lefttop = new Point(defaulStartX + textFieldBitmap.getWidth() - 3, i * 47
                        + defaultStartY + 6);
                // delete button ids are (index + 1) * 10 so they never clash with slot ids
                ViewPart deleteButton = new ViewPart((i + 1) * 10, this, delProfileBitmap, lefttop);
                viewParts.add(deleteButton);
            }
        }
        // 返回主菜单
        lefttop = new Point(105, 420);
        viewPart = new ViewPart(7, this, goMainMenuBitmap, lefttop);
        viewParts.add(viewPart);
        
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        boolean result = false;
        switch (keyCode) {
        case KeyEvent.KEYCODE_BACK:
            result = true;
            break;

        default:
            result = super.onKeyUp(keyCode, event);
            break;
        }

        return result;

    }

    @Override
    public void onButtonClicked(int id) {
        MediaPlayerAdapter.menuBtnclick();
        switch (id) {
        // 主菜单
        case 7:
            activity.doShowMenu();
            break;

        default:
            // Names are read again at click time, and the slot id is used as an index into this
            // fresh list.
            String[] profileNames = ProfileManager.getAllName();
            if (id >= 10) {
                // Turns the delete id back into its row: 30 / 10 - 1 gives row 2.
                int deleteIndex = id / 10 - 1;
                showDeleteDialog(getContext(), profileNames[deleteIndex], deleteIndex);
            } else {
                // A slot still holding EMPTY_PROFILE prompts for a new name; any other slot asks
                // whether to play that profile.
                if (ProfileManager.EMPTY_PROFILE.equals(profileNames[id])) {
                    showInput(id, getContext());
                } else {
                    showUseThisProfile(getContext(), id);
                }
            }

            break;
        }
    }

    private void showDeleteDialog(Context context, String profileName, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.alert_dialog_icon);
        builder.setTitle(R.string.app_title);
        builder.setMessage(this.getResources().getString(R.string.crystallight_delete_profile,
                profileName));

        // P(肯定)按钮
        builder.setPositiveButton(R.string.crystallight_YES,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        // Removes the name at this row's index, then asks the activity, which is
                        // the context passed in, to show the profile menu again with the updated
                        // list.
                        ProfileDAOFacade.removeProfileName(index);
                        ((CrystalLightActivity) context).doShowProfileMenu();
                    }

                });

        // N(取消)按钮
        builder.setNegativeButton(R.string.crystallight_NO, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

            }
        });

        builder.show();
    }

    /**
     * Confirms playing an occupied slot: YES makes the slot at index current and opens the map,
     * and NO only dismisses the dialog.
     */
    private void showUseThisProfile(Context context, final int index) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setIcon(R.drawable.alert_dialog_icon);
        builder.setTitle(R.string.app_title);
        builder.setMessage(this.getResources().getString(R.string.crystallight_play_profile));

        // P(肯定)按钮
        builder.setPositiveButton(R.string.crystallight_YES,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        ProfileManager.setCurrentProfile(index);

                        ((CrystalLightActivity) context).doShowMap();

                    }

                });

        // N(取消)按钮
        builder.setNegativeButton(R.string.crystallight_NO, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                
            }
        });

        builder.show();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        invalidate();
    }

    /**
     * Static, so it depends only on its arguments; context must be a CrystalLightActivity, because
     * the OK action casts it.
     */
    public static void showInput(final int index, final Context context) {
        final AlertDialog.Builder adb = new AlertDialog.Builder(context);
        final EditText et = new EditText(context);
        adb.setView(et);
        adb.setIcon(R.drawable.alert_dialog_icon);
        adb.setTitle(R.string.crystallight_OK);
        adb.setMessage(R.string.crystallight_enter_profile);
        // P(肯定)按钮
        adb.setPositiveButton(R.string.crystallight_OK, new DialogInterface.OnClickListener() {

            public void onClick(DialogInterface dialog, int which) {
                // Input is trimmed once, so names typed with leading or trailing spaces are
                // checked and saved without them.
                String textValue = et.getText().toString().trim();
                // Blank input and the empty-slot marker are refused with an alert and nothing is
                // saved, so the slot stays empty.
                if (textValue == null || textValue.trim().equals("")
                        || textValue.trim().equals(ProfileManager.EMPTY_PROFILE)) {
                    DialogUtil.showAlert(context,
                            context.getString(R.string.crystallight_empty_profile));
                    return;
                }

                // The duplicate check is an exact, case-sensitive match against the stored names:
                // "Hero" is refused if "Hero" already exists, but "hero" is accepted.
                for (String each : ProfileDAOFacade.getProfileNames()) {
                    if (each.equals(textValue.trim())) {

                        DialogUtil.showAlert(context, context.getString(
                                R.string.crystallight_existes_profile, each));
                        return;

                    }
                }

                // The name is saved into the chosen slot first, and then that slot is made current
                // before the menu is shown again, so the new profile is selected straight away.
                ProfileDAOFacade.saveNewProfileName(textValue, index);

                ProfileManager.setCurrentProfile(index);
                ((CrystalLightActivity) context).doShowProfileMenu();

            }

        });
        // N(否定)按钮
        adb.setNegativeButton(R.string.crystallight_cancel,
                new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {

                        dialog.dismiss();

                    }
                });

        adb.show();

    }
}
