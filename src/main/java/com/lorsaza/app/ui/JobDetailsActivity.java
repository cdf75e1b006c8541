/*
 * Shows one job's details, fetched by the id passed in the starting intent, and offers actions on
 * it: email a CV, open the dialer, open the source listing, share a screenshot, or go to the
 * employee-card screen. onCreate observes Constants.adType, binds views and their click listeners,
 * then sends an asynchronous request whose first result is stored in jobDetail and rendered by
 * updateJobDetails. jobDetail stays null until that response arrives, so listeners set up earlier
 * either check it or sit on views that only become visible once it is filled. A tap on the
 * employee card may show a full-screen ad first, and navigation then continues from the ad
 * callbacks.
 */
package com.lorsaza.app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lorsaza.app.R;
import com.lorsaza.app.adsManager.AdsManager;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.ui.employee_card.CreateEmployeeCardActivity;
import com.lorsaza.app.util.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@SuppressWarnings("all")
public class JobDetailsActivity extends AppCompatActivity {

    /**
     * Null until a successful response with a non-empty body arrives, and it is replaced by
     * nothing else afterwards.
     */
    JobDetail jobDetail;
    /**
     * Non-null only between an AdMob interstitial loading and it being shown, failing to show, or
     * a later load failing; the employee-card handler shows it only while it is non-null.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Defaults to "" so a missing extra and an empty id both skip the network request.
     */
    String jobId = "";
    ImageView image_icon;
    LinearLayout employeeCard;
    LinearLayout readMore;
    LinearLayout call;
    LinearLayout sendCv;
    TextView jobTitle;
    TextView publishedOn;
    TextView industry;
    TextView jobType;
    TextView salary;
    TextView education;
    TextView careerLevel;
    TextView jobDescription;
    LinearLayout jobDescriptionLay;
    LinearLayout industryLay;
    LinearLayout jobTypeLay;
    LinearLayout salaryLay;
    LinearLayout educationLay;
    LinearLayout careerLevelLay;
    LinearLayout pictureLayout;
    /**
     * Created in initAds, so it stays null until Constants.adType delivers a value.
     */
    AdsManager adsManager;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_job_details);
        getSupportActionBar().hide();

        // The observer is bound to this activity's lifecycle; each delivered value builds a new
        // AdsManager and loads that network's ads again.
        Constants.adType.observe(this, adType -> {
            Log.d("configListObserver", "config observed");
            initAds(adType);
        });

        // Views must be bound before the response callback can run, because updateJobDetails
        // writes straight into these fields.
        initializeViews();

        Intent i = getIntent();
        if (i.hasExtra("jobId")) {
            jobId = i.getStringExtra("jobId");
            if (!jobId.isEmpty()) {
                // The request runs off the main thread; Retrofit on Android delivers the callback
                // on the main thread, so the views can be updated directly.
                Call<List<JobDetail>> call = SVService.Creator.newSvService().getJobDetail(jobId);
                call.enqueue(new Callback<List<JobDetail>>() {
                                 @Override
                                 public void onResponse(Call<List<JobDetail>> call, Response<List<JobDetail>> response) {
                                     // Only the first element is used; an unsuccessful, empty or
                                     // null body leaves jobDetail null and the screen unfilled.
                                     if (response.isSuccessful() && response.body() != null && !response.body().isEmpty()) {
                                         jobDetail = response.body().get(0);
                                         updateJobDetails();
                                     }
                                 }

                                 // Failures are ignored, so jobDetail stays null and the email and
                                 // call taps do nothing.
                                 @Override
                                 public void onFailure(Call<List<JobDetail>> call, Throwable t) {

                                 }
                             }
                );
            }
        }
    }

    private void initAds(Integer adType) {

        adsManager = new AdsManager(this);

        // 0 selects AdMob and 1 selects Facebook; any other value, for example 2, creates the
        // manager but loads no ads.
        if (adType == 0) {
            loadAdmobAds();
            Log.d("loadNativeAd", "loadNativeAd: " + Constants.adType);
        } else if (adType == 1) {
            loadFacebookAds();
            Log.d("loadNativeAd", "loadNativeAd: else if" + Constants.adType);

        }


    }

    private void loadFacebookAds() {
        // goToActivity is handed to the manager as a method reference, so the Facebook
        // interstitial path can continue to the employee-card screen.
        adsManager.facebookInterstitial(this::goToActivity);
        FrameLayout topBannerContainer = findViewById(R.id.topFbNativeContainer);
        // Two native slots with different layouts: the small one at the top, the full one at the
        // bottom.
        adsManager.loadFbNativeAd(R.layout.small_facebook_native_ad_layout, topBannerContainer);

        FrameLayout bottomBannerContainer = findViewById(R.id.fbNativeContainer);
        adsManager.loadFbNativeAd(R.layout.facebook_native_ad_layout, bottomBannerContainer);
    }

    private void loadAdmobAds() {
        // The interstitial is requested first so it has the most time to load before the employee
        // card is tapped.
        loadAdmobInterstitial();


        AdView topAdView = findViewById(R.id.topAdmobBannerView);
        adsManager.loadAdmobBannerAd(topAdView);

        FrameLayout nativeContainer = findViewById(R.id.admobNativeContainer);
        adsManager.admobNativeAd(nativeContainer, R.layout.admobe_native_ad_layout);

    }

    /**
     * Re-entered after each dismissal, so a new interstitial is requested for the next tap. The
     * field is cleared once an ad is shown, fails to show or fails to load, which makes the click
     * handler navigate directly.
     */
    private void loadAdmobInterstitial() {
        adsManager.admobInterstitial(new AdsManager.AdmobInterCallback() {
            @Override
            public void onLoaded(InterstitialAd interstitialAd) {
                mInterstitialAd = interstitialAd;
                mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                    @Override
                    public void onAdDismissedFullScreenContent() {
                        // Called when fullscreen content is dismissed.
                        Log.d("TAG", "The ad was dismissed.");
                        // A new ad is requested before navigating, so one can be ready when the
                        // user returns and taps again.
                        loadAdmobInterstitial();
                        goToActivity();
                    }

                    @Override
                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        // Called when fullscreen content failed to show.
                        Log.d("TAG", "The ad failed to show.");
                        // Drop the ad and navigate as the tap intended.
                        mInterstitialAd = null;
                        goToActivity();
                    }

                    @Override
                    public void onAdShowedFullScreenContent() {
                        // Called when fullscreen content is shown.
                        // Make sure to set your reference to null so you don't
                        // show it a second time.
                        mInterstitialAd = null;
                        Log.d("TAG", "The ad was shown.");
                    }
                });
            }

            @Override
            public void onFailed() {
                // A failed load clears any earlier ad, so the next tap navigates without an ad.
                mInterstitialAd = null;
            }
        });
    }

    /**
     * Renders the view at its current size into a bitmap, writes it to the cache and opens a share
     * chooser for it. The view must already be laid out: Bitmap.createBitmap throws if the width
     * or height is zero.
     */
    private Bitmap getBitmapFromView(LinearLayout view) {
        //Define a bitmap with the same size as the view
        Bitmap returnedBitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        //Bind a canvas to it
        Canvas canvas = new Canvas(returnedBitmap);
        //Get the view's background
        Drawable bgDrawable = view.getBackground();
        // The background is painted first so the view's own drawing lands on top; the white fill
        // keeps a view with no background from coming out transparent in the PNG.
        if (bgDrawable != null) {
            //has background drawable, then draw it on the canvas
            bgDrawable.draw(canvas);
        } else {
            //does not have background drawable, then draw white background on the canvas
            canvas.drawColor(Color.WHITE);
        }
        // draw the view on the canvas
        view.draw(canvas);

        // save the bitmap and share it
        saveBitmap(returnedBitmap);
        // This path must match the one saveBitmap writes (cache/images/image.png), and each share
        // overwrites that same file.
        File imagePath = new File(getCacheDir(), "images");
        // getUriForFile throws IllegalArgumentException unless this authority and directory are
        // configured for the FileProvider.
        Uri uri = FileProvider.getUriForFile(this, "com.lorsaza.app.fileprovider", new File(imagePath, "image.png"));

        if (uri != null) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_SEND);
            // Without this grant, the receiving app cannot read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            // The resolver derives the MIME type from the file, so a .png file is reported as
            // image/png.
            intent.setDataAndType(uri, getContentResolver().getType(uri));
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            startActivity(Intent.createChooser(intent, "Choose an app"));
        }

        return returnedBitmap;
    }

    /**
     * Requires jobDetail to be non-null. Sections are only ever made visible here, never hidden,
     * so a null field leaves its section as the layout defines it.
     */
    private void updateJobDetails() {
        jobTitle.setText(jobDetail.getTitle());
        publishedOn.setText(jobDetail.getCreatedOn());
        // A null image path hides the icon; otherwise the relative path is appended to the fixed
        // base URL and loaded with Glide.
        if(jobDetail.getImageUrl()==null){
            image_icon.setVisibility(View.GONE);
        }else {
            String imageUrl = "http://admin.media-host.example/image/jobs/" + jobDetail.getImageUrl();
            Glide.with(getApplicationContext()).load(imageUrl).into(image_icon);

            // Tapping the icon opens the full image URL in whatever app handles ACTION_VIEW.
            image_icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String imageUrl = "http://admin.media-host.example/image/jobs/" + jobDetail.getImageUrl();
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setData(Uri.parse(imageUrl));
                    startActivity(intent);
                }
            });
        }

        if (jobDetail.getJobType() != null) {
            jobTypeLay.setVisibility(View.VISIBLE);
            jobType.setText(jobDetail.getJobType());
        }
        if (jobDetail.getCareerLevel() != null) {
            careerLevelLay.setVisibility(View.VISIBLE);
            careerLevel.setText(jobDetail.getCareerLevel());
        }
        // Salary shows only when both bounds exist; for example min 500, max 800 and currency USD
        // give "500 - 800 USD".
        if (jobDetail.getMinSalary() != null && jobDetail.getMaxSalary() != null) {
            salaryLay.setVisibility(View.VISIBLE);
            salary.setText(jobDetail.getMinSalary() + " - " + jobDetail.getMaxSalary() + " " + jobDetail.getCurrency());
        }
        if (jobDetail.getEducation() != null) {
            educationLay.setVisibility(View.VISIBLE);
            education.setText(jobDetail.getEducation());
        }
        if (jobDetail.getDescription() != null) {
            jobDescriptionLay.setVisibility(View.VISIBLE);
            jobDescription.setText(jobDetail.getDescription());
        }
        // The read-more click handler relies on this: it is reachable only after a non-null source
        // URL has been seen.
        if (jobDetail.getSourceUrl() != null) {
            readMore.setVisibility(View.VISIBLE);
        }
        // The button appears if either number exists; openDialer prefers the first number.
        if (jobDetail.getContactNumber1() != null || jobDetail.getContactNumber2() != null) {
            call.setVisibility(View.VISIBLE);
        }

        if (jobDetail.getEmail() != null) {
            sendCv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Binds the views and attaches every click listener. It runs before any data arrives, which is
     * why the handlers check jobDetail or depend on visibility set later.
     */
    private void initializeViews() {
        image_icon = findViewById(R.id.icon);
        jobTitle = findViewById(R.id.jobTitle);
        publishedOn = findViewById(R.id.publishedOn);
        industry = findViewById(R.id.industry);
        jobType = findViewById(R.id.jobType);
        salary = findViewById(R.id.salary);
        education = findViewById(R.id.education);
        careerLevel = findViewById(R.id.careerLevel);
        jobDescription = findViewById(R.id.jobDescription);
        jobDescriptionLay = findViewById(R.id.jobDescriptionLay);
        industryLay = findViewById(R.id.industryLay);
        jobTypeLay = findViewById(R.id.jobTypeLay);
        salaryLay = findViewById(R.id.salaryLay);
        educationLay = findViewById(R.id.educationLay);
        careerLevelLay = findViewById(R.id.careerLevelLay);
        sendCv = findViewById(R.id.sendCv);

        sendCv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobDetail != null) {
                    sendEmail();
                }
            }
        });

        call = findViewById(R.id.Call);
        call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (jobDetail != null) {
                    openDialer();
                }
            }
        });

        readMore = findViewById(R.id.readMore);
        readMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (jobDetail.getSourceUrl() != null) {
                    // For example, source URL "abc" and engine id 7 give ".../abc/7" on the fixed
                    // listing host.
                    final String urlS = "http://www.listing-host.example/" + jobDetail.getSourceUrl() + "/" + jobDetail.getSearchedEngineID();
                    try {
                        // startActivity throws ActivityNotFoundException when no app can open the
                        // URL; the exception is caught and only logged.
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(urlS)));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        ImageView backButton = findViewById(R.id.backBtn);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        ImageView shareButton = findViewById(R.id.shareBtn);
        shareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layout is looked up again on every tap, then captured and shared.
                pictureLayout = findViewById(R.id.pictureLay);
                getBitmapFromView(pictureLayout);


            }
        });

        employeeCard = findViewById(R.id.employeeCard);
        employeeCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Comparing from the constant side also works when the LiveData has no value yet:
                // null is not equal to 0, so that case takes the else branch.
                if (Integer.valueOf(0).equals(Constants.adType.getValue())) {
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(JobDetailsActivity.this);

                    } else {
                        goToActivity();
                    }
                } else {
                    // Before any ad type is known, as when Android restores this screen alone,
                    // there is no AdsManager yet.
                    if (adsManager == null || !adsManager.showFacebookInterstitialAd()) {
                        goToActivity();
                    }
                }
            }
        });
    }

    /**
     * Reached from a direct tap, from an AdMob dismissal or show failure, and from the callback
     * handed to the Facebook interstitial.
     */
    private void goToActivity() {
        Intent intent = new Intent(this, CreateEmployeeCardActivity.class);
        startActivity(intent);
    }

    private void saveBitmap(Bitmap bitmap) {
        try {
            File imagePath = new File(getCacheDir(), "images");
            // Creates cache/images on first use; later calls find it already there.
            imagePath.mkdirs();
            FileOutputStream fos = new FileOutputStream(imagePath + "/image.png");
            // PNG is lossless, so the quality argument of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void openDialer() {

        // ACTION_DIAL only pre-fills the dialer and needs no call permission; number 1 wins when
        // both exist, and any exception is swallowed.
        if ((jobDetail.getContactNumber1() != null) || (jobDetail.getContactNumber2() != null)) {
            try {
                Intent intent = new Intent(Intent.ACTION_DIAL);
                if ((jobDetail.getContactNumber1() != null))
                    intent.setData(Uri.parse("tel:" + jobDetail.getContactNumber1()));
                else
                    intent.setData(Uri.parse("tel:" + jobDetail.getContactNumber2()));
                startActivity(intent);
            } catch (Exception e) {
            }
        }

    }

    private void sendEmail() {
        if (jobDetail.getEmail() != null) {
            try {
                // ACTION_SENDTO with a mailto URI limits the chooser to apps that handle email,
                // with the address already filled in.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO, Uri.fromParts(
                        "mailto", jobDetail.getEmail(), null));
                emailIntent.putExtra(Intent.EXTRA_EMAIL, jobDetail.getEmail());
                startActivity(Intent.createChooser(emailIntent, "Send Cv"));
            } catch (Exception e) {
            }
        }
    }
}
