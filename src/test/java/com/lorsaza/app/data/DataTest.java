package com.lorsaza.app.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.google.firebase.messaging.RemoteMessage;
import com.lorsaza.app.AppTest;
import com.lorsaza.app.JobsVisasApplication;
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

    private static ApplicationComponent component() {
        return JobsVisasApplication.get(RuntimeEnvironment.getApplication()).getComponent();
    }

    @Test
    public void everyCallReachesItsEndpoint() throws Exception {
        List<String> paths = Arrays.asList("/api/Latestjobs", "/api/countries", "/api/categories", "/api/resource",
                "/api/countries/1", "/api/resource/2", "/api/categories/3", "/api/jobs/4",
                "/api/Latestjobs", "/api/countries", "/api/categories", "/api/resource",
                "/api/categories/3", "/api/countries/1", "/api/job/5", "/api/adsconfig",
                "/save_e_card.asmx/UpLoadEmployeeCard");
        for (String path : paths) {
            answer(path, "[]");
        }
        answer("/api/countries", "[{\"id\":\"1\",\"name\":\"Qatar\"}]");
        answer("/api/job/5", "[{\"SearchedEngineID\":\"5\",\"Contact_Number_1\":\"+923001\"}]");
        answer("/save_e_card.asmx/UpLoadEmployeeCard", "\"card-2.png\"");

        DataManager data = component().dataManager();
        data.getTopJobsVisas().blockingFirst();
        assertEquals("Qatar", data.getAllCountries().blockingFirst().get(0).getName());
        data.getAllCategories().blockingFirst();
        data.getAllResources().blockingFirst();
        data.getVisasJobsForCountry("1").blockingFirst();
        data.getVisasJobsForResource("2").blockingFirst();
        data.getVisasJobsForCategory("3").blockingFirst();
        data.getJobDetails("4").blockingFirst();

        SVService service = component().svService();
        service.getLatestJobs().execute();
        service.getCountries().execute();
        service.getCategories().execute();
        service.getResources().execute();
        service.getItemByCategory("3").execute();
        service.getItemByCountry("1").execute();
        assertEquals("+923001", service.getJobDetail("5").execute().body().get(0).getContactNumber1());
        service.getAdConfig("api/adsconfig").execute();
        assertEquals("card-2.png", service.saveEmployeeCardImage("AA==").blockingFirst());

        List<String> reached = new ArrayList<>();
        for (RecordedRequest request : REQUESTS) {
            reached.add(request.getPath());
        }
        assertEquals(paths, reached);
    }

    @Test
    public void aStartedSyncIsInjectedAsksForTheLatestJobsAndStopsItself() {
        answer("/api/Latestjobs", "[]");
        SyncService service = Robolectric.buildService(SyncService.class).create().startCommand(0, 1).get();
        assertNotNull(service.mDataManager);
        waitUntil(() -> shadowOf(service).isStoppedBySelf());
        assertEquals("/api/Latestjobs", REQUESTS.get(0).getPath());
    }

    private static void push(String icon) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage.Builder("jobs@fcm.example")
                        .addData("VisaTitle", "Drivers needed").addData("ICON", icon).build());
    }

    private static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class))
                .getAllNotifications();
    }

    @Test
    public void aPushMessagePostsANotificationThatOpensTheApp() {
        push("f0b1");
        assertEquals(1, posted().size());
        Notification notification = posted().get(0);
        assertEquals("jobs", notification.getChannelId());
        assertEquals("Drivers needed", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), opens.getComponent().getClassName());
    }

    @Test
    public void aPushMessageWithABadIconPostsNone() {
        assertThrows(NumberFormatException.class, () -> push("zz"));
        assertEquals(0, posted().size());
    }
}
