/*
 * Holds a statute's id and title as a Serializable pair, set once in the constructor and read
 * through getters.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class Spin2_Bean_inSearchSection implements Serializable {
    String statutes_id , title;

    public Spin2_Bean_inSearchSection(String statutes_id, String title) {
        this.statutes_id = statutes_id;
        this.title = title;
    }

    public String getStatutes_id() {
        return statutes_id;
    }

    public String getTitle() {
        return title;
    }
}
