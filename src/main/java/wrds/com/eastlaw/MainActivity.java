package wrds.com.eastlaw;

import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The launcher: a stored login opens the Dashboard, otherwise the Login screen.
 */
public class MainActivity extends AppCompatActivity {

    /**
     * The web service every screen calls; by default the stand-in service of stubs/ on this
     * machine. A plain static field, so it can be pointed elsewhere before the screens start.
     */
    static String url = "http://localhost:8080/service.asmx";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any stored login row opens the Dashboard, whatever its status.
        Main_Database db = new Main_Database(this);
        if (db.checkLogin_table()) {
            startActivity(new Intent(this, DashboardActivity.class));
        } else {
            startActivity(new Intent(this, LoginActivity.class));
        }
        // Finished at once, so Back from the Dashboard or Login leaves the app instead of
        // returning to this empty launcher.
        finish();
    }
}
