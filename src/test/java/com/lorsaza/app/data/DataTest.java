/*
 * Checks the data layer against the mock server and the platform shadows: every DataManager and
 * SVService call reaches its own path in the expected order, Gson-filled models keep their fields
 * through a Parcel, a started SyncService gets its DataManager injected, asks for the latest jobs
 * and stops itself, and a push message posts a notification or, with an icon value the service
 * cannot parse, throws and posts none. AppTest clears the answers and REQUESTS before each test,
 * so REQUESTS holds only this test's calls.
 */
package com.lorsaza.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.lorsaza.app.AppTest;
import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.data.model.Country;
import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.remote.SVService;
import com.lorsaza.app.injection.component.ApplicationComponent;
import com.lorsaza.app.ui.SplashActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class DataTest extends AppTest {

    /**
     * Takes the component from the running application, so the data objects tested here use the
     * endpoint that AppTest set.
     */
    private static ApplicationComponent component() {
        return JobsVisasApplication.get(RuntimeEnvironment.getApplication()).getComponent();
    }

    @Test
    public void everyCallReachesItsEndpoint() throws Exception {
        // The expected requests in order: eight DataManager calls, then nine direct SVService
        // calls, seventeen in all; some paths appear twice because both layers ask for them.
        List<String> paths = Arrays.asList("/api/Latestjobs", "/api/countries", "/api/categories", "/api/resource",
                "/api/countries/1", "/api/resource/2", "/api/categories/3", "/api/job/4",
                "/api/Latestjobs", "/api/countries", "/api/categories", "/api/resource",
                "/api/categories/3", "/api/countries/1", "/api/job/5", "/api/adsconfig",
                "/save_e_card.asmx/UpLoadEmployeeCard");
        // Each path first gets an empty JSON array so every call can parse; a path listed twice
        // just gets the same answer again.
        for (String path : paths) {
            answer(path, "[]");
        }
        // These overwrite three of the empty answers with the values the assertions below check.
        answer("/api/countries", "[{\"id\":\"1\",\"name\":\"Qatar\"}]");
        answer("/api/job/5", "[{\"SearchedEngineID\":\"5\",\"Contact_Number_1\":\"+923001\"}]");
        // A quoted JSON string, which the upload call emits as the stored file name.
        answer("/save_e_card.asmx/UpLoadEmployeeCard", "\"card-2.png\"");

        DataManager data = component().dataManager();
        // blockingFirst waits for the first emission, so each request finishes before the next one
        // starts and REQUESTS keeps the list's order.
        data.getTopJobsVisas().blockingFirst();
        assertEquals("Qatar", data.getAllCountries().blockingFirst().get(0).getName());
        data.getAllCategories().blockingFirst();
        data.getAllResources().blockingFirst();
        data.getVisasJobsForCountry("1").blockingFirst();
        data.getVisasJobsForResource("2").blockingFirst();
        data.getVisasJobsForCategory("3").blockingFirst();
        data.getJobDetails("4").blockingFirst();

        // execute runs each Retrofit call synchronously on the test thread.
        SVService service = component().svService();
        service.getLatestJobs().execute();
        service.getCountries().execute();
        service.getCategories().execute();
        service.getResources().execute();
        service.getItemByCategory("3").execute();
        service.getItemByCountry("1").execute();
        assertEquals("+923001", service.getJobDetail("5").execute().body().get(0).getContactNumber1());
        // The path is passed as an argument and resolves against the endpoint's trailing slash, so
        // it arrives as /api/adsconfig.
        service.getAdConfig("api/adsconfig").execute();
        assertEquals("card-2.png", service.saveEmployeeCardImage("AA==").blockingFirst());

        List<String> reached = new ArrayList<>();
        for (RecordedRequest request : REQUESTS) {
            reached.add(request.getPath());
        }
        // List equality checks order and length, so a missing, extra or reordered request fails.
        assertEquals(paths, reached);
    }

    @Test
    public void gsonFilledModelsKeepTheirFieldsThroughAParcel() {
        Gson gson = new Gson();
        // Fields are filled by Gson from JSON keys, which can differ from the getter names.
        Country country = gson.fromJson("{\"id\":\"4\",\"name\":\"Oman\"}", Country.class);
        assertEquals("4", unparcel(country, Country.CREATOR).getId());
        JobDetail job = unparcel(gson.fromJson("{\"Title\":\"Welder\",\"CountryFlag\":\"om.png\",\"ImageFiles\":\"7.png\","
                + "\"SourceLink\":\"welder-jobs\",\"SearchedEngineID\":\"7\",\"countries\":\"Oman\","
                + "\"Experience\":\"3 years\",\"Description\":\"Pipe welding\"}", JobDetail.class), JobDetail.CREATOR);
        // Each JSON key must come back through the matching getter after the Parcel round trip,
        // such as SourceLink through getSourceUrl.
        assertEquals(Arrays.asList("Welder", "om.png", "7.png", "welder-jobs", "7", "Oman", "3 years", "Pipe welding"),
                Arrays.asList(job.getTitle(), job.getCountryFlag(), job.getImageFile(), job.getSourceUrl(),
                        job.getSearchedEngineID(), job.getCountries(), job.getExperience(), job.getDescription()));
    }

    /**
     * Writes the item into a fresh Parcel, rewinds to position zero so reading starts at the
     * written data, then builds a new item through the Creator.
     */
    private static <T extends Parcelable> T unparcel(T item, Parcelable.Creator<T> creator) {
        Parcel parcel = Parcel.obtain();
        item.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        return creator.createFromParcel(parcel);
    }

    @Test
    public void aStartedSyncIsInjectedAsksForTheLatestJobsAndStopsItself() {
        answer("/api/Latestjobs", "[]");
        // Creates the service, then delivers one start with start id 1.
        SyncService service = Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get();
        assertNotNull(service.mDataManager);
        // Runs the main looper until the service has stopped itself, failing after five seconds.
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("/api/Latestjobs", REQUESTS.get(0).getPath());
    }

    /**
     * Builds the messaging service and hands it a message whose data carries the title and the
     * given icon value.
     */
    private static void push(String icon) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("jobs@fcm.example")
                        .addData("VisaTitle", "Drivers needed").addData("ICON", icon).build());
    }

    /**
     * Every notification posted so far to the shadow NotificationManager.
     */
    private static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications();
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() {
        // Exactly one notification is expected, on the jobs channel, with a large icon, the
        // VisaTitle as its title and a content intent that starts SplashActivity.
        push("f0b1");
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("jobs", notification.getChannelId());
        assertNotNull(notification.getLargeIcon());
        assertEquals("Drivers needed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // getSavedIntent reads the intent that the PendingIntent wraps.
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aPushMessageWithABadIconPostsNone() {
        // The icon value is expected to fail number parsing inside onMessageReceived, before
        // anything is posted.
        assertThrows(NumberFormatException.class, () -> push("zz"));
        assertEquals(0, posted().size());
    }
}
