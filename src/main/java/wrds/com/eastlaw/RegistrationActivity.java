/*
 * Collects a new user's sign-up details, checks them on the device, and sends them to a SOAP
 * service on a background task. onCreate fills the city and organization-type spinners from fixed
 * lists, each headed by a placeholder entry, and wires up the register button. A click that passes
 * the checks shows a blocking progress dialog and starts CallWebService_registration with ten
 * Base64-encoded strings. doInBackground maps those strings by position onto the UsrA parameters,
 * and onPostExecute closes the dialog and reacts to the reply text. The click handler reads c_list
 * and the spinner positions together, so the order of the lists must match the spinners.
 */
package wrds.com.eastlaw;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.snackbar.Snackbar;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class RegistrationActivity extends AppCompatActivity {


    /**
     * c_spin lists cities and o_spin2 lists organization types; both start with a placeholder at
     * position 0, which the click handler rejects.
     */
    Spinner c_spin,o_spin2;

    EditText firstname;
    EditText lastname;
    EditText phone;
    EditText email;
    EditText pasword;
    EditText confirm_password;
    EditText organization;
    EditText address;
    Button register_btn;
    ProgressDialog progressDialog;

    /**
     * c_list holds each city's id, name and country code, and c_list_s holds the placeholder
     * followed by c_list's names in the same order, so spinner position p maps to c_list index p -
     * 1.
     */
    ArrayList<Country_Details_Bean> c_list = new ArrayList<Country_Details_Bean>();
    /**
     * Feeds o_spin2; the request sends the index chosen here as the Org parameter, not the text.
     */
    ArrayList<String> organization_list = new ArrayList<String>();
    ArrayList<String> c_list_s = new ArrayList<String>();

    ArrayAdapter<String> c_adap;
    ArrayAdapter<String> _oadap;


    /**
     * Endpoint, namespace, method and parameter names of the SOAP call; SOAP_ACTION_r joins
     * namespace and method with a slash, giving "eastlaw/UsrA". doInBackground fills the ten
     * parameter names in this order from params[0] to params[9].
     */
    String URL_r=MainActivity.url;
    String NAMESPACE_r = "eastlaw";
    String METHOD_NAME_r = "UsrA";
    String SOAP_ACTION_r = "eastlaw/" + METHOD_NAME_r;
    String PARAMETER_NAME1_r = "Org";
    String PARAMETER_NAME2_r = "em";
    String PARAMETER_NAME3_r = "pw";
    String PARAMETER_NAME4_r = "nm";
    String PARAMETER_NAME5_r = "mb";
    String PARAMETER_NAME6_r = "cnt";
    String PARAMETER_NAME7_r = "ct";
    String PARAMETER_NAME8_r = "orgnm";
    String PARAMETER_NAME9_r = "ad";
    String PARAMETER_NAME10_r = "Msg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_registration);
        getSupportActionBar().hide();

        c_spin = findViewById(R.id.spin_select_city);
        o_spin2 = findViewById(R.id.spin_organization_type);

        firstname = findViewById(R.id.firstname_et);
        lastname = findViewById(R.id.lastname_et);
        phone = findViewById(R.id.mobno_et);
        email = findViewById(R.id.email_et);
        pasword = findViewById(R.id.pass_et);
        confirm_password = findViewById(R.id.confirmpass_et);
        organization = findViewById(R.id.organization_et);
        address = findViewById(R.id.address_et);

        register_btn = findViewById(R.id.signup);

        // Prefills the mobile field with "03" so the user types only the rest; the field must
        // still reach exactly 11 characters.
        phone.setText("03");

        // Not cancelable, so the user cannot dismiss it while the request runs; onPostExecute
        // dismisses it on both the empty and non-empty reply paths.
        progressDialog = new ProgressDialog(this,R.style.MyAlertDialogStyle);
        progressDialog.setMessage("Processing...");
        progressDialog.setTitle("Please wait ...");
        progressDialog.setCancelable(false);

        // setStatusBarColor exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = this.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.parseColor("#f1f1f1"));
        }

        // The placeholders are added first so that each sits at position 0 of its spinner.
        c_list_s.add("Select City");
        organization_list.add("Select Organization Type");
        organization_list.add("Researcher");
        organization_list.add("Practitioner");
        organization_list.add("Company");
        organization_list.add("Chamber");
        organization_list.add("Law Firm");
        organization_list.add("Tax Consultant");
        organization_list.add("Individual");
        organization_list.add("University students");
        organization_list.add("Library");
        organization_list.add("Bar Association");
        organization_list.add("Other");

        // Each entry is id, city name and country code, with ids running from 2822 to 2880 in list
        // order; the request sends the id as ct, not the name.
        c_list.add(new Country_Details_Bean("2822","Karachi","PAK"));
        c_list.add(new Country_Details_Bean("2823","Lahore","PAK"));
        c_list.add(new Country_Details_Bean("2824","Faisalabad","PAK"));
        c_list.add(new Country_Details_Bean("2825","Rawalpindi","PAK"));
        c_list.add(new Country_Details_Bean("2826","Multan","PAK"));
        c_list.add(new Country_Details_Bean("2827","Hyderabad","PAK"));
        c_list.add(new Country_Details_Bean("2828","Gujranwala","PAK"));
        c_list.add(new Country_Details_Bean("2829","Peshawar","PAK"));
        c_list.add(new Country_Details_Bean("2830","Quetta","PAK"));
        c_list.add(new Country_Details_Bean("2831","Islamabad","PAK"));
        c_list.add(new Country_Details_Bean("2832","Sargodha","PAK"));
        c_list.add(new Country_Details_Bean("2833","Sialkot","PAK"));
        c_list.add(new Country_Details_Bean("2834","Bahawalpur","PAK"));
        c_list.add(new Country_Details_Bean("2835","Sukkur","PAK"));
        c_list.add(new Country_Details_Bean("2836","Jhang","PAK"));
        c_list.add(new Country_Details_Bean("2837","Sheikhupura","PAK"));
        c_list.add(new Country_Details_Bean("2838","Larkana","PAK"));
        c_list.add(new Country_Details_Bean("2839","Gujrat","PAK"));
        c_list.add(new Country_Details_Bean("2840","Mardan","PAK"));
        c_list.add(new Country_Details_Bean("2841","Kasur","PAK"));
        c_list.add(new Country_Details_Bean("2842","Rahim Yar Khan","PAK"));
        c_list.add(new Country_Details_Bean("2843","Sahiwal","PAK"));
        c_list.add(new Country_Details_Bean("2844","Okara","PAK"));
        c_list.add(new Country_Details_Bean("2845","Wah","PAK"));
        c_list.add(new Country_Details_Bean("2846","Dera Ghazi Khan","PAK"));
        c_list.add(new Country_Details_Bean("2847","Mirpur Khas","PAK"));
        c_list.add(new Country_Details_Bean("2848","Nawabshah","PAK"));
        c_list.add(new Country_Details_Bean("2849","Mingora","PAK"));
        c_list.add(new Country_Details_Bean("2850","Chiniot","PAK"));
        c_list.add(new Country_Details_Bean("2851","Kamoke","PAK"));
        c_list.add(new Country_Details_Bean("2852","Mandi Burewala","PAK"));
        c_list.add(new Country_Details_Bean("2853","Jhelum","PAK"));
        c_list.add(new Country_Details_Bean("2854","Sadiqabad","PAK"));
        c_list.add(new Country_Details_Bean("2855","Jacobabad","PAK"));
        c_list.add(new Country_Details_Bean("2856","Shikarpur","PAK"));
        c_list.add(new Country_Details_Bean("2857","Khanewal","PAK"));
        c_list.add(new Country_Details_Bean("2858","Hafizabad","PAK"));
        c_list.add(new Country_Details_Bean("2859","Kohat","PAK"));
        c_list.add(new Country_Details_Bean("2860","Muzaffargarh","PAK"));
        c_list.add(new Country_Details_Bean("2861","Khanpur","PAK"));
        c_list.add(new Country_Details_Bean("2862","Gojra","PAK"));
        c_list.add(new Country_Details_Bean("2863","Bahawalnagar","PAK"));
        c_list.add(new Country_Details_Bean("2864","Muridke","PAK"));
        c_list.add(new Country_Details_Bean("2865","Pak Pattan","PAK"));
        c_list.add(new Country_Details_Bean("2866","Abottabad","PAK"));
        c_list.add(new Country_Details_Bean("2867","Tando Adam","PAK"));
        c_list.add(new Country_Details_Bean("2868","Jaranwala","PAK"));
        c_list.add(new Country_Details_Bean("2869","Khairpur","PAK"));
        c_list.add(new Country_Details_Bean("2870","Chishtian Mandi","PAK"));
        c_list.add(new Country_Details_Bean("2871","Daska","PAK"));
        c_list.add(new Country_Details_Bean("2872","Dadu","PAK"));
        c_list.add(new Country_Details_Bean("2873","Mandi Bahauddin","PAK"));
        c_list.add(new Country_Details_Bean("2874","Ahmadpur East","PAK"));
        c_list.add(new Country_Details_Bean("2875","Kamalia","PAK"));
        c_list.add(new Country_Details_Bean("2876","Khuzdar","PAK"));
        c_list.add(new Country_Details_Bean("2877","Vihari","PAK"));
        c_list.add(new Country_Details_Bean("2878","Dera Ismail Khan","PAK"));
        c_list.add(new Country_Details_Bean("2879","Wazirabad","PAK"));
        c_list.add(new Country_Details_Bean("2880","Nowshera","PAK"));

        // Copies the names in order behind the placeholder: Karachi lands at spinner position 1
        // and Lahore at 2, so choosing Lahore later reads c_list.get(1) and sends "2823".
        for(int i =0;i<c_list.size();i++)
        {
            c_list_s.add(c_list.get(i).getCountry_name());
        }


        c_adap = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,c_list_s);
        _oadap = new ArrayAdapter<String>(this,android.R.layout.simple_spinner_dropdown_item,organization_list);
        c_spin.setAdapter(c_adap);
        o_spin2.setAdapter(_oadap);

        register_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Every text field must be non-empty and both spinners must be off their
                // placeholder; nothing is trimmed, so a field holding only spaces counts as
                // filled.
                if((!firstname.getText().toString().equals(""))
                    && (!lastname.getText().toString().equals("")) &&
                        (!phone.getText().toString().equals("")) &&
                        (!email.getText().toString().equals("")) &&
                        (!pasword.getText().toString().equals("")) &&
                        (!confirm_password.getText().toString().equals(""))&&
                        (!organization.getText().toString().equals(""))&&
                        (!address.getText().toString().equals(""))&&
                        (!(c_spin.getSelectedItem().toString().equals("Select City")))&&
                        (!(o_spin2.getSelectedItem().toString().equals("Select Organization Type")))
                        )

                {

                    // Length is the only phone test made here: the prefilled "03" plus nine more
                    // characters passes, while 10 or 12 characters show "Invalid Phone Number".
                    if(phone.getText().length()==11) {
                        if (pasword.getText().toString().equals(confirm_password.getText().toString())) {

                            // Shows the chosen organization index as a toast just before the
                            // request starts.
                            Toast.makeText(RegistrationActivity.this,Integer.toString(o_spin2.getSelectedItemPosition()),Toast.LENGTH_SHORT).show();

                            progressDialog.show();
                            // A new task is built on each click because an AsyncTask instance can
                            // run only once. The nm value joins first and last name without a
                            // space, so "Ann" and "Lee" give "AnnLee". The country is always
                            // "PAK", and Org is the organization index from 1 to 11, since
                            // position 0 was rejected above.
                            CallWebService_registration obj = new CallWebService_registration();
                            // the city spinner starts with the "Select City" entry, so its positions are one ahead of c_list
                            obj.execute(Encrypt(Integer.toString(o_spin2.getSelectedItemPosition())),
                                    Encrypt(email.getText().toString()),
                                    Encrypt(pasword.getText().toString()),
                                    Encrypt(firstname.getText().toString() + lastname.getText().toString()),
                                    Encrypt(phone.getText().toString()),
                                    Encrypt("PAK"),
                                    Encrypt(c_list.get(c_spin.getSelectedItemPosition() - 1).getCountry_id()),
                                    Encrypt(organization.getText().toString()),
                                    Encrypt(address.getText().toString()),
                                    Encrypt("ddf"));
                        } else {
                            Toast.makeText(RegistrationActivity.this, "Enter Same Password", Toast.LENGTH_SHORT).show();
                        }
                    }
                    else
                    {
                        Toast.makeText(RegistrationActivity.this,"Invalid Phone Number",Toast.LENGTH_SHORT).show();
                    }
                }
                else
                {
                    Toast.makeText(RegistrationActivity.this,"Fill All Requirments",Toast.LENGTH_SHORT).show();
                }
            }
        });


    }

    /**
     * Shows a message that stays until the user taps "ok"; the action listener does no work of its
     * own, and tapping a snackbar action dismisses it. Both the message and the action text are
     * white.
     */
    private void showSnack(String title)
    {
        Snackbar snackbar = Snackbar
                .make(findViewById(android.R.id.content), title, Snackbar.LENGTH_INDEFINITE)
                .setAction("ok", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                    }
                });

        snackbar.setActionTextColor(Color.WHITE);

        View sbView = snackbar.getView();
        // Finds the snackbar's message view by its Material library id so its text color can be
        // changed.
        TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(Color.WHITE);
        snackbar.show();
    }

    /**
     * Returns true only when there is an active network that reports itself connected; with no
     * active network the info is null and the result is false. It also prints the same result to
     * standard output.
     */
    public boolean isNetworkAvailable()
    {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        System.out.print(activeNetworkInfo != null && activeNetworkInfo.isConnected());
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * Turns the string into UTF-8 bytes and returns their Base64 text with the ends trimmed;
     * "PAK", for example, gives "UEFL". Base64.DEFAULT ends its output with a newline, which the
     * trim removes, but for long input it also breaks lines inside the text, and trim leaves those
     * breaks in place.
     */
    public String Encrypt(String ss)
    {
        // If the UTF-8 lookup failed, b would stay empty and the method would return an empty
        // string.
        byte[] b = {};

        try {
            b = ss.getBytes("UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.getMessage();
        }
        return Base64.encodeToString(b,Base64.DEFAULT).trim();
    }
    /**
     * Reverses Encrypt: decodes the Base64 text, reads the bytes as UTF-8 and trims the result.
     */
    public String Decrypt(String ss)
    {
        byte[] b1 = Base64.decode(ss,Base64.DEFAULT);
        String dec = null;
        try {
            dec = new String(b1,"UTF-8");
        }
        catch (UnsupportedEncodingException e)
        {
            e.getMessage();
        }
        return dec.trim();
    }

    /**
     * Runs the registration SOAP call off the main thread. Its params are the ten encoded values
     * in UsrA parameter order, and its result is the reply's first property as text, or "" when
     * the call fails.
     */
    class CallWebService_registration extends AsyncTask<String,Void,String>
    {

        @Override
        protected void onPostExecute(String s) {
            // An empty string means the call threw or gave no reply text, because doInBackground
            // catches every exception and returns its initial "".
            if(!s.equals(""))
            {
                progressDialog.dismiss();
                // The server's reply text decides the outcome: the two duplicate messages are
                // matched ignoring case, and any other non-empty text counts as success.
                if(s.equalsIgnoreCase("Email ID already exist"))
                {
                    showSnack("Email ID already exist");
                }
                else if(s.equalsIgnoreCase("Mobile No. exist"))
                {
                    showSnack("Mobile No. exist");
                }
                else {

                    Toast.makeText(RegistrationActivity.this,"Your Account has been successfully registered",Toast.LENGTH_SHORT).show();
                    showSnack("Your Account has been successfully registered");
                    // On success it opens the login screen and finishes this one, so the back
                    // button does not return to the filled-in form.
                    startActivity(new Intent(RegistrationActivity.this, LoginActivity.class));
                    finish();
                }
            }
            else
            {
                progressDialog.dismiss();
                showSnack("Registration field");
            }
        }


        @Override
        protected String doInBackground(String... params) {
            SoapObject request = new SoapObject(NAMESPACE_r, METHOD_NAME_r);

            request.addProperty(PARAMETER_NAME1_r, params[0]);
            request.addProperty(PARAMETER_NAME2_r, params[1]);
            request.addProperty(PARAMETER_NAME3_r, params[2]);
            request.addProperty(PARAMETER_NAME4_r, params[3]);
            request.addProperty(PARAMETER_NAME5_r, params[4]);
            request.addProperty(PARAMETER_NAME6_r, params[5]);
            request.addProperty(PARAMETER_NAME7_r, params[6]);
            request.addProperty(PARAMETER_NAME8_r, params[7]);
            request.addProperty(PARAMETER_NAME9_r, params[8]);
            request.addProperty(PARAMETER_NAME10_r,params[9]);

            SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
            // Makes ksoap2 write the request in the style that .NET web services expect.
            envelope.dotNet = true;
            envelope.setOutputSoapObject(request);
            HttpTransportSE androidHttpTransport = new HttpTransportSE(URL_r);
            String responsestr ="";
            try {

                androidHttpTransport.call(SOAP_ACTION_r, envelope);

                // Reads the first child of the reply body as text; a reply of another shape throws
                // here and leads to the empty result.
                SoapObject response = (SoapObject) envelope.bodyIn;
                responsestr = response.getProperty(0).toString();
            }
            catch (Exception e)
            {

            }
            return responsestr;
        }
    }
}
