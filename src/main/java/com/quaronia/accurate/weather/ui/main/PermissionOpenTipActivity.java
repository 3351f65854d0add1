/*
 * Short-lived tip screen that closes on a tap anywhere on its root view or after two seconds,
 * whichever comes first. start launches it with FLAG_ACTIVITY_NO_HISTORY, so it is not kept in the
 * back stack once left. The toast lives in the overridden finish, so every route that calls finish
 * shows it, including the default back handling.
 */
package com.quaronia.accurate.weather.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.accurate.weather.forecast.radar.R;
import com.quaronia.accurate.weather.databinding.ActivityOpenPermissionTipBinding;
import com.quaronia.accurate.weather.util.DelayedTask;

import java.util.Locale;

public class PermissionOpenTipActivity extends AppCompatActivity {


    private ActivityOpenPermissionTipBinding binding;

    private void onCloseClicked(View view) {
        finish();
    }

    /**
     * The isFinishing check stops a timer that fires after a tap from calling finish again and
     * showing the toast a second time.
     */
    private void finishIfOpen() {
        if (!isFinishing()) {
            finish();
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, PermissionOpenTipActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // The zero animations make the screen vanish without a transition. The toast then formats
        // turn_on_note with the app name in the default locale.
        overridePendingTransition(0, 0);
        Toast.makeText(this, String.format(Locale.getDefault(), getString(R.string.turn_on_note),
                getString(R.string.app_name)), Toast.LENGTH_LONG).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_open_permission_tip);

        binding.lyRoot.setOnClickListener(this::onCloseClicked);

        // A tap may have finished the activity already; then the timer does nothing.
        DelayedTask.postDelayed(this::finishIfOpen, 2000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the binding so its views are not kept after destruction if the delayed task
        // still runs.
        binding = null;
    }

}
