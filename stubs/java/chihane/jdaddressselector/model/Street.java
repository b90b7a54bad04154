// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): one street entry of the address picker.
package chihane.jdaddressselector.model;

public class Street {
    public String id;
    public String county_id;
    public String name;
}
