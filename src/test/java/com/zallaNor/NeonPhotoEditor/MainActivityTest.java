/*
 * MainActivity is expected to start an image pick for result as soon as it is set up. An OK result
 * should start EditorActivity on the picked picture URI and finish the launcher, while a cancelled
 * pick should start nothing and still finish it. Each test takes the pick request from the
 * for-result queue and also from the plain started-activity queue before delivering a result, so a
 * later plain read sees only what the result caused.
 */
package com.zallaNor.NeonPhotoEditor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherAsksForPictureAndOpensEditorOnIt() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        // startActivityForResult is recorded in both of the shadow's queues, so the pick is taken
        // off the plain queue here too; otherwise the read after the result would return the pick
        // intent instead of the editor's.
        shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals("image/*", pick.intent.getType());

        Uri picture = EditorActivityTest.PICTURE;
        shadow.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(picture));

        Intent editor = shadow.getNextStartedActivity();
        assertEquals(EditorActivity.class.getName(), editor.getComponent().getClassName());
        assertEquals(picture, editor.getData());
        assertTrue(controller.get().isFinishing());

        // Building the editor from the exact intent that was started shows that the picked URI is
        // enough for the editor to load a drawable into its main image.
        EditorActivity opened = Robolectric.buildActivity(EditorActivity.class, editor).setup().get();
        assertNotNull(((ImageView) opened.findViewById(R.id.Image_main)).getDrawable());
    }

    @Test
    public void cancelledPickOpensNothing() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        ShadowActivity shadow = shadowOf(controller.get());
        ShadowActivity.IntentForResult pick = shadow.getNextStartedActivityForResult();
        shadow.getNextStartedActivity();
        // A cancelled pick returns no data intent, which is why null is passed.
        shadow.receiveResult(pick.intent, Activity.RESULT_CANCELED, null);
        // Null means the cancel queued no new start, since the pick was already taken off this
        // queue.
        assertNull(shadow.getNextStartedActivity());
        assertTrue(controller.get().isFinishing());
    }
}
