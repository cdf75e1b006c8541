/*
 * Screen contract the presenter drives: show a list of visa jobs, an empty state or an error
 * state, or open one job's detail page.
 */
package com.lorsaza.app.ui.visasjobs;

import com.lorsaza.app.data.model.JobDetail;
import com.lorsaza.app.data.model.VisaJobItem;
import com.lorsaza.app.ui.base.MvpView;

import java.util.List;

public interface VisasJobsMvpView extends MvpView {
    void showVisasJobs(List<VisaJobItem> jobItem);

    void showVisasJobsEmpty();

    void showError();

    void loadJobDetailPage(JobDetail jobDetail);

}
