/*
 * Tests cover the sticker pickers and the share screen. The first test opens the editor on a
 * picture and opens the sticker panel once. For each of three panel buttons it checks that a
 * picker starts with request code 2, builds that picker, taps its second list item, and feeds the
 * picker's result back into the editor. The new current sticker must then come from the picker's
 * matching second drawable, and each pick adds one sticker. Finally, backing out of a picker must
 * add nothing. The second test checks that the share screen shows its picture and wraps a send
 * intent in a chooser.
 */
package com.zallaNor.NeonPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zallaNor.NeonPhotoEditor.sticker.StickerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** The sticker pickers started from the editor's sticker panel, and the share screen. */
@RunWith(RobolectricTestRunner.class)
public class PickersTest {

    @Test
    @SuppressWarnings("unchecked")
    public void eachPickerReturnsTheTappedStickerAndBackAddsNothing() {
        Intent intent = new Intent(Intent.ACTION_VIEW, EditorActivityTest.PICTURE);
        EditorActivity editor = Robolectric.buildActivity(EditorActivity.class, intent).setup().get();
        StickerView stickerView = editor.findViewById(R.id.sticker_view);
        int[] buttons = {R.id.featherId, R.id.symbolId, R.id.loveId};
        // Java cannot create a generic array directly, so a raw Class array is used, and that is
        // why the method suppresses unchecked warnings; index i of the buttons, pickers and second
        // arrays must stay aligned.
        Class<? extends Activity>[] pickers = new Class[]{Feather.class, Symbol.class, Love.class};
        // The list tap below hits child 1, the second item, so each expected resource is the
        // picker's second drawable.
        int[] second = {R.drawable.feather_2, R.drawable.symbol_2, R.drawable.love_2};
        // The panel is opened once only; the three buttons are clicked in turn without reopening
        // it.
        editor.findViewById(R.id.lin3).performClick();
        for (int i = 0; i < buttons.length; i++) {
            editor.findViewById(buttons[i]).performClick();
            ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
            assertEquals(2, started.requestCode);
            assertEquals(pickers[i].getName(), started.intent.getComponent().getClassName());
            // The picker is built from the intent the editor started, so it sees whatever extras
            // the editor put there.
            Activity picker = Robolectric.buildActivity(pickers[i], started.intent).setup().get();
            ((ViewGroup) picker.findViewById(R.id.pickerListId)).getChildAt(1).performClick();
            assertTrue(picker.isFinishing());
            // receiveResult hands the result code and data the finished picker set to the editor's
            // onActivityResult, as the system would after the picker finishes.
            shadowOf(editor).receiveResult(started.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
            // The shadow records which resource the drawable was inflated from, so this identifies
            // the picked sticker without comparing bitmaps.
            assertEquals(second[i], shadowOf(stickerView.getCurrentSticker().getDrawable()).getCreatedFromResId());
            // After the loop's three passes the counts read 1, 2 and 3, one new sticker per pick.
            assertEquals(i + 1, stickerView.getStickers().size());
        }

        editor.findViewById(R.id.loveId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(editor).getNextStartedActivityForResult();
        Love love = Robolectric.buildActivity(Love.class, started.intent).setup().get();
        love.onBackPressed();
        // Idling the main looper runs any work that back posted, so the finishing check sees its
        // effect.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(love.isFinishing());
        shadowOf(editor).receiveResult(started.intent, shadowOf(love).getResultCode(), shadowOf(love).getResultIntent());
        // The count stays at 3 from the loop, so the result from a back press adds no sticker.
        assertEquals(3, stickerView.getStickers().size());
    }

    @Test
    public void sharePicsShowsThePictureAndSharesIt() {
        // The share screen gets only the data URI, with no action set.
        Intent intent = new Intent().setData(EditorActivityTest.PICTURE);
        SharePics share = Robolectric.buildActivity(SharePics.class, intent).setup().get();
        assertNotNull(((ImageView) share.findViewById(R.id.sharedImageId)).getDrawable());
        share.findViewById(R.id.shareButId).performClick();
        Intent chooser = shadowOf(share).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real send intent in its EXTRA_INTENT extra, which is unwrapped
        // here.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/*", send.getType());
        assertEquals(EditorActivityTest.PICTURE, send.getParcelableExtra(Intent.EXTRA_STREAM));
    }
}
