/*
 * Checks CreateEmployeeCardActivity: saving a name uploads the rendered card as a Base64 PNG form
 * field and shows the returned file name, a blank name is refused with a toast and no request, and
 * a failed upload shows an AlertDialog.
 */
package com.lorsaza.app.ui.employee_card;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.widget.EditText;
import android.widget.TextView;

import com.lorsaza.app.AppTest;
import com.lorsaza.app.R;

import java.net.URLDecoder;

import okhttp3.mockwebserver.MockResponse;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class CreateEmployeeCardActivityTest extends AppTest {

    private static final String UPLOAD = "/save_e_card.asmx/UpLoadEmployeeCard";

    /**
     * Opens the screen, types the name and taps save without waiting, so each test waits for its
     * own outcome.
     */
    private CreateEmployeeCardActivity save(String name) {
        CreateEmployeeCardActivity activity = Robolectric.buildActivity(CreateEmployeeCardActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edit_name)).setText(name);
        activity.findViewById(R.id.btn_save).performClick();
        return activity;
    }

    @Test
    public void savingUploadsTheRenderedCardAndShowsTheStoredName() throws Exception {
        answer(UPLOAD, "\"card-1.png\"");
        CreateEmployeeCardActivity activity = save("Ali Khan");
        TextView result = activity.findViewById(R.id.text_result);
        waitUntil(() -> result.length() > 0);
        assertEquals("Card saved as card-1.png", result.getText().toString());

        // The form body starts with the seven characters Base64=; the rest is URL-decoded, then
        // Base64-decoded into PNG bytes.
        String form = REQUESTS.get(0).getBody().readUtf8();
        assertTrue(form.startsWith("Base64="));
        byte[] png = Base64.decode(URLDecoder.decode(form.substring(7), "UTF-8"), Base64.DEFAULT);
        Bitmap card = BitmapFactory.decodeByteArray(png, 0, png.length);
        // The image width must equal the card layout's width, showing the upload is the rendered
        // card.
        assertEquals(activity.findViewById(R.id.card_layout).getWidth(), card.getWidth());
    }

    @Test
    public void anEmptyNameIsRefusedAndSendsNothing() {
        // A lone space is refused like an empty name.
        save(" ");
        // A condition that is always true idles the main looper once, so any pending toast or
        // request happens before the checks.
        waitUntil(() -> true);
        assertEquals("Please enter a name.", ShadowToast.getTextOfLatestToast());
        assertTrue(REQUESTS.isEmpty());
    }

    @Test
    public void aFailedUploadShowsTheErrorDialog() {
        answer(UPLOAD, new MockResponse().setResponseCode(500));
        save("Ali Khan");
        waitUntil(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
