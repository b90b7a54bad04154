// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): one community entry of the address picker.
package chihane.jdaddressselector.model;

public class Community {
    public String id;
    public String street_id;
    public String name;
}
