/*
 * Carries one journal record with its id, name, active flag and audit fields, all kept as unparsed
 * strings.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class JournalList_Bean implements Serializable {
    String ID;
    String JournalName;

    /**
     * Takes the seven values in the order id, name, active, created by, created on, modified by,
     * modified on; since all are Strings, a misordered call still compiles.
     */
    public JournalList_Bean(String ID, String journalName, String active, String createdBy, String createdOn, String modifiedBy, String modifiedOn) {
        this.ID = ID;
        JournalName = journalName;
        Active = active;
        CreatedBy = createdBy;
        CreatedOn = createdOn;
        ModifiedBy = modifiedBy;
        ModifiedOn = modifiedOn;
    }

    String Active;
    String CreatedBy;
    String CreatedOn;
    String ModifiedBy;
    String ModifiedOn;

    public String getID() {
        return ID;
    }

    public String getJournalName() {
        return JournalName;
    }

    public String getActive() {
        return Active;
    }

    public String getCreatedBy() {
        return CreatedBy;
    }

    public String getCreatedOn() {
        return CreatedOn;
    }

    public String getModifiedBy() {
        return ModifiedBy;
    }

    public String getModifiedOn() {
        return ModifiedOn;
    }
}
