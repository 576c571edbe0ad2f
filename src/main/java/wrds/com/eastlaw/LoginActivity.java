/*
 * Runs the login screen. It Base64-encodes the typed username and password, sends them to the SOAP
 * operation LoginU on a background AsyncTask, and reads the reply text with Jsoup, looking for uid
 * and nm tags. A non-empty uid is stored in Main_Database and in static fields, and the dashboard
 * opens. The forgot-password dialog sends the Base64-encoded email to Forgetpwd and shows the
 * reply in a Snackbar. Both tasks share progressDialog: the click handlers show it before starting
 * a task, and each onPostExecute dismisses it.
 */
package wrds.com.eastlaw;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.io.UnsupportedEncodingException;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class LoginActivity extends AppCompatActivity {
    /**
     * The _l fields configure the LoginU call and the _f fields configure the Forgetpwd call. Each
     * SOAP action is the namespace, a slash and the method name, so "eastlaw" and "LoginU" give
     * "eastlaw/LoginU".
     */
    String URL_l = MainActivity.url;
    String NAMESPACE_l = "eastlaw";
    String METHOD_NAME_l = "LoginU";
    String SOAP_ACTION_l ="eastlaw/LoginU" ;
    String PARAMETER_NAME1_l="UserName";
    String PARAMETER_NAME2_l="Pwd";
    String PARAMETER_NAME3_l="Msg";

    String URL_f=MainActivity.url;
    String NAMESPACE_f="eastlaw";
    String METHOD_NAME_f="Forgetpwd";
    String SOAP_ACTION_f="eastlaw/Forgetpwd";
    String PARAMETER_NAME1_f="keyval";
    String PARAMETER_NAME2_f="msg";
    Button login,register_btn;
    RelativeLayout lay;
    TextView forgetpass;
    Main_Database db;
    EditText email_et,pasword_et;
    KProgressHUD pro;
    ProgressDialog progressDialog;
    /**
     * These static fields are set only in the login onPostExecute, after a non-empty uid comes
     * back. They hold the trimmed uid as returned, the Base64-decoded name and the email exactly
     * as typed.
     */
    static String uid_ecnrypt,user_name_,email_dynamic;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        getSupportActionBar().hide();
        // onBackPressed restarts this activity with EXIT set to true, and this check then closes
        // it. finish() does not return early, so the rest of onCreate still runs.
        boolean finish = getIntent().getBooleanExtra("EXIT", false);
        if (finish) {
            finish();
        }

        lay = findViewById(R.id.relatemain_inlogin);
        db = new Main_Database(this);

        login = findViewById(R.id.btn_login);
        email_et = findViewById(R.id.username);
        pasword_et = findViewById(R.id.password);
        forgetpass=findViewById(R.id.forgetpassTv);

        pro = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setWindowColor(getResources().getColor(R.color.colorPrimary))
                .setLabel("Please wait")
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0.5f);


        // This dialog cannot be cancelled, so it stays on screen until a task's onPostExecute
        // dismisses it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle("Please wait for a moment...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setCancelable(false);
        progressDialog.setMessage("Logging in...");

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window w = this.getWindow();
            w.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            w.setStatusBarColor(Color.parseColor("#f1f1f1"));
        }
        register_btn = findViewById(R.id.btn_register_l);
        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this, RegistrationActivity.class));
            }
        });


        login.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check compares the raw text with "", so a field holding only spaces passes
                // and is sent.
                if(email_et.getText().toString().equals("") || pasword_et.getText().toString().equals("")){
                    Toast.makeText(LoginActivity.this, "Please Fill Both Feilds..", Toast.LENGTH_SHORT).show();
                }else {
                    progressDialog.show();
                    String user_enc=Encrypt(email_et.getText().toString());
                   String password_enc=Encrypt(pasword_et.getText().toString());
                    // The three arguments become UserName, Pwd and Msg, in that order, in
                    // doInBackground. The "h" goes out as Msg.
                    new CallWebService_login().execute(user_enc,password_enc,"h");
                }
            }
        });
        forgetpass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LayoutInflater li = LayoutInflater.from(LoginActivity.this);
                View promptsView = li.inflate(R.layout.email_forgotpassword, null);
                AlertDialog.Builder build=new AlertDialog.Builder(LoginActivity.this);
                build.setView(promptsView);

                final EditText userInput = promptsView.findViewById(R.id.email_confirm);

                build.setCancelable(false)
                .setPositiveButton("Submit",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {

                                // The positive button closes the dialog either way, so an empty
                                // email only shows the toast, and the user must reopen the dialog.
                                if (!userInput.getText().toString().equals("")) {
                                    progressDialog.show();
                                    // The email is Base64-encoded like the login fields, and
                                    // "hello" fills the msg parameter.
                                    new CallWebService_forgotpassword().execute(Encrypt(userInput.getText().toString()),"hello");
                                } else {
                                    Toast.makeText(LoginActivity.this, "Please Enter Your Email", Toast.LENGTH_SHORT).show();
                                }
                            }
                        })
                .setNegativeButton("Cancel",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                dialog.cancel();
                            }
                        });
                AlertDialog alertDialog = build.create();
               alertDialog.show();
            }
        });

    }


    /**
     * Returns true only when an active network exists and reports itself connected. A null
     * NetworkInfo, meaning no network, gives false.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager obj;
        obj=(ConnectivityManager)getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo netinfo = obj.getActiveNetworkInfo();
        System.out.print((netinfo != null && netinfo.isConnected()));
        return  (netinfo != null && netinfo.isConnected());
    }

    /**
     * Turns the string into UTF-8 bytes and Base64-encodes them, so "ab" gives "YWI=". With
     * DEFAULT flags the output ends in a newline, which trim() removes. Newlines that wrap long
     * output inside the string remain.
     */
    public String Encrypt(String id) {

        byte[] data = new byte[0];
        try {
            data = id.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            e.getMessage();
        }
        String base64 = Base64.encodeToString(data, Base64.DEFAULT);
        return base64.trim();
    }

    /**
     * Reverses Encrypt by Base64-decoding, reading the bytes as UTF-8 and trimming, so "YWI="
     * gives "ab". Base64.decode throws IllegalArgumentException on malformed input.
     */
    public String Decrypt(String base64) {
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        String text = null;
        try {
            text = new String(data, "UTF-8");
        } catch (UnsupportedEncodingException e) {
           e.getMessage();
        }
        return text.trim();
    }


    /**
     * doInBackground sends the LoginU request off the main thread. onPostExecute then reads its
     * string result on the UI thread.
     */
    class CallWebService_login extends AsyncTask<String, Void, String>{

        @Override
        protected void onPostExecute(String result) {
            String uid="",user_name="";
            try {
                // The SoapObject's toString() text is parsed as HTML, and the first uid and nm
                // elements are taken. If either tag is missing, first() returns null and text()
                // throws. The catch then sets uid to "" and the login counts as failed.
                Document document = Jsoup.parse(result);
                Element uid_tag = document.select("uid").first();
                Element name_tag = document.select("nm").first();

                uid=uid_tag.text();
                user_name=name_tag.text();
            }catch (Exception e){
                uid="";
            }

            // A non-empty uid is the only success signal. The nm value is not checked.
            if(!uid.equals("")){
                progressDialog.dismiss();
                uid_ecnrypt=uid.trim();
                // the name in the nm tag is Base64-encoded as well
                user_name_=Decrypt(user_name.trim());
                email_dynamic=email_et.getText().toString();
                // Stores the row with the literal "in". The email is saved as typed, not
                // Base64-encoded.
                db.Insert_in_LoginTable(uid_ecnrypt,user_name_,email_dynamic,"in");
                Intent intent=new Intent(LoginActivity.this,DashboardActivity.class);
                startActivity(intent);
                // Finishing here removes the login screen from the back stack after a successful
                // login.
                finish();
            }else{
                progressDialog.dismiss();
                // An empty result means the SOAP call threw, which gives the connection message. A
                // reply without a uid gives the credentials message.
                Toast.makeText(LoginActivity.this, result.equals("") ? "Problem of Internet.." : "Incorrect user or password", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        protected String doInBackground(String... strings) {

            String result="";
            SoapObject request = new SoapObject(NAMESPACE_l, METHOD_NAME_l);
            request.addProperty(PARAMETER_NAME1_l, strings[0]);
            request.addProperty(PARAMETER_NAME2_l, strings[1]);
            request.addProperty(PARAMETER_NAME3_l, strings[2]);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            // dotNet = true makes ksoap2 build the request in the form .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_l);

            try {
                androidHttpTransport.call(SOAP_ACTION_l, envelope);
                // If the reply is a SOAP fault, bodyIn is not a SoapObject, so the cast throws.
                // The empty catch then leaves result as "".
                SoapObject response = (SoapObject) envelope.bodyIn;
                result = response.toString();
            } catch (final Exception e) {

            }
            return result;
        }

    }

    /**
     * Sends the encoded email to Forgetpwd and shows any non-empty reply text to the user.
     */
    class CallWebService_forgotpassword extends AsyncTask<String, Void, String>{

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // result is never null here, because doInBackground starts it at "" and only replaces
            // it with toString().
            Log.d("forgotpassword",result);

            // A non-empty reply is shown in a long Snackbar anchored to lay. An empty reply, which
            // happens when the call failed, only closes the progress dialog and shows nothing.
            if (!result.equals("")){
                progressDialog.dismiss();
                Snackbar.make(lay, result, Snackbar.LENGTH_LONG).show();
            } else {
                progressDialog.dismiss();
            }


        }

        @Override
        protected String doInBackground(String... strings) {

            String result="";
            SoapObject request = new SoapObject(NAMESPACE_f, METHOD_NAME_f);
            request.addProperty(PARAMETER_NAME1_f, strings[0]);
            request.addProperty(PARAMETER_NAME2_f, strings[1]);
            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(
                    SoapEnvelope.VER11);
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_f);

            try {
                androidHttpTransport.call(SOAP_ACTION_f, envelope);
                SoapObject response = (SoapObject) envelope.bodyIn;
                // The message is taken from the property at index 1, the second one, of the
                // response body. Fewer properties make getProperty throw, which leaves result as
                // "".
                result = response.getProperty(1).toString();
            } catch (Exception e) {
                e.printStackTrace();
                // String.valueOf guards against exceptions whose message is null.
                Log.i("login_excep",String.valueOf(e.getMessage()));
            }
            return result;
        }

    }


    /**
     * super closes this instance. The new intent then starts a LoginActivity with CLEAR_TOP and
     * EXIT, and that instance finishes itself in onCreate.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        Intent i = new Intent(LoginActivity.this, LoginActivity.class);
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        i.putExtra("EXIT", true);
        startActivity(i);
    }
}
