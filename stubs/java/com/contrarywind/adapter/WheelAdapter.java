// Stand-in for the wheel adapter interface of Android-PickerView (com.contrarywind, not served
// by Maven): the items a wheel picker shows.
package com.contrarywind.adapter;

public interface WheelAdapter<T> {

    int getItemsCount();

    T getItem(int index);

    int indexOf(T o);
}
