// Stand-in for the JDAddressSelector library (chihane, customised 5-level fork with String ids;
// not served by Maven): the source of each level's entries, asked with the parent's id.
package chihane.jdaddressselector;

import java.util.List;

import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.Community;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

public interface AddressProvider {

    void provideProvinces(AddressReceiver<Province> addressReceiver);

    void provideCitiesWith(String provinceId, AddressReceiver<City> addressReceiver);

    void provideCountiesWith(String cityId, AddressReceiver<County> addressReceiver);

    void provideStreetsWith(String countyId, AddressReceiver<Street> addressReceiver);

    void provideCommunitiesWith(String streetId, AddressReceiver<Community> addressReceiver);

    interface AddressReceiver<T> {
        void send(List<T> data);
    }
}
