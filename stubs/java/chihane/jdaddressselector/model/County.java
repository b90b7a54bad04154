// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): one county entry of the address picker.
package chihane.jdaddressselector.model;

public class County {
    public String id;
    public String city_id;
    public String name;
}
