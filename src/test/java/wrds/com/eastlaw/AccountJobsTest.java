/*
 * Runs the account screens under Robolectric and checks what a user sees when logging in, being
 * refused, asking for a forgotten password, registering and logging out. Screens are reached the
 * way a user reaches them: from the launcher through LoginActivity, or by filling the registration
 * form. Each outcome is read from a toast, a snackbar, the next started screen or the login table
 * through Main_Database. Helpers such as next, click, idle and toast come from AppTestBase.
 */
package wrds.com.eastlaw;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest extends AppTestBase {

    static LoginActivity loginScreen() {
        // The launcher opens LoginActivity only while no login is stored, so this needs an empty
        // login table.
        return next(Robolectric.buildActivity(MainActivity.class).setup().get(), LoginActivity.class);
    }

    static void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.username)).setText(email);
        ((EditText) login.findViewById(R.id.password)).setText(password);
        click(login, R.id.btn_login);
    }

    static String snackbar(Activity activity) {
        // Runs pending main-thread work, so that a snackbar posted by a callback is in the view
        // tree before the lookup.
        idle();
        TextView text = activity.findViewById(com.google.android.material.R.id.snackbar_text);
        if (text == null) return null;
        // The text view sits in the snackbar's content layout, and that layout's parent is the
        // snackbar view itself.
        View bar = (View) text.getParent().getParent();
        ((ViewGroup) bar.getParent()).removeView(bar); // gone as with its screen, so the next one shows at once
        idle();
        return text.getText().toString();
    }

    @Test
    public void logInStoresTheLoginAndOpensTheDashboard() {
        LoginActivity login = loginScreen();
        // The fixture account's name and email must appear on the dashboard, and a login row must
        // exist afterwards.
        logIn(login, "sara@example.com", "secret2");
        DashboardActivity dashboard = next(login, DashboardActivity.class);
        assertEquals("Sara Ahmed", ((TextView) dashboard.findViewById(R.id.nam_tv_main)).getText().toString());
        assertEquals("sara@example.com", ((TextView) dashboard.findViewById(R.id.email_tv_main)).getText().toString());
        assertTrue(new Main_Database(RuntimeEnvironment.getApplication()).checkLogin_table());
    }

    @Test
    public void logInRefusesAWrongPasswordAndEmptyFields() {
        LoginActivity login = loginScreen();
        logIn(login, "sara@example.com", "wrong");
        assertEquals("Incorrect user or password", toast());
        // The same screen is reused, so this empty-email attempt checks the field test after a
        // refused login.
        logIn(login, "", "secret2");
        assertEquals("Please Fill Both Feilds..", toast());
        assertNull(shadowOf(login).getNextStartedActivity());
        assertFalse(new Main_Database(RuntimeEnvironment.getApplication()).checkLogin_table());
    }

    static void forgotPassword(LoginActivity login, String email) {
        click(login, R.id.forgetpassTv);
        // The click builds a dialog, and the latest one shown is the email prompt.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) dialog.findViewById(R.id.email_confirm)).setText(email);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the queued work, so the dialog's result message is posted before the caller reads
        // it.
        idle();
    }

    @Test
    public void forgotPasswordShowsTheServiceMessage() {
        LoginActivity login = loginScreen();
        forgotPassword(login, "ali@example.com");
        assertEquals("Your password has been sent to ali@example.com", snackbar(login));
        forgotPassword(login, "nobody@example.com");
        assertEquals("Email ID is not registered", snackbar(login));
        // An empty email gives a toast rather than a snackbar, so it is checked with toast().
        forgotPassword(login, "");
        assertEquals("Please Enter Your Email", toast());
    }

    static RegistrationActivity fill(String email, String mobile, String password, String confirm) {
        // Each call builds a new form, so one test can try several inputs with no earlier text
        // left over.
        RegistrationActivity form = Robolectric.buildActivity(RegistrationActivity.class).setup().get();
        ((EditText) form.findViewById(R.id.firstname_et)).setText("Omar");
        ((EditText) form.findViewById(R.id.lastname_et)).setText("Farooq");
        ((EditText) form.findViewById(R.id.mobno_et)).setText(mobile);
        ((EditText) form.findViewById(R.id.email_et)).setText(email);
        ((EditText) form.findViewById(R.id.pass_et)).setText(password);
        ((EditText) form.findViewById(R.id.confirmpass_et)).setText(confirm);
        ((EditText) form.findViewById(R.id.organization_et)).setText("Farooq & Co.");
        ((EditText) form.findViewById(R.id.address_et)).setText("Mall Road");
        ((Spinner) form.findViewById(R.id.spin_select_city)).setSelection(2);
        ((Spinner) form.findViewById(R.id.spin_organization_type)).setSelection(5);
        click(form, R.id.signup);
        return form;
    }

    @Test
    public void registerAddsAUserWhoCanThenLogIn() {
        RegistrationActivity form = fill("omar@example.com", "03451234567", "pass77", "pass77");
        assertEquals("Your Account has been successfully registered", toast());
        LoginActivity login = next(form, LoginActivity.class);
        logIn(login, "omar@example.com", "pass77");
        DashboardActivity dashboard = next(login, DashboardActivity.class);
        // The dashboard shows the first and last names joined with no space.
        assertEquals("OmarFarooq", ((TextView) dashboard.findViewById(R.id.nam_tv_main)).getText().toString());
    }

    @Test
    public void registerShowsTakenEmailOrMobileAndTheFormChecks() {
        assertEquals("Email ID already exist", snackbar(fill("ali@example.com", "03451234567", "pw", "pw")));
        // The email here is new and the mobile number is the taken one, so only the mobile check
        // fails.
        assertEquals("Mobile No. exist", snackbar(fill("omar@example.com", "03001234567", "pw", "pw")));
        fill("", "03451234567", "pw", "pw");
        assertEquals("Fill All Requirments", toast());
        // This number has ten digits instead of the eleven in the valid 03451234567.
        fill("omar@example.com", "0345123456", "pw", "pw");
        assertEquals("Invalid Phone Number", toast());
        RegistrationActivity form = fill("omar@example.com", "03451234567", "pw", "other");
        assertEquals("Enter Same Password", toast());
        assertNull(shadowOf(form).getNextStartedActivity());
    }

    @Test
    public void logOutClearsTheLoginAndOpensLogin() {
        // A login must exist before the dashboard is built, as on the launcher's path.
        storeLogin();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The action_settings menu entry is the one that logs out.
        select(dashboard, optionsMenu(dashboard).findItem(R.id.action_settings));
        assertFalse(new Main_Database(RuntimeEnvironment.getApplication()).checkLogin_table());
        next(dashboard, LoginActivity.class);
        assertTrue(dashboard.isFinishing());
    }
}
