/*
 * Setup screen that asks for gender and birth date through four spinners before moving on to an
 * activity chosen by the subclass. onCreate seeds the four values from intent extras, else from
 * saved instance state, else from GameLibPreferences. It then wires each spinner so that its
 * selection writes back into the matching field, and the month spinner also passes the chosen
 * month to the day adapter. The next button rejects the date 1 / DEFAULT_MONTH / DEFAULT_YEAR; any
 * other date is saved to preferences, getNextActivityClass() is started and this activity
 * finishes.
 */
package br.com.elrovo.playerguidelibfree.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import br.com.elrovo.playerguidelib.android.adapter.GenderAdapter;
import br.com.elrovo.playerguidelib.android.adapter.DayAdapter;
import br.com.elrovo.playerguidelib.android.adapter.MonthAdapter;
import br.com.elrovo.playerguidelib.application.GameLibApplication;
import br.com.elrovo.playerguidelib.enums.Gender;
import br.com.elrovo.playerguidelib.enums.Month;
import br.com.elrovo.playerguidelib.preferences.GameLibPreferences;
import br.com.elrovo.playerguidelibfree.R;

import java.util.Calendar;

public abstract class AdsSetupActivity extends AppCompatActivity implements AdapterView.OnItemSelectedListener {


    private Gender gender = Gender.MALE;

    private int birthDay;

    private Month birthMonth;

    private int birthYear;

    private static final Month DEFAULT_MONTH = Month.JANUARY;

    /**
     * Computed once when the class loads: with current year Y it equals Y-19, since getMaxYear()
     * returns Y-3. The next button compares the chosen year against it.
     */
    private static final int DEFAULT_YEAR = getMaxYear() - 16;

    private GameLibPreferences preferences;

    private Spinner daySpinner;

    private Spinner monthSpinner;

    private Spinner yearSpinner;

    private Spinner genderSpinner;

    private Button nextButton;

    private DayAdapter dayAdapter;

    private MonthAdapter monthAdapter;

    private DayAdapter yearAdapter;

    private ImageView logoView;

    /**
     * Together with getMaxYear this bounds the year spinner, which runs from Y-100 to Y-3 when the
     * current year is Y.
     */
    private static int getMinYear() {
        return getCurrentYear() - 100;
    }

    private static int getMaxYear() {
        return getCurrentYear() - 3;
    }

    private static int getCurrentYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    protected abstract Class<? extends Activity> getNextActivityClass();

    /**
     * finish() removes this screen, so pressing back in the next activity does not return here.
     */
    protected void startNextActivity() {
        startActivity(new Intent(this, getNextActivityClass()));
        finish();
    }

    protected abstract Drawable getLogo();

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // Read before super.onCreate. Intent extras take precedence, and saved state is used only
        // when there are no extras. A missing key yields 0 for day and year and null for month,
        // which the spinner setup below treats as nothing to restore.
        Bundle extras = getIntent().getExtras();

