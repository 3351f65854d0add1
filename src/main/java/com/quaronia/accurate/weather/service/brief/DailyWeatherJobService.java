/*
 * Runs the daily briefing as a one-shot JobScheduler job that schedules itself again. scheduleJob
 * sets the first run for a coming 8 or 20 o'clock slot. Each onStartJob either starts a
 * BriefingLoader or cancels the schedule, then always schedules the same job id again twelve hours
 * out.
 */
package com.quaronia.accurate.weather.service.brief;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;

import androidx.annotation.RequiresApi;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

/**
 * Service to show daily weather
 */
@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
public class DailyWeatherJobService extends JobService {
    /**
     * Shared by every schedule and cancel call; scheduling under an existing id replaces the
     * pending job.
     */
    private static final int JOB_ID = 1;

    public static void cancelJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        scheduler.cancel(JOB_ID);
    }

    public static void scheduleJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceComponent = new ComponentName(context, DailyWeatherJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceComponent);
        builder.setMinimumLatency(millisUntilNextBriefing());
        // The job is kept across device reboots.
        builder.setPersisted(true);
        scheduler.schedule(builder.build());
    }

    public static long millisUntilNextBriefing() {
        long nextHourInterval = TimeUnit.HOURS.toMillis(24);
        final Calendar calendar = Calendar.getInstance();
        final Calendar now = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        if (now.get(Calendar.HOUR_OF_DAY) < 8) {
            nextHourInterval = TimeUnit.HOURS.toMillis(12);
        }
        // This is the offset to 08:00 today plus 12 hours before 8 o'clock, else plus 24 hours. At
        // 06:00, 2 h + 12 h = 14 h, which is 20:00 today; at 15:00, -7 h + 24 h = 17 h, which is
        // 08:00 tomorrow.
        return (calendar.getTimeInMillis() - now.getTimeInMillis()) + nextHourInterval;
    }

    public static void scheduleTwelveHourJob(Context context) {
        JobScheduler scheduler = (JobScheduler) context.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        ComponentName serviceComponent = new ComponentName(context, DailyWeatherJobService.class);
        JobInfo.Builder builder = new JobInfo.Builder(JOB_ID, serviceComponent);
        // A fixed minimum delay of 12 hours; the system may run the job later, so the time of day
        // can drift.
        builder.setMinimumLatency(DailyWeatherAlarms.twelveHourInterval);
        builder.setPersisted(true);
        scheduler.schedule(builder.build());
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        if (DailyWeatherAlarms.canShowBriefing(this)) {
            new BriefingLoader().refresh();
        } else {
            DailyWeatherAlarms.cancelBriefing(this);
        }
        // Runs in both branches, so the job is scheduled again even after cancelBriefing.
        scheduleTwelveHourJob(this);
        // The loader runs and retries on its own, so this job has no work left to finish.
        return false;
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return false;
    }
}
