/*
 * Holds one case row for a list, as ten Strings set by the constructor, with getters for all ten
 * and setters for seven. BookmarkListAdapter reads one instance per row and uses the setters to
 * replace placeholder text in place before showing it.
 */
package wrds.com.eastlaw;

import java.io.Serializable;

public class BeanFor_SearchResults implements Serializable {


    String case_name, reported, appeal, dated, practice_area, tagged_status, case_summary;
    /**
     * These three fields have no setters, so after construction they change only through direct
     * access from within the package.
     */
    String caseid, casecourt, caseyear;


    /**
     * Parameter order differs from field declaration order: caseid comes first and casecourt and
     * caseyear come last, so the second argument is case_name and the eighth is case_summary.
     * Values are stored without checks.
     */
    public BeanFor_SearchResults(String caseid, String case_name, String reported, String appeal, String dated, String practice_area, String tagged_status,
                                 String case_summary,String casecourt,String caseyear)
    {
        this.caseid=caseid;
    this.case_name = case_name;
    this.reported = reported;
    this.appeal = appeal;
    this.dated = dated;
    this.practice_area = practice_area;
    this.tagged_status = tagged_status;
    this.case_summary = case_summary;
    this.casecourt=casecourt;
    this.caseyear=caseyear;
    }

    public String getCasecourt() {
        return casecourt;
    }

    public String getCaseyear() {
        return caseyear;
    }

    public String getCase_summary() {
        return case_summary;
    }

    public String getCase_name() {
        return case_name;
    }

    public String getReported() {
        return reported;
    }

    public String getAppeal() {
        return appeal;
    }

    public String getDated() {
        return dated;
    }

    public String getPractice_area() {
        return practice_area;
    }

    public String getTagged_status() {
        return tagged_status;
    }

    public void setCase_name(String case_name) {
        this.case_name = case_name;
    }

    public void setReported(String reported) {
        this.reported = reported;
    }

    public void setAppeal(String appeal) {
        this.appeal = appeal;
    }

    public void setDated(String dated) {
        this.dated = dated;
    }

    public String getCaseid() {
        return caseid;
    }

    public void setPractice_area(String practice_area) {
        this.practice_area = practice_area;
    }

    public void setTagged_status(String tagged_status) {
        this.tagged_status = tagged_status;
    }

    public void setCase_summary(String case_summary) {
        this.case_summary = case_summary;
    }
}
