/*
 * Wraps a list of CustomerModel chat messages in one object; the list is held by reference, not
 * copied.
 */
package com.fenbetor.gad.jlrsapp.model;

import java.util.List;

public class MessageEventCustomerService {
    private List<CustomerModel> message;

    public MessageEventCustomerService(List<CustomerModel> data) {
        this.message = data;
    }

    public List<CustomerModel> getMessage() {
        return message;
    }

    public void setMessage(List<CustomerModel> message) {
        this.message = message;
    }
}
