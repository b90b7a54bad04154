// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): one province entry of the address picker.
package chihane.jdaddressselector.model;

public class Province {
    public String id;
    public String name;
}
