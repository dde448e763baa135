/*
 * Plain holder for one team member's id, name, designation and photo path.
 */
package app.home;

import java.io.Serializable;

public class TeamMember implements Serializable {
    public String name;
    public String id;
    public String designation;
    public String photo;
}
