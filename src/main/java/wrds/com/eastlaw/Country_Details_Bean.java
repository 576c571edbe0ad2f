/*
 * Holds one country's id, name and a further country string, all set once in the constructor. It
 * is Serializable, so it can be placed whole in an Intent or Bundle.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class Country_Details_Bean implements Serializable {
    String country_id, country_name, country;

    public Country_Details_Bean(String country_id, String country_name, String country) {
        this.country_id = country_id;
        this.country_name = country_name;
        this.country = country;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getCountry_name() {
        return country_name;
    }
}
