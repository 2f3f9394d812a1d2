/*
 * Drives the editor under Robolectric: each test starts it on a bundled drawable picture, clicks
 * views by id and idles the main looper so posted work runs. It then checks stickers, the resource
 * ids drawables came from, toasts, dialogs, started intents and the interstitial's shown count.
 * Helpers wrap the common gestures: opening the text panel and answering its dialog, confirming
 * the colour picker, handing back a permission answer, and tapping the label laid over a button.
 * Several assertions read EditorActivity's static fields currentColor and custom_font, so a value
 * set in one step carries into the next.
 */
package com.zallaNor.NeonPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.zallaNor.NeonPhotoEditor.sticker.DrawableSticker;
import com.zallaNor.NeonPhotoEditor.sticker.Sticker;
import com.zallaNor.NeonPhotoEditor.sticker.StickerView;
import com.zallaNor.NeonPhotoEditor.sticker.TextSticker;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class EditorActivityTest {

    /**
     * A resource Uri for one of the app's own frame drawables, so the editor opens a picture
     * without storage access.
     */
    static final Uri PICTURE = Uri.parse("android.resource://com.zallaNor.NeonPhotoEditor/drawable/frame_1");
    /**
     * Kept in the same order as TABS, so TABS[i] opens PANELS[i]; the tab test depends on this
     * pairing.
     */
    static final int[] PANELS = {R.id.linBgId, R.id.contextOfTextId, R.id.emojiId, R.id.linTextAsStickerId, R.id.linEffectId};
    /**
     * The permission that save and share check; answerPermission compares the request against it.
     */
    static final String[] STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
    static final int[] TABS = {R.id.lin1, R.id.lin2, R.id.lin3, R.id.lin4, R.id.lin5};

    EditorActivity activity;
    StickerView stickerView;

    @Before
    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW, PICTURE);
        // setup takes the activity to resumed and visible, and the window focus change is
        // delivered as well, as on a device once the window shows.
        activity = Robolectric.buildActivity(EditorActivity.class, intent).setup().windowFocusChanged(true).get();
        // Runs anything posted during start-up before a test looks at the views.
        shadowOf(Looper.getMainLooper()).idle();
        stickerView = activity.findViewById(R.id.sticker_view);
    }

    void click(int id) {
        activity.findViewById(id).performClick();
        // Click handlers may post work, and idling runs it so the assertions see the outcome.
        shadowOf(Looper.getMainLooper()).idle();
    }

    boolean shown(int id) {
        // isShown is true only when the view and all its ancestors are visible, so a view inside a
        // hidden panel counts as not shown.
        return activity.findViewById(id).isShown();
    }

    int tabColor(int id) {
        // Casts the background, so the view must have a plain colour background; anything else
        // throws ClassCastException.
        return ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
    }

    /** The id of the app's resource of that name and type. */
    int res(String name, String type) {
        // Looks up numbered names such as color2 or frame_7 so loops can reach them; a missing
        // name gives 0.
        return activity.getResources().getIdentifier(name, type, activity.getPackageName());
    }

    int resIdOf(Drawable drawable) {
        // Robolectric records which resource a drawable was loaded from, which tells which frame
        // or background a sticker or view received.
        return shadowOf(drawable).getCreatedFromResId();
    }

    int adsShown() {
        // Reads the activity's private interstitial field and that ad's shown field by reflection,
        // so renaming either one breaks these tests.
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");
        return ReflectionHelpers.getField(ad, "shown");
    }

    void clickShare() {
        ArrayList<View> found = new ArrayList<>();
        // Finds the share control by its visible text rather than an id and clicks the first
        // match; with no match, get(0) throws.
        activity.getWindow().getDecorView().findViewsWithText(found, "Share", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    /** Runs the text dialog as a user would: types the text and presses Done, or Cancel. */
    static void answerTextDialog(String text, boolean done) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog must be showing before the answer, and either button must close it.
        assertTrue(dialog.isShowing());
        ((EditText) dialog.findViewById(R.id.editText)).setText(text);
        dialog.findViewById(done ? R.id.doneId : R.id.cancelId).performClick();
        assertFalse(dialog.isShowing());
    }

    /**
     * lin2 toggles the text panel, so a caller with the panel already open closes it first, as the
     * background test does. The returned sticker is the one addSticker just selected.
     */
    TextSticker addText(String text) {
        click(R.id.lin2);
        click(R.id.addTextButId);
        answerTextDialog(text, true);
        return (TextSticker) stickerView.getCurrentSticker();
    }

    /** Opens the colour picker, seeded with the colour, and presses its OK. */
    void pickColor(int opener, int color) {
        // The positive button hands back this seeded colour, so tests pick a colour without
        // touching the picker's controls.
        EditorActivity.currentColor = color;
        click(opener);
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idles so that colour work the activity posts lands before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void opensOnThePictureWithPanelsHiddenAndFontsLoaded() {
        assertNotNull(((ImageView) activity.findViewById(R.id.Image_main)).getDrawable());
        for (int panel : PANELS) assertFalse(shown(panel));
        assertFalse(shown(R.id.linTypeFontId));
        assertNotNull(EditorActivity.custom_font);
        assertNotNull(((TextView) activity.findViewById(R.id.arFont21)).getTypeface());
        assertNotNull(((TextView) activity.findViewById(R.id.enFont31)).getTypeface());
        // Expects white right after start-up, although pickColor and the swatches change this
        // static field.
        assertEquals(Color.WHITE, EditorActivity.currentColor);
        // the overlay and the sticker view are sized to the picture
        View image = activity.findViewById(R.id.Image_main);
        assertTrue(image.getWidth() > 0);
        // The sticker view's layout height must match the picture view's laid-out height.
        assertEquals(image.getHeight(), stickerView.getLayoutParams().height);
    }

    @Test
    public void eachTabTogglesItsPanelAndLightsItself() {
        // After clicking tab i, only panel i shows and only tab i has the light colour, so a new
        // tab replaces the open panel rather than stacking on it.
        for (int i = 0; i < TABS.length; i++) {
            click(TABS[i]);
            for (int j = 0; j < TABS.length; j++) {
                assertEquals(i == j, shown(PANELS[j]));
                assertEquals(Color.parseColor(i == j ? "#2b3751" : "#202839"), tabColor(TABS[j]));
            }
        }
        // Clicking the open last tab again closes it, leaving no panel shown.
        click(R.id.lin5);
        for (int panel : PANELS) assertFalse(shown(panel));
    }

    @Test
    public void everySixthPanelOrPickerTapShowsTheInterstitial() {
        // Five tab clicks leave the count at zero; the sixth counted tap, here the feather picker,
        // shows the ad.
        for (int i = 0; i < 5; i++) click(TABS[i]);
        assertEquals(0, adsShown());
        click(R.id.featherId);
        assertEquals(1, adsShown());
        // Five more taps show nothing, and the twelfth tap shows the second ad.
        for (int i = 0; i < 5; i++) click(R.id.lin1);
        assertEquals(1, adsShown());
        click(R.id.lin1);
        assertEquals(2, adsShown());
    }

    @Test
    public void addTextAddsATextStickerInTheCurrentColourAndFont() {
        click(R.id.lin2);
        // A font picked before adding text becomes the new sticker's typeface.
        click(R.id.enFont4);
        TextSticker sticker = addText("Hello");
        assertEquals("Hello", sticker.getText());
        // No colour was chosen, so the text gets the start-up white.
        assertEquals(Color.WHITE, sticker.getTextColor());
        assertSame(((TextView) activity.findViewById(R.id.enFont4)).getTypeface(), sticker.getTypeface());
        assertEquals(1, stickerView.getStickers().size());
    }

    @Test
    public void blankTextOrCancelAddsNothing() {
        click(R.id.lin2);
        click(R.id.addTextButId);
        // Whitespace-only text counts as blank.
        answerTextDialog("   ", true);
        click(R.id.addTextButId);
        // Cancel discards even non-blank text.
        answerTextDialog("Hello", false);
        assertTrue(stickerView.getStickers().isEmpty());
        assertNull(stickerView.getCurrentSticker());
    }

    @Test
    public void fontListsSwitchAndAFontGoesToTheSelectedText() {
        TextSticker sticker = addText("Hi");
        click(R.id.typeFontButId);
        assertTrue(shown(R.id.linArabicFontsId));
        click(R.id.EnButId);
        assertTrue(shown(R.id.linEnglishFontsId));
        assertFalse(shown(R.id.linArabicFontsId));
        click(R.id.enFont7);
        // assertSame requires the very typeface object of the font's sample view, not an equal
        // one.
        assertSame(((TextView) activity.findViewById(R.id.enFont7)).getTypeface(), sticker.getTypeface());
        click(R.id.arButId);
        assertTrue(shown(R.id.linArabicFontsId));
        click(R.id.arFont21);
        // An Arabic font both updates the static custom_font and reaches the sticker.
        assertSame(EditorActivity.custom_font, sticker.getTypeface());
        assertSame(((TextView) activity.findViewById(R.id.arFont21)).getTypeface(), sticker.getTypeface());
    }

    @Test
    public void swatchColoursTheSelectedTextAndNewText() {
        TextSticker sticker = addText("Hi");
        click(R.id.colorFontButId);
        assertTrue(shown(R.id.linColorId));
        // Swatch ids color2 through color25 are found by name, and each swatch's background colour
        // must reach both the selected text and currentColor.
        for (int i = 2; i <= 25; i++) {
            int id = res("color" + i, "id");
            click(id);
            int colour = ((ColorDrawable) activity.findViewById(id).getBackground()).getColor();
            assertEquals(colour, sticker.getTextColor());
            assertEquals(colour, EditorActivity.currentColor);
        }
    }

    @Test
    public void swatchWithNothingSelectedToastsInTheDeviceLanguage() {
        click(R.id.lin2);
        click(R.id.colorFontButId);
        click(R.id.color10);
        // With nothing selected, a swatch shows a toast instead of colouring anything.
        assertEquals("Select or add item first", ShadowToast.getTextOfLatestToast());
        // The default locale is process-wide, so the finally block restores it for later tests.
        Locale before = Locale.getDefault();
        try {
            // The toast text follows Locale.getDefault at the time of the tap, not the locale the
            // activity started with.
            Locale.setDefault(new Locale("ar"));
            click(R.id.color11);
            assertEquals("حدد أو أضف النص أولاً", ShadowToast.getTextOfLatestToast());
            // The picker reached from the sticker panel shows a different toast from the swatches.
            pickColor(R.id.chooseColorTextId, Color.RED);
            assertEquals("حدد أو أضف العنصر أولاً", ShadowToast.getTextOfLatestToast());
        } finally {
            Locale.setDefault(before);
        }
    }

    @Test
    public void backgroundSwatchTintsBgTextAndSeekbarSetsItsOpacity() {
        // This first sticker's background takes swatch color13 while it is selected; the last
        // assertion checks that later changes to the second sticker never reached it.
        TextSticker other = addText("Ho");
        click(R.id.bgFontButId);
        click(R.id.color13);
        click(R.id.lin2);
        TextSticker sticker = addText("Hi");
        click(R.id.bgFontButId);
        assertTrue(shown(R.id.RelForSeekBarId));
        SeekBar opacity = activity.findViewById(R.id.seekbarColor);
        // A new text sticker starts on the bg_text drawable with no filter, and moving the bar
        // does not add one.
        opacity.setProgress(20);
        assertEquals(R.drawable.bg_text, resIdOf(sticker.getDrawable()));
        assertNull(sticker.getDrawable().getColorFilter());
        click(R.id.color12);
        // The background tint is applied as a SRC_ATOP colour filter.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#2196f3"), PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());
        // Background swatches leave currentColor, the text colour, untouched.
        assertEquals(Color.WHITE, EditorActivity.currentColor);
        opacity.setProgress(50);
        // Progress 50 gives alpha 125 out of 255, and changing the opacity keeps the tint.
        assertEquals(125, sticker.getDrawable().getAlpha());
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#2196f3"), PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());
        // The earlier sticker keeps its own tint because each TextSticker mutates its background
        // drawable.
        assertEquals(new PorterDuffColorFilter(Color.parseColor("#1e88e5"), PorterDuff.Mode.SRC_ATOP), other.getDrawable().getColorFilter());
    }

    @Test
    public void colourPickerAppliesAsCountcolorSays() {
        TextSticker sticker = addText("Hi");
        click(R.id.colorFontButId);
        pickColor(R.id.chooseColorId, Color.RED);
        assertEquals(Color.RED, sticker.getTextColor());

        click(R.id.bgFontButId);
        pickColor(R.id.chooseColorId, Color.BLUE);
        assertEquals(new PorterDuffColorFilter(Color.BLUE, PorterDuff.Mode.SRC_ATOP), sticker.getDrawable().getColorFilter());

        click(R.id.lin1);
        // Clicking bg3 twice adds two frame stickers; only the second, still selected, is tinted,
        // and the first keeps no filter.
        click(R.id.bg3);
        Sticker plain = stickerView.getCurrentSticker();
        click(R.id.bg3);
        click(R.id.lin3);
        pickColor(R.id.chooseColorTextId, Color.GREEN);
        Sticker tinted = stickerView.getCurrentSticker();
        assertTrue(tinted instanceof DrawableSticker);
        assertEquals(new PorterDuffColorFilter(Color.GREEN, PorterDuff.Mode.SRC_ATOP), tinted.getDrawable().getColorFilter());
        // The tinted sticker is built on the frame_3 drawable itself.
        assertEquals(R.drawable.frame_3, resIdOf(tinted.getDrawable()));
        assertNull(plain.getDrawable().getColorFilter());
    }

    @Test
    public void framesAndTextArtAddTheirDrawablesAsStickers() {
        // Ids bg1..bg30 and text1..text30 lead to drawables frame_1..frame_30 and text_1..text_30,
        // and each click adds a sticker, so 30 rounds give 60.
        for (int i = 1; i <= 30; i++) {
            click(res("bg" + i, "id"));
            assertEquals(res("frame_" + i, "drawable"),
                    resIdOf(stickerView.getCurrentSticker().getDrawable()));
            click(res("text" + i, "id"));
            assertEquals(res("text_" + i, "drawable"),
                    resIdOf(stickerView.getCurrentSticker().getDrawable()));
        }
        assertEquals(60, stickerView.getStickers().size());
    }

    @Test
    public void effectsSetTheOverlayAndTheBarItsOpacity() {
        View overlay = activity.findViewById(R.id.filterId);
        for (int i = 1; i <= 30; i++) {
            // Effect drawables use five-digit zero padding, so effect 7 is effect_00007;
            // Locale.ROOT keeps the digits ASCII whatever the default locale is.
            click(res("effect" + i, "id"));
            assertEquals(res(String.format(Locale.ROOT, "effect_%05d", i), "drawable"),
                    resIdOf(overlay.getBackground()));
        }
        // effect0 clears the overlay's background.
        click(R.id.effect0);
        assertNull(overlay.getBackground());
        SeekBar bar = activity.findViewById(R.id.seekBarId);
        // Progress 0 gives alpha 0.30, 30 gives 0.60 and 10 gives 0.40, consistent with 0.30 plus
        // progress / 100.
        bar.setProgress(0);
        assertEquals(0.30f, overlay.getAlpha(), 1e-6);
        bar.setProgress(30);
        assertEquals(0.60f, overlay.getAlpha(), 1e-6);
        bar.setProgress(10);
        assertEquals(0.40f, overlay.getAlpha(), 1e-6);
    }

    @Test
    public void saveWritesThePngAndOpensSharePicsOnIt() {
        // The permission is granted up front, so save writes at once instead of asking.
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        click(R.id.bg2);
        click(R.id.butSaveId);
        // Saving leaves the sticker view locked.
        assertTrue(stickerView.isLocked());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePics.class.getName(), share.getComponent().getClassName());
        // The started intent's Uri is queried through the content resolver to check the MediaStore
        // row: an Img_ name with ten digits, the PNG type, and a path under Pictures.
        try (Cursor row = activity.getContentResolver().query(share.getData(), null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.DISPLAY_NAME)).matches("Img_[0-9]{10}\\.png"));
            assertEquals("image/png", row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.MIME_TYPE)));
            assertTrue(row.getString(row.getColumnIndexOrThrow(MediaStore.MediaColumns.RELATIVE_PATH)).startsWith("Pictures/Magic Painter"));
        }
        Toast toast = ShadowToast.getLatestToast();
        assertEquals("Image saved", ((TextView) toast.getView().findViewById(R.id.toastId)).getText().toString());
        // A successful save shows the interstitial once.
        assertEquals(1, adsShown());
    }

    @Test
    public void shareInsertsTheCaptureAndOpensSharePicsOnIt() {
        shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        clickShare();
        assertTrue(stickerView.isLocked());
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(SharePics.class.getName(), share.getComponent().getClassName());
        // Share hands SharePics a content Uri.
        assertEquals("content", share.getData().getScheme());
        assertEquals(1, adsShown());
    }

    /** Answers the permission dialog that save or share opened, as the system hands the answer back. */
    void answerPermission(int result) {
        // requestPermissions shows up as a started activity for result with
        // ACTION_REQUEST_PERMISSIONS, and the answer goes back as that request's result with the
        // extras the platform's permission result carries.
        ShadowActivity.IntentForResult ask = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, ask.intent.getAction());
        assertEquals(STORAGE[0], shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        // Takes the next plain started intent off the queue, so later getNextStartedActivity calls
        // see only what follows the answer.
        shadowOf(activity).getNextStartedActivity();
        // A grant is also recorded on the application, so the resumed save or share passes its
        // permission check.
        if (result == PackageManager.PERMISSION_GRANTED) shadowOf(activity.getApplication()).grantPermissions(STORAGE);
        Intent answer = new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", STORAGE)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[]{result});
        shadowOf(activity).receiveResult(ask.intent, Activity.RESULT_OK, answer);
    }

    @Test
    public void withoutPermissionSaveAndShareAskAndAGrantResumesThem() {
        click(R.id.butSaveId);
        answerPermission(PackageManager.PERMISSION_DENIED);
        // After a denial, nothing is started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        click(R.id.butSaveId);
        answerPermission(PackageManager.PERMISSION_GRANTED);
        // After a grant, the save resumes and its Uri resolves to a PNG.
        assertEquals("image/png", activity.getContentResolver().getType(shadowOf(activity).getNextStartedActivity().getData()));

        // Revoked again so that share has to ask as well.
        shadowOf(activity.getApplication()).denyPermissions(STORAGE);
        clickShare();
        answerPermission(PackageManager.PERMISSION_GRANTED);
        assertEquals(SharePics.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backClosesPanelsThenOffersExitRateOrTryIt() {
        click(R.id.lin2);
        click(R.id.typeFontButId);
        // The first back press only closes panels and resets every tab to the dark colour.
        activity.onBackPressed();
        for (int panel : PANELS) assertFalse(shown(panel));
        for (int tab : TABS) assertEquals(Color.parseColor("#202839"), tabColor(tab));

        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.exit).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.tryItId).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // tryIt opens a store page on play.google.com and keeps the editor open.
        assertEquals("play.google.com", store.getData().getHost());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rate).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void bannerLoadsAndTheAdButtonShowsALoadedInterstitial() {
        AdView banner = activity.findViewById(R.id.adView);
        // A non-null request field on the banner shows that a load was requested.
        assertNotNull(ReflectionHelpers.getField(banner, "request"));
        click(R.id.showAdsId);
        assertEquals(1, adsShown());
        InterstitialAd ad = ReflectionHelpers.getField(activity, "interstitial");
        // The ad is still loaded after being shown, and a second press shows it again.
        assertTrue(ad.isLoaded());
        click(R.id.showAdsId);
        assertEquals(2, adsShown());
    }

    /** Taps the centre of the word over the button, through the frame that holds both. */
    void tapWord(int id, String word) {
        View button = activity.findViewById(id);
        ViewGroup frame = (ViewGroup) button.getParent();
        // The label is the frame's second child, laid over the button, and the tap goes to the
        // frame so normal touch dispatch decides which view handles it.
        TextView label = (TextView) frame.getChildAt(1);
        assertEquals(word, label.getText().toString());
        assertTrue(label.isShown());
        // The centre of the label in the frame's coordinates, which is what dispatchTouchEvent on
        // the frame expects.
        float x = (label.getLeft() + label.getRight()) / 2f, y = (label.getTop() + label.getBottom()) / 2f;
        long time = SystemClock.uptimeMillis();
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            // A down and an up at the same time and place make a tap with no move.
            MotionEvent event = MotionEvent.obtain(time, time, action, x, y, 0);
            frame.dispatchTouchEvent(event);
            event.recycle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aTapOnEachPlaceholderButtonsWordRunsTheButton() {
        // Each word over a button must pass the tap through to that button: Lock locks, Ad shows
        // the ad, and each Colour opens the picker.
        tapWord(R.id.imageId, "Lock");
        assertTrue(stickerView.isLocked());
        tapWord(R.id.showAdsId, "Ad");
        assertEquals(1, adsShown());
        click(R.id.lin3);
        tapWord(R.id.chooseColorTextId, "Colour");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(R.id.lin2);
        click(R.id.colorFontButId);
        tapWord(R.id.chooseColorId, "Colour");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }
}
