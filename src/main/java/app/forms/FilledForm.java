/*
 * Serializable record of one filled form's name, date, PDF name and job type.
 */
package app.forms;

import java.io.Serializable;

public class FilledForm implements Serializable {
    public String name, date, pdfName, jobType;
}
