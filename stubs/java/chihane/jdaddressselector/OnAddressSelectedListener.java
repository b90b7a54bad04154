// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork; not served by
// Maven): the picked levels (null below the last level that had entries) and the dialog's weightId.
package chihane.jdaddressselector;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Community;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface OnAddressSelectedListener {
    void onAddressSelected(Province province, City city, County county, Street street, Community community, int weightId);
}
