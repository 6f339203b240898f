/*
 * Shows the start menu. Each button starts MainActivity with a TestModes.DatabaseMode under the
 * "database_mode" extra, which MainActivity reads in onCreate to choose its product, database and
 * progress file. The general skills button is the only one that opens GeneralSkillsActivity
 * instead. StartActivity is not finished, so back from a test returns here.
 */
package com.ixmera.prosecutorstest;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class StartActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);
        // pay_button starts PROSECUTORS_TEST, the mode that uses the pr_test_local product.
        final Button prosecutorsTestButton = findViewById(R.id.pay_button);
        final Button freeTest = findViewById(R.id.free_test);
        final Button generalSkillsTestButton = findViewById(R.id.general_skills_button);
        final Button newProsecutorsTestButton = findViewById(R.id.test_new);
        final Button regionalProsecutorsTestButton = findViewById(R.id.regional_test);
        final Button sapPayButton = findViewById(R.id.sap_button);
        final Button fourthTestButton = findViewById(R.id.fourth_button);
        final Button pr_7Button = findViewById(R.id.pr_7_test);
        final Button lastTestButton = findViewById(R.id.last_test_button);
        final Button oblButton = findViewById(R.id.obl_button);
        final Button genButton = findViewById(R.id.gen_button);
        final Button doborButton = findViewById(R.id.dobor_button);
        // The listener fields are initialized when the object is built, before onCreate runs, so
        // none of them is null here.
        pr_7Button.setOnClickListener(pr7ClickListener);
        lastTestButton.setOnClickListener(lastClickListener);
        freeTest.setOnClickListener(freeClickListener);
        newProsecutorsTestButton.setOnClickListener(newTestClickListener);
        newProsecutorsTestButton.setOnClickListener(newTestClickListener);
        regionalProsecutorsTestButton.setOnClickListener(regionalClickListener);
        generalSkillsTestButton.setOnClickListener(generalSkillsClickListener);
        prosecutorsTestButton.setOnClickListener(prosecutorsClickListener);
        sapPayButton.setOnClickListener(sapClickListener);
        fourthTestButton.setOnClickListener(fourthClickListener);
        oblButton.setOnClickListener(oblClickListener);
        genButton.setOnClickListener(genClickListener);
        doborButton.setOnClickListener(doborClickListener);
    }

    /**
     * Each listener is bound to this activity; the lambda and the method references behave the
     * same.
     */
    View.OnClickListener freeClickListener = v -> onFreeClicked(v);
    View.OnClickListener regionalClickListener = this::onRegionalClicked;
    View.OnClickListener newTestClickListener = this::onNewTestClicked;
    View.OnClickListener pr7ClickListener = this::onPr7Clicked;
    View.OnClickListener generalSkillsClickListener = this::onGeneralSkillsClicked;
    View.OnClickListener fourthClickListener = this::onFourthClicked;
    View.OnClickListener sapClickListener = this::onSapClicked;
    View.OnClickListener prosecutorsClickListener = this::onProsecutorsClicked;
    View.OnClickListener genClickListener = this::onGenClicked;
    View.OnClickListener oblClickListener = this::onOblClicked;
    View.OnClickListener lastClickListener = this::onLastClicked;
    View.OnClickListener doborClickListener = this::onDoborClicked;

    private void onDoborClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // Enums are Serializable, so this uses the Serializable putExtra overload, which
        // MainActivity reads back with getSerializableExtra.
        intent.putExtra("database_mode", TestModes.DatabaseMode.DOBOR);
        startActivity(intent);
    }

    private void onLastClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.LAST);
        startActivity(intent);
    }

    private void onOblClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.OBL);
        startActivity(intent);
    }

    private void onGenClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.GEN);
        startActivity(intent);
    }

    private void onRegionalClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // Regional mode is the one where MainActivity may sell the discount product.
        intent.putExtra("database_mode", TestModes.DatabaseMode.PROSECUTORS_TEST_REGIONAL);
        startActivity(intent);
    }

    private void onFreeClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        // FREE needs no purchase; MainActivity unlocks it unconditionally.
        intent.putExtra("database_mode", TestModes.DatabaseMode.FREE);
        startActivity(intent);
    }

    private void onProsecutorsClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.PROSECUTORS_TEST);
        startActivity(intent);
    }

    private void onSapClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.SAP_TEST);
        startActivity(intent);
    }

    private void onFourthClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.FOURTH_TEST);
        startActivity(intent);
    }

    private void onGeneralSkillsClicked(View v) {
        // GENERAL_SKILLS goes to its own activity; MainActivity's mode switches have no case for
        // it.
        Intent intent = new Intent(this, GeneralSkillsActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.GENERAL_SKILLS);
        startActivity(intent);
    }

    private void onPr7Clicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.PR_7);
        startActivity(intent);
    }

    private void onNewTestClicked(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("database_mode", TestModes.DatabaseMode.PROSECUTORS_TEST_NEW);
        startActivity(intent);
    }
}
