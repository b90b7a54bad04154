// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): one city entry of the address picker.
package chihane.jdaddressselector.model;

public class City {
    public String id;
    public String province_id;
    public String name;
}
