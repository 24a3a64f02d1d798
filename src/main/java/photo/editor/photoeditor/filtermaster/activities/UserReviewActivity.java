/*
 * Lets the user send feedback: a title and a description are checked for emptiness, then posted
 * through a Retrofit API together with the app name, package, device model, SDK level and app
 * version. A progress bar is shown while the request is in flight and hidden in both callbacks. A
 * success status shows the server message and clears both fields.
 */
package photo.editor.photoeditor.filtermaster.activities;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import org.jetbrains.annotations.NotNull;

import photo.editor.photoeditor.filtermaster.FilterMasterApp;
import photo.editor.photoeditor.filtermaster.R;
import photo.editor.photoeditor.filtermaster.adsapi.Base_interface;
import photo.editor.photoeditor.filtermaster.model.Feedback;
import photo.editor.photoeditor.filtermaster.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class UserReviewActivity extends AppCompatActivity {
    public ProgressBar cp_pbar;
    public EditText TextTitle, TextDescription;
    public String MY_VERSION_NAME;
    public Button SendEmail;

    /**
     * The title is checked before the description, so with both empty only the title message
     * appears. equalsIgnoreCase against an empty string only tests for emptiness, so text made
     * only of spaces passes.
     */
    private void clickListener() {
        SendEmail.setOnClickListener(v -> {
            if (TextTitle.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, getResources().getString(R.string.TITLE_TEXT_SET_PRE_CONDITION), Toast.LENGTH_SHORT).show();
            } else if (TextDescription.getText().toString().equalsIgnoreCase("")) {
                Toast.makeText(this, getResources().getString(R.string.DESCRIPTION_TEXT_SET_PRE_CONDITION), Toast.LENGTH_SHORT).show();
            } else {
                sendFeedback();
            }

        });
    }

    /**
     * Hides the keyboard only when some view has focus, because the window token comes from that
     * view.
     */
    private void closeKeyboard() {
        try {
            View view = getCurrentFocus();
            if (view != null) {
                InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void initUI() {
        cp_pbar = findViewById(R.id.cp_pbar);
        TextTitle = findViewById(R.id.TextTitle);
        TextDescription = findViewById(R.id.TextDescription);
        SendEmail = findViewById(R.id.SendEmail);
        findViewById(R.id.ic_back).setOnClickListener(v -> {
            // Only the toolbar back button increments the shared Utils.Ads_count counter; the
            // system back key goes straight to onBackPressed without it.
            Utils.Ads_count++;
            onBackPressed();
        });
    }

    private void removeFocus() {
        // Keeps the soft keyboard hidden when the window gains focus, so the form opens without
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
    }

    /**
     * If the package lookup fails, MY_VERSION_NAME keeps its earlier value (null on the first
     * send), and that value is posted.
     */
    private void sendFeedback() {
        try {
            PackageManager manager = this.getPackageManager();

            PackageInfo info;
            try {
                info = manager.getPackageInfo(
                        this.getPackageName(), 0);
                MY_VERSION_NAME = info.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
            // Checked before the spinner is shown, so when offline the user only sees a toast and
            // the fields stay filled.
            if (FilterMasterApp.isNetworkAvailable(this)) {
                cp_pbar.setVisibility(View.VISIBLE);
                // Build the API client with a JSON converter and post the feedback
                Base_interface api = new Retrofit.Builder()
                        .baseUrl("https://feedback-api.example/api/")
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                        .create(Base_interface.class);
                api.sendfeedback(getResources().getString(R.string.app_name), getPackageName(), TextTitle.getText().toString(), TextDescription.getText().toString(), Build.MODEL, String.valueOf(Build.VERSION.SDK_INT), MY_VERSION_NAME).enqueue(new Callback<Feedback>() {
                    @Override
                    public void onResponse(@NotNull Call<Feedback> call, @NotNull Response<Feedback> response) {
                        try {
                            if (response.body() != null) {
                                // A body with a false status hides the spinner but shows no
                                // message and leaves the text in place.
                                if (response.body().getStatus()) {
                                    Toast.makeText(UserReviewActivity.this, "" + response.body().getMessage(), Toast.LENGTH_SHORT).show();
                                    TextDescription.setText("");
                                    TextTitle.setText("");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // Placed outside the try so the spinner is hidden even if reading the body
                        // throws.
                        cp_pbar.setVisibility(View.GONE);
                    }

                    @Override
                    public void onFailure(@NotNull Call<Feedback> call, @NotNull Throwable t) {
                        Toast.makeText(UserReviewActivity.this, "Try again later!", Toast.LENGTH_SHORT).show();
                        cp_pbar.setVisibility(View.GONE);
                    }
                });
            } else {
                Toast.makeText(this, "No internet connected", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception ae) {
            ae.printStackTrace();
        }
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initUI, because findViewById looks up views in it.
        setContentView(R.layout.activity_feedback);
        getWindow().setBackgroundDrawable(null);
        initUI();
        clickListener();
        removeFocus();
        closeKeyboard();
    }
}
