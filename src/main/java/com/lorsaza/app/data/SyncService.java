/*
 * Background service that refreshes the top jobs each time it is started. onCreate injects the
 * DataManager from the application component before any start command arrives. onStartCommand
 * cancels the previous sync, subscribes to DataManager's job stream on the io scheduler, logs the
 * results on the main thread and stops itself for that start id when the stream ends or fails.
 * onDestroy cancels a sync still running.
 */
package com.lorsaza.app.data;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.lorsaza.app.JobsVisasApplication;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.util.RxUtil;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

/**
 * Refreshes the latest jobs in the background each time it is started, then stops itself.
 */
public class SyncService extends Service {

    @Inject
    DataManager mDataManager;
    private Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must happen here, before onStartCommand, because the start handler reads
        // mDataManager straight away.
        JobsVisasApplication.get(this).getComponent().inject(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        Timber.i("Starting sync...");
        // A second start while a sync is running cancels the first, so only the newest request
        // logs and calls stopSelf.
        RxUtil.dispose(mDisposable);
        mDataManager.getTopJobsVisas()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<VisaJobItem>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Kept so the next start or onDestroy can cancel this subscription.
                        mDisposable = d;
                    }

                    @Override
                    public void onNext(List<VisaJobItem> visaJobItems) {
                        Timber.i("Synced %d jobs", visaJobItems.size());
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.w(e, "Error syncing.");
                        // stopSelf(startId) only stops the service if startId is the most recent
                        // start, so a newer pending start keeps it alive.
                        stopSelf(startId);
                    }

                    @Override
                    public void onComplete() {
                        Timber.i("Synced successfully!");
                        stopSelf(startId);
                    }
                });
        // START_STICKY asks the system to recreate the service if its process is killed while
        // started.
        return START_STICKY;
    }

    @Override
    public void onDestroy() {
        RxUtil.dispose(mDisposable);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Returning null makes the service startable only, not bindable.
        return null;
    }
}
