/*
 * Checks the name, draws the card layout into a bitmap, encodes it as PNG and sends the Base64
 * text to the service off the main thread. The reply arrives on the main thread, where the
 * progress dialog closes and either the stored name or an error dialog appears. A single
 * Disposable field holds the upload in flight, so both a second Save and onDestroy can cancel it.
 */
package com.lorsaza.app.ui.employee_card;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lorsaza.app.R;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.ui.base.BaseActivity;
import com.lorsaza.app.util.DialogFactory;
import com.lorsaza.app.util.RxUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;

import javax.inject.Inject;

/**
 * The user fills in a card; Save renders the card to a PNG and uploads it as Base64, then shows
 * the name the service stored it under.
 */
public class CreateEmployeeCardActivity extends BaseActivity {

    @Inject
    SVService svService;

    private LinearLayout mCardLayout;
    private EditText mNameEdit;
    private TextView mResultText;
    private Disposable mDisposable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills svService, which saveCard depends on.
        activityComponent().inject(this);
        setContentView(R.layout.activity_create_employee_card);

        mCardLayout = findViewById(R.id.card_layout);
        mNameEdit = findViewById(R.id.edit_name);
        mResultText = findViewById(R.id.text_result);
        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCard();
            }
        });
    }

    private void saveCard() {
        // A name made only of spaces counts as empty and stops the save before any bitmap or
        // request is made.
        if (mNameEdit.getText().toString().trim().isEmpty()) {
            Toast.makeText(this, R.string.error_empty_name, Toast.LENGTH_SHORT).show();
            return;
        }
        // The bitmap takes the card's current laid-out size. ARGB_8888 uses four bytes per pixel,
        // so a 1000x600 card needs 2,400,000 bytes before compression.
        Bitmap bitmap = Bitmap.createBitmap(mCardLayout.getWidth(), mCardLayout.getHeight(),
                Bitmap.Config.ARGB_8888);
        mCardLayout.draw(new Canvas(bitmap));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, png);

        final ProgressDialog progressDialog =
                DialogFactory.createProgressDialog(this, R.string.progress_saving_card);
        progressDialog.show();
        // Cancels an upload still running from an earlier tap, so only the latest reply updates
        // the result text.
        RxUtil.dispose(mDisposable);
        // NO_WRAP keeps the Base64 text on one line. The request runs on the IO scheduler, and
        // both callbacks run on the main thread, where they may touch views.
        mDisposable = svService.saveEmployeeCardImage(Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(name -> {
                    progressDialog.dismiss();
                    mResultText.setText(getString(R.string.text_card_saved, name));
                }, error -> {
                    progressDialog.dismiss();
                    DialogFactory.createGenericErrorDialog(this, R.string.error_saving_card).show();
                });
    }

    @Override
    protected void onDestroy() {
        // Disposing here keeps the callbacks from touching the views of a destroyed activity.
        RxUtil.dispose(mDisposable);
        super.onDestroy();
    }
}