        if (extras != null || savedInstanceState != null) {
            if (extras == null) {
                extras = savedInstanceState;
            }
            gender = (Gender)extras.getSerializable("gender");
            birthDay = extras.getInt("dayOfBirthday");
            birthMonth = (Month)extras.getSerializable("monthOfBirthday");
            birthYear = extras.getInt("yearOfBirthday");
        } else {
            // With neither extras nor saved state, the stored preferences supply the starting
            // values.
            preferences = GameLibApplication.getPreferences(getApplicationContext());
            gender = preferences.getGender();
            birthDay = preferences.getDayOfBirthday();
            birthMonth = preferences.getMonthOfBirthday();
            birthYear = preferences.getYearOfBirthday();
        }

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_ads_setup);

        logoView = (ImageView) findViewById(R.id.imLogoApp);
        Drawable drawable = getLogo();
        if (drawable != null) {
            logoView.setImageDrawable(drawable);
        }
        // Fetched again because the extras branch never sets preferences, and the next button
        // writes into it.
        preferences = GameLibApplication.getPreferences(getApplicationContext());
        
        //configure month spinner

        monthAdapter = new MonthAdapter(this, Month.values());
        monthSpinner = (Spinner)findViewById(R.id.spMonthOfBirthday);
        monthSpinner.setAdapter(monthAdapter);
        if (birthMonth != null) {
            monthSpinner.setSelection(monthAdapter.positionOf(birthMonth));
        }

        monthSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Passes the new month to the day adapter and refreshes it, so the day list
                // follows the chosen month.
                birthMonth = (Month)parent.getSelectedItem();
                dayAdapter.setMonth(birthMonth);
                dayAdapter.notifyDataSetChanged();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        //configure day spinner
        dayAdapter = new DayAdapter(this, (Month) monthSpinner.getSelectedItem());
        // The day adapter created above starts from the month spinner's current item, which
        // already reflects the restored month.
        daySpinner = (Spinner)findViewById(R.id.spDayOfBirthday);
        daySpinner.setAdapter(dayAdapter);
        // A day of 0 means none was restored, so the spinner keeps its initial position.
        if (birthDay != 0) {
            daySpinner.setSelection(dayAdapter.positionOf(birthDay));
        }

        daySpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                birthDay = (Integer)parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        //configure year spinner

        yearAdapter = new DayAdapter(this, getMinYear(), getMaxYear() );
        // The year list reuses DayAdapter, built from a minimum and a maximum year instead of a
        // month.
        yearSpinner = (Spinner)findViewById(R.id.spYearOfBirthday);
        yearSpinner.setAdapter(yearAdapter);

        yearSpinner.setOnItemSelectedListener( new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                birthYear = (Integer)parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }

        });

        // A year of 0 means nothing was restored. In that case the default year is taken, which
        // is the same value as DEFAULT_YEAR. The restored or default year is then selected.
        if (birthYear == 0) {
            birthYear = getMaxYear() - 16;
        }
        yearSpinner.setSelection(yearAdapter.positionOf(birthYear));

        //configure gender spinner
        genderSpinner = (Spinner)findViewById(R.id.spGender);
        // Only these two genders are offered, and the restored gender is preselected by its index.
        GenderAdapter genderAdapter = new GenderAdapter(this, new Gender[]{Gender.MALE, Gender.FEMALE});
        genderSpinner.setAdapter(genderAdapter);

        genderSpinner.setSelection(genderAdapter.indexOfItem(gender));

        genderSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                gender = (Gender)parent.getSelectedItem();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        nextButton = (Button)findViewById(R.id.btNextActivity);

        nextButton.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //check if birthday is required
                if (birthDay == 1 && birthMonth == DEFAULT_MONTH && birthYear == DEFAULT_YEAR) {
                    // Only the exact combination of day 1, DEFAULT_MONTH and DEFAULT_YEAR counts
                    // as no birthday given; a date that differs in any one part passes. The
                    // message joins the birthday and required strings with a space.
                    String message = getText(R.string.birthday).toString() + " ";
                    message += getText(R.string.required);
                    Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                } else {

                    // All four values are written and saved before leaving, so the next activity
                    // can read them from preferences.
                    preferences.setGender(gender);
                    preferences.setDayOfBirthday(birthDay);
                    preferences.setMonthOfBirthday(birthMonth);
                    preferences.setYearOfBirthday(birthYear);
                    preferences.save();

                    startNextActivity();
                }
            }
        });

    }

    /**
     * None of the spinners set up here report to this activity-level callback; each one has its
     * own anonymous listener.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Uses the same keys that onCreate reads, so a recreated activity without extras resumes
        // the current spinner values.
        outState.putSerializable("gender", gender);
        outState.putInt("dayOfBirthday", birthDay);
        outState.putSerializable("monthOfBirthday", birthMonth);
        outState.putInt("yearOfBirthday", birthYear);
    }
}
